/*
 * Maps BusCityLineBean to the BUS_CITY_LINE_BEAN table, which holds a key, a history time and two
 * city columns. Each city is stored as one TEXT value produced by JasonParsons.parseToString and
 * rebuilt with BusCityInfoConverter.fromString when a row is read, so the two must agree on the
 * format. In both bindValues methods and both readEntity methods, property ordinal n is bind index
 * n + 1 and cursor column offset + n.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.caltevan.ticket.data.gen.DaoSession;

import converter.BusCityInfoConverter;

public final class BusCityLineBeanDao extends AbstractDao<BusCityLineBean, Long> {

    public static final String TABLENAME = "BUS_CITY_LINE_BEAN";

    /**
     * Properties of entity BusCityLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property HistoryTime = new Property(1, String.class, "historyTime", false, "HISTORY_TIME");
        /**
         * Typed String because the city is held as text in the column, not as a BusCityInfo.
         */
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
    }

    private final BusCityInfoConverter startCityConverter = new BusCityInfoConverter();
    private final BusCityInfoConverter endCityConverter = new BusCityInfoConverter();

    public BusCityLineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUS_CITY_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"HISTORY_TIME\" TEXT,"  + // 1: historyTime
                "\"START_CITY\" TEXT,"  + // 2: startCity
                "\"END_CITY\" TEXT);"); // 3: endCity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUS_CITY_LINE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first removes values left from the previous entity bound to the reused
     * statement. A null history time or city is then left unbound and stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BusCityLineBean entity) {
        stmt.clearBindings();
 
        Long daoId = ((BusCityLineBean) entity).getDaoId();
        // A null key lets the AUTOINCREMENT _id column choose the new row id.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String historyTime = ((BusCityLineBean) entity).getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }
 
        BusCityInfo startCity = ((BusCityLineBean) entity).getStartCity();
        // For example, a bean with only startCity set binds index 3 and leaves index 4 as NULL.
        if (startCity != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCity));
        }
 
        BusCityInfo endCity = ((BusCityLineBean) entity).getEndCity();
        if (endCity != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCity));
        }
    }

    /**
     * Copies the new row's id into the bean so hasKey becomes true.
     */
    @Override
    protected final Long updateKeyAfterInsert(BusCityLineBean entity, long rowId) {
        ((BusCityLineBean) entity).setDaoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for a bean that has not been saved.
     */
    @Override
    public Long getKey(BusCityLineBean entity) {
        if(entity != null) {
            return ((BusCityLineBean) entity).getDaoId();
        } else {
            return null;
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above, in the same index order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusCityLineBean entity) {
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
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a new bean; a NULL city column yields a null city without calling the converter.
     */
    @Override
    public BusCityLineBean readEntity(Cursor cursor, int offset) {
        return new BusCityLineBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyTime
                cursor.isNull(offset + 2) ? null : BusCityInfoConverter.fromString(cursor.getString(offset + 2)), // startCity
                cursor.isNull(offset + 3) ? null : BusCityInfoConverter.fromString(cursor.getString(offset + 3)) // endCity
        );
    }

    @Override
    public void readEntity(Cursor cursor, BusCityLineBean entity, int offset) {
        // Overwrites every field of the given bean, including with nulls, so nothing from an
        // earlier load remains.
        BusCityLineBean tempEntity = (BusCityLineBean) entity;
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setHistoryTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setStartCity(cursor.isNull(offset + 2) ? null : BusCityInfoConverter.fromString(cursor.getString(offset + 2)));
        tempEntity.setEndCity(cursor.isNull(offset + 3) ? null : BusCityInfoConverter.fromString(cursor.getString(offset + 3)));
    }

    @Override
    public boolean hasKey(BusCityLineBean entity) {
        // A bean with a null daoId has not been stored yet.
        return ((BusCityLineBean) entity).getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
