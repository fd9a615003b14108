/*
 * Maps AdvertisementResultG objects to rows of one SQLite table through greenDAO's AbstractDao,
 * and maps rows back into objects. On write, greenDAO calls one of the two bindValues methods,
 * which fill 49 statement slots in the Properties order; a slot whose field is null stays unbound
 * and stores NULL. After an insert, updateKeyAfterInsert copies the new row id into the entity. On
 * read, readEntity builds a new entity from a cursor row by column position, and turns three text
 * columns back into enums, with a default for empty text. createTable and dropTable define and
 * remove the table, whose column order must stay in step with the Properties ordinals, the bind
 * slots and the cursor positions, because no method looks a column up by name.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.enums.PageHeadType;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;

import session.DaoSession;

import converter.JumpTypeConverter;
import converter.IsEnableConverter;
import converter.PageHeadConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * AdvertisementResultG 的 DAO,数据库持久层操作接口.
 */
public final class AdvertisementResultGDao extends AbstractDao<AdvertisementResultG, Long> {

    private final IsEnableConverter isEnableConverter = new IsEnableConverter();
    private final JumpTypeConverter jumpTypeConverter = new JumpTypeConverter();
    private final PageHeadConverter pageHeadConverter = new PageHeadConverter();

    /**
     * Name greenDAO uses to build its statements for this DAO; createTable and dropTable spell the
     * same quoted name out again instead of reading this constant, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "ADVERTISEMENT_RESULT_G";

    /**
     * 属性.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * ordinal n is cursor column n and bind slot n plus one, and Id is the only property
         * flagged as primary key, mapped to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdNo = new Property(1, String.class, "adNo", false, "AD_NO");
        public final static Property Brand = new Property(2, String.class, "brand", false, "BRAND");
        public final static Property Channel = new Property(3, String.class, "channel", false, "CHANNEL");
        /**
         * Counts, sort numbers and dates are declared as String, so the database keeps them
         * exactly as given and applies no numeric or date handling to them.
         */
        public final static Property Clicks = new Property(4, String.class, "clicks", false, "CLICKS");
        public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
        public final static Property EndDate = new Property(6, String.class, "endDate", false, "END_DATE");
        public final static Property Fid = new Property(7, String.class, "fid", false, "FID");
        public final static Property FidUrl = new Property(8, String.class, "fidUrl", false, "FID_URL");
        /**
         * IsEnable, JumpType and PageHead are declared as String because their columns hold the
         * enum's value text, while the entity carries YesNo, JumpType and PageHeadType, converted
         * in bindValues and readEntity.
         */
        public final static Property IsEnable = new Property(9, String.class, "isEnable", false, "IS_ENABLE");
        public final static Property JumpType = new Property(10, String.class, "jumpType", false, "JUMP_TYPE");
        public final static Property JumpUrl = new Property(11, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Operator = new Property(13, String.class, "operator", false, "OPERATOR");
        public final static Property Position = new Property(14, String.class, "position", false, "POSITION");
        public final static Property SortNum = new Property(15, String.class, "sortNum", false, "SORT_NUM");
        public final static Property StartDate = new Property(16, String.class, "startDate", false, "START_DATE");
        public final static Property PageHead = new Property(17, String.class, "pageHead", false, "PAGE_HEAD");
        public final static Property PopUpTimes = new Property(18, String.class, "popUpTimes", false, "POP_UP_TIMES");
        public final static Property TabSwitch = new Property(19, String.class, "tabSwitch", false, "TAB_SWITCH");
        public final static Property JumpUrlName = new Property(20, String.class, "jumpUrlName", false, "JUMP_URL_NAME");
        public final static Property BrandName = new Property(21, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ChannelName = new Property(22, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property IsValid = new Property(23, String.class, "isValid", false, "IS_VALID");
        public final static Property PushTab = new Property(24, String.class, "pushTab", false, "PUSH_TAB");
        public final static Property PushTabName = new Property(25, String.class, "pushTabName", false, "PUSH_TAB_NAME");
        public final static Property RegionLimitType = new Property(26, String.class, "regionLimitType", false, "REGION_LIMIT_TYPE");
        public final static Property RegionNoList = new Property(27, String.class, "regionNoList", false, "REGION_NO_LIST");
        public final static Property DailyPopUpLimit = new Property(28, String.class, "dailyPopUpLimit", false, "DAILY_POP_UP_LIMIT");
        public final static Property Title = new Property(29, String.class, "title", false, "TITLE");
        public final static Property JumpParam = new Property(30, String.class, "jumpParam", false, "JUMP_PARAM");
        public final static Property TripLimitType = new Property(31, String.class, "tripLimitType", false, "TRIP_LIMIT_TYPE");
        public final static Property TripMatchType = new Property(32, String.class, "tripMatchType", false, "TRIP_MATCH_TYPE");
        public final static Property JumpAppId = new Property(33, String.class, "jumpAppId", false, "JUMP_APP_ID");
        public final static Property JumpAppOriginalId = new Property(34, String.class, "jumpAppOriginalId", false, "JUMP_APP_ORIGINAL_ID");
        public final static Property JumpAppPath = new Property(35, String.class, "jumpAppPath", false, "JUMP_APP_PATH");
        public final static Property CityNo = new Property(36, String.class, "cityNo", false, "CITY_NO");
        public final static Property BizTabCode = new Property(37, String.class, "bizTabCode", false, "BIZ_TAB_CODE");
        public final static Property PagePath = new Property(38, String.class, "pagePath", false, "PAGE_PATH");
        public final static Property BizType = new Property(39, String.class, "bizType", false, "BIZ_TYPE");
        public final static Property CountShow = new Property(40, String.class, "countShow", false, "COUNT_SHOW");
        public final static Property DayShow = new Property(41, String.class, "dayShow", false, "DAY_SHOW");
        public final static Property DayText = new Property(42, String.class, "dayText", false, "DAY_TEXT");
        public final static Property LifeTime = new Property(43, String.class, "lifeTime", false, "LIFE_TIME");
        public final static Property PageType = new Property(44, String.class, "pageType", false, "PAGE_TYPE");
        public final static Property JumpBizTabCode = new Property(45, String.class, "jumpBizTabCode", false, "JUMP_BIZ_TAB_CODE");
        public final static Property AppArousalType = new Property(46, String.class, "appArousalType", false, "APP_AROUSAL_TYPE");
        public final static Property LabelType = new Property(47, String.class, "labelType", false, "LABEL_TYPE");
        /**
         * Ordinal 48 is the last, giving 49 columns; a new property must be appended with the next
         * ordinal and given the matching column in createTable, a bind slot in both bindValues
         * methods and a cursor read in readEntity.
         */
        public final static Property PageHeadName = new Property(48, String.class, "pageHeadName", false, "PAGE_HEAD_NAME");
    }


    /**
     * Only passes both arguments to AbstractDao; greenDAO's DaoConfig learns the columns by
     * reading the Properties fields above by reflection.
     */
    public AdvertisementResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 绑定属性到SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AdvertisementResultG entity) {
        // A statement is reused across entities and keeps each slot's last value until cleared, so
        // clearing first makes every null field below fall back to SQL NULL instead of carrying
        // over the previous entity's value.
        stmt.clearBindings();

        // With a null id, slot 1 stays unbound, so _id is inserted as NULL and SQLite, because the
        // column is INTEGER PRIMARY KEY, assigns the next row id, which updateKeyAfterInsert then
        // writes back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind slots are 1-based while Property ordinals are 0-based, so each field binds at
        // ordinal plus one: AdNo has ordinal 1, goes to slot 2 and lands in the AD_NO column.
        String adNo = entity.getAdNo();
        if (adNo != null) {
            stmt.bindString(2, adNo);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(5, clicks);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(7, endDate);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(8, fid);
        }

        String fidUrl = entity.getFidUrl();
        if (fidUrl != null) {
            stmt.bindString(9, fidUrl);
        }

        // Enum fields are stored as the text getValue returns; readEntity reverses this with
        // fromValue, so the stored text and each enum's value text must stay in agreement.
        YesNo isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(10, isEnable.getValue());
        }

        JumpType jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(11, jumpType.getValue());
        }

        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(12, jumpUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(14, operator);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }

