package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

import daosession.DaoSession;

/**
 * Maps ConfigBusBean to the CONFIG_BUS_BEAN table. Each ordinal in Properties is the cursor column
 * index, and ordinal + 1 is the statement parameter index.
 */
public final class ConfigBusBeanDao extends AbstractDao {

    public static final String TABLENAME = "CONFIG_BUS_BEAN";

    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public ConfigBusBeanDao(daoconfig.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void c(SQLiteStatement stmt, Object entity) {
        ConfigBusBean tempEntity = (ConfigBusBean) entity;

        stmt.clearBindings();

        Long daoId = tempEntity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String key = tempEntity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = tempEntity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public final void d(Object entity, DatabaseStatement stmt) {
        ConfigBusBean tempEntity = (ConfigBusBean) entity;

        stmt.clearBindings();

        Long daoId = tempEntity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String key = tempEntity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = tempEntity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public final Long k(Object t) {
        Long ret = null;
        if (t != null) {
            ConfigBusBean entity = (ConfigBusBean) t;
            ret = entity.getDaoId();
        }
        return ret;
    }

    @Override
    public final Long u(long rowId, Object entity) {
        ((ConfigBusBean) entity).setDaoId(rowId);
        return rowId;
    }


    @Override
    public final Object p(Cursor cursor) {
        Object obj = null;
        ConfigBusBean entity;

        entity = new ConfigBusBean(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2)
        );

        obj = entity;
        return obj;
    }

    @Override
    public final Long q(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


}
