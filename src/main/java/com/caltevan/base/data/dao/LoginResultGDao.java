/*
 * Maps LoginResultG objects to rows of the LOGIN_RESULT_G SQLite table for greenDAO's AbstractDao,
 * which calls these overrides while it inserts, updates and loads entities. Properties fixes each
 * column's ordinal and name. The bind methods write fields to statement parameters numbered
 * ordinal plus one, readEntity reads them back by cursor index equal to the ordinal, and
 * createTable declares the columns in that same order, so all three must change together. The Long
 * key lives in the _id column and is copied back into the entity after an insert.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "LOGIN_RESULT_G".
*/
public final class LoginResultGDao extends AbstractDao<LoginResultG, Long> {

    /**
     * Table name as it appears, quoted, in the DDL built by createTable and dropTable.
     */
    public static final String TABLENAME = "LOGIN_RESULT_G";

    /**
     * Properties of entity LoginResultG, mapped to their table columns.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) stored in _id, and the rest are non-key
         * TEXT columns; each ordinal must equal the column's position in createTable and its
         * cursor index in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelCode = new Property(1, String.class, "channelCode", false, "CHANNEL_CODE");
        public final static Property Gender = new Property(2, String.class, "gender", false, "GENDER");
        public final static Property NewUser = new Property(3, String.class, "newUser", false, "NEW_USER");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property RegChannelCode = new Property(5, String.class, "regChannelCode", false, "REG_CHANNEL_CODE");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property UserNo = new Property(7, String.class, "userNo", false, "USER_NO");
        public final static Property UserToken = new Property(8, String.class, "userToken", false, "USER_TOKEN");
        public final static Property NeedUpdateSelf = new Property(9, String.class, "needUpdateSelf", false, "NEED_UPDATE_SELF");
        public final static Property SelfUpdateToken = new Property(10, String.class, "selfUpdateToken", false, "SELF_UPDATE_TOKEN");
    }


    /**
     * Passes the config and session straight to AbstractDao, which runs the SQL and calls back
     * into the overrides below.
     */
    public LoginResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Long getKey(LoginResultG o) {
        // Yields null both for a null entity and for one not yet inserted, because its id is still
        // null.
        LoginResultG entity = (LoginResultG) o;
        return entity !=null ? entity.getId() : null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LoginResultG o) {
        LoginResultG entity = (LoginResultG) o;
        // Statements may be reused across entities, so clearing first makes every parameter
        // skipped below for a null field bind as SQL NULL instead of keeping an earlier entity's
        // value.
        stmt.clearBindings();
 
        // Each parameter index is the property ordinal plus one; for example id (ordinal 0) goes
        // to parameter 1 and selfUpdateToken (ordinal 10) goes to parameter 11.
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so an insert stores NULL in the INTEGER PRIMARY
        // KEY column and SQLite assigns the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(2, channelCode);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }
 
        String newUser = entity.getNewUser();
        if (newUser != null) {
            stmt.bindString(4, newUser);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String regChannelCode = entity.getRegChannelCode();
        if (regChannelCode != null) {
            stmt.bindString(6, regChannelCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(8, userNo);
        }
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(9, userToken);
        }
 
        String needUpdateSelf = entity.getNeedUpdateSelf();
        if (needUpdateSelf != null) {
            stmt.bindString(10, needUpdateSelf);
        }
 
        String selfUpdateToken = entity.getSelfUpdateToken();
        if (selfUpdateToken != null) {
            stmt.bindString(11, selfUpdateToken);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; both must
     * keep the same index order, or one path stores values in the wrong columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LoginResultG o) {
        LoginResultG entity = (LoginResultG) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(2, channelCode);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }
 
        String newUser = entity.getNewUser();
        if (newUser != null) {
            stmt.bindString(4, newUser);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String regChannelCode = entity.getRegChannelCode();
        if (regChannelCode != null) {
            stmt.bindString(6, regChannelCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(8, userNo);
        }
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(9, userToken);
        }
 
        String needUpdateSelf = entity.getNeedUpdateSelf();
        if (needUpdateSelf != null) {
            stmt.bindString(10, needUpdateSelf);
        }
 
        String selfUpdateToken = entity.getSelfUpdateToken();
        if (selfUpdateToken != null) {
            stmt.bindString(11, selfUpdateToken);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is column 0, read as a Long, and a NULL _id yields null rather than a number.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final LoginResultG readEntity(Cursor cursor, int offset) {
        // Values are read by cursor index in Properties order and passed positionally, so the
        // LoginResultG constructor must take them in the order of indexes 0 to 10; each isNull
        // check turns an SQL NULL into a Java null rather than whatever the cursor getter returns
        // for NULL.
        LoginResultG entity = new LoginResultG( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // channelCode
            cursor.isNull(2) ? null : cursor.getString(2), // gender
            cursor.isNull(3) ? null : cursor.getString(3), // newUser
            cursor.isNull(4) ? null : cursor.getString(4), // phone
            cursor.isNull(5) ? null : cursor.getString(5), // regChannelCode
            cursor.isNull(6) ? null : cursor.getString(6), // userName
            cursor.isNull(7) ? null : cursor.getString(7), // userNo
            cursor.isNull(8) ? null : cursor.getString(8), // userToken
            cursor.isNull(9) ? null : cursor.getString(9), // needUpdateSelf
            cursor.isNull(10) ? null : cursor.getString(10) // selfUpdateToken
        );
        return entity;
    }
     

    /**
     * Because _id is INTEGER PRIMARY KEY it aliases SQLite's rowid, so the insert's row id is the
     * key; for example, inserting with a null id into a table whose largest _id is 7 normally
     * yields 8, which is set on the entity here and returned.
     */
    @Override
    public final Long updateKeyAfterInsert(LoginResultG o, long rowId) {
        ((LoginResultG) o).setId(rowId);
        return rowId;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"CHANNEL_CODE\" TEXT ," + //
                "\"GENDER\" TEXT ," + //
                "\"NEW_USER\" TEXT ," + //
                "\"PHONE\" TEXT ," + //
                "\"REG_CHANNEL_CODE\" TEXT ," + //
                "\"USER_NAME\" TEXT ," + //
                "\"USER_NO\" TEXT ," + //
                "\"USER_TOKEN\" TEXT ," + //
                "\"NEED_UPDATE_SELF\" TEXT ," + //
                "\"SELF_UPDATE_TOKEN\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_RESULT_G\"";
        db.execSQL(sql);
    }

    /**
     * The entity has no setters for its columns, so an entity already in memory is not re-read;
     * refresh() is not used by the app.
     */
    @Override
    protected final void readEntity(Cursor cursor, LoginResultG entity, int offset) {
        // Any refresh call on this DAO ends here with the exception; a fresh object can still be
        // built with readEntity(Cursor, int).
        throw new UnsupportedOperationException("refresh is not supported for LoginResultG");
    }

    @Override
    public final boolean hasKey(LoginResultG entity) {
        // Only a non-null id counts as a key, so an id of 0 is still treated as present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed, which fits
        // updateKeyAfterInsert setting the id on the object.
        return true;
    }
}