        String sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindString(16, sortNum);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(17, startDate);
        }

        PageHeadType pageHead = entity.getPageHead();
        if (pageHead != null) {
            stmt.bindString(18, pageHead.getValue());
        }

        String popUpTimes = entity.getPopUpTimes();
        if (popUpTimes != null) {
            stmt.bindString(19, popUpTimes);
        }

        String tabSwitch = entity.getTabSwitch();
        if (tabSwitch != null) {
            stmt.bindString(20, tabSwitch);
        }

        String jumpUrlName = entity.getJumpUrlName();
        if (jumpUrlName != null) {
            stmt.bindString(21, jumpUrlName);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(22, brandName);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(23, channelName);
        }

        // IsValid is plain text, unlike IsEnable, so it is stored and read back exactly as given,
        // with no default substituted for empty text.
        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(24, isValid);
        }

        String pushTab = entity.getPushTab();
        if (pushTab != null) {
            stmt.bindString(25, pushTab);
        }

        String pushTabName = entity.getPushTabName();
        if (pushTabName != null) {
            stmt.bindString(26, pushTabName);
        }

        String regionLimitType = entity.getRegionLimitType();
        if (regionLimitType != null) {
            stmt.bindString(27, regionLimitType);
        }

        String regionNoList = entity.getRegionNoList();
        if (regionNoList != null) {
            stmt.bindString(28, regionNoList);
        }

        String dailyPopUpLimit = entity.getDailyPopUpLimit();
        if (dailyPopUpLimit != null) {
            stmt.bindString(29, dailyPopUpLimit);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(30, title);
        }

        String jumpParam = entity.getJumpParam();
        if (jumpParam != null) {
            stmt.bindString(31, jumpParam);
        }

        String tripLimitType = entity.getTripLimitType();
        if (tripLimitType != null) {
            stmt.bindString(32, tripLimitType);
        }

        String tripMatchType = entity.getTripMatchType();
        if (tripMatchType != null) {
            stmt.bindString(33, tripMatchType);
        }

        String jumpAppId = entity.getJumpAppId();
        if (jumpAppId != null) {
            stmt.bindString(34, jumpAppId);
        }

        String jumpAppOriginalId = entity.getJumpAppOriginalId();
        if (jumpAppOriginalId != null) {
            stmt.bindString(35, jumpAppOriginalId);
        }

        String jumpAppPath = entity.getJumpAppPath();
        if (jumpAppPath != null) {
            stmt.bindString(36, jumpAppPath);
        }

        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(37, cityNo);
        }

        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(38, bizTabCode);
        }

        String pagePath = entity.getPagePath();
        if (pagePath != null) {
            stmt.bindString(39, pagePath);
        }

        String bizType = entity.getBizType();
        if (bizType != null) {
            stmt.bindString(40, bizType);
        }

        String countShow = entity.getCountShow();
        if (countShow != null) {
            stmt.bindString(41, countShow);
        }

        String dayShow = entity.getDayShow();
        if (dayShow != null) {
            stmt.bindString(42, dayShow);
        }

        String dayText = entity.getDayText();
        if (dayText != null) {
            stmt.bindString(43, dayText);
        }

        String lifeTime = entity.getLifeTime();
        if (lifeTime != null) {
            stmt.bindString(44, lifeTime);
        }

        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(45, pageType);
        }

        String jumpBizTabCode = entity.getJumpBizTabCode();
        if (jumpBizTabCode != null) {
            stmt.bindString(46, jumpBizTabCode);
        }

        String appArousalType = entity.getAppArousalType();
        if (appArousalType != null) {
            stmt.bindString(47, appArousalType);
        }

        String labelType = entity.getLabelType();
        if (labelType != null) {
            stmt.bindString(48, labelType);
        }

        // Slot 49 is the last; greenDAO's insert statement, built from the 49 Properties, has
        // exactly this many placeholders.
        String pageHeadName = entity.getPageHeadName();
        if (pageHeadName != null) {
            stmt.bindString(49, pageHeadName);
        }
    }

    /**
     * Same bindings as the SQLiteStatement version, for greenDAO's Database statement wrapper; the
     * two methods must be edited together, or a row would differ depending on which statement type
     * greenDAO hands in.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AdvertisementResultG entity) {
        stmt.clearBindings();

        // As in the other overload, an unbound id slot lets SQLite assign _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String adNo = entity.getAdNo();
        if (adNo != null) {
            stmt.bindString(2, adNo);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        String clicks = entity.getClicks();
        if (clicks != null) {
            stmt.bindString(5, clicks);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(7, endDate);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(8, fid);
        }

        String fidUrl = entity.getFidUrl();
        if (fidUrl != null) {
            stmt.bindString(9, fidUrl);
        }

        // Bound as getValue text, the same form readEntity parses back through YesNo.fromValue at
        // cursor index 9.
        YesNo isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(10, isEnable.getValue());
        }

        JumpType jumpType = entity.getJumpType();
        if (jumpType != null) {
            stmt.bindString(11, jumpType.getValue());
        }

        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(12, jumpUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(14, operator);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }

        String sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindString(16, sortNum);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(17, startDate);
        }

        // PageHeadType goes to slot 18 as its value text; the plain PageHeadName text is bound
        // separately at slot 49 and is not derived from it here.
        PageHeadType pageHead = entity.getPageHead();
        if (pageHead != null) {
            stmt.bindString(18, pageHead.getValue());
        }

        String popUpTimes = entity.getPopUpTimes();
        if (popUpTimes != null) {
            stmt.bindString(19, popUpTimes);
        }

        String tabSwitch = entity.getTabSwitch();
        if (tabSwitch != null) {
            stmt.bindString(20, tabSwitch);
        }

        String jumpUrlName = entity.getJumpUrlName();
        if (jumpUrlName != null) {
            stmt.bindString(21, jumpUrlName);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(22, brandName);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(23, channelName);
        }

        String isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindString(24, isValid);
        }

        String pushTab = entity.getPushTab();
        if (pushTab != null) {
            stmt.bindString(25, pushTab);
        }

        String pushTabName = entity.getPushTabName();
        if (pushTabName != null) {
            stmt.bindString(26, pushTabName);
        }

        String regionLimitType = entity.getRegionLimitType();
        if (regionLimitType != null) {
            stmt.bindString(27, regionLimitType);
        }

        String regionNoList = entity.getRegionNoList();
        if (regionNoList != null) {
            stmt.bindString(28, regionNoList);
        }

        String dailyPopUpLimit = entity.getDailyPopUpLimit();
        if (dailyPopUpLimit != null) {
            stmt.bindString(29, dailyPopUpLimit);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(30, title);
        }

        String jumpParam = entity.getJumpParam();
        if (jumpParam != null) {
            stmt.bindString(31, jumpParam);
        }

        String tripLimitType = entity.getTripLimitType();
        if (tripLimitType != null) {
            stmt.bindString(32, tripLimitType);
        }

        String tripMatchType = entity.getTripMatchType();
        if (tripMatchType != null) {
            stmt.bindString(33, tripMatchType);
        }

        String jumpAppId = entity.getJumpAppId();
        if (jumpAppId != null) {
            stmt.bindString(34, jumpAppId);
        }

        String jumpAppOriginalId = entity.getJumpAppOriginalId();
        if (jumpAppOriginalId != null) {
            stmt.bindString(35, jumpAppOriginalId);
        }

        String jumpAppPath = entity.getJumpAppPath();
        if (jumpAppPath != null) {
            stmt.bindString(36, jumpAppPath);
        }

        String cityNo = entity.getCityNo();
        if (cityNo != null) {
            stmt.bindString(37, cityNo);
        }

        String bizTabCode = entity.getBizTabCode();
        if (bizTabCode != null) {
            stmt.bindString(38, bizTabCode);
        }

        String pagePath = entity.getPagePath();
        if (pagePath != null) {
            stmt.bindString(39, pagePath);
        }

        String bizType = entity.getBizType();
        if (bizType != null) {
            stmt.bindString(40, bizType);
        }

        String countShow = entity.getCountShow();
        if (countShow != null) {
            stmt.bindString(41, countShow);
        }

        String dayShow = entity.getDayShow();
        if (dayShow != null) {
            stmt.bindString(42, dayShow);
        }

        String dayText = entity.getDayText();
        if (dayText != null) {
            stmt.bindString(43, dayText);
        }

        String lifeTime = entity.getLifeTime();
        if (lifeTime != null) {
            stmt.bindString(44, lifeTime);
        }

        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(45, pageType);
        }

        String jumpBizTabCode = entity.getJumpBizTabCode();
        if (jumpBizTabCode != null) {
            stmt.bindString(46, jumpBizTabCode);
        }

        String appArousalType = entity.getAppArousalType();
        if (appArousalType != null) {
            stmt.bindString(47, appArousalType);
        }

        String labelType = entity.getLabelType();
        if (labelType != null) {
            stmt.bindString(48, labelType);
        }

        // Final slot, matching PAGE_HEAD_NAME as the last column in createTable.
        String pageHeadName = entity.getPageHeadName();
        if (pageHeadName != null) {
            stmt.bindString(49, pageHeadName);
        }
    }

    @Override
    public final Long getKey(AdvertisementResultG entity) {
        // Yields the id, or null both for a null entity and for one not yet inserted; greenDAO
        // uses this key for its identity scope and for updating or deleting by id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public final AdvertisementResultG readEntity(Cursor cursor, int offset) {
        // Reads by fixed position, where index n is the column of Property ordinal n, so this
        // relies on the row holding all columns in the Properties order; the isNull checks keep
        // SQL NULL as Java null.
        Long id = cursor.isNull(0) ? null : cursor.getLong(0);
        // Plain text columns keep empty text as empty text; only the three enum columns below
        // replace empty text with a default.
        String adNo = cursor.isNull(1) ? null : cursor.getString(1);
        String brand = cursor.isNull(2) ? null : cursor.getString(2);
        String channel = cursor.isNull(3) ? null : cursor.getString(3);
        String clicks = cursor.isNull(4) ? null : cursor.getString(4);
        String creator = cursor.isNull(5) ? null : cursor.getString(5);
        String endDate = cursor.isNull(6) ? null : cursor.getString(6);
        String fid = cursor.isNull(7) ? null : cursor.getString(7);
        String fidUrl = cursor.isNull(8) ? null : cursor.getString(8);
        // 空字符串按默认值处理
        YesNo isEnable;
        // A NULL IS_ENABLE gives a null enum, while non-NULL text that TextUtil.isEmptyString
        // accepts gives YesNo.FALSE, so callers can see both null and FALSE for rows that never
        // held a real value.
        if (cursor.isNull(9)) {
            isEnable = null;
        } else {
            String isEnableValue = cursor.getString(9);
            // Non-empty text is decoded by YesNo.fromValue, the reverse of the getValue used when
            // binding slot 10.
            isEnable = TextUtil.isEmptyString(isEnableValue) ? YesNo.FALSE : YesNo.fromValue(isEnableValue);
        }
        JumpType jumpType;
        if (cursor.isNull(10)) {
            jumpType = null;
        } else {
            String jumpTypeValue = cursor.getString(10);
            // Same rule for JUMP_TYPE: NULL reads as null, empty text reads as JumpType.H5 and any
            // other text goes through JumpType.fromValue.
            jumpType = TextUtil.isEmptyString(jumpTypeValue) ? JumpType.H5 : JumpType.fromValue(jumpTypeValue);
        }
        String jumpUrl = cursor.isNull(11) ? null : cursor.getString(11);
        String name = cursor.isNull(12) ? null : cursor.getString(12);
        String operator = cursor.isNull(13) ? null : cursor.getString(13);
        String position = cursor.isNull(14) ? null : cursor.getString(14);
        String sortNum = cursor.isNull(15) ? null : cursor.getString(15);
        String startDate = cursor.isNull(16) ? null : cursor.getString(16);
        PageHeadType pageHead;
        if (cursor.isNull(17)) {
            pageHead = null;
        } else {
            String pageHeadValue = cursor.getString(17);
            // Empty PAGE_HEAD text becomes PageHeadType.NATIVE and NULL stays null; PAGE_HEAD_NAME
            // at index 48 is read later as plain text, unaffected by this choice.
            pageHead = TextUtil.isEmptyString(pageHeadValue) ? PageHeadType.NATIVE : PageHeadType.fromValue(pageHeadValue);
        }
        String popUpTimes = cursor.isNull(18) ? null : cursor.getString(18);
        String tabSwitch = cursor.isNull(19) ? null : cursor.getString(19);
        String jumpUrlName = cursor.isNull(20) ? null : cursor.getString(20);
        String brandName = cursor.isNull(21) ? null : cursor.getString(21);
        String channelName = cursor.isNull(22) ? null : cursor.getString(22);
        String isValid = cursor.isNull(23) ? null : cursor.getString(23);
        String pushTab = cursor.isNull(24) ? null : cursor.getString(24);
        String pushTabName = cursor.isNull(25) ? null : cursor.getString(25);
        String regionLimitType = cursor.isNull(26) ? null : cursor.getString(26);
        String regionNoList = cursor.isNull(27) ? null : cursor.getString(27);
        String dailyPopUpLimit = cursor.isNull(28) ? null : cursor.getString(28);
        String title = cursor.isNull(29) ? null : cursor.getString(29);
        String jumpParam = cursor.isNull(30) ? null : cursor.getString(30);
        String tripLimitType = cursor.isNull(31) ? null : cursor.getString(31);
        String tripMatchType = cursor.isNull(32) ? null : cursor.getString(32);
        String jumpAppId = cursor.isNull(33) ? null : cursor.getString(33);
        String jumpAppOriginalId = cursor.isNull(34) ? null : cursor.getString(34);
        String jumpAppPath = cursor.isNull(35) ? null : cursor.getString(35);
        String cityNo = cursor.isNull(36) ? null : cursor.getString(36);
        String bizTabCode = cursor.isNull(37) ? null : cursor.getString(37);
        String pagePath = cursor.isNull(38) ? null : cursor.getString(38);
        String bizType = cursor.isNull(39) ? null : cursor.getString(39);
        String countShow = cursor.isNull(40) ? null : cursor.getString(40);
        String dayShow = cursor.isNull(41) ? null : cursor.getString(41);
        String dayText = cursor.isNull(42) ? null : cursor.getString(42);
        String lifeTime = cursor.isNull(43) ? null : cursor.getString(43);
        String pageType = cursor.isNull(44) ? null : cursor.getString(44);
        String jumpBizTabCode = cursor.isNull(45) ? null : cursor.getString(45);
        String appArousalType = cursor.isNull(46) ? null : cursor.getString(46);
        String labelType = cursor.isNull(47) ? null : cursor.getString(47);
        String pageHeadName = cursor.isNull(48) ? null : cursor.getString(48);

        // Arguments follow ordinal order 0 to 48, and every field goes through the constructor, so
        // each call builds a new entity rather than filling an existing one.
        AdvertisementResultG entity = new AdvertisementResultG(id, adNo, brand, channel, clicks, creator, endDate, fid, fidUrl, isEnable, jumpType, jumpUrl, name, operator, position, sortNum, startDate, pageHead, popUpTimes, tabSwitch, jumpUrlName, brandName, channelName, isValid, pushTab, pushTabName, regionLimitType, regionNoList, dailyPopUpLimit, title, jumpParam, tripLimitType, tripMatchType, jumpAppId, jumpAppOriginalId, jumpAppPath, cityNo, bizTabCode, pagePath, bizType, countShow, dayShow, dayText, lifeTime, pageType, jumpBizTabCode, appArousalType, labelType, pageHeadName);
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(AdvertisementResultG entity, long rowId) {
        // rowId is the value SQLite's insert returned, which for an INTEGER PRIMARY KEY column
        // equals _id: inserting an entity with a null id into an empty table gives rowId 1, which
        // becomes both its id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only _id at position 0, the same position readEntity uses for the id, giving null
        // when the column is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing; with false, SQLite reports an error if the table
        // is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals that readEntity reads by position;
        // every column but _id is TEXT and fields are bound as strings, so numeric-looking values
        // compare as text, and ordering by SORT_NUM puts "10" before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISEMENT_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"AD_NO\" TEXT ," + //
                "\"BRAND\" TEXT ," + //
                "\"CHANNEL\" TEXT ," + //
                "\"CLICKS\" TEXT ," + //
                "\"CREATOR\" TEXT ," + //
                "\"END_DATE\" TEXT ," + //
                "\"FID\" TEXT ," + //
                "\"FID_URL\" TEXT ," + //
                "\"IS_ENABLE\" TEXT ," + //
                "\"JUMP_TYPE\" TEXT ," + //
                "\"JUMP_URL\" TEXT ," + //
                "\"NAME\" TEXT ," + //
                "\"OPERATOR\" TEXT ," + //
                "\"POSITION\" TEXT ," + //
                "\"SORT_NUM\" TEXT ," + //
                "\"START_DATE\" TEXT ," + //
                "\"PAGE_HEAD\" TEXT ," + //
                "\"POP_UP_TIMES\" TEXT ," + //
                "\"TAB_SWITCH\" TEXT ," + //
                "\"JUMP_URL_NAME\" TEXT ," + //
                "\"BRAND_NAME\" TEXT ," + //
                "\"CHANNEL_NAME\" TEXT ," + //
                "\"IS_VALID\" TEXT ," + //
                "\"PUSH_TAB\" TEXT ," + //
                "\"PUSH_TAB_NAME\" TEXT ," + //
                "\"REGION_LIMIT_TYPE\" TEXT ," + //
                "\"REGION_NO_LIST\" TEXT ," + //
                "\"DAILY_POP_UP_LIMIT\" TEXT ," + //
                "\"TITLE\" TEXT ," + //
                "\"JUMP_PARAM\" TEXT ," + //
                "\"TRIP_LIMIT_TYPE\" TEXT ," + //
                "\"TRIP_MATCH_TYPE\" TEXT ," + //
                "\"JUMP_APP_ID\" TEXT ," + //
                "\"JUMP_APP_ORIGINAL_ID\" TEXT ," + //
                "\"JUMP_APP_PATH\" TEXT ," + //
                "\"CITY_NO\" TEXT ," + //
                "\"BIZ_TAB_CODE\" TEXT ," + //
                "\"PAGE_PATH\" TEXT ," + //
                "\"BIZ_TYPE\" TEXT ," + //
                "\"COUNT_SHOW\" TEXT ," + //
                "\"DAY_SHOW\" TEXT ," + //
                "\"DAY_TEXT\" TEXT ," + //
                "\"LIFE_TIME\" TEXT ," + //
                "\"PAGE_TYPE\" TEXT ," + //
                "\"JUMP_BIZ_TAB_CODE\" TEXT ," + //
                "\"APP_AROUSAL_TYPE\" TEXT ," + //
                "\"LABEL_TYPE\" TEXT ," + //
                "\"PAGE_HEAD_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so dropping a table that is absent is not an
        // error; with false, SQLite reports one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISEMENT_RESULT_G\"";
        db.execSQL(sql);
    }

    /**
     * The entity has no setters for its columns, so an entity already in memory is not re-read;
     * refresh() is not used by the app.
     */
    @Override
    protected final void readEntity(Cursor cursor, AdvertisementResultG entity, int offset) {
        // Any call that reaches here, as a refresh on this DAO does, ends in this exception and
        // leaves the passed entity unchanged.
        throw new UnsupportedOperationException("refresh is not supported for AdvertisementResultG");
    }

    @Override
    public final boolean hasKey(AdvertisementResultG entity) {
        // True once the entity has an id, whether set by the caller or by updateKeyAfterInsert;
        // greenDAO's save uses this to choose update over insert, and unlike getKey this expects a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's batch inserts write each new row id back into its entity
        // through updateKeyAfterInsert.
        return true;
    }
}
