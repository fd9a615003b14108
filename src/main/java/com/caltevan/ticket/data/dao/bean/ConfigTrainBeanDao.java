/*
 * Maps ConfigTrainBean to the CONFIG_TRAIN_BEAN table through greenDAO. The static methods create
 * and drop the table, the bindValues overloads copy an entity's fields into a prepared statement,
 * and the readEntity methods turn a cursor row back into an entity. Columns are daoId, ID, NAME,
 * VALUE and REMARK in that order, and ordinals, bind indexes and cursor offsets all follow it.
 * When SQLite assigns a row id on insert, it is stored back into the entity so later operations
 * find the same row.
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

public final class ConfigTrainBeanDao extends AbstractDao<ConfigTrainBean, Long> {

    public static final String TABLENAME = "CONFIG_TRAIN_BEAN";

    /**
     * Ordinals 0 to 4 match three things that must change together: the column order in
     * createTable, the bind index (ordinal + 1) and the cursor offset.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }


    public ConfigTrainBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creation does nothing on an existing table instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_TRAIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"ID\" TEXT,"  + // 1: id
                "\"NAME\" TEXT,"  + // 2: name
                "\"VALUE\" TEXT,"  + // 3: value
                "\"REMARK\" TEXT);"); // 4: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_TRAIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigTrainBean entity) {
        ConfigTrainBean tempEntity = (ConfigTrainBean) entity;

        // Clearing first resets every parameter to NULL, so the fields skipped below when null are
        // stored as NULL. A null daoId then lets SQLite pick the AUTOINCREMENT _id.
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
    protected final void bindValues(DatabaseStatement stmt, ConfigTrainBean entity) {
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
    public Long getKey(ConfigTrainBean t) {
        Long ret = null;
        if (t != null) {
            ConfigTrainBean entity = (ConfigTrainBean) t;
            ret = entity.getDaoId();
        }
        return ret;
    }

    @Override
    protected final Long updateKeyAfterInsert(ConfigTrainBean entity, long rowId) {
        ((ConfigTrainBean) entity).setDaoId(rowId);
        return rowId;
    }


    @Override
    public ConfigTrainBean readEntity(Cursor cursor, int offset) {
        ConfigTrainBean obj = null;
        ConfigTrainBean entity;

        entity = new ConfigTrainBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );

        obj = entity;
        return obj;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, ConfigTrainBean entity, int offset) {
        ConfigTrainBean tempEntity = (ConfigTrainBean) entity;
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        tempEntity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        tempEntity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public boolean hasKey(ConfigTrainBean entity) {
        return ((ConfigTrainBean) entity).getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
