/*
 * Maps TrainCityLineBean objects to rows of TRAIN_CITY_LINE_BEAN for greenDAO, storing each of the
 * two nested stations in a single text column. On write, the bindValues overloads turn each
 * non-null station into a string with JasonParsons.parseToString. On read, the readEntity methods
 * turn that text back into a station with a CityInfoConverter, so the two helpers must agree on
 * the string format or saved lines will not load. The _id column is the key: SQLite assigns it
 * when it is left unbound, and updateKeyAfterInsert copies it back.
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

import converter.CityInfoConverter;
import com.caltevan.ticket.data.gen.DaoSession;

/**
 * 高铁城市数据库dao   TrainCityLineBean
 */
public final class TrainCityLineBeanDao extends AbstractDao<TrainCityLineBean, Long> {

    public static final String TABLENAME = "TRAIN_CITY_LINE_BEAN";

    /**
     * StartCity and EndCity are declared as String because their columns hold text, even though
     * the entity fields are TrainCityInfo objects.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
        public final static Property HistoryTime = new Property(4, String.class, "historyTime", false, "HISTORY_TIME");
    }

    /**
     * One converter per station column, shared by both readEntity methods and used only for
     * reading.
     */
    private final CityInfoConverter startCityConverter = new CityInfoConverter();
    private final CityInfoConverter endCityConverter = new CityInfoConverter();


    public TrainCityLineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat create into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_CITY_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"NAME\" TEXT,"  + // 1: name
                "\"START_CITY\" TEXT,"  + // 2: startCity
                "\"END_CITY\" TEXT,"  + // 3: endCity
                "\"HISTORY_TIME\" TEXT);"); // 4: historyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_CITY_LINE_BEAN\"";
        db.execSQL(sql);
    }


    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset itself; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrainCityLineBean readEntity(Cursor cursor, int offset) {
        // A NULL station column gives a null station without calling the converter. With offset 0,
        // the columns are read 0 to 4 in order.
        TrainCityLineBean entity = new TrainCityLineBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)), // startCity
                cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)), // endCity
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // historyTime
        );
        return entity;
    }

    /**
     * Puts the generated row id into daoId and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrainCityLineBean entity, long rowId) {
        ((TrainCityLineBean) entity).setDaoId(rowId);

        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainCityLineBean entity) {
        // Clears earlier bindings so that skipped null fields go in as NULL, not as the previous
        // line's values.
        stmt.clearBindings();

        TrainCityLineBean trainCityLineBean = (TrainCityLineBean) entity;
        Long daoId = trainCityLineBean.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String name = trainCityLineBean.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        // A null station leaves its column NULL; otherwise the whole station object is written as
        // one string.
        TrainCityInfo startCityInfo = trainCityLineBean.getStartCity();
        if (startCityInfo != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCityInfo));
        }

        TrainCityInfo endCityInfo = trainCityLineBean.getEndCity();
        if (endCityInfo != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCityInfo));
        }

        String historyTime = trainCityLineBean.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(5, historyTime);
        }


    }

    @Override
    public Long getKey(TrainCityLineBean entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return ((TrainCityLineBean) entity).getDaoId();
        } else {
            return null;
        }
    }

    /**
     * Does the same as the DatabaseStatement overload; both must change together.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, TrainCityLineBean entity) {
        stmt.clearBindings();

        TrainCityLineBean trainCityLineBean = (TrainCityLineBean) entity;
        Long daoId = trainCityLineBean.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String name = trainCityLineBean.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        TrainCityInfo startCityInfo = trainCityLineBean.getStartCity();
        if (startCityInfo != null) {
            stmt.bindString(3, JasonParsons.parseToString(startCityInfo));
        }

        TrainCityInfo endCityInfo = trainCityLineBean.getEndCity();
        if (endCityInfo != null) {
            stmt.bindString(4, JasonParsons.parseToString(endCityInfo));
        }

        String historyTime = trainCityLineBean.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(5, historyTime);
        }

    }

    @Override
    public void readEntity(Cursor cursor, TrainCityLineBean entity, int offset) {
        // Refreshes an existing instance in place, rebuilding each non-NULL station column from
        // its text through the matching converter.
        TrainCityLineBean tempEntity = (TrainCityLineBean) entity;
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setStartCity(cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        tempEntity.setEndCity(cursor.isNull(offset + 3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        tempEntity.setHistoryTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public boolean hasKey(TrainCityLineBean entity) {
        // The entity must be non-null; a null daoId means it has not been inserted yet.
        return ((TrainCityLineBean) entity).getDaoId() != null;
    }

    /**
     * Returning true lets greenDAO write values such as the generated key back into instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
