/*
 * Maps HomeConfigResultG entities to and from the HOME_CONFIG_RESULT_G SQLite table for greenDAO.
 * On write, bindValues copies each non-null field into a statement parameter and turns the six
 * list fields into JSON text with JasonParsons. On read, readEntity builds an entity from a cursor
 * row and parses those JSON columns back into ArrayLists. The Properties ordinals, the bind
 * indices, the cursor indices and the column order in createTable all describe the same 27
 * columns, so they must change together. The key is the row id in _id, which updateKeyAfterInsert
 * copies back into the entity after an insert.
 */
package com.caltevan.base.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.global.ServiceTelG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;
import session.DaoSession;
import converter.BizTabsConverter;
import converter.BottomMenusConverter;
import converter.ColorConfigsConverter;
import converter.CommonContentsConverter;
import converter.OrderGridsConverter;
import converter.ServiceTelsConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO keyed by a Long taken from the entity's autoId field, with AbstractDao running the SQL and
 * calling the overrides below to convert between rows and entities.
 */
public final class HomeConfigResultGDao extends AbstractDao<HomeConfigResultG, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which repeat it as a literal
     * instead of reading this constant.
     */
    public static final String TABLENAME = "HOME_CONFIG_RESULT_G";

    /**
     * Properties of entity HomeConfigResultG.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which readEntity uses as the cursor column
         * index; bindValues binds that property at ordinal plus one, because statement parameters
         * start at 1 (AutoId is ordinal 0 and bind index 1). AutoId is the only primary key and
         * lives in the _id column.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ChannelCode = new Property(2, String.class, "channelCode", false, "CHANNEL_CODE");
        public final static Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public final static Property AboutUs = new Property(4, String.class, "aboutUs", false, "ABOUT_US");
        public final static Property Disable = new Property(5, String.class, "disable", false, "DISABLE");
        public final static Property Operator = new Property(6, String.class, "operator", false, "OPERATOR");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
        public final static Property OfficialAccountsUrl = new Property(10, String.class, "officialAccountsUrl", false, "OFFICIAL_ACCOUNTS_URL");
        /**
         * The six list fields are declared as String here because their columns hold JSON text,
         * not their in-memory List types.
         */
        public final static Property BizTabs = new Property(11, String.class, "bizTabs", false, "BIZ_TABS");
        public final static Property OrderGrids = new Property(12, String.class, "orderGrids", false, "ORDER_GRIDS");
        public final static Property ServiceTels = new Property(13, String.class, "serviceTels", false, "SERVICE_TELS");
        public final static Property ColorConfigs = new Property(14, String.class, "colorConfigs", false, "COLOR_CONFIGS");
        public final static Property BottomMenus = new Property(15, String.class, "bottomMenus", false, "BOTTOM_MENUS");
        public final static Property CommonContents = new Property(16, String.class, "commonContents", false, "COMMON_CONTENTS");
        public final static Property AboutUsType = new Property(17, String.class, "aboutUsType", false, "ABOUT_US_TYPE");
        public final static Property InvoiceSwitch = new Property(18, String.class, "invoiceSwitch", false, "INVOICE_SWITCH");
        public final static Property OnlineServiceSwitch = new Property(19, String.class, "onlineServiceSwitch", false, "ONLINE_SERVICE_SWITCH");
        public final static Property UmengVerifySwitch = new Property(20, String.class, "umengVerifySwitch", false, "UMENG_VERIFY_SWITCH");
        public final static Property GrayThemeState = new Property(21, String.class, "grayThemeState", false, "GRAY_THEME_STATE");
        public final static Property AdCode = new Property(22, String.class, "adCode", false, "AD_CODE");
        public final static Property LoginLeadSwitch = new Property(23, String.class, "loginLeadSwitch", false, "LOGIN_LEAD_SWITCH");
        /**
         * The spelling couponLeadSwith / COUPON_LEAD_SWITH is shared by this property, the entity
         * getter and the createTable column, so all three must stay identical.
         */
        public final static Property CouponLeadSwith = new Property(24, String.class, "couponLeadSwith", false, "COUPON_LEAD_SWITH");
        public final static Property LoginLeadTitle = new Property(25, String.class, "loginLeadTitle", false, "LOGIN_LEAD_TITLE");
        public final static Property BizTabStyle = new Property(26, String.class, "bizTabStyle", false, "BIZ_TAB_STYLE");
    }

    private final BizTabsConverter bizTabsConverter = new BizTabsConverter();
    private final OrderGridsConverter orderGridsConverter = new OrderGridsConverter();
    private final ServiceTelsConverter serviceTelsConverter = new ServiceTelsConverter();
    private final ColorConfigsConverter colorConfigsConverter = new ColorConfigsConverter();
    private final BottomMenusConverter bottomMenusConverter = new BottomMenusConverter();
    private final CommonContentsConverter commonContentsConverter = new CommonContentsConverter();

    /**
     * Hands the table config and session to AbstractDao, which runs the statements and calls the
     * overrides below.
     */
    public HomeConfigResultGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the property with
     * ordinal n-1, so a new field must be bound at the same position in both bindValues overloads
     * and in createTable.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HomeConfigResultG o) {
        HomeConfigResultG entity = (HomeConfigResultG) o;
        // Clearing first matters because the statement can be reused across rows: a field skipped
        // below for being null must end up as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        // A null autoId leaves _id NULL, so SQLite assigns a fresh rowid to the INTEGER PRIMARY
        // KEY column, and updateKeyAfterInsert then stores it in the entity.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(3, channelCode);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }

        String aboutUs = entity.getAboutUs();
        if (aboutUs != null) {
            stmt.bindString(5, aboutUs);
        }

        String disable = entity.getDisable();
        if (disable != null) {
            stmt.bindString(6, disable);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(7, operator);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }

        String officialAccountsUrl = entity.getOfficialAccountsUrl();
        if (officialAccountsUrl != null) {
            stmt.bindString(11, officialAccountsUrl);
        }

        // Lists are stored as the text returned by JasonParsons.parseToString. A null list leaves
        // the column NULL, and readEntity turns that back into null.
        List<BizTabs> bizTabs = entity.getBizTabs();
        if (bizTabs != null) {
            stmt.bindString(12, JasonParsons.parseToString(bizTabs));
        }

        List<BizOrders> orderGrids = entity.getOrderGrids();
        if (orderGrids != null) {
            stmt.bindString(13, JasonParsons.parseToString(orderGrids));
        }
        List<ServiceTelG> serviceTels = entity.getServiceTels();
        if (serviceTels != null) {
            stmt.bindString(14, JasonParsons.parseToString(serviceTels));
        }
        List<ColorConfigs> colorConfigs = entity.getColorConfigs();
        if (colorConfigs != null) {
            stmt.bindString(15, JasonParsons.parseToString(colorConfigs));
        }

        List<BottomMenus> bottomMenus = entity.getBottomMenus();
        if (bottomMenus != null) {
            stmt.bindString(16, JasonParsons.parseToString(bottomMenus));
        }

        List<CommonContents> commonContents = entity.getCommonContents();
        if (commonContents != null) {
            stmt.bindString(17, JasonParsons.parseToString(commonContents));
        }

        String aboutUsType = entity.getAboutUsType();
        if (aboutUsType != null) {
            stmt.bindString(18, aboutUsType);
        }

        String invoiceSwitch = entity.getInvoiceSwitch();
        if (invoiceSwitch != null) {
            stmt.bindString(19, invoiceSwitch);
        }

        String onlineServiceSwitch = entity.getOnlineServiceSwitch();
        if (onlineServiceSwitch != null) {
            stmt.bindString(20, onlineServiceSwitch);
        }

        String umengVerifySwitch = entity.getUmengVerifySwitch();
        if (umengVerifySwitch != null) {
            stmt.bindString(21, umengVerifySwitch);
        }

        String grayThemeState = entity.getGrayThemeState();
        if (grayThemeState != null) {
            stmt.bindString(22, grayThemeState);
        }

        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(23, adCode);
        }

        String loginLeadSwitch = entity.getLoginLeadSwitch();
        if (loginLeadSwitch != null) {
            stmt.bindString(24, loginLeadSwitch);
        }

        String couponLeadSwith = entity.getCouponLeadSwith();
        if (couponLeadSwith != null) {
            stmt.bindString(25, couponLeadSwith);
        }

        String loginLeadTitle = entity.getLoginLeadTitle();
        if (loginLeadTitle != null) {
            stmt.bindString(26, loginLeadTitle);
        }

        String bizTabStyle = entity.getBizTabStyle();
        if (bizTabStyle != null) {
            stmt.bindString(27, bizTabStyle);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. The two overloads must stay in step column for column, or rows written
     * through one would not read back the same.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HomeConfigResultG o) {
        HomeConfigResultG entity = (HomeConfigResultG) o;
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String channelCode = entity.getChannelCode();
        if (channelCode != null) {
            stmt.bindString(3, channelCode);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }

        String aboutUs = entity.getAboutUs();
        if (aboutUs != null) {
            stmt.bindString(5, aboutUs);
        }

        String disable = entity.getDisable();
        if (disable != null) {
            stmt.bindString(6, disable);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(7, operator);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }

        String officialAccountsUrl = entity.getOfficialAccountsUrl();
        if (officialAccountsUrl != null) {
            stmt.bindString(11, officialAccountsUrl);
        }

        List<BizTabs> bizTabs = entity.getBizTabs();
        if (bizTabs != null) {
            stmt.bindString(12, JasonParsons.parseToString(bizTabs));
        }

        List<BizOrders> orderGrids = entity.getOrderGrids();
        if (orderGrids != null) {
            stmt.bindString(13, JasonParsons.parseToString(orderGrids));
        }
        List<ServiceTelG> serviceTels = entity.getServiceTels();
        if (serviceTels != null) {
            stmt.bindString(14, JasonParsons.parseToString(serviceTels));
        }
        List<ColorConfigs> colorConfigs = entity.getColorConfigs();
        if (colorConfigs != null) {
            stmt.bindString(15, JasonParsons.parseToString(colorConfigs));
        }

        List<BottomMenus> bottomMenus = entity.getBottomMenus();
        if (bottomMenus != null) {
            stmt.bindString(16, JasonParsons.parseToString(bottomMenus));
        }

        List<CommonContents> commonContents = entity.getCommonContents();
        if (commonContents != null) {
            stmt.bindString(17, JasonParsons.parseToString(commonContents));
        }

        String aboutUsType = entity.getAboutUsType();
        if (aboutUsType != null) {
            stmt.bindString(18, aboutUsType);
        }

        String invoiceSwitch = entity.getInvoiceSwitch();
        if (invoiceSwitch != null) {
            stmt.bindString(19, invoiceSwitch);
        }

        String onlineServiceSwitch = entity.getOnlineServiceSwitch();
        if (onlineServiceSwitch != null) {
            stmt.bindString(20, onlineServiceSwitch);
        }

        String umengVerifySwitch = entity.getUmengVerifySwitch();
        if (umengVerifySwitch != null) {
            stmt.bindString(21, umengVerifySwitch);
        }

        String grayThemeState = entity.getGrayThemeState();
        if (grayThemeState != null) {
            stmt.bindString(22, grayThemeState);
        }

        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(23, adCode);
        }

        String loginLeadSwitch = entity.getLoginLeadSwitch();
        if (loginLeadSwitch != null) {
            stmt.bindString(24, loginLeadSwitch);
        }

        String couponLeadSwith = entity.getCouponLeadSwith();
        if (couponLeadSwith != null) {
            stmt.bindString(25, couponLeadSwith);
        }

        String loginLeadTitle = entity.getLoginLeadTitle();
        if (loginLeadTitle != null) {
            stmt.bindString(26, loginLeadTitle);
        }

        String bizTabStyle = entity.getBizTabStyle();
        if (bizTabStyle != null) {
            stmt.bindString(27, bizTabStyle);
        }
    }

    /**
     * Returns autoId as the key. The result is null both for a null entity and for an entity that
     * has not yet been inserted.
     */
    @Override
    public final Long getKey(HomeConfigResultG o) {
        HomeConfigResultG entity = (HomeConfigResultG) o;
        return entity != null ? entity.getAutoId() : null;
    }

    /**
     * Builds a new entity from the current cursor row by reading the fixed column indices 0 to 26
     * in Properties order. Each NULL column gives a null field.
     */
    @Override
    public final HomeConfigResultG readEntity(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL _id stays a null Long rather than becoming
        // whatever getLong returns for NULL.
        Long autoId = cursor.isNull(0) ? null : cursor.getLong(0);
        String id = cursor.isNull(1) ? null : cursor.getString(1);
        String channelCode = cursor.isNull(2) ? null : cursor.getString(2);
        String appName = cursor.isNull(3) ? null : cursor.getString(3);
        String aboutUs = cursor.isNull(4) ? null : cursor.getString(4);
        String disable = cursor.isNull(5) ? null : cursor.getString(5);
        String operator = cursor.isNull(6) ? null : cursor.getString(6);
        String remark = cursor.isNull(7) ? null : cursor.getString(7);
        String updateTime = cursor.isNull(8) ? null : cursor.getString(8);
        String createTime = cursor.isNull(9) ? null : cursor.getString(9);
        String officialAccountsUrl = cursor.isNull(10) ? null : cursor.getString(10);

        // List columns hold JSON text; empty text reads back as null
        ArrayList<BizTabs> bizTabs;
        // Both NULL and empty text give a null list, so an empty string in the column never
        // reaches the parser. Any exception from jsonToArrayList here propagates out of
        // readEntity, unlike for BOTTOM_MENUS below.
        if (cursor.isNull(11)) {
            bizTabs = null;
        } else {
            String json = cursor.getString(11);
            bizTabs = TextUtil.isEmptyString(json) ? null : JasonParsons.jsonToArrayList(json, BizTabs.class);
        }
        ArrayList<BizOrders> orderGrids;
        if (cursor.isNull(12)) {
            orderGrids = null;
        } else {
            String json = cursor.getString(12);
            orderGrids = TextUtil.isEmptyString(json) ? null : JasonParsons.jsonToArrayList(json, BizOrders.class);
        }
        ArrayList<ServiceTelG> serviceTels;
        if (cursor.isNull(13)) {
            serviceTels = null;
        } else {
            String json = cursor.getString(13);
            serviceTels = TextUtil.isEmptyString(json) ? null : JasonParsons.jsonToArrayList(json, ServiceTelG.class);
        }
        ArrayList<ColorConfigs> colorConfigs;
        if (cursor.isNull(14)) {
            colorConfigs = null;
        } else {
            String json = cursor.getString(14);
            colorConfigs = TextUtil.isEmptyString(json) ? null : JasonParsons.jsonToArrayList(json, ColorConfigs.class);
        }
        // Only BOTTOM_MENUS wraps parsing in try/catch. If jsonToArrayList throws, the stack trace
        // is printed and bottomMenus becomes null, so the row still loads with its other fields
        // intact.
        ArrayList<BottomMenus> bottomMenus;
        if (!cursor.isNull(15)) {
            String json = cursor.getString(15);
            try {
                if (!TextUtil.isEmptyString(json)) {
                    bottomMenus = JasonParsons.jsonToArrayList(json, BottomMenus.class);
                } else {
                    bottomMenus = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                bottomMenus = null;
            }
        } else {
            bottomMenus = null;
        }
        // COMMON_CONTENTS follows the same NULL-or-empty rule as the first four list columns and
        // does not catch parse errors.
        ArrayList<CommonContents> commonContents;
        if (!cursor.isNull(16)) {
            String json = cursor.getString(16);
            if (!TextUtil.isEmptyString(json)) {
                commonContents = JasonParsons.jsonToArrayList(json, CommonContents.class);
            } else {
                commonContents = null;
            }
        } else {
            commonContents = null;
        }

        // The last ten columns are plain strings and are read with the same NULL check as the
        // first eleven.
        String aboutUsType = cursor.isNull(17) ? null : cursor.getString(17);
        String invoiceSwitch = cursor.isNull(18) ? null : cursor.getString(18);
        String onlineServiceSwitch = cursor.isNull(19) ? null : cursor.getString(19);
        String umengVerifySwitch = cursor.isNull(20) ? null : cursor.getString(20);
        String grayThemeState = cursor.isNull(21) ? null : cursor.getString(21);
        String adCode = cursor.isNull(22) ? null : cursor.getString(22);
        String loginLeadSwitch = cursor.isNull(23) ? null : cursor.getString(23);
        String couponLeadSwith = cursor.isNull(24) ? null : cursor.getString(24);
        String loginLeadTitle = cursor.isNull(25) ? null : cursor.getString(25);
        String bizTabStyle = cursor.isNull(26) ? null : cursor.getString(26);

        // Arguments are passed in Properties order, and the call depends on the entity constructor
        // taking them in that same order. Since most parameters are String, swapping two of them
        // would still compile and would silently mix up fields.
        HomeConfigResultG entity = new HomeConfigResultG( //
                autoId,
                id,
                channelCode,
                appName,
                aboutUs,
                disable,
                operator,
                remark,
                updateTime,
                createTime,
                officialAccountsUrl,
                bizTabs,
                orderGrids,
                serviceTels,
                colorConfigs,
                bottomMenus,
                commonContents,
                aboutUsType,
                invoiceSwitch,
                onlineServiceSwitch,
                umengVerifySwitch,
                grayThemeState,
                adCode,
                loginLeadSwitch,
                couponLeadSwith,
                loginLeadTitle,
                bizTabStyle
        );
        return entity;
    }

    /**
     * Called after an insert with the SQLite rowid. Because _id is an INTEGER PRIMARY KEY, that
     * rowid is the _id value: for example, inserting with autoId null into an empty table gives
     * rowId 1, and the entity's autoId becomes 1.
     */
    @Override
    public final Long updateKeyAfterInsert(HomeConfigResultG o, long rowId) {
        HomeConfigResultG entity = (HomeConfigResultG) o;
        entity.setAutoId(rowId);
        return rowId;
    }

    /**
     * Reads just the key from column 0 (_id), without building an entity.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor indices readEntity uses and the parameter positions
        // bindValues uses. Every column except _id is TEXT, including the six JSON list columns.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_CONFIG_RESULT_G\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"ID\" TEXT ," + //
                "\"CHANNEL_CODE\" TEXT ," + //
                "\"APP_NAME\" TEXT ," + //
                "\"ABOUT_US\" TEXT ," + //
                "\"DISABLE\" TEXT ," + //
                "\"OPERATOR\" TEXT ," + //
                "\"REMARK\" TEXT ," + //
                "\"UPDATE_TIME\" TEXT ," + //
                "\"CREATE_TIME\" TEXT ," + //
                "\"OFFICIAL_ACCOUNTS_URL\" TEXT ," + //
                "\"BIZ_TABS\" TEXT ," + //
                "\"ORDER_GRIDS\" TEXT ," + //
                "\"SERVICE_TELS\" TEXT ," + //
                "\"COLOR_CONFIGS\" TEXT ," + //
                "\"BOTTOM_MENUS\" TEXT ," + //
                "\"COMMON_CONTENTS\" TEXT ," + //
                "\"ABOUT_US_TYPE\" TEXT ," + //
                "\"INVOICE_SWITCH\" TEXT ," + //
                "\"ONLINE_SERVICE_SWITCH\" TEXT ," + //
                "\"UMENG_VERIFY_SWITCH\" TEXT ," + //
                "\"GRAY_THEME_STATE\" TEXT ," + //
                "\"AD_CODE\" TEXT ," + //
                "\"LOGIN_LEAD_SWITCH\" TEXT ," + //
                "\"COUPON_LEAD_SWITH\" TEXT ," + //
                "\"LOGIN_LEAD_TITLE\" TEXT ," + //
                "\"BIZ_TAB_STYLE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true,
        // the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_CONFIG_RESULT_G\"";
        db.execSQL(sql);
    }

    /**
     * The entity has no setters for its columns, so an entity already in memory is not re-read;
     * refresh() is not used by the app.
     */
    @Override
    protected final void readEntity(Cursor cursor, HomeConfigResultG entity, int offset) {
        // Because this overload throws, any refresh of an already loaded entity through this DAO
        // fails at runtime instead of updating its fields.
        throw new UnsupportedOperationException("refresh is not supported for HomeConfigResultG");
    }

    @Override
    public final boolean hasKey(HomeConfigResultG entity) {
        // Whether a key is present is decided by autoId alone. Unlike getKey, this method does not
        // accept a null entity.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity, matching rows by the _id
        // key.
        return true;
    }
}
