/*
 * Maps UserInfoResultG objects to the USER_INFO_RESULT_G table for greenDAO's AbstractDao, which
 * calls these overrides to insert, update and load rows. Properties assigns each field an ordinal
 * and column, bindValues writes each value to parameter ordinal plus one, readEntity reads cursor
 * index ordinal, and createTable declares the columns in that order, so those three must change
 * together. Gender is the one non-string field: it is stored as the text from Sex.getValue() and
 * turned back into a Sex when read. The id is the key in _id and is set from the row id after
 * insert.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.enums.Sex;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

import converter.GenderConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "USER_INFO_RESULT_G".
 */
public final class UserInfoResultGDao extends AbstractDao<UserInfoResultG, Long> {

    /**
     * Table name used in the quoted DDL of createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO_RESULT_G";

    /**
     * Properties of entity UserInfoResultG, mapped to their table columns.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id and ordinals 1 to 20 are TEXT columns; each ordinal is
         * also the cursor index in readEntity and one less than the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Birthday = new Property(1, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property EmailVerify = new Property(3, String.class, "emailVerify", false, "EMAIL_VERIFY");
        /**
         * Declared as String.class because the column holds the Sex value string, so a query on
         * this property compares against that text, not the enum.
         */
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property HeadFid = new Property(5, String.class, "headFid", false, "HEAD_FID");
        public final static Property IdCard = new Property(6, String.class, "idCard", false, "ID_CARD");
        /**
         * IdType sits at ordinal 7, between IdCard and LastLogin, which is also where the entity's
         * all-arguments constructor takes it.
         */
        public final static Property IdType = new Property(7, String.class, "idType", false, "ID_TYPE");
        public final static Property LastLogin = new Property(8, String.class, "lastLogin", false, "LAST_LOGIN");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property PhoneVerify = new Property(11, String.class, "phoneVerify", false, "PHONE_VERIFY");
        public final static Property RegisterBrand = new Property(12, String.class, "registerBrand", false, "REGISTER_BRAND");
        public final static Property RegisterChannel = new Property(13, String.class, "registerChannel", false, "REGISTER_CHANNEL");
        public final static Property RegisterTime = new Property(14, String.class, "registerTime", false, "REGISTER_TIME");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
        public final static Property UpdateTime = new Property(17, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserName = new Property(18, String.class, "userName", false, "USER_NAME");
        public final static Property UserNo = new Property(19, String.class, "userNo", false, "USER_NO");
        public final static Property HeadAccessUrl = new Property(20, String.class, "headAccessUrl", false, "HEAD_ACCESS_URL");
    }

    private final GenderConverter genderConverter = new GenderConverter();


