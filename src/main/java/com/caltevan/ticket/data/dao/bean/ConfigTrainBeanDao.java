package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import daosession.DaoSession;

/**
 * Maps ConfigTrainBean to CONFIG_TRAIN_BEAN. Property ordinal n is cursor column n and statement
 * parameter n + 1. Adding a column means updating Properties, both bind methods and p together.
 */
public final class ConfigTrainBeanDao extends AbstractDao {

    public static final String TABLENAME = "CONFIG_TRAIN_BEAN";

    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }


    public ConfigTrainBeanDao(daoconfig.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement stmt, Object entity) {
        ConfigTrainBean tempEntity = (ConfigTrainBean) entity;

        stmt.clearBindings();

        Long daoId = tempEntity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String id = tempEntity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = tempEntity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String value = tempEntity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        String remark = tempEntity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public final void d(Object entity, DatabaseStatement stmt) {
        ConfigTrainBean tempEntity = (ConfigTrainBean) entity;

        stmt.clearBindings();

        Long daoId = tempEntity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String id = tempEntity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = tempEntity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String value = tempEntity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        String remark = tempEntity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public final Long k(Object t) {
        Long ret = null;
        if (t != null) {
            ConfigTrainBean entity = (ConfigTrainBean) t;
            ret = entity.getDaoId();
        }
        return ret;
    }

    @Override
    public final Long u(long rowId, Object entity) {
        ((ConfigTrainBean) entity).setDaoId(rowId);
        return rowId;
    }


    @Override
    public final Object p(Cursor cursor) {
        Object obj = null;
        ConfigTrainBean entity;

        entity = new ConfigTrainBean(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4)
        );

        obj = entity;
        return obj;
    }

    @Override
    public final Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


}
