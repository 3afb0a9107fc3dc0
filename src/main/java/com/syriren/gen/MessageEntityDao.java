/*
 * Maps MessageEntity objects to rows of the MESSAGE_ENTITY SQLite table for greenDAO, which calls
 * these hooks when saving and loading. Properties fixes each field's ordinal and column name, and
 * createTable lays the columns out in that ordinal order. The bindValues pair writes field n into
 * statement parameter n+1, and the readEntity pair reads field n from cursor column offset+n. The
 * long Msg_Id is the primary key stored in _id, so an insert writes the assigned row id back into
 * the entity. A change to one of these members must be mirrored in all the others, or values land
 * in the wrong columns.
 */
package com.syriren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syriren.entity.MessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_ENTITY".
*/
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    /**
     * This is the unquoted table name. The SQL in createTable and dropTable spells the same name
     * out in quotes, so a rename has to touch all three.
     */
    public static final String TABLENAME = "MESSAGE_ENTITY";

    /**
     * Properties of entity MessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that bindValues and readEntity rely on. True
         * marks this as the primary key, whose column is _id rather than a name built from the
         * field.
         */
        public final static Property Msg_Id = new Property(0, long.class, "Msg_Id", true, "_id");
        /**
         * Column names here must match the ones created in createTable exactly, doubled
         * underscores included, or queries built from these properties name a column that does not
         * exist.
         */
        public final static Property Msg_IsRead = new Property(1, int.class, "Msg_IsRead", false, "MSG__IS_READ");
        public final static Property Msg_Time = new Property(2, long.class, "Msg_Time", false, "MSG__TIME");
        public final static Property Msg_Type = new Property(3, String.class, "Msg_Type", false, "MSG__TYPE");
        public final static Property Msg_Title = new Property(4, String.class, "Msg_Title", false, "MSG__TITLE");
        public final static Property Msg_Content = new Property(5, String.class, "Msg_Content", false, "MSG__CONTENT");
        public final static Property Msg_BusinessId = new Property(6, String.class, "Msg_BusinessId", false, "MSG__BUSINESS_ID");
        public final static Property Msg_JumpId = new Property(7, String.class, "Msg_JumpId", false, "MSG__JUMP_ID");
        public final static Property Msg_businessUrl = new Property(8, String.class, "Msg_businessUrl", false, "MSG_BUSINESS_URL");
        public final static Property Msg_params = new Property(9, String.class, "Msg_params", false, "MSG_PARAMS");
        public final static Property Msg_Code = new Property(10, String.class, "Msg_Code", false, "MSG__CODE");
    }


    public MessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three integer columns are NOT NULL because their fields are primitives. The eight
        // TEXT columns accept NULL, which bindValues produces for null strings and readEntity
        // turns back into null.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Msg_Id
                "\"MSG__IS_READ\" INTEGER NOT NULL ," + // 1: Msg_IsRead
                "\"MSG__TIME\" INTEGER NOT NULL ," + // 2: Msg_Time
                "\"MSG__TYPE\" TEXT," + // 3: Msg_Type
                "\"MSG__TITLE\" TEXT," + // 4: Msg_Title
                "\"MSG__CONTENT\" TEXT," + // 5: Msg_Content
                "\"MSG__BUSINESS_ID\" TEXT," + // 6: Msg_BusinessId
                "\"MSG__JUMP_ID\" TEXT," + // 7: Msg_JumpId
                "\"MSG_BUSINESS_URL\" TEXT," + // 8: Msg_businessUrl
                "\"MSG_PARAMS\" TEXT," + // 9: Msg_params
                "\"MSG__CODE\" TEXT);"); // 10: Msg_Code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op rather than an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        // Clearing first matters because statements are reused. A null string skips its bind
        // below, and without the clear that parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        // SQL parameters are 1-based, so each field binds at its ordinal plus one; Msg_Code,
        // ordinal 10, binds at 11. Msg_Id is a primitive and is always bound, zero included.
        stmt.bindLong(1, entity.getMsg_Id());
        stmt.bindLong(2, entity.getMsg_IsRead());
        stmt.bindLong(3, entity.getMsg_Time());
 
        String Msg_Type = entity.getMsg_Type();
        if (Msg_Type != null) {
            stmt.bindString(4, Msg_Type);
        }
 
        String Msg_Title = entity.getMsg_Title();
        if (Msg_Title != null) {
            stmt.bindString(5, Msg_Title);
        }
 
        String Msg_Content = entity.getMsg_Content();
        if (Msg_Content != null) {
            stmt.bindString(6, Msg_Content);
        }
 
        String Msg_BusinessId = entity.getMsg_BusinessId();
        if (Msg_BusinessId != null) {
            stmt.bindString(7, Msg_BusinessId);
        }
 
        String Msg_JumpId = entity.getMsg_JumpId();
        if (Msg_JumpId != null) {
            stmt.bindString(8, Msg_JumpId);
        }
 
        String Msg_businessUrl = entity.getMsg_businessUrl();
        if (Msg_businessUrl != null) {
            stmt.bindString(9, Msg_businessUrl);
        }
 
        String Msg_params = entity.getMsg_params();
        if (Msg_params != null) {
            stmt.bindString(10, Msg_params);
        }
 
        String Msg_Code = entity.getMsg_Code();
        if (Msg_Code != null) {
            stmt.bindString(11, Msg_Code);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload above, for the platform
     * SQLiteStatement type; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMsg_Id());
        stmt.bindLong(2, entity.getMsg_IsRead());
        stmt.bindLong(3, entity.getMsg_Time());
 
        String Msg_Type = entity.getMsg_Type();
        if (Msg_Type != null) {
            stmt.bindString(4, Msg_Type);
        }
 
        String Msg_Title = entity.getMsg_Title();
        if (Msg_Title != null) {
            stmt.bindString(5, Msg_Title);
        }
 
        String Msg_Content = entity.getMsg_Content();
        if (Msg_Content != null) {
            stmt.bindString(6, Msg_Content);
        }
 
        String Msg_BusinessId = entity.getMsg_BusinessId();
        if (Msg_BusinessId != null) {
            stmt.bindString(7, Msg_BusinessId);
        }
 
        String Msg_JumpId = entity.getMsg_JumpId();
        if (Msg_JumpId != null) {
            stmt.bindString(8, Msg_JumpId);
        }
 
        String Msg_businessUrl = entity.getMsg_businessUrl();
        if (Msg_businessUrl != null) {
            stmt.bindString(9, Msg_businessUrl);
        }
 
        String Msg_params = entity.getMsg_params();
        if (Msg_params != null) {
            stmt.bindString(10, Msg_params);
        }
 
        String Msg_Code = entity.getMsg_Code();
        if (Msg_Code != null) {
            stmt.bindString(11, Msg_Code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so _id is read at offset
        // itself; with offset 3 it comes from column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row in constructor order. A NULL text column becomes null,
        // while the integer columns are read directly; with offset 0, Msg_Title comes from column
        // 4.
        MessageEntity entity = new MessageEntity(
            cursor.getLong(offset + 0), // Msg_Id
            cursor.getInt(offset + 1), // Msg_IsRead
            cursor.getLong(offset + 2), // Msg_Time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Msg_Type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Msg_Title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Msg_Content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Msg_BusinessId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Msg_JumpId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Msg_businessUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Msg_params
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // Msg_Code
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same column
        // positions as the constructor-based reader above.
        entity.setMsg_Id(cursor.getLong(offset + 0));
        entity.setMsg_IsRead(cursor.getInt(offset + 1));
        entity.setMsg_Time(cursor.getLong(offset + 2));
        entity.setMsg_Type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg_Title(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_Content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_BusinessId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_JumpId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg_businessUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsg_params(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsg_Code(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Because _id is the INTEGER
        // PRIMARY KEY, that id is the key, and copying it into the entity lets later updates and
        // deletes find its row.
        entity.setMsg_Id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageEntity entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getMsg_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageEntity entity) {
        // Every call throws. With a primitive long key each entity always holds an id, so there is
        // no unset-key state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for these entities.
        return true;
    }
    
}
