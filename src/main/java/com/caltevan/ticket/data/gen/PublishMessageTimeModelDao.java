/*
 * Persists PublishMessageTimeModel entities for greenDAO in a table of two TEXT columns,
 * MSG_PUBLISH_TIME and OLD_PUBLISH_TIME. Both values are copied as plain strings with no
 * converter. bindValues writes the two getters to bind indexes 1 and 2. readEntity either builds a
 * new entity from cursor columns offset+0 and offset+1 or fills an existing one through its
 * setters. The times stay text throughout, so nothing here parses or checks their format, and with
 * no key column the key hooks return null or false.
 */
package com.caltevan.ticket.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.entity.ticket.PublishMessageTimeModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUBLISH_MESSAGE_TIME_MODEL".
*/
public class PublishMessageTimeModelDao extends AbstractDao<PublishMessageTimeModel, Void> {

    public static final String TABLENAME = "PUBLISH_MESSAGE_TIME_MODEL";

    /**
     * Properties of entity PublishMessageTimeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 fix the column order shared by createTable, bindValues (indexes 1 and
         * 2) and readEntity (offset+0 and offset+1).
         */
        public final static Property MsgPublishTime = new Property(0, String.class, "msgPublishTime", false, "MSG_PUBLISH_TIME");
        public final static Property OldPublishTime = new Property(1, String.class, "oldPublishTime", false, "OLD_PUBLISH_TIME");
    }


    public PublishMessageTimeModelDao(DaoConfig config) {
        super(config);
    }
    
    public PublishMessageTimeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which SQLite rejects if the table
        // already exists; passing true makes repeated calls harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_MESSAGE_TIME_MODEL\" (" +
                "\"MSG_PUBLISH_TIME\" TEXT," + // 0: msgPublishTime
                "\"OLD_PUBLISH_TIME\" TEXT);"); // 1: oldPublishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "PUBLISH_MESSAGE_TIME_MODEL", so a
        // missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_MESSAGE_TIME_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishMessageTimeModel entity) {
        // Reset before binding so a null time leaves its column NULL instead of keeping a value
        // from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        String msgPublishTime = entity.getMsgPublishTime();
        if (msgPublishTime != null) {
            stmt.bindString(1, msgPublishTime);
        }
 
        String oldPublishTime = entity.getOldPublishTime();
        if (oldPublishTime != null) {
            stmt.bindString(2, oldPublishTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishMessageTimeModel entity) {
        // Same two bindings as the DatabaseStatement overload, for Android's own SQLiteStatement;
        // edits must be made in both.
        stmt.clearBindings();
 
        String msgPublishTime = entity.getMsgPublishTime();
        if (msgPublishTime != null) {
            stmt.bindString(1, msgPublishTime);
        }
 
        String oldPublishTime = entity.getOldPublishTime();
        if (oldPublishTime != null) {
            stmt.bindString(2, oldPublishTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PublishMessageTimeModel readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor's parameters, msgPublishTime then
        // oldPublishTime. Both are Strings, so a swap would still compile but store each time in
        // the other field.
        PublishMessageTimeModel entity = new PublishMessageTimeModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // msgPublishTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // oldPublishTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PublishMessageTimeModel entity, int offset) {
        // Used to refresh an instance in place; each setter receives null when its column is NULL.
        entity.setMsgPublishTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOldPublishTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PublishMessageTimeModel entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PublishMessageTimeModel entity) {
        // Returns null because the entity has no key property to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PublishMessageTimeModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
