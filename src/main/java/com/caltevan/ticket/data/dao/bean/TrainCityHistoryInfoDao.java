package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import daosession.DaoSession;

/**
 * Maps TrainCityHistoryInfo to TRAIN_CITY_HISTORY_INFO. Property ordinal n is cursor column n and
 * bind index n + 1. The entity's id field is not a column.
 */
public final class TrainCityHistoryInfoDao extends AbstractDao {

    public static final String TABLENAME = "TRAIN_CITY_HISTORY_INFO";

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


    public TrainCityHistoryInfoDao(daoconfig.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement stmt, Object entity) {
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

        // historyType is a primitive int, so it is always bound and has no null case; an unset
        // type stores 0.
        stmt.bindLong(8, tempEntity.getHistoryType());

        String historyTime = tempEntity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(9, historyTime);
        }
    }

    @Override
    public final void d(Object entity, DatabaseStatement stmt) {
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
    public final Long k(Object t) {
        Long ret = null;
        if (t != null) {
            TrainCityHistoryInfo entity = (TrainCityHistoryInfo) t;
            ret = entity.getDaoId();
        }
        return ret;
    }

    @Override
    public final Long u(long rowId, Object entity) {
        ((TrainCityHistoryInfo) entity).setDaoId(rowId);
        return rowId;
    }


    @Override
    public final Object p(Cursor cursor) {
        Object obj = null;
        TrainCityHistoryInfo entity;

        // Column 7 is read with getInt and no isNull check, matching the primitive historyType
        // field.
        entity = new TrainCityHistoryInfo(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.getInt(7),
                cursor.isNull(8) ? null : cursor.getString(8)
        );

        obj = entity;
        return obj;
    }

    @Override
    public final Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


}
