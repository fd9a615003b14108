/*
 * Persists OrderClassifyResult entities in a greenDAO table with one TEXT column, DATA. That
 * column carries the entity's list of OrderClassifyModel after dataConverter turns it into a
 * string. Writes go through bindValues and reads through readEntity, and both share the converter
 * and column position 0. No column is a key, so entities are stored and loaded without identity.
 */
package com.caltevan.ticket.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.entity.converter.OrderClassifyConverter;
import com.caltevan.ticket.data.entity.ticket.OrderClassifyModel;
import com.caltevan.ticket.data.entity.ticket.OrderClassifyResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_CLASSIFY_RESULT".
*/
public class OrderClassifyResultDao extends AbstractDao<OrderClassifyResult, Void> {

    public static final String TABLENAME = "ORDER_CLASSIFY_RESULT";

    /**
     * Properties of entity OrderClassifyResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared String, not List, because the column holds the converter's text; ordinal 0 maps
         * to bind index 1 and cursor offset+0.
         */
        public final static Property Data = new Property(0, String.class, "data", false, "DATA");
    }

    private final OrderClassifyConverter dataConverter = new OrderClassifyConverter();

    public OrderClassifyResultDao(DaoConfig config) {
        super(config);
    }
    
    public OrderClassifyResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_CLASSIFY_RESULT\" (" +
                "\"DATA\" TEXT);"); // 0: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_CLASSIFY_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderClassifyResult entity) {
        // Reset so that a null list, which skips the bind, writes NULL rather than whatever a
        // reused statement last held.
        stmt.clearBindings();
 
        List<OrderClassifyModel> data = entity.getData();
        if (data != null) {
            stmt.bindString(1, dataConverter.convertToDatabaseValue(data));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same column at the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderClassifyResult entity) {
        stmt.clearBindings();
 
        List<OrderClassifyModel> data = entity.getData();
        if (data != null) {
            stmt.bindString(1, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OrderClassifyResult readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code reads a row
        // whether the table is queried alone or its columns follow others'. A NULL cell yields a
        // null list and skips the converter.
        OrderClassifyResult entity = new OrderClassifyResult(
            cursor.isNull(offset + 0) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 0)) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderClassifyResult entity, int offset) {
        entity.setData(cursor.isNull(offset + 0) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 0)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OrderClassifyResult entity, long rowId) {
        // The rowId SQLite returns after an insert is ignored, since the entity has no field to
        // hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OrderClassifyResult entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderClassifyResult entity) {
        // Returns false for every entity, so the base DAO sees each one as keyless.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
