/*
 * Lazily opens the message database and builds one greenDAO session over the message and staff
 * tables, shared through a static singleton. init must run before the first getDaoSession, because
 * the helper is built with the stored context. DB_NAME is read only when the session is built, so
 * switching to another database takes closeConnection followed by a new getDaoSession.
 */
package com.syriren.dbmanager;

import android.content.Context;

import com.syriren.gen.DaoSession;
import com.syriren.gen.MessageEntityDao;
import com.syriren.gen.StaffListEntityDao;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the greenDAO session of the message database, a file named DB_NAME (the user id).
 */
public class DaoManager {
    private static final int SCHEMA_VERSION = 1;
    public static String DB_NAME;
    private static final DaoManager manager = new DaoManager();
    private static DatabaseOpenHelper mHelper;
    private static DaoSession mDaoSession;
    private Context context;

    public static DaoManager getInstance() {
        return manager;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mHelper = new DatabaseOpenHelper(context, DB_NAME, SCHEMA_VERSION) {
                @Override
                public void onCreate(Database db) {
                    // Runs only when the database file is first created, so passing ifNotExists
                    // false cannot hit an existing table.
                    MessageEntityDao.createTable(db, false);
                    StaffListEntityDao.createTable(db, false);
                }
            };
            Database db = mHelper.getWritableDb();
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
            daoConfigMap.put(MessageEntityDao.class, new DaoConfig(db, MessageEntityDao.class));
            daoConfigMap.put(StaffListEntityDao.class, new DaoConfig(db, StaffListEntityDao.class));
            // With the Session identity scope, reading the same row twice returns the same object
            // until the session is cleared.
            mDaoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }
        return mDaoSession;
    }

    public static synchronized void closeConnection() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }
}
