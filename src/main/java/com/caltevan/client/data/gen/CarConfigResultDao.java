/*
 * Maps CarConfigResult entities to the three-column CAR_CONFIG_RESULT table for greenDAO's
 * AbstractDao. The columns hold an id, the list of CarBizInfo business entries stored as one JSON
 * string, and the max-per-sold text. bindValues writes these by one-based index, readEntity
 * rebuilds an entity by zero-based cursor offset, and updateKeyAfterInsert copies the assigned row
 * id back. The key here is the id property, which maps to the _id column.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.lib.util.TextUtil;

import converter.CarConfigBizsConverter;

import com.caltevan.ticket.data.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public final class CarConfigResultDao extends AbstractDao<CarConfigResult, Long> {

    public static final String TABLENAME = "CAR_CONFIG_RESULT";
    private final CarConfigBizsConverter bizsConverter;

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bizs = new Property(1, String.class, "bizs", false, "BIZS");
        public final static Property MaxPerSold = new Property(2, String.class, "maxPerSold", false, "MAX_PER_SOLD");
    }


    public CarConfigResultDao(DaoConfig config, DaoSession session) {
        super(config, session);
        bizsConverter = new CarConfigBizsConverter();
    }
    
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarConfigResult o) {
        CarConfigResult entity = (CarConfigResult) o;
        // Clearing first turns every skipped null field into NULL, rather than a value left over
        // from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite picks a new AUTOINCREMENT row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Business entries are stored as a JSON array
        List<CarConfigResult.CarBizInfo> bizs = entity.getBizs();
        if (bizs != null) {
            stmt.bindString(2, JasonParsons.parseToString(bizs));
        }
 
        String maxPerSold = entity.getMaxPerSold();
        if (maxPerSold != null) {
            stmt.bindString(3, maxPerSold);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarConfigResult o) {
        CarConfigResult entity = (CarConfigResult) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<CarConfigResult.CarBizInfo> bizs = entity.getBizs();
        if (bizs != null) {
            stmt.bindString(2, JasonParsons.parseToString(bizs));
        }
 
        String maxPerSold = entity.getMaxPerSold();
        if (maxPerSold != null) {
            stmt.bindString(3, maxPerSold);
        }
    }

    @Override
    public Long getKey(CarConfigResult o) {
        CarConfigResult entity = (CarConfigResult) o;
        return entity != null ? entity.getId() : null;
    }

    @Override
    public CarConfigResult readEntity(Cursor cursor, int offset) {
        Long id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        ArrayList<CarConfigResult.CarBizInfo> bizs;
        // A NULL cell gives null bizs, and text that TextUtil.isEmptyString accepts also gives
        // null rather than an empty list.
        if (cursor.isNull(offset + 1)) {
            bizs = null;
        } else {
            String bizsJson = cursor.getString(offset + 1);
            // No exception is caught around this parse, so any exception
            // JasonParsons.jsonToArrayList throws propagates out of readEntity and the row is not
            // loaded.
            bizs = TextUtil.isEmptyString(bizsJson) ? null : JasonParsons.jsonToArrayList(bizsJson, CarConfigResult.CarBizInfo.class);
        }
        String maxPerSold = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);

        return new CarConfigResult(
                id,
                bizs,
                maxPerSold
        );
    }

    @Override
    protected final Long updateKeyAfterInsert(CarConfigResult o, long rowId) {
        CarConfigResult entity = (CarConfigResult) o;
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the CREATE when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_CONFIG_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  +
                "\"BIZS\" TEXT ,"  +
                "\"MAX_PER_SOLD\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_CONFIG_RESULT\"");
    }

    @Override
    public void readEntity(Cursor cursor, CarConfigResult entity, int offset) {
        // Reads a fresh entity and copies its three fields into the given instance, so a new
        // column needs a setter call here as well.
        CarConfigResult read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setBizs(read.getBizs());
        entity.setMaxPerSold(read.getMaxPerSold());
    }

    @Override
    public boolean hasKey(CarConfigResult entity) {
        // True only once id is non-null, whether the caller set it or updateKeyAfterInsert wrote
        // it.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
