/*
 * Maps CarCityResult entities to the 23-column CAR_CITY_RESULT table for greenDAO's AbstractDao.
 * bindValues copies each field into a prepared statement by one-based index, readEntity rebuilds
 * an entity from a cursor row by zero-based offset, and updateKeyAfterInsert writes the row id
 * SQLite assigned back into the entity. Most fields are plain text. The stations list of nested
 * CarCityResult objects is stored as one JSON string, the letter flag as 0 or 1, and the history
 * type as an integer. Properties, the bind indices, the cursor offsets, the constructor argument
 * order and createTable all share one column order.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.lib.util.TextUtil;

import converter.CarCityStationsConverter;

import com.caltevan.ticket.data.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public final class CarCityResultDao extends AbstractDao<CarCityResult, Long> {

    /**
     * Matches the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "CAR_CITY_RESULT";
    private final CarCityStationsConverter stationsConverter;

    /**
     * Each Property's ordinal equals its cursor offset, and its bind index is ordinal plus one;
     * for example Stations has ordinal 12, is read at offset + 12 and bound at index 13.
     */
    public static class Properties {
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityNo = new Property(2, String.class, "cityNo", false, "CITY_NO");
        public final static Property EnName = new Property(3, String.class, "enName", false, "EN_NAME");
        public final static Property ShortEnName = new Property(4, String.class, "shortEnName", false, "SHORT_EN_NAME");
        public final static Property Urban = new Property(5, String.class, "urban", false, "URBAN");
        public final static Property DisplayCurName = new Property(6, String.class, "displayCurName", false, "DISPLAY_CUR_NAME");
        public final static Property DisplayFullParentName = new Property(7, String.class, "displayFullParentName", false, "DISPLAY_FULL_PARENT_NAME");
        public final static Property ServiceAreaNo = new Property(8, String.class, "serviceAreaNo", false, "SERVICE_AREA_NO");
        public final static Property AreaName = new Property(9, String.class, "areaName", false, "AREA_NAME");
        public final static Property Label = new Property(10, String.class, "label", false, "LABEL");
        public final static Property LabelName = new Property(11, String.class, "labelName", false, "LABEL_NAME");
        public final static Property Stations = new Property(12, String.class, "stations", false, "STATIONS");
        public final static Property IsLetter = new Property(13, boolean.class, "isLetter", false, "IS_LETTER");
        public final static Property HighLight = new Property(14, String.class, "highLight", false, "HIGH_LIGHT");
        public final static Property HistoryType = new Property(15, int.class, "historyType", false, "HISTORY_TYPE");
        public final static Property HistoryTime = new Property(16, String.class, "historyTime", false, "HISTORY_TIME");
        public final static Property BizTabCode = new Property(17, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property SiteName = new Property(18, String.class, "siteName", false, "SITE_NAME");
        public final static Property SiteNo = new Property(19, String.class, "siteNo", false, "SITE_NO");
        public final static Property CustomType = new Property(20, String.class, "customType", false, "CUSTOM_TYPE");
        public final static Property RegionNo = new Property(21, String.class, "regionNo", false, "REGION_NO");
        public final static Property RegionName = new Property(22, String.class, "regionName", false, "REGION_NAME");
    }


    public CarCityResultDao(DaoConfig config, DaoSession session) {
        super(config, session);
        stationsConverter = new CarCityStationsConverter();
    }
    
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarCityResult o) {
        CarCityResult entity = (CarCityResult) o;
        // Clearing all bindings first means each null field skipped below ends up NULL in the row,
        // instead of carrying the previous entity's value when the statement is reused.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        // When the id is null, _id stays NULL and SQLite assigns a new AUTOINCREMENT row id on
        // insert.
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(3, cityNo);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }
 
        String shortEnName = entity.getShortEnName();
        if (shortEnName != null) {
            stmt.bindString(5, shortEnName);
        }
 
        String urban = entity.getUrban();
        if (urban != null) {
            stmt.bindString(6, urban);
        }
 
        String displayCurName = entity.getDisplayCurName();
        if (displayCurName != null) {
            stmt.bindString(7, displayCurName);
        }
 
        String displayFullParentName = entity.getDisplayFullParentName();
        if (displayFullParentName != null) {
            stmt.bindString(8, displayFullParentName);
        }
 
        String serviceAreaNo = entity.getServiceAreaNo();
        if (serviceAreaNo != null) {
            stmt.bindString(9, serviceAreaNo);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(12, labelName);
        }
 
        // Stations are stored as a JSON array
        List<CarCityResult> stations = entity.getStations();
        if (stations != null) {
            stmt.bindString(13, JasonParsons.parseToString(stations));
        }
        // The boolean is always bound, as 1 for true and 0 for false, so IS_LETTER is never NULL
        // for rows written here; readEntity maps any nonzero value back to true.
        stmt.bindLong(14, entity.getIsLetter() ? 1L : 0L);
 
        String highLight = entity.getHighLight();
        if (highLight != null) {
            stmt.bindString(15, highLight);
        }
        // historyType is a primitive int and is always bound, so HISTORY_TYPE holds a number even
        // when that number is 0.
        stmt.bindLong(16, entity.getHistoryType());
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(17, historyTime);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(18, bizTabCode);
        }
 
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(19, siteName);
        }
 
        String siteNo = entity.getSiteNo();
        if (siteNo != null) {
            stmt.bindString(20, siteNo);
        }
 
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(21, customType);
        }
 
        String regionNo = entity.getRegionNo();
        if (regionNo != null) {
            stmt.bindString(22, regionNo);
        }
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(23, regionName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarCityResult o) {
        // Binds exactly as the SQLiteStatement overload above does, index for index, so any column
        // change must be made in both.
        CarCityResult entity = (CarCityResult) o;
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(3, cityNo);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }
 
        String shortEnName = entity.getShortEnName();
        if (shortEnName != null) {
            stmt.bindString(5, shortEnName);
        }
 
        String urban = entity.getUrban();
        if (urban != null) {
            stmt.bindString(6, urban);
        }
 
        String displayCurName = entity.getDisplayCurName();
        if (displayCurName != null) {
            stmt.bindString(7, displayCurName);
        }
 
        String displayFullParentName = entity.getDisplayFullParentName();
        if (displayFullParentName != null) {
            stmt.bindString(8, displayFullParentName);
        }
 
        String serviceAreaNo = entity.getServiceAreaNo();
        if (serviceAreaNo != null) {
            stmt.bindString(9, serviceAreaNo);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(12, labelName);
        }
 
        List<CarCityResult> stations = entity.getStations();
        if (stations != null) {
            stmt.bindString(13, JasonParsons.parseToString(stations));
        }
        stmt.bindLong(14, entity.getIsLetter() ? 1L: 0L);
 
        String highLight = entity.getHighLight();
        if (highLight != null) {
            stmt.bindString(15, highLight);
        }
        stmt.bindLong(16, entity.getHistoryType());
 
        String historyTime = entity.getHistoryTime();
        if (historyTime != null) {
            stmt.bindString(17, historyTime);
        }
 
        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(18, bizTabCode);
        }
 
        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(19, siteName);
        }
 
        String siteNo = entity.getSiteNo();
        if (siteNo != null) {
            stmt.bindString(20, siteNo);
        }
 
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(21, customType);
        }
 
        String regionNo = entity.getRegionNo();
        if (regionNo != null) {
            stmt.bindString(22, regionNo);
        }
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(23, regionName);
        }
    }

    @Override
    public Long getKey(CarCityResult o) {
        CarCityResult entity = (CarCityResult) o;
        // Returns null for a null entity or for one with no daoId; hasKey relies on this.
        return entity != null ? entity.getDaoId() : null;
    }

    @Override
    public CarCityResult readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 0, _id is
        // column 0 and REGION_NAME is column 22.
        Long daoId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String cityName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String cityNo = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String enName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String shortEnName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        String urban = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        String displayCurName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        String displayFullParentName = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        String serviceAreaNo = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        String areaName = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        String label = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        String labelName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        ArrayList<CarCityResult> stations;
        // A NULL cell gives null stations without any parsing; a non-null cell is parsed as a JSON
        // list of CarCityResult.
        if (cursor.isNull(offset + 12)) {
            stations = null;
        } else {
            String stationsJson = cursor.getString(offset + 12);
            // Malformed JSON yields no stations instead of failing the whole row
            try {
                // Text that TextUtil.isEmptyString accepts also gives null rather than an empty
                // list, so callers must handle null stations.
                stations = TextUtil.isEmptyString(stationsJson) ? null : JasonParsons.jsonToArrayList(stationsJson, CarCityResult.class);
            } catch (Exception e) {
                e.printStackTrace();
                stations = null;
            }
        }
        // Read without a NULL check, because bindValues always binds IS_LETTER; any nonzero stored
        // value, such as 1 or 2, counts as true.
        boolean letter = cursor.getShort(offset + 13) != 0;
        String highLight = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        // Also read without a NULL check, relying on bindValues always binding HISTORY_TYPE.
        int historyType = cursor.getInt(offset + 15);
        String historyTime = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        String bizTabCode = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        String siteName = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        String siteNo = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        String customType = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        String regionNo = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        String regionName = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);

        // Arguments follow the column order, so the constructor's parameter order must stay in
        // step with the offsets above.
        return new CarCityResult(
                daoId,
                cityName,
                cityNo,
                enName,
                shortEnName,
                urban,
                displayCurName,
                displayFullParentName,
                serviceAreaNo,
                areaName,
                label,
                labelName,
                stations,
                letter,
                highLight,
                historyType,
                historyTime,
                bizTabCode,
                siteName,
                siteNo,
                customType,
                regionNo,
                regionName
        );
    }

    @Override
    protected final Long updateKeyAfterInsert(CarCityResult o, long rowId) {
        CarCityResult entity = (CarCityResult) o;
        entity.setDaoId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gets IF NOT EXISTS, so calling it on an existing
        // table does nothing; with false, SQLite raises an error if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every text field is a TEXT column, the boolean and the int are INTEGER columns, and _id
        // is the AUTOINCREMENT primary key that SQLite fills when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_CITY_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  +
                "\"CITY_NAME\" TEXT ,"  +
                "\"CITY_NO\" TEXT ,"  +
                "\"EN_NAME\" TEXT ,"  +
                "\"SHORT_EN_NAME\" TEXT ,"  +
                "\"URBAN\" TEXT ,"  +
                "\"DISPLAY_CUR_NAME\" TEXT ,"  +
                "\"DISPLAY_FULL_PARENT_NAME\" TEXT ,"  +
                "\"SERVICE_AREA_NO\" TEXT ,"  +
                "\"AREA_NAME\" TEXT ,"  +
                "\"LABEL\" TEXT ,"  +
                "\"LABEL_NAME\" TEXT ,"  +
                "\"STATIONS\" TEXT ,"  +
                "\"IS_LETTER\" INTEGER ,"  +
                "\"HIGH_LIGHT\" TEXT ,"  +
                "\"HISTORY_TYPE\" INTEGER ,"  +
                "\"HISTORY_TIME\" TEXT ,"  +
                "\"BIZ_TAB_CODE\" TEXT ,"  +
                "\"SITE_NAME\" TEXT ,"  +
                "\"SITE_NO\" TEXT ,"  +
                "\"CUSTOM_TYPE\" TEXT ,"  +
                "\"REGION_NO\" TEXT ,"  +
                "\"REGION_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_CITY_RESULT\"");
    }

    @Override
    public void readEntity(Cursor cursor, CarCityResult entity, int offset) {
        // Reads into a new entity and then copies all 23 fields across, so the caller's instance
        // is updated in place; a new column needs a setter call here too.
        CarCityResult read = readEntity(cursor, offset);
        entity.setDaoId(read.getDaoId());
        entity.setCityName(read.getCityName());
        entity.setCityNo(read.getCityNo());
        entity.setEnName(read.getEnName());
        entity.setShortEnName(read.getShortEnName());
        entity.setUrban(read.getUrban());
        entity.setDisplayCurName(read.getDisplayCurName());
        entity.setDisplayFullParentName(read.getDisplayFullParentName());
        entity.setServiceAreaNo(read.getServiceAreaNo());
        entity.setAreaName(read.getAreaName());
        entity.setLabel(read.getLabel());
        entity.setLabelName(read.getLabelName());
        entity.setStations(read.getStations());
        entity.setLetter(read.getIsLetter());
        entity.setHighLight(read.getHighLight());
        entity.setHistoryType(read.getHistoryType());
        entity.setHistoryTime(read.getHistoryTime());
        entity.setBizTabCode(read.getBizTabCode());
        entity.setSiteName(read.getSiteName());
        entity.setSiteNo(read.getSiteNo());
        entity.setCustomType(read.getCustomType());
        entity.setRegionNo(read.getRegionNo());
        entity.setRegionName(read.getRegionName());
    }

    @Override
    public boolean hasKey(CarCityResult entity) {
        // True only when the entity has a non-null daoId, either set by the caller or written by
        // updateKeyAfterInsert.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
