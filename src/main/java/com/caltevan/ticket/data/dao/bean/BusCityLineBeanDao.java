package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import session.DaoSession;

import converter.BusCityInfoConverter;

/**
 * Stores one city pair per row, with each city serialized to JSON text.
 */
public final class BusCityLineBeanDao extends AbstractDao {

    public static final String TABLENAME = "BUS_CITY_LINE_BEAN";

    /**
     * Properties of entity BusCityLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal is its cursor column index, and the bind index is ordinal + 1. For
         * example, EndCity has ordinal 3 and is bound with bindString(4).
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property HistoryTime = new Property(1, String.class, "historyTime", false, "HISTORY_TIME");
        /**
         * Declared as String because the whole BusCityInfo is kept as JSON text. The same holds
         * for END_CITY.
         */
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
    }

    private final BusCityInfoConverter startCityConverter = new BusCityInfoConverter();
    private final BusCityInfoConverter endCityConverter = new BusCityInfoConverter();

    public BusCityLineBeanDao(fc.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void d(Object entity, DatabaseStatement stmt) {
        // Cleared so that a null city becomes NULL instead of keeping the previous row's value.
        stmt.clearBindings();
 
        Long daoId = ((BusCityLineBean) entity).getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String historyTime = ((BusCityLineBean) entity).getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }
 
        BusCityInfo startCity = ((BusCityLineBean) entity).getStartCity();
        if (startCity != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCity));
        }
 
        BusCityInfo endCity = ((BusCityLineBean) entity).getEndCity();
        if (endCity != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCity));
        }
    }

    /**
     * After insert, the new row id is written back into the bean and returned as its key.
     */
    @Override
    public final Long u(long rowId, Object entity) {
        ((BusCityLineBean) entity).setDaoId(rowId);
        return rowId;
    }
    
    @Override
    public final Long k(Object entity) {
        if(entity != null) {
            return ((BusCityLineBean) entity).getDaoId();
        } else {
            return null;
        }
    }

    /**
     * Same bindings as d, but for the platform SQLiteStatement. Keep the two identical.
     */
    @Override
    public final void c(SQLiteStatement stmt, Object entity) {
        stmt.clearBindings();

        Long daoId = ((BusCityLineBean) entity).getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String historyTime = ((BusCityLineBean) entity).getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }

        BusCityInfo startCity = ((BusCityLineBean) entity).getStartCity();
        if (startCity != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCity));
        }

        BusCityInfo endCity = ((BusCityLineBean) entity).getEndCity();
        if (endCity != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCity));
        }
    }

    @Override
    public final Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Cities are decoded with BusCityInfoConverter.fromString but encoded with JasonParsons, so
     * both must agree on the JSON layout.
     */
    @Override
    public final Object p(Cursor cursor) {
        return new BusCityLineBean( //
                cursor.isNull(0) ? null : cursor.getLong(0), // daoId
                cursor.isNull(1) ? null : cursor.getString(1), // historyTime
                cursor.isNull(2) ? null : BusCityInfoConverter.fromString(cursor.getString(2)), // startCity
                cursor.isNull(3) ? null : BusCityInfoConverter.fromString(cursor.getString(3)) // endCity
        );
    }
}
