/*
 * Maps PassengerResult entities to a two-column greenDAO table. CONTACTS holds the list of
 * PassengerModel as text produced by contactsConverter, and ACCOUNT_NO holds the account string
 * unchanged. bindValues writes the two fields at bind indexes 1 and 2, and readEntity reads them
 * back from offset+0 and offset+1. The Properties ordinals, the column order in createTable and
 * both methods must therefore agree. The table has no key column, so the key hooks return null or
 * false.
 */
package com.caltevan.ticket.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.entity.converter.PassengerConverter;
import com.caltevan.ticket.data.entity.ticket.PassengerResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PASSENGER_RESULT".
*/
public class PassengerResultDao extends AbstractDao<PassengerResult, Void> {

    public static final String TABLENAME = "PASSENGER_RESULT";

    /**
     * Properties of entity PassengerResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Contacts = new Property(0, String.class, "contacts", false, "CONTACTS");
        /**
         * Ordinal 1 pairs with bind index 2 and cursor offset+1. Changing these ordinals without
         * also changing createTable, bindValues and readEntity would mix up the two columns.
         */
        public final static Property AccountNo = new Property(1, String.class, "accountNo", false, "ACCOUNT_NO");
    }

    /**
     * Only the contacts list needs conversion; accountNo is already a String and is bound and read
     * directly.
     */
    private final PassengerConverter contactsConverter = new PassengerConverter();

    public PassengerResultDao(DaoConfig config) {
        super(config);
    }
    
    public PassengerResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order, CONTACTS then ACCOUNT_NO, which is the order the
        // cursor reads depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"PASSENGER_RESULT\" (" +
                "\"CONTACTS\" TEXT," + // 0: contacts
                "\"ACCOUNT_NO\" TEXT);"); // 1: accountNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PASSENGER_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PassengerResult entity) {
        // Needed before the null checks below, since a reused statement would otherwise keep the
        // prior entity's values in any column left unbound.
        stmt.clearBindings();
 
        List<PassengerModel> contacts = entity.getContacts();
        if (contacts != null) {
            stmt.bindString(1, contactsConverter.convertToDatabaseValue(contacts));
        }
 
        // Each field is checked on its own, so an entity with contacts but a null accountNo stores
        // text in CONTACTS and NULL in ACCOUNT_NO.
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(2, accountNo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PassengerResult entity) {
        stmt.clearBindings();
 
        List<PassengerModel> contacts = entity.getContacts();
        if (contacts != null) {
            stmt.bindString(1, contactsConverter.convertToDatabaseValue(contacts));
        }
 
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(2, accountNo);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PassengerResult readEntity(Cursor cursor, int offset) {
        // Each column maps NULL back to null, and only non-null CONTACTS text is handed to the
        // converter, so a NULL cell never reaches it.
        PassengerResult entity = new PassengerResult(
            cursor.isNull(offset + 0) ? null : contactsConverter.convertToEntityProperty(cursor.getString(offset + 0)), // contacts
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // accountNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PassengerResult entity, int offset) {
        // Fills an existing instance through its setters using the same offsets and null handling
        // as the constructor path above.
        entity.setContacts(cursor.isNull(offset + 0) ? null : contactsConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setAccountNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PassengerResult entity, long rowId) {
        // Discards the rowId assigned on insert because no entity field stores it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PassengerResult entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PassengerResult entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
