/*
 * Maps StartAdvertModel entities to a fourteen-column greenDAO table in which every column is
 * TEXT. Thirteen fields are plain strings copied unchanged, while jumpType, a PushOpenType, passes
 * through jumpTypeConverter: to text on write and back on read. bindValues writes each non-null
 * getter to bind index ordinal+1, and readEntity reads ordinal n from cursor column offset+n. A
 * read fills either a new entity through its constructor or an existing one through setters.
 * Although one column is named ID, it is not marked as a key, so the table has no primary key and
 * the key hooks return null or false.
 */
package com.caltevan.ticket.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.entity.converter.PushOpenConverter;
import com.caltevan.ticket.data.entity.ticket.StartAdvertModel;
import com.caltevan.ticket.data.enums.PushOpenType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "START_ADVERT_MODEL".
*/
public class StartAdvertModelDao extends AbstractDao<StartAdvertModel, Void> {

    public static final String TABLENAME = "START_ADVERT_MODEL";

    /**
     * Properties of entity StartAdvertModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AdName = new Property(0, String.class, "adName", false, "AD_NAME");
        public final static Property AdNo = new Property(1, String.class, "adNo", false, "AD_NO");
        /**
         * Counts such as clickNumber are declared String and stored as TEXT, so SQL comparisons on
         * this column compare text, not numbers.
         */
        public final static Property ClickNumber = new Property(2, String.class, "clickNumber", false, "CLICK_NUMBER");
        public final static Property EffectiveBegin = new Property(3, String.class, "effectiveBegin", false, "EFFECTIVE_BEGIN");
        public final static Property EffectiveEnd = new Property(4, String.class, "effectiveEnd", false, "EFFECTIVE_END");
        /**
         * The ID column has primaryKey false and no UNIQUE constraint in createTable. Duplicate
         * ids are therefore accepted, and getKey still returns null.
         */
        public final static Property Id = new Property(5, String.class, "id", false, "ID");
        /**
         * Declared String because the column holds the converter's text form of the PushOpenType
         * value, not the enum itself.
         */
        public final static Property JumpType = new Property(6, String.class, "jumpType", false, "JUMP_TYPE");
        public final static Property JumpUrl = new Property(7, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property Params = new Property(8, String.class, "params", false, "PARAMS");
        public final static Property Pid = new Property(9, String.class, "pid", false, "PID");
        public final static Property PidUrl = new Property(10, String.class, "pidUrl", false, "PID_URL");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        /**
         * sort is TEXT as well, so ordering by this column is lexical: "10" comes before "9".
         */
        public final static Property Sort = new Property(12, String.class, "sort", false, "SORT");
        public final static Property VisitNumber = new Property(13, String.class, "visitNumber", false, "VISIT_NUMBER");
    }

    /**
     * The only converter in this DAO, used just for jumpType at bind index 7 and cursor offset+6.
     */
    private final PushOpenConverter jumpTypeConverter = new PushOpenConverter();

    public StartAdvertModelDao(DaoConfig config) {
        super(config);
    }
    
