/*
 * Maps TabTimeG objects to the three-column TAB_TIME_G table for greenDAO's AbstractDao.
 * Properties gives each field its ordinal and column, bindValues writes to parameter ordinal plus
 * one, readEntity reads cursor index ordinal, and createTable declares the columns in that same
 * order, so all three move together. The autoId field is the key, stored in _id and set from the
 * row id after an insert.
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
 * DAO for table "TAB_TIME_G".
*/
public final class TabTimeGDao extends AbstractDao<TabTimeG, Long> {

    public static final String TABLENAME = "TAB_TIME_G";

    /**
     * Properties of entity TabTimeG, mapped to their table columns.
     */
    public static class Properties {
        /**
         * The key field is autoId, but its column is _id, so SQL and queries must go through this
         * Property rather than the field name.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property BizTabCode = new Property(1, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property HistoryTime = new Property(2, String.class, "historyTime", false, "HISTORY_TIME");
    }


    public TabTimeGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Long getKey(TabTimeG o) {
        TabTimeG entity = (TabTimeG) o;
        // Gives null for a null entity and for one whose autoId has not been assigned yet.
        return entity !=null ? entity.getAutoId() : null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TabTimeG o) {
        TabTimeG entity = (TabTimeG) o;
        // Clearing first makes a null field bind as SQL NULL instead of a value left from an
        // earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // A null autoId leaves parameter 1 unbound, so SQLite assigns the rowid when the row is
        // inserted.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(2, bizTabCode);
        }
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(3, historyTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TabTimeG o) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // change to one must be copied to the other.
        TabTimeG entity = (TabTimeG) o;
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(2, bizTabCode);
        }
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(3, historyTime);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final TabTimeG readEntity(Cursor cursor, int offset) {
        // Constructor arguments go autoId, bizTabCode, historyTime, matching cursor indexes 0, 1
        // and 2, which is a different order from the field declarations in TabTimeG.
        TabTimeG entity = new TabTimeG( //
            cursor.isNull(0) ? null : cursor.getLong(0), // autoId
            cursor.isNull(1) ? null : cursor.getString(1), // bizTabCode
            cursor.isNull(2) ? null : cursor.getString(2) // historyTime
        );
        return entity;
    }
     

    @Override
    public final Long updateKeyAfterInsert(TabTimeG o, long rowId) {
        ((TabTimeG) o).setAutoId(rowId);
        return rowId;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both data columns are plain TEXT with no uniqueness constraint, so several rows may
        // share a bizTabCode.
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_TIME_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"BIZ_TAB_CODE\" TEXT ," + //
                "\"HISTORY_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_TIME_G\"";
        db.execSQL(sql);
    }

    /**
     * The entity has no setters for its columns, so an entity already in memory is not re-read;
     * refresh() is not used by the app.
     */
    @Override
    protected final void readEntity(Cursor cursor, TabTimeG entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for TabTimeG");
    }

    @Override
    public final boolean hasKey(TabTimeG entity) {
        // Only a non-null autoId counts as a key.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
