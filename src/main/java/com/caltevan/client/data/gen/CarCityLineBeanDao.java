/*
 * Maps CarCityLineBean entities to rows of the CAR_CITY_LINE_BEAN table through greenDAO's
 * AbstractDao. bindValues writes an entity's fields into an insert or update statement, readEntity
 * turns a cursor row back into an entity, and updateKeyAfterInsert stores the row id SQLite
 * assigned. The start and end city objects are written as JSON via JasonParsons and read back
 * through two CarCityResultConverter instances. Properties, the bind indices, the cursor offsets
 * and createTable share one column order, so all four must change together.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarCityLineBean;
import com.caltevan.client.data.dao.CarCityResult;

import converter.CarCityResultConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import com.caltevan.ticket.data.gen.DaoSession;

public final class CarCityLineBeanDao extends AbstractDao<CarCityLineBean, Long> {

    public static final String TABLENAME = "CAR_CITY_LINE_BEAN";
    /**
     * Each city column has its own converter instance; both are created in the constructor and
     * used only when reading rows.
     */
    private final CarCityResultConverter startCityConverter;
    private final CarCityResultConverter endCityConverter;

    /**
     * Each Property's ordinal is its zero-based cursor offset, and its SQLite bind index is that
     * ordinal plus one; for example StartCity (ordinal 2) is read at offset + 2 and bound at index
     * 3.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property HistoryTime = new Property(1, String.class, "historyTime", false, "HISTORY_TIME");
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
        public final static Property BizTabCode = new Property(4, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
    }


    public CarCityLineBeanDao(DaoConfig config, DaoSession session) {
        super(config, session);
        startCityConverter = new CarCityResultConverter();
        endCityConverter = new CarCityResultConverter();
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarCityLineBean o) {
        CarCityLineBean entity = (CarCityLineBean) o;
        // Clearing first makes every field skipped below bind as NULL, so a reused statement never
        // keeps a value from the previous entity.
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        // A null id leaves _id NULL, so SQLite assigns the next AUTOINCREMENT row id on insert.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }

        // City columns are stored as JSON text
        CarCityResult startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCity));
        }

        CarCityResult endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCity));
        }

        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(5, bizTabCode);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarCityLineBean o) {
        // Makes the same bindings as the SQLiteStatement overload above, so an edit to one must be
        // mirrored in the other.
        CarCityLineBean entity = (CarCityLineBean) o;
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(2, historyTime);
        }

        CarCityResult startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCity));
        }

        CarCityResult endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCity));
        }

        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(5, bizTabCode);
        }
    }

    @Override
    public Long getKey(CarCityLineBean o) {
        CarCityLineBean entity = (CarCityLineBean) o;
        // Returns null both for a null entity and for one that has no id yet, which is what hasKey
        // tests.
        return entity != null ? entity.getDaoId() : null;
    }

    @Override
    public CarCityLineBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where this entity's columns start in the cursor, so with offset
        // 0, _id comes from column 0 and BIZ_TAB_CODE from column 4.
        Long daoId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String historyTime = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // A NULL city cell skips the converter and leaves that city null.
        CarCityResult startCity = cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2));
        CarCityResult endCity = cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3));
        String bizTabCode = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);

        return new CarCityLineBean(
                daoId,
                historyTime,
                startCity,
                endCity,
                bizTabCode
        );
    }

    @Override
    protected final Long updateKeyAfterInsert(CarCityLineBean o, long rowId) {
        CarCityLineBean entity = (CarCityLineBean) o;
        entity.setDaoId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_CITY_LINE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  +
                "\"HISTORY_TIME\" TEXT ,"  +
                "\"START_CITY\" TEXT ,"  +
                "\"END_CITY\" TEXT ,"  +
                "\"BIZ_TAB_CODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_CITY_LINE_BEAN\"");
    }

    @Override
    public void readEntity(Cursor cursor, CarCityLineBean entity, int offset) {
        // Builds a fresh entity and copies each field into the given one, so a new column must be
        // added both to the constructor call above and to this list of setters.
        CarCityLineBean read = readEntity(cursor, offset);
        entity.setDaoId(read.getDaoId());
        entity.setHistoryTime(read.getHistoryTime());
        entity.setStartCity(read.getStartCity());
        entity.setEndCity(read.getEndCity());
        entity.setBizTabCode(read.getBizTabCode());
    }

    @Override
    public boolean hasKey(CarCityLineBean entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