    public StartAdvertModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list follows the Properties ordinals 0 to 13. Adding or moving a column means
        // changing this list, the Properties, both bindValues and both readEntity together.
        db.execSQL("CREATE TABLE " + constraint + "\"START_ADVERT_MODEL\" (" +
                "\"AD_NAME\" TEXT," + // 0: adName
                "\"AD_NO\" TEXT," + // 1: adNo
                "\"CLICK_NUMBER\" TEXT," + // 2: clickNumber
                "\"EFFECTIVE_BEGIN\" TEXT," + // 3: effectiveBegin
                "\"EFFECTIVE_END\" TEXT," + // 4: effectiveEnd
                "\"ID\" TEXT," + // 5: id
                "\"JUMP_TYPE\" TEXT," + // 6: jumpType
                "\"JUMP_URL\" TEXT," + // 7: jumpUrl
                "\"PARAMS\" TEXT," + // 8: params
                "\"PID\" TEXT," + // 9: pid
                "\"PID_URL\" TEXT," + // 10: pidUrl
                "\"STATUS\" TEXT," + // 11: status
                "\"SORT\" TEXT," + // 12: sort
                "\"VISIT_NUMBER\" TEXT);"); // 13: visitNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_ADVERT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartAdvertModel entity) {
        // Cleared first because each field below binds only when non-null; without the reset, a
        // reused statement would keep the last entity's values in the columns now left unbound.
        stmt.clearBindings();
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(1, adName);
        }
 
        String adNo = entity.getAdNo();
        if (adNo != null) {
            stmt.bindString(2, adNo);
        }
 
        String clickNumber = entity.getClickNumber();
        if (clickNumber != null) {
            stmt.bindString(3, clickNumber);
        }
 
        String effectiveBegin = entity.getEffectiveBegin();
        if (effectiveBegin != null) {
            stmt.bindString(4, effectiveBegin);
        }
 
        String effectiveEnd = entity.getEffectiveEnd();
        if (effectiveEnd != null) {
            stmt.bindString(5, effectiveEnd);
        }
 
        // Ordinal 5 becomes bind index 6, since statement parameters count from 1 while Property
        // ordinals count from 0.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        // Converted before binding; a null jumpType skips the converter entirely and the column
        // stays NULL.
        PushOpenType jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(7, jumpTypeConverter.convertToDatabaseValue(jumpType));
        }
 
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(8, jumpUrl);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(9, params);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(10, pid);
        }
 
        String pidUrl = entity.getPidUrl();
        if (pidUrl != null) {
            stmt.bindString(11, pidUrl);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(13, sort);
        }
 
        String visitNumber = entity.getVisitNumber();
        if (visitNumber != null) {
            stmt.bindString(14, visitNumber);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for Android's SQLiteStatement with the same fourteen
     * indexes; an edit to one must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StartAdvertModel entity) {
        stmt.clearBindings();
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(1, adName);
        }
 
        String adNo = entity.getAdNo();
        if (adNo != null) {
            stmt.bindString(2, adNo);
        }
 
        String clickNumber = entity.getClickNumber();
        if (clickNumber != null) {
            stmt.bindString(3, clickNumber);
        }
 
        String effectiveBegin = entity.getEffectiveBegin();
        if (effectiveBegin != null) {
            stmt.bindString(4, effectiveBegin);
        }
 
        String effectiveEnd = entity.getEffectiveEnd();
        if (effectiveEnd != null) {
            stmt.bindString(5, effectiveEnd);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        PushOpenType jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(7, jumpTypeConverter.convertToDatabaseValue(jumpType));
        }
 
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(8, jumpUrl);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(9, params);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(10, pid);
        }
 
        String pidUrl = entity.getPidUrl();
        if (pidUrl != null) {
            stmt.bindString(11, pidUrl);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(13, sort);
        }
 
        String visitNumber = entity.getVisitNumber();
        if (visitNumber != null) {
            stmt.bindString(14, visitNumber);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StartAdvertModel readEntity(Cursor cursor, int offset) {
        // Arguments go to the entity constructor by position, and every one but jumpType is a
        // String. A misplaced line still compiles but fills the wrong field, so keep them in
        // ordinal order.
        StartAdvertModel entity = new StartAdvertModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // adName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clickNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // effectiveBegin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // effectiveEnd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // id
            cursor.isNull(offset + 6) ? null : jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 6)), // jumpType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jumpUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // params
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pidUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // visitNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StartAdvertModel entity, int offset) {
        // Refills an existing instance field by field from the same offsets as the constructor
        // path. A NULL column sets its field to null rather than keeping the old value.
        entity.setAdName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAdNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClickNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEffectiveBegin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEffectiveEnd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL cell sets jumpType to null without consulting jumpTypeConverter; only stored text
        // is converted back to a PushOpenType.
        entity.setJumpType(cursor.isNull(offset + 6) ? null : jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setJumpUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParams(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPidUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSort(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVisitNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(StartAdvertModel entity, long rowId) {
        // The insert rowId is dropped since no entity field, ID included, is tied to it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StartAdvertModel entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StartAdvertModel entity) {
        // Every entity reports no key, which matches the absence of a primary key in createTable.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
