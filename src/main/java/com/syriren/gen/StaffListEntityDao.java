/*
 * Maps StaffListEntity objects to rows of the STAFF_LIST_ENTITY SQLite table for greenDAO.
 * Properties fixes each field's column position and name, createTable builds the columns in that
 * order, bindValues writes an entity into a statement and readEntity reads a cursor row back, so
 * all four must agree on positions 0 to 10. The primary key is staffID, stored in the _id column,
 * and an insert writes the new row id back into the entity.
 */
package com.syriren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syriren.entity.StaffListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STAFF_LIST_ENTITY".
*/
public class StaffListEntityDao extends AbstractDao<StaffListEntity, Long> {

    public static final String TABLENAME = "STAFF_LIST_ENTITY";

    /** Properties of entity StaffListEntity (greenDAO's DaoConfig reads them). */
    public static class Properties {
        /**
         * The first argument is the column position; the boolean marks the primary key and is true
         * only for StaffID.
         */
        public final static Property StaffID = new Property(0, long.class, "staffID", true, "_id");
        public final static Property MemStaffID = new Property(1, long.class, "memStaffID", false, "MEM_STAFF_ID");
        public final static Property StaffNum = new Property(2, int.class, "staffNum", false, "STAFF_NUM");
        public final static Property HeadPicture = new Property(3, String.class, "headPicture", false, "HEAD_PICTURE");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property RealName = new Property(5, String.class, "realName", false, "REAL_NAME");
        public final static Property HasNewStaffAudit = new Property(6, String.class, "hasNewStaffAudit", false, "HAS_NEW_STAFF_AUDIT");
        public final static Property HasStaffManagement = new Property(7, String.class, "hasStaffManagement", false, "HAS_STAFF_MANAGEMENT");
        public final static Property HasManageCargoSource = new Property(8, String.class, "hasManageCargoSource", false, "HAS_MANAGE_CARGO_SOURCE");
        public final static Property DeleteFlag = new Property(9, String.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property UpdateTime = new Property(10, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public StaffListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists; with true it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STAFF_LIST_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: staffID
                "\"MEM_STAFF_ID\" INTEGER NOT NULL ," + // 1: memStaffID
                "\"STAFF_NUM\" INTEGER NOT NULL ," + // 2: staffNum
                "\"HEAD_PICTURE\" TEXT," + // 3: headPicture
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"REAL_NAME\" TEXT," + // 5: realName
                "\"HAS_NEW_STAFF_AUDIT\" TEXT," + // 6: hasNewStaffAudit
                "\"HAS_STAFF_MANAGEMENT\" TEXT," + // 7: hasStaffManagement
                "\"HAS_MANAGE_CARGO_SOURCE\" TEXT," + // 8: hasManageCargoSource
                "\"DELETE_FLAG\" TEXT," + // 9: deleteFlag
                "\"UPDATE_TIME\" TEXT);"); // 10: updateTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StaffListEntity entity) {
        // Clearing first matters because null text fields are skipped below; without it a reused
        // statement would keep the previous entity's value in those slots instead of NULL.
        stmt.clearBindings();
        // Bind indices start at 1, so column 0 (_id) is index 1; the three numeric fields are
        // primitives and are bound every time.
        stmt.bindLong(1, entity.getStaffID());
        stmt.bindLong(2, entity.getMemStaffID());
        stmt.bindLong(3, entity.getStaffNum());
        // The text columns 3 to 10, in column order.
        String[] texts = {entity.getHeadPicture(), entity.getMobile(), entity.getRealName(),
                entity.getHasNewStaffAudit(), entity.getHasStaffManagement(), entity.getHasManageCargoSource(),
                entity.getDeleteFlag(), entity.getUpdateTime()};
        // Index i + 4 maps slot 0, headPicture, to bind index 4, which is column 3; slot 7,
        // updateTime, lands on index 11, which is column 10.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 4, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StaffListEntity entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, which begin at offset in the cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public StaffListEntity readEntity(Cursor cursor, int offset) {
        StaffListEntity entity = new StaffListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StaffListEntity entity, int offset) {
        entity.setStaffID(cursor.getLong(offset + 0));
        entity.setMemStaffID(cursor.getLong(offset + 1));
        entity.setStaffNum(cursor.getInt(offset + 2));
        // Text columns are nullable, so each is checked with isNull and set to null when it holds
        // no value; the numeric columns are NOT NULL and are read directly.
        entity.setHeadPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHasNewStaffAudit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasStaffManagement(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHasManageCargoSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeleteFlag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StaffListEntity entity, long rowId) {
        // The row id SQLite returns becomes the entity's staffID; since _id is an INTEGER PRIMARY
        // KEY it is the same value as the row id.
        entity.setStaffID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StaffListEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getStaffID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StaffListEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for this entity type.
        return true;
    }
    
}
