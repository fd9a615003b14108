/*
 * Maps TrainCityHotInfo objects to rows of the TRAIN_CITY_HOT_INFO SQLite table for greenDAO,
 * whose AbstractDao base calls these hooks. Writes go through either bindValues overload, which
 * puts each non-null field into a statement slot. Reads go through readEntity, which takes columns
 * from a cursor starting at an offset the caller gives. The _id column is the key: an entity with
 * a null daoId has no row yet, and after an insert updateKeyAfterInsert stores the id that SQLite
 * assigned. Properties, createTable, the binders and the readers all address columns by position,
 * so their column order must stay the same.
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

public final class TrainCityHotInfoDao extends AbstractDao<TrainCityHotInfo, Long> {

    /**
     * The CREATE and DROP statements below spell this name out again, so a rename has to change
     * all three places.
     */
    public static final String TABLENAME = "TRAIN_CITY_HOT_INFO";

    /**
     * Column metadata for building queries. The first argument is the column's position, which
     * matches the cursor offsets in readEntity, the fourth marks the primary key, and the last is
     * the SQL column name.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property StationNo = new Property(1, String.class, "stationNo", false, "STATION_NO");
        public final static Property StationName = new Property(2, String.class, "stationName", false, "STATION_NAME");
        public final static Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public final static Property ShortName = new Property(4, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FullName = new Property(5, String.class, "fullName", false, "FULL_NAME");
        public final static Property HighLight = new Property(6, String.class, "highLight", false, "HIGH_LIGHT");
    }


    public TrainCityHotInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite picks the key when an insert leaves it unbound; every
        // other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_CITY_HOT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"STATION_NO\" TEXT,"  + // 1: stationNo
                "\"STATION_NAME\" TEXT,"  + // 2: stationName
                "\"ALIAS\" TEXT,"  + // 3: alias
                "\"SHORT_NAME\" TEXT,"  + // 4: shortName
                "\"FULL_NAME\" TEXT,"  + // 5: fullName
                "\"HIGH_LIGHT\" TEXT);"); // 6: highLight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_CITY_HOT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, so it sits at offset itself; a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrainCityHotInfo readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes null through its isNull check. The offset shifts every read, so
        // with offset 3 _id comes from column 3 and highLight from column 9.
        TrainCityHotInfo entity = new TrainCityHotInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stationNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stationName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alias
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fullName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // highLight
        );
        return entity;
    }

    /**
     * Called after an insert: copies the new row id into the entity so later updates and deletes
     * can find its row, and returns that id as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrainCityHotInfo entity, long rowId) {
        ((TrainCityHotInfo) entity).setDaoId(rowId);

        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainCityHotInfo entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // is then simply not bound and goes in as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        TrainCityHotInfo trainCityHotInfo = (TrainCityHotInfo) entity;
        Long daoId = trainCityHotInfo.getDaoId();
        // Slot numbers are one past the Property ordinal because statement parameters count from
        // 1. A null daoId leaves _id unbound, so SQLite assigns one on insert.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String stationNo = trainCityHotInfo.getStationNo();
        if (stationNo != null) {
            stmt.bindString(2, stationNo);
        }

        String stationName = trainCityHotInfo.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }

        String alias = trainCityHotInfo.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }

        String shortName = trainCityHotInfo.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }

        String fullName = trainCityHotInfo.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }

        String highLight = trainCityHotInfo.getHighLight();
        if (highLight != null) {
            stmt.bindString(7, highLight);
        }

    }

    @Override
    public Long getKey(TrainCityHotInfo entity) {
        // A null entity gives a null key rather than an exception; otherwise the key is daoId,
        // which stays null until the entity has been inserted or read.
        if (entity != null) {
            return ((TrainCityHotInfo) entity).getDaoId();
        } else {
            return null;
        }
    }

    /**
     * Binds the same slots as the DatabaseStatement overload, for the raw Android statement type;
     * both overloads must change together or the two paths will write different rows.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, TrainCityHotInfo entity) {
        stmt.clearBindings();

        TrainCityHotInfo trainCityInfo = (TrainCityHotInfo) entity;
        Long daoId = trainCityInfo.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String stationNo = trainCityInfo.getStationNo();
        if (stationNo != null) {
            stmt.bindString(2, stationNo);
        }

        String stationName = trainCityInfo.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }

        String alias = trainCityInfo.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }

        String shortName = trainCityInfo.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }

        String fullName = trainCityInfo.getFullName();
        if (fullName != null) {
            stmt.bindString(6, fullName);
        }

        String highLight = trainCityInfo.getHighLight();
        if (highLight != null) {
            stmt.bindString(7, highLight);
        }

    }

    /**
     * Refills an existing instance in place, using the same column layout and NULL handling as the
     * constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, TrainCityHotInfo entity, int offset) {
        TrainCityHotInfo tempEntity = (TrainCityHotInfo) entity;
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setStationNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        tempEntity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        tempEntity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        tempEntity.setFullName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        tempEntity.setHighLight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public boolean hasKey(TrainCityHotInfo entity) {
        // Expects a non-null entity; a null daoId means the entity has no row yet.
        return ((TrainCityHotInfo) entity).getDaoId() != null;
    }

    /**
     * Returning true lets greenDAO write values such as the generated row id back into existing
     * instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
