package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import fc.a_2;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TAB_TIME_G".
*/
public final class TabTimeGDao extends AbstractDao {

    public static final String TABLENAME = "TAB_TIME_G";

    /**
     * Properties of entity TabTimeG, mapped to their table columns.
     */
    public static class Properties {
        /**
         * Column index i binds at i + 1. p passes the columns to the three-argument TabTimeG
         * constructor in this order, so reordering here means reordering there.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property BizTabCode = new Property(1, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property HistoryTime = new Property(2, String.class, "historyTime", false, "HISTORY_TIME");
    }


    public TabTimeGDao(a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Long k(Object o) {
        TabTimeG entity = (TabTimeG) o;
        return entity !=null ? entity.getAutoId() : null;
    }

    @Override
    public final void d(Object o, DatabaseStatement stmt) {
        TabTimeG entity = (TabTimeG) o;
        // Null fields are skipped, so clearing first stops a reused statement from carrying the
        // previous entity's values into those columns.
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

    /**
     * Same binding as d for a SQLiteStatement; the two must stay in step.
     */
    @Override
    public final void c(SQLiteStatement stmt, Object o) {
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
    public final Long q(Cursor cursor) {
        // Column 0 is "_id". A NULL there gives a null key.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object p(Cursor cursor) {
        // A NULL column becomes a null field. The argument order is autoId, bizTabCode,
        // historyTime, matching Properties.
        TabTimeG entity = new TabTimeG( //
            cursor.isNull(0) ? null : cursor.getLong(0), // autoId
            cursor.isNull(1) ? null : cursor.getString(1), // bizTabCode
            cursor.isNull(2) ? null : cursor.getString(2) // historyTime
        );
        return entity;
    }
     

    /**
     * Copies rowId into autoId, the key property, and returns it.
     */
    @Override
    public final Long u(long rowId, Object o) {
        ((TabTimeG) o).setAutoId(rowId);
        return rowId;
    }
    

}
