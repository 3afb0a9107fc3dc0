/*
 * Builds one greenDAO session over a database for the two entity DAOs. For each DAO the
 * constructor clones the shared config from the map, gives the clone an identity scope of the
 * requested type, creates the DAO bound to this session and registers it under its entity class.
 * The getters return those same DAO objects.
 */
package com.syriren.gen;

import com.syriren.entity.MessageEntity;
import com.syriren.entity.StaffListEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageEntityDaoConfig;
    private final DaoConfig staffListEntityDaoConfig;

    private final MessageEntityDao messageEntityDao;
    private final StaffListEntityDao staffListEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the config held in the map. If the
        // map has no entry for the DAO class, get returns null and this line throws
        // NullPointerException.
        messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        messageEntityDaoConfig.initIdentityScope(type);

        staffListEntityDaoConfig = daoConfigMap.get(StaffListEntityDao.class).clone();
        staffListEntityDaoConfig.initIdentityScope(type);

        messageEntityDao = new MessageEntityDao(messageEntityDaoConfig, this);
        staffListEntityDao = new StaffListEntityDao(staffListEntityDaoConfig, this);

        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(StaffListEntity.class, staffListEntityDao);
    }
    
    /**
     * Empties both identity scopes so that later loads build fresh objects from the database;
     * stored rows are not touched.
     */
    public void clear() {
        messageEntityDaoConfig.clearIdentityScope();
        staffListEntityDaoConfig.clearIdentityScope();
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public StaffListEntityDao getStaffListEntityDao() {
        return staffListEntityDao;
    }

}
