package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import converter.CityInfoConverter;
import dao.DaoSession;

/**
 * 高铁城市数据库dao   TrainCityLineBean
 */
public final class TrainCityLineBeanDao extends AbstractDao {

    public static final String TABLENAME = "TRAIN_CITY_LINE_BEAN";

    /**
     * Each ordinal is the cursor column, and ordinal plus one is the bind index. StartCity and
     * EndCity are String columns that hold a whole TrainCityInfo as text, not a station key.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property StartCity = new Property(2, String.class, "startCity", false, "START_CITY");
        public final static Property EndCity = new Property(3, String.class, "endCity", false, "END_CITY");
        public final static Property HistoryTime = new Property(4, String.class, "historyTime", false, "HISTORY_TIME");
    }

    /**
     * One converter per city column, used only when reading rows back in p().
     */
    private final CityInfoConverter startCityConverter = new CityInfoConverter();
    private final CityInfoConverter endCityConverter = new CityInfoConverter();


    public TrainCityLineBeanDao(fc.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }


    @Override
    public Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public TrainCityLineBean p(Cursor cursor) {
        TrainCityLineBean entity = new TrainCityLineBean( //
                cursor.isNull(0) ? null : cursor.getLong(0), // daoId
                cursor.isNull(1) ? null : cursor.getString(1), // name
                cursor.isNull(2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(2)), // startCity
                cursor.isNull(3) ? null : endCityConverter.convertToEntityProperty(cursor.getString(3)), // endCity
                cursor.isNull(4) ? null : cursor.getString(4) // historyTime
        );
        return entity;
    }

    @Override
    public Long u(long rowId, Object entity) {
        ((TrainCityLineBean) entity).setDaoId(rowId);

        return rowId;
    }

    @Override
    public void d(Object entity, DatabaseStatement stmt) {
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
    public Long getKey(Object entity) {
        if (entity != null) {
            return ((TrainCityLineBean) entity).getDaoId();
        } else {
            return null;
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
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

}
