/*
 * Maps BusCityInfo objects to rows of the BUS_CITY_INFO table for the greenDAO AbstractDao base.
 * Property ordinal n is table column n, SQL bind index n + 1 and cursor column offset + n. Because
 * of this, createTable, both bindValues overloads, both readEntity overloads and Properties must
 * keep the same order. String fields go in and out as TEXT and historyType as a NOT NULL INTEGER.
 * The two station lists and the chosen station are written as text from JasonParsons.parseToString
 * and parsed back through converters or JasonParsons.parseToObject. The key is daoId: null before
 * insert, then set from the new row id by updateKeyAfterInsert.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.caltevan.ticket.data.gen.DaoSession;

import converter.StationInfoConverter;
import converter.StationListConverter;

/**
 * DAO for table "BUS_CITY_INFO".
 */
public final class BusCityInfoDao extends AbstractDao<BusCityInfo, Long> {

    public static final String TABLENAME = "BUS_CITY_INFO";

    /**
     * Properties of entity BusCityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in the _id column. Each ordinal equals the
         * cursor offset readEntity adds and is one less than the bind index. For example, CityName
         * has ordinal 1, binds at index 2 and is read at offset + 1.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityNo = new Property(2, String.class, "cityNo", false, "CITY_NO");
        public final static Property ParentNo = new Property(3, String.class, "parentNo", false, "PARENT_NO");
        public final static Property Alias = new Property(4, String.class, "alias", false, "ALIAS");
        public final static Property ShortName = new Property(5, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FullName = new Property(6, String.class, "fullName", false, "FULL_NAME");
        public final static Property RegionLevel = new Property(7, String.class, "regionLevel", false, "REGION_LEVEL");
        public final static Property ParentRegion = new Property(8, String.class, "parentRegion", false, "PARENT_REGION");
        /**
         * Declared as String because the list is kept as one text value in the STATIONS column;
         * the same holds for OriginalSites and ChoiceStation.
         */
        public final static Property Stations = new Property(9, String.class, "stations", false, "STATIONS");
        public final static Property HighLight = new Property(10, String.class, "highLight", false, "HIGH_LIGHT");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property Intercityed = new Property(12, String.class, "intercityed", false, "INTERCITYED");
        public final static Property LocationState = new Property(13, String.class, "locationState", false, "LOCATION_STATE");
        public final static Property SiteType = new Property(14, String.class, "siteType", false, "SITE_TYPE");
        public final static Property SiteTypeName = new Property(15, String.class, "siteTypeName", false, "SITE_TYPE_NAME");
        public final static Property OriginalSites = new Property(16, String.class, "originalSites", false, "ORIGINAL_SITES");
        /**
         * The only primitive property, matching the NOT NULL column; it is bound and read without
         * a null check.
         */
        public final static Property HistoryType = new Property(17, int.class, "historyType", false, "HISTORY_TYPE");
        public final static Property HistoryTime = new Property(18, String.class, "historyTime", false, "HISTORY_TIME");
        public final static Property ChoiceStation = new Property(19, String.class, "choiceStation", false, "CHOICE_STATION");
    }

    /**
     * These turn the STATIONS and ORIGINAL_SITES text back into lists when reading. Writes use
     * JasonParsons.parseToString instead, so both sides have to agree on the text form.
     */
    private final StationListConverter stationsConverter = new StationListConverter();
    private final StationListConverter originalSitesConverter = new StationListConverter();
    private final StationInfoConverter choiceStationConverter = new StationInfoConverter();

    public BusCityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing when the table already exists, so it can
        // run on every schema setup without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUS_CITY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"CITY_NAME\" TEXT,"  + // 1: cityName
                "\"CITY_NO\" TEXT,"  + // 2: cityNo
                "\"PARENT_NO\" TEXT,"  + // 3: parentNo
                "\"ALIAS\" TEXT,"  + // 4: alias
                "\"SHORT_NAME\" TEXT,"  + // 5: shortName
                "\"FULL_NAME\" TEXT,"  + // 6: fullName
                "\"REGION_LEVEL\" TEXT,"  + // 7: regionLevel
                "\"PARENT_REGION\" TEXT,"  + // 8: parentRegion
                "\"STATIONS\" TEXT,"  + // 9: stations
                "\"HIGH_LIGHT\" TEXT,"  + // 10: highLight
                "\"TYPE\" TEXT,"  + // 11: type
                "\"INTERCITYED\" TEXT,"  + // 12: intercityed
                "\"LOCATION_STATE\" TEXT,"  + // 13: locationState
                "\"SITE_TYPE\" TEXT,"  + // 14: siteType
                "\"SITE_TYPE_NAME\" TEXT,"  + // 15: siteTypeName
                "\"ORIGINAL_SITES\" TEXT,"  + // 16: originalSites
                "\"HISTORY_TYPE\" INTEGER NOT NULL,"  + // 17: historyType
                "\"HISTORY_TIME\" TEXT,"  + // 18: historyTime
                "\"CHOICE_STATION\" TEXT);"); // 19: choiceStation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUS_CITY_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from one entity. A null field is left unbound,
     * which SQLite treats as NULL, so that column reads back as null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BusCityInfo entity) {
        // Without clearing, a value bound for the previous entity would remain on any index that
        // this entity skips because its field is null.
        stmt.clearBindings();
 
        Long daoId = ((BusCityInfo) entity).getDaoId();
        // A null key stays unbound, so the AUTOINCREMENT _id column receives a fresh row id on
        // insert.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String cityName = ((BusCityInfo) entity).getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityNo = ((BusCityInfo) entity).getCityNo();
        if (cityNo != null) {
            stmt.bindString(3, cityNo);
        }
 
        String parentNo = ((BusCityInfo) entity).getParentNo();
        if (parentNo != null) {
            stmt.bindString(4, parentNo);
        }
 
        String alias = ((BusCityInfo) entity).getAlias();
        if (alias != null) {
            stmt.bindString(5, alias);
        }
 
        String shortName = ((BusCityInfo) entity).getShortName();
        if (shortName != null) {
            stmt.bindString(6, shortName);
        }
 
        String fullName = ((BusCityInfo) entity).getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
 
        String regionLevel = ((BusCityInfo) entity).getRegionLevel();
        if (regionLevel != null) {
            stmt.bindString(8, regionLevel);
        }
 
        String parentRegion = ((BusCityInfo) entity).getParentRegion();
        if (parentRegion != null) {
            stmt.bindString(9, parentRegion);
        }
 
        List<StationInfo> stations = ((BusCityInfo) entity).getStations();
        if (stations != null) {
            // The list is written as the text from JasonParsons.parseToString and read back
            // through stationsConverter.
            stmt.bindString(10, JasonParsons.parseToString(stations));
        }
 
        String highLight = ((BusCityInfo) entity).getHighLight();
        if (highLight != null) {
            stmt.bindString(11, highLight);
        }
 
        String type = ((BusCityInfo) entity).getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String intercityed = ((BusCityInfo) entity).getIntercityed();
        if (intercityed != null) {
            stmt.bindString(13, intercityed);
        }
 
        String locationState = ((BusCityInfo) entity).getLocationState();
        if (locationState != null) {
            stmt.bindString(14, locationState);
        }
 
        String siteType = ((BusCityInfo) entity).getSiteType();
        if (siteType != null) {
            stmt.bindString(15, siteType);
        }
 
        String siteTypeName = ((BusCityInfo) entity).getSiteTypeName();
        if (siteTypeName != null) {
            stmt.bindString(16, siteTypeName);
        }
 
        List<StationInfo> originalSites = ((BusCityInfo) entity).getOriginalSites();
        if (originalSites != null) {
            stmt.bindString(17, JasonParsons.parseToString(originalSites));
        }
        // Bound on every call, because the column is NOT NULL and an int field cannot be null. For
        // example, historyType 2 is stored as the long 2 at index 18.
        stmt.bindLong(18, (long) ((BusCityInfo) entity).getHistoryType());
 
        String historyTime = ((BusCityInfo) entity).getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(19, historyTime);
        }
 
        StationInfo choiceStation = ((BusCityInfo) entity).getChoiceStation();
        if (choiceStation != null) {
            // Only a non-null station is written; readEntity turns both NULL and empty text back
            // into a null station.
            stmt.bindString(20, JasonParsons.parseToString(choiceStation));
        }
    }

    /**
     * Overload for a raw SQLiteStatement that binds exactly like the DatabaseStatement version
     * above, so any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusCityInfo entity) {
        stmt.clearBindings();
 
        Long daoId = ((BusCityInfo) entity).getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String cityName = ((BusCityInfo) entity).getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityNo = ((BusCityInfo) entity).getCityNo();
        if (cityNo != null) {
            stmt.bindString(3, cityNo);
        }
 
        String parentNo = ((BusCityInfo) entity).getParentNo();
        if (parentNo != null) {
            stmt.bindString(4, parentNo);
        }
 
        String alias = ((BusCityInfo) entity).getAlias();
        if (alias != null) {
            stmt.bindString(5, alias);
        }
 
        String shortName = ((BusCityInfo) entity).getShortName();
        if (shortName != null) {
            stmt.bindString(6, shortName);
        }
 
        String fullName = ((BusCityInfo) entity).getFullName();
        if (fullName != null) {
            stmt.bindString(7, fullName);
        }
 
        String regionLevel = ((BusCityInfo) entity).getRegionLevel();
        if (regionLevel != null) {
            stmt.bindString(8, regionLevel);
        }
 
        String parentRegion = ((BusCityInfo) entity).getParentRegion();
        if (parentRegion != null) {
            stmt.bindString(9, parentRegion);
        }
 
        List<StationInfo> stations = ((BusCityInfo) entity).getStations();
        if (stations != null) {
            stmt.bindString(10, JasonParsons.parseToString(stations));
        }
 
        String highLight = ((BusCityInfo) entity).getHighLight();
        if (highLight != null) {
            stmt.bindString(11, highLight);
        }
 
        String type = ((BusCityInfo) entity).getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String intercityed = ((BusCityInfo) entity).getIntercityed();
        if (intercityed != null) {
            stmt.bindString(13, intercityed);
        }
 
        String locationState = ((BusCityInfo) entity).getLocationState();
        if (locationState != null) {
            stmt.bindString(14, locationState);
        }
 
        String siteType = ((BusCityInfo) entity).getSiteType();
        if (siteType != null) {
            stmt.bindString(15, siteType);
        }
 
        String siteTypeName = ((BusCityInfo) entity).getSiteTypeName();
        if (siteTypeName != null) {
            stmt.bindString(16, siteTypeName);
        }
 
        List<StationInfo> originalSites = ((BusCityInfo) entity).getOriginalSites();
        if (originalSites != null) {
            stmt.bindString(17, JasonParsons.parseToString(originalSites));
        }
        stmt.bindLong(18, (long) ((BusCityInfo) entity).getHistoryType());
 
        String historyTime = ((BusCityInfo) entity).getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(19, historyTime);
        }
 
        StationInfo choiceStation = ((BusCityInfo) entity).getChoiceStation();
        if (choiceStation != null) {
            stmt.bindString(20, JasonParsons.parseToString(choiceStation));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 0, so offset + 0 is the _id column; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row starting at cursor column offset, passing the columns to
     * the constructor in ordinal order. With offset 0, column 9 holds STATIONS and column 17 holds
     * HISTORY_TYPE. The BusCityInfo constructor's parameter order must follow the same sequence.
     */
    @Override
    public BusCityInfo readEntity(Cursor cursor, int offset) {
        // Read before the constructor call so the null and empty checks on the chosen station can
        // share one local value.
        String choiceStation = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        BusCityInfo entity = new BusCityInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alias
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shortName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fullName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // regionLevel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // parentRegion
            cursor.isNull(offset + 9) ? null : stationsConverter.convertToEntityProperty(cursor.getString(offset + 9)), // stations
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // highLight
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // intercityed
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // locationState
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // siteType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // siteTypeName
            cursor.isNull(offset + 16) ? null : originalSitesConverter.convertToEntityProperty(cursor.getString(offset + 16)), // originalSites
            cursor.getInt(offset + 17), // historyType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // historyTime
            // an empty stored value reads back as no station
            choiceStation == null || TextUtil.isEmptyString(choiceStation) ? null : JasonParsons.parseToObject(choiceStation, StationInfo.class) // choiceStation
        );
        return entity;
    }
    
    /**
     * Copies the new row id into daoId, so hasKey and getKey report it and later updates target
     * that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BusCityInfo entity, long rowId) {
        ((BusCityInfo) entity).setDaoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing, and also for an entity that has no key
     * yet.
     */
    @Override
    public Long getKey(BusCityInfo entity) {
        if(entity != null) {
            return ((BusCityInfo) entity).getDaoId();
        } else {
            return null;
        }
    }

    /**
     * Refreshes an existing entity in place. Every field is set, with NULL columns set to null, so
     * no stale value from an earlier load remains.
     */
    @Override
    public void readEntity(Cursor cursor, BusCityInfo entity, int offset) {
        BusCityInfo tempEntity = (BusCityInfo) entity;
        // Read first so the null and empty check for the chosen station below uses one value.
        String choiceStation = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        tempEntity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        tempEntity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        tempEntity.setCityNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        tempEntity.setParentNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        tempEntity.setAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        tempEntity.setShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        tempEntity.setFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        tempEntity.setRegionLevel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        tempEntity.setParentRegion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        tempEntity.setStations(cursor.isNull(offset + 9) ? null : stationsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        tempEntity.setHighLight(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        tempEntity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        tempEntity.setIntercityed(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        tempEntity.setLocationState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        tempEntity.setSiteType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        tempEntity.setSiteTypeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        tempEntity.setOriginalSites(cursor.isNull(offset + 16) ? null : originalSitesConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        // Read without an isNull check because the column is NOT NULL.
        tempEntity.setHistoryType(cursor.getInt(offset + 17));
        tempEntity.setHistoryTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        tempEntity.setChoiceStation(choiceStation == null || TextUtil.isEmptyString(choiceStation) ? null : JasonParsons.parseToObject(choiceStation, StationInfo.class));
    }

    @Override
    public boolean hasKey(BusCityInfo entity) {
        // A null daoId means the entity has not been inserted or loaded with a key.
        return ((BusCityInfo) entity).getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