    /**
     * Passes the config and session to AbstractDao, which runs the SQL and calls the overrides
     * below.
     */
    public UserInfoResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    @Override
    public final Long getKey(UserInfoResultG o) {
        UserInfoResultG entity = (UserInfoResultG) o;
        // Gives null for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoResultG o) {
        UserInfoResultG entity = (UserInfoResultG) o;
        // Statements may be reused, so clearing first makes each parameter skipped below for a
        // null field bind as SQL NULL rather than a leftover value.
        stmt.clearBindings();

        // Parameter index is the ordinal plus one: id goes to 1, gender (ordinal 4) to 5, and
        // headAccessUrl (ordinal 20) to 21. A null id leaves parameter 1 unbound, so SQLite
        // assigns the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(2, birthday);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String emailVerify = entity.getEmailVerify();
        if (emailVerify != null) {
            stmt.bindString(4, emailVerify);
        }

        // Gender is stored as Sex.getValue() rather than the ordinal used in Parcels, so stored
        // rows depend on the value strings of Sex, not its declaration order; a null gender leaves
        // parameter 5 as NULL.
        Sex gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender.getValue());
        }

        String headFid = entity.getHeadFid();
        if (headFid != null) {
            stmt.bindString(6, headFid);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }

        // idType binds to parameter 8, before lastLogin, matching its ordinal 7 in Properties.
        String idType = entity.getIdType();
        if (idType != null) {
            stmt.bindString(8, idType);
        }

        String lastLogin = entity.getLastLogin();
        if (lastLogin != null) {
            stmt.bindString(9, lastLogin);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }

        String phoneVerify = entity.getPhoneVerify();
        if (phoneVerify != null) {
            stmt.bindString(12, phoneVerify);
        }

        String registerBrand = entity.getRegisterBrand();
        if (registerBrand != null) {
            stmt.bindString(13, registerBrand);
        }

        String registerChannel = entity.getRegisterChannel();
        if (registerChannel != null) {
            stmt.bindString(14, registerChannel);
        }

        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(15, registerTime);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }

        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(20, userNo);
        }

        String headAccessUrl = entity.getHeadAccessUrl();
        if (headAccessUrl != null) {
            stmt.bindString(21, headAccessUrl);
        }

    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoResultG o) {
        // Same layout as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // change to one must be copied to the other, or the two paths write different columns.
        UserInfoResultG entity = (UserInfoResultG) o;
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(2, birthday);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String emailVerify = entity.getEmailVerify();
        if (emailVerify != null) {
            stmt.bindString(4, emailVerify);
        }

        Sex gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender.getValue());
        }

        String headFid = entity.getHeadFid();
        if (headFid != null) {
            stmt.bindString(6, headFid);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }

        String idType = entity.getIdType();
        if (idType != null) {
            stmt.bindString(8, idType);
        }

        String lastLogin = entity.getLastLogin();
        if (lastLogin != null) {
            stmt.bindString(9, lastLogin);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }

        String phoneVerify = entity.getPhoneVerify();
        if (phoneVerify != null) {
            stmt.bindString(12, phoneVerify);
        }

        String registerBrand = entity.getRegisterBrand();
        if (registerBrand != null) {
            stmt.bindString(13, registerBrand);
        }

        String registerChannel = entity.getRegisterChannel();
        if (registerChannel != null) {
            stmt.bindString(14, registerChannel);
        }

        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(15, registerTime);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }

        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(20, userNo);
        }

        String headAccessUrl = entity.getHeadAccessUrl();
        if (headAccessUrl != null) {
            stmt.bindString(21, headAccessUrl);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is column 0, read as a Long, and NULL gives null.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final UserInfoResultG readEntity(Cursor cursor, int offset) {
        // an empty stored gender maps to Sex.Null
        Sex gender;
        // SQL NULL stays null, keeping apart a row with no gender stored and one holding an empty
        // string.
        if (cursor.isNull(4)) {
            gender = null;
        } else {
            String genderValue = cursor.getString(4);
            // Non-empty text goes through Sex.fromValue, the reverse of the getValue call in
            // bindValues, so a value written there is read back through this call.
            gender = TextUtil.isEmptyString(genderValue) ? Sex.Null : Sex.fromValue(genderValue);
        }
        // Values are passed positionally for cursor indexes 0 to 20, which must match the
        // constructor's parameter order; gender comes from the variable resolved above instead of
        // a direct cursor read.
        UserInfoResultG entity = new UserInfoResultG( //
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // birthday
                cursor.isNull(2) ? null : cursor.getString(2), // email
                cursor.isNull(3) ? null : cursor.getString(3), // emailVerify
                gender, // gender
                cursor.isNull(5) ? null : cursor.getString(5), // headFid
                cursor.isNull(6) ? null : cursor.getString(6), // idCard
                cursor.isNull(7) ? null : cursor.getString(7), // idType
                cursor.isNull(8) ? null : cursor.getString(8), // lastLogin
                cursor.isNull(9) ? null : cursor.getString(9), // name
                cursor.isNull(10) ? null : cursor.getString(10), // phone
                cursor.isNull(11) ? null : cursor.getString(11), // phoneVerify
                cursor.isNull(12) ? null : cursor.getString(12), // registerBrand
                cursor.isNull(13) ? null : cursor.getString(13), // registerChannel
                cursor.isNull(14) ? null : cursor.getString(14), // registerTime
                cursor.isNull(15) ? null : cursor.getString(15), // remark
                cursor.isNull(16) ? null : cursor.getString(16), // status
                cursor.isNull(17) ? null : cursor.getString(17), // updateTime
                cursor.isNull(18) ? null : cursor.getString(18), // userName
                cursor.isNull(19) ? null : cursor.getString(19), // userNo
                cursor.isNull(20) ? null : cursor.getString(20) // headAccessUrl
        );
        return entity;
    }


    @Override
    public final Long updateKeyAfterInsert(UserInfoResultG o, long rowId) {
        ((UserInfoResultG) o).setId(rowId);
        return rowId;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column besides _id is nullable TEXT, which bindValues relies on when it leaves a
        // parameter unbound; GENDER holds the Sex value string.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"BIRTHDAY\" TEXT ," + //
                "\"EMAIL\" TEXT ," + //
                "\"EMAIL_VERIFY\" TEXT ," + //
                "\"GENDER\" TEXT ," + //
                "\"HEAD_FID\" TEXT ," + //
                "\"ID_CARD\" TEXT ," + //
                "\"ID_TYPE\" TEXT ," + //
                "\"LAST_LOGIN\" TEXT ," + //
                "\"NAME\" TEXT ," + //
                "\"PHONE\" TEXT ," + //
                "\"PHONE_VERIFY\" TEXT ," + //
                "\"REGISTER_BRAND\" TEXT ," + //
                "\"REGISTER_CHANNEL\" TEXT ," + //
                "\"REGISTER_TIME\" TEXT ," + //
                "\"REMARK\" TEXT ," + //
                "\"STATUS\" TEXT ," + //
                "\"UPDATE_TIME\" TEXT ," + //
                "\"USER_NAME\" TEXT ," + //
                "\"USER_NO\" TEXT ," + //
                "\"HEAD_ACCESS_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_RESULT_G\"";
        db.execSQL(sql);
    }

    /**
     * The entity has no setters for its columns, so an entity already in memory is not re-read;
     * refresh() is not used by the app.
     */
    @Override
    protected final void readEntity(Cursor cursor, UserInfoResultG entity, int offset) {
        // Any refresh call on this DAO ends with this exception; readEntity(Cursor, int) still
        // builds new objects.
        throw new UnsupportedOperationException("refresh is not supported for UserInfoResultG");
    }

    @Override
    public final boolean hasKey(UserInfoResultG entity) {
        // Only a non-null id counts as a key, so an id of 0 is still a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed, which fits
        // updateKeyAfterInsert setting the id on the object.
        return true;
    }
}
