/*
 * Maps TrainCityHistoryInfo to the TRAIN_CITY_HISTORY_INFO table through greenDAO. The table has
 * nine columns: _id, six station text columns, HISTORY_TYPE and HISTORY_TIME. The entity's string
 * id field has no column and is never stored or loaded. createTable and dropTable manage the
 * schema, the bindValues overloads write an entity into a prepared statement, and the readEntity
 * methods rebuild or refill one from a cursor row. Properties ordinals, bind indexes (ordinal + 1)
 * and cursor offsets all follow the column order, so a schema change has to update all of them
 * together. After an insert, the new row id is stored back into daoId.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.caltevan.ticket.data.gen.DaoSession;

public final class TrainCityHistoryInfoDao extends AbstractDao<TrainCityHistoryInfo, Long> {

    public static final String TABLENAME = "TRAIN_CITY_HISTORY_INFO";

    /**
     * Ordinals 0 to 8 follow the createTable column order. HistoryType is the only primitive
     * property, which is why it is bound and read without null checks.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property StationNo = new Property(1, String.class, "stationNo", false, "STATION_NO");
        public final static Property StationName = new Property(2, String.class, "stationName", false, "STATION_NAME");
        public final static Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public final static Property ShortName = new Property(4, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FullName = new Property(5, String.class, "fullName", false, "FULL_NAME");
        public final static Property HighLight = new Property(6, String.class, "highLight", false, "HIGH_LIGHT");
        public final static Property HistoryType = new Property(7, int.class, "historyType", false, "HISTORY_TYPE");
        public final static Property HistoryTime = new Property(8, String.class, "historyTime", false, "HISTORY_TIME");
    }


    public TrainCityHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so creation does nothing on an existing table.
        // HISTORY_TYPE is the only NOT NULL column besides the key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_CITY_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"STATION_NO\" TEXT,"  + // 1: stationNo
                "\"STATION_NAME\" TEXT,"  + // 2: stationName
                "\"ALIAS\" TEXT,"  + // 3: alias
                "\"SHORT_NAME\" TEXT,"  + // 4: shortName
                "\"FULL_NAME\" TEXT,"  + // 5: fullName
                "\"HIGH_LIGHT\" TEXT,"  + // 6: highLight
                "\"HISTORY_TYPE\" INTEGER NOT NULL,"  + // 7: historyType
                "\"HISTORY_TIME\" TEXT);"); // 8: historyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_CITY_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainCityHistoryInfo entity) {
        TrainCityHistoryInfo tempEntity = (TrainCityHistoryInfo) entity;

        // Clearing first sets every parameter to NULL, so the nullable fields skipped below are
        // stored as NULL instead of values left from an earlier binding. A null daoId lets SQLite
        // assign a new AUTOINCREMENT _id.
        stmt.clearBindings();

        Long daoId = tempEntity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String stationNo = tempEntity.getStationNo();
        if (stationNo != null) {
            stmt.bindString(2, stationNo);
        }

        String stationName = tempEntity.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }

        String alias = tempEntity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }

        String shortName = tempEntity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }

        String fullName = tempEntity.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }

        String highLight = tempEntity.getHighLight();
        if (highLight != null) {
            stmt.bindString(7, highLight);
        }

        // historyType is a primitive int and its column is NOT NULL, so it is bound every time
        // with no null check; an entity that never set it stores 0.
        stmt.bindLong(8, tempEntity.getHistoryType());

        String historyTime = tempEntity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(9, historyTime);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainCityHistoryInfo entity) {
        TrainCityHistoryInfo tempEntity = (TrainCityHistoryInfo) entity;

        stmt.clearBindings();

        Long daoId = tempEntity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String stationNo = tempEntity.getStationNo();
        if (stationNo != null) {
            stmt.bindString(2, stationNo);
        }

        String stationName = tempEntity.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }

        String alias = tempEntity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }

        String shortName = tempEntity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }

        String fullName = tempEntity.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }

        String highLight = tempEntity.getHighLight();
        if (highLight != null) {
            stmt.bindString(7, highLight);
        }

        stmt.bindLong(8, tempEntity.getHistoryType());

        String historyTime = tempEntity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(9, historyTime);
        }
    }

    @Override
    public Long getKey(TrainCityHistoryInfo t) {
        Long ret = null;
        if (t != null) {
            TrainCityHistoryInfo entity = (TrainCityHistoryInfo) t;
            ret = entity.getDaoId();
        }
        return ret;
    }

    @Override
    protected final Long updateKeyAfterInsert(TrainCityHistoryInfo entity, long rowId) {
        ((TrainCityHistoryInfo) entity).setDaoId(rowId);
        return rowId;
    }


    @Override
    public TrainCityHistoryInfo readEntity(Cursor cursor, int offset) {
        TrainCityHistoryInfo obj = null;
        TrainCityHistoryInfo entity;

        entity = new TrainCityHistoryInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)
        );

        obj = entity;
        return obj;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, TrainCityHistoryInfo entity, int offset) {
        TrainCityHistoryInfo tempEntity = (TrainCityHistoryInfo) entity;
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setStationNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        tempEntity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        tempEntity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        tempEntity.setFullName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        tempEntity.setHighLight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        tempEntity.setHistoryType(cursor.getInt(offset + 7));
        tempEntity.setHistoryTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public boolean hasKey(TrainCityHistoryInfo entity) {
        return ((TrainCityHistoryInfo) entity).getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
