/*
 * createTable builds the table; afterwards greenDAO asks bindValues to copy a SearchBean's 28
 * values into a prepared statement on each insert or update, and asks readEntity to rebuild a bean
 * from a cursor row on each query. Properties, createTable, both bindValues methods and both
 * readEntity methods list the same 28 columns in the same order, so a column added or moved must
 * change in all six places at once. The id column is the key: getKey, hasKey and readKey read it,
 * and updateKeyAfterInsert writes SQLite's row id back after an insert.
 */
package com.caltevan.client.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.ticket.data.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SearchBean (searched / picked addresses: history, common points) to the SEARCH_BEAN table.
 * Each ordinal in Properties is the cursor column index, and ordinal + 1 the statement index.
 */
public final class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    /**
     * Table name constant; the CREATE and DROP statements below spell the name out again, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "SEARCH_BEAN";

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and SQL column name;
     * greenDAO query builders use these constants in conditions, for example Properties.History.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property, mapped to the _id column, and is a boxed Long so a
         * new bean can carry null until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Snippet = new Property(2, String.class, "snippet", false, "SNIPPET");
        /**
         * Lat and Lng are String properties in TEXT columns, so SQL comparisons on them are
         * textual: "10.5" sorts before "9.1".
         */
        public final static Property Lat = new Property(3, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, String.class, "lng", false, "LNG");
        public final static Property CityNo = new Property(5, String.class, "cityNo", false, "CITY_NO");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property SubPoi = new Property(7, String.class, "subPoi", false, "SUB_POI");
        public final static Property SubName = new Property(8, String.class, "subName", false, "SUB_NAME");
        public final static Property PoiId = new Property(9, String.class, "poiId", false, "POI_ID");
        public final static Property PoiType = new Property(10, String.class, "poiType", false, "POI_TYPE");
        /**
         * FromOrigLongitude and FromOrigLatitude are separate text columns beside Lat and Lng;
         * this DAO only stores them and never relates the two pairs.
         */
        public final static Property FromOrigLongitude = new Property(11, String.class, "fromOrigLongitude", false, "FROM_ORIG_LONGITUDE");
        public final static Property FromOrigLatitude = new Property(12, String.class, "fromOrigLatitude", false, "FROM_ORIG_LATITUDE");
        public final static Property History = new Property(13, String.class, "history", false, "HISTORY");
        public final static Property Distance = new Property(14, String.class, "distance", false, "DISTANCE");
        public final static Property BizNo = new Property(15, String.class, "bizNo", false, "BIZ_NO");
        /**
         * Flag-like properties such as isPoint, isLocation, isOutSide, isRecommend, isChoice and
         * isOften are Strings, not booleans, so queries must match their exact stored text.
         */
        public final static Property IsPoint = new Property(16, String.class, "isPoint", false, "IS_POINT");
        public final static Property LineNo = new Property(17, String.class, "lineNo", false, "LINE_NO");
        public final static Property CustomType = new Property(18, String.class, "customType", false, "CUSTOM_TYPE");
        public final static Property CityName = new Property(19, String.class, "cityName", false, "CITY_NAME");
        public final static Property IsLocation = new Property(20, String.class, "isLocation", false, "IS_LOCATION");
        public final static Property IsOutSide = new Property(21, String.class, "isOutSide", false, "IS_OUT_SIDE");
        public final static Property IsRecommend = new Property(22, String.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property AddressSource = new Property(23, String.class, "addressSource", false, "ADDRESS_SOURCE");
        public final static Property Selfed = new Property(24, String.class, "selfed", false, "SELFED");
        public final static Property IsChoice = new Property(25, String.class, "isChoice", false, "IS_CHOICE");
        /**
         * Direction is the only primitive int property; its column is NOT NULL and both the bind
         * and read paths handle it without null checks.
         */
        public final static Property Direction = new Property(26, int.class, "direction", false, "DIRECTION");
        /**
         * IsOften is last at ordinal 27, so it binds at index 28 and reads from cursor column
         * offset + 27.
         */
        public final static Property IsOften = new Property(27, String.class, "isOften", false, "IS_OFTEN");
    }

    /**
     * Passes the config through to AbstractDao; this form has no DaoSession attached.
     */
    public SearchBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        // The session is handed to AbstractDao with the config; its type comes from the
        // com.caltevan.ticket.data.gen package, not this one.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order matches the Properties ordinals; _id uses INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting with a null id lets SQLite assign a new row id that is never
        // reused, and apart from _id and DIRECTION every column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"SNIPPET\" TEXT ," + // 2: snippet
                "\"LAT\" TEXT ," + // 3: lat
                "\"LNG\" TEXT ," + // 4: lng
                "\"CITY_NO\" TEXT ," + // 5: cityNo
                "\"TYPE\" TEXT ," + // 6: type
                "\"SUB_POI\" TEXT ," + // 7: subPoi
                "\"SUB_NAME\" TEXT ," + // 8: subName
                "\"POI_ID\" TEXT ," + // 9: poiId
                "\"POI_TYPE\" TEXT ," + // 10: poiType
                "\"FROM_ORIG_LONGITUDE\" TEXT ," + // 11: fromOrigLongitude
                "\"FROM_ORIG_LATITUDE\" TEXT ," + // 12: fromOrigLatitude
                "\"HISTORY\" TEXT ," + // 13: history
                "\"DISTANCE\" TEXT ," + // 14: distance
                "\"BIZ_NO\" TEXT ," + // 15: bizNo
                "\"IS_POINT\" TEXT ," + // 16: isPoint
                "\"LINE_NO\" TEXT ," + // 17: lineNo
                "\"CUSTOM_TYPE\" TEXT ," + // 18: customType
                "\"CITY_NAME\" TEXT ," + // 19: cityName
                "\"IS_LOCATION\" TEXT ," + // 20: isLocation
                "\"IS_OUT_SIDE\" TEXT ," + // 21: isOutSide
                "\"IS_RECOMMEND\" TEXT ," + // 22: isRecommend
                "\"ADDRESS_SOURCE\" TEXT ," + // 23: addressSource
                "\"SELFED\" TEXT ," + // 24: selfed
                "\"IS_CHOICE\" TEXT ," + // 25: isChoice
                "\"DIRECTION\" INTEGER NOT NULL ," + // 26: direction
                "\"IS_OFTEN\" TEXT);"); // 27: isOften
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with an SQLite error; a successful
        // DROP also deletes every saved row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Called for inserts and updates on the Android SQLiteStatement path; the DatabaseStatement
     * overload below does the same through greenDAO's wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // Clearing first matters because the statement is reused across entities: a null field
        // skips its bind, and without the clear the previous entity's value would stay bound at
        // that index.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound parameter is NULL to SQLite, so a null id on insert lets AUTOINCREMENT pick
        // the key.
        if (id != null) stmt.bindLong(1, id);
        String title = entity.getTitle();
        // Bind indexes are ordinal + 1 because SQLite parameters start at 1: title, ordinal 1,
        // binds at 2.
        if (title != null) stmt.bindString(2, title);
        String snippet = entity.getSnippet();
        if (snippet != null) stmt.bindString(3, snippet);
        String lat = entity.getLat();
        if (lat != null) stmt.bindString(4, lat);
        String lng = entity.getLng();
        if (lng != null) stmt.bindString(5, lng);
        String cityNo = entity.getCityNo();
        if (cityNo != null) stmt.bindString(6, cityNo);
        String type = entity.getType();
        if (type != null) stmt.bindString(7, type);
        String subPoi = entity.getSubPoi();
        if (subPoi != null) stmt.bindString(8, subPoi);
        String subName = entity.getSubName();
        if (subName != null) stmt.bindString(9, subName);
        String poiId = entity.getPoiId();
        if (poiId != null) stmt.bindString(10, poiId);
        String poiType = entity.getPoiType();
        if (poiType != null) stmt.bindString(11, poiType);
        String fromOrigLongitude = entity.getFromOrigLongitude();
        if (fromOrigLongitude != null) stmt.bindString(12, fromOrigLongitude);
        String fromOrigLatitude = entity.getFromOrigLatitude();
        if (fromOrigLatitude != null) stmt.bindString(13, fromOrigLatitude);
        String history = entity.getHistory();
        if (history != null) stmt.bindString(14, history);
        String distance = entity.getDistance();
        if (distance != null) stmt.bindString(15, distance);
        String bizNo = entity.getBizNo();
        if (bizNo != null) stmt.bindString(16, bizNo);
        String isPoint = entity.getIsPoint();
        if (isPoint != null) stmt.bindString(17, isPoint);
        String lineNo = entity.getLineNo();
        if (lineNo != null) stmt.bindString(18, lineNo);
        String customType = entity.getCustomType();
        if (customType != null) stmt.bindString(19, customType);
        String cityName = entity.getCityName();
        if (cityName != null) stmt.bindString(20, cityName);
        String isLocation = entity.getIsLocation();
        if (isLocation != null) stmt.bindString(21, isLocation);
        String isOutSide = entity.getIsOutSide();
        if (isOutSide != null) stmt.bindString(22, isOutSide);
        String isRecommend = entity.getIsRecommend();
        if (isRecommend != null) stmt.bindString(23, isRecommend);
        String addressSource = entity.getAddressSource();
        if (addressSource != null) stmt.bindString(24, addressSource);
        String selfed = entity.getSelfed();
        if (selfed != null) stmt.bindString(25, selfed);
        String isChoice = entity.getIsChoice();
        if (isChoice != null) stmt.bindString(26, isChoice);
        // direction is always bound, since an int cannot be null and the column is NOT NULL.
        stmt.bindLong(27, entity.getDirection());
        String isOften = entity.getIsOften();
        if (isOften != null) stmt.bindString(28, isOften);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // Same mapping as the SQLiteStatement version, against greenDAO's Database abstraction;
        // the two copies must stay identical, index for index.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String title = entity.getTitle();
        if (title != null) stmt.bindString(2, title);
        String snippet = entity.getSnippet();
        if (snippet != null) stmt.bindString(3, snippet);
        String lat = entity.getLat();
        if (lat != null) stmt.bindString(4, lat);
        String lng = entity.getLng();
        if (lng != null) stmt.bindString(5, lng);
        String cityNo = entity.getCityNo();
        if (cityNo != null) stmt.bindString(6, cityNo);
        String type = entity.getType();
        if (type != null) stmt.bindString(7, type);
        String subPoi = entity.getSubPoi();
        if (subPoi != null) stmt.bindString(8, subPoi);
        String subName = entity.getSubName();
        if (subName != null) stmt.bindString(9, subName);
        String poiId = entity.getPoiId();
        if (poiId != null) stmt.bindString(10, poiId);
        String poiType = entity.getPoiType();
        if (poiType != null) stmt.bindString(11, poiType);
        String fromOrigLongitude = entity.getFromOrigLongitude();
        if (fromOrigLongitude != null) stmt.bindString(12, fromOrigLongitude);
        String fromOrigLatitude = entity.getFromOrigLatitude();
        if (fromOrigLatitude != null) stmt.bindString(13, fromOrigLatitude);
        String history = entity.getHistory();
        if (history != null) stmt.bindString(14, history);
        String distance = entity.getDistance();
        if (distance != null) stmt.bindString(15, distance);
        String bizNo = entity.getBizNo();
        if (bizNo != null) stmt.bindString(16, bizNo);
        String isPoint = entity.getIsPoint();
        if (isPoint != null) stmt.bindString(17, isPoint);
        String lineNo = entity.getLineNo();
        if (lineNo != null) stmt.bindString(18, lineNo);
        String customType = entity.getCustomType();
        if (customType != null) stmt.bindString(19, customType);
        String cityName = entity.getCityName();
        if (cityName != null) stmt.bindString(20, cityName);
        String isLocation = entity.getIsLocation();
        if (isLocation != null) stmt.bindString(21, isLocation);
        String isOutSide = entity.getIsOutSide();
        if (isOutSide != null) stmt.bindString(22, isOutSide);
        String isRecommend = entity.getIsRecommend();
        if (isRecommend != null) stmt.bindString(23, isRecommend);
        String addressSource = entity.getAddressSource();
        if (addressSource != null) stmt.bindString(24, addressSource);
        String selfed = entity.getSelfed();
        if (selfed != null) stmt.bindString(25, selfed);
        String isChoice = entity.getIsChoice();
        if (isChoice != null) stmt.bindString(26, isChoice);
        // As in the other overload, direction is bound unconditionally at index 27.
        stmt.bindLong(27, entity.getDirection());
        String isOften = entity.getIsOften();
        if (isOften != null) stmt.bindString(28, isOften);
    }

    @Override
    public Long getKey(SearchBean entity) {
        // A null entity yields null instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        // Unlike getKey this has no null guard, so a null entity throws NullPointerException; an
        // entity counts as having a key once its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // Writes SQLite's row id back into the bean so later update or delete calls by key find
        // the row; for an INTEGER PRIMARY KEY column the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0; with offset 0 that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // Values go to SearchBean's constructor positionally, in column order 0 to 27, so its
        // parameter order must match; with offset 3, for example, the title is read from column 4.
        // Direction uses getInt without an isNull check, relying on the NOT NULL column.
        return new SearchBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.getInt(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27)
        );
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // Refreshes an existing bean in place from the row, overwriting every field and setting
        // null for NULL columns, so stale values never survive a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSnippet(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLng(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubPoi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPoiId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPoiType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFromOrigLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFromOrigLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHistory(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistance(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBizNo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsPoint(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLineNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustomType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCityName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsLocation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsOutSide(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsRecommend(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAddressSource(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSelfed(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsChoice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The NOT NULL constraint on DIRECTION is what lets this read skip the isNull check that
        // every other column gets.
        entity.setDirection(cursor.getInt(offset + 26));
        entity.setIsOften(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity, not only inserts and
        // deletes.
        return true;
    }
}
