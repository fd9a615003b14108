/*
 * Maps ConfigBusBean to the CONFIG_BUS_BEAN table through greenDAO. createTable and dropTable
 * manage the schema, bindValues copies an entity into a prepared statement, and readEntity
 * rebuilds one from a cursor row. The column order is fixed as daoId, KEY, VALUE. The Properties
 * ordinals, the bind indexes (ordinal + 1) and the cursor offsets all depend on that order, so
 * adding or moving a column means changing every one of them together. After an insert, the new
 * row id is written back into the entity's daoId.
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

public final class ConfigBusBeanDao extends AbstractDao<ConfigBusBean, Long> {

    public static final String TABLENAME = "CONFIG_BUS_BEAN";

    /**
     * Property ordinals equal column positions. DaoId is the primary key and is stored in the _id
     * column.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public ConfigBusBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing; dropTable's ifExists works
        // the same way for removal.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_BUS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"KEY\" TEXT,"  + // 1: key
                "\"VALUE\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_BUS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigBusBean entity) {
        ConfigBusBean tempEntity = (ConfigBusBean) entity;

        // Clearing first leaves every parameter NULL. A null field skipped below is then written
        // as NULL rather than a value left from an earlier binding. A null daoId binds NULL to the
        // AUTOINCREMENT key, so SQLite assigns a new _id.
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
    protected final void bindValues(DatabaseStatement stmt, ConfigBusBean entity) {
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
    public Long getKey(ConfigBusBean t) {
        Long ret = null;
        if (t != null) {
            ConfigBusBean entity = (ConfigBusBean) t;
            ret = entity.getDaoId();
        }
        return ret;
    }

    @Override
    protected final Long updateKeyAfterInsert(ConfigBusBean entity, long rowId) {
        ((ConfigBusBean) entity).setDaoId(rowId);
        return rowId;
    }


    /**
     * Reads columns starting at offset. With offset 3, daoId comes from column 3, key from column
     * 4 and value from column 5, and each SQL NULL becomes a null field.
     */
    @Override
    public ConfigBusBean readEntity(Cursor cursor, int offset) {
        ConfigBusBean obj = null;
        ConfigBusBean entity;

        entity = new ConfigBusBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );

        obj = entity;
        return obj;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, ConfigBusBean entity, int offset) {
        ConfigBusBean tempEntity = (ConfigBusBean) entity;
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(ConfigBusBean entity) {
        return ((ConfigBusBean) entity).getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
