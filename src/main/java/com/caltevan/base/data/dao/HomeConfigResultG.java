/*
 * Holds the home-screen configuration record and passes it between Android components as a
 * Parcelable. The record has text fields, a nullable numeric autoId and six lists of nested
 * Parcelable entries. Beyond plain getters and a few setters, three methods turn the colorConfigs
 * list into display values. getMainColor and getSecondaryColor pick a single color for a
 * ColorType, and getGradientBackground builds a rounded two-color drawable; each falls back to
 * fixed colors when no usable entry exists. writeToParcel and the Parcel constructor share one
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.caltevan.base.data.dao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.ColorType;
import com.caltevan.base.data.global.ServiceTelG;
import com.caltevan.base.util.ColorUtil;
import com.caltevan.lib.util.Dip;

import java.util.ArrayList;
import java.util.List;

public class HomeConfigResultG implements Parcelable {

    private Long autoId;

    private String id;

    private String channelCode;

    private String appName;

    private String aboutUs;

    private String disable;

    private String operator;

    private String remark;

    private String updateTime;

    private String createTime;

    private String officialAccountsUrl;

    private List<BizTabs> bizTabs;

    private List<ServiceTelG> serviceTels;

    /**
     * This list is the only source for the color methods. If it is null or has no usable entry for
     * the requested type, each of them returns its fixed fallback.
     */
    private List<ColorConfigs> colorConfigs;

    private List<BottomMenus> bottomMenus;

    private List<CommonContents> commonContents;


    private String aboutUsType;

    private String invoiceSwitch;

    private String onlineServiceSwitch;

    private String umengVerifySwitch;

    private String grayThemeState;

    private String adCode;

    private List<BizOrders> orderGrids;

    private String loginLeadSwitch;

    private String couponLeadSwith;

    private String loginLeadTitle;

    private String bizTabStyle;

    public HomeConfigResultG() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Each list is rebuilt with its
     * element type's CREATOR, so a change in an element class's own parcel format shifts
     * everything read after that list.
     */
    public HomeConfigResultG(Parcel in) {
        // A zero presence byte means null was written, with no long following it.
        autoId = in.readByte()==0?null:in.readLong();
        id = in.readString();
        channelCode = in.readString();
        appName = in.readString();
        aboutUs = in.readString();
        disable = in.readString();
        operator = in.readString();
        remark = in.readString();
        updateTime = in.readString();
        createTime = in.readString();
        officialAccountsUrl = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        bizTabs = in.createTypedArrayList(BizTabs.CREATOR);
        serviceTels = in.createTypedArrayList(ServiceTelG.CREATOR);
        colorConfigs = in.createTypedArrayList(ColorConfigs.CREATOR);
        bottomMenus = in.createTypedArrayList(BottomMenus.CREATOR);
        commonContents = in.createTypedArrayList(CommonContents.CREATOR);
        aboutUsType = in.readString();
        invoiceSwitch = in.readString();
        onlineServiceSwitch = in.readString();
        umengVerifySwitch = in.readString();
        grayThemeState = in.readString();
        adCode = in.readString();
        // orderGrids is read at this point, after adCode rather than beside bizTabs, because
        // writeToParcel writes it here.
        orderGrids = in.createTypedArrayList(BizOrders.CREATOR);
        loginLeadSwitch = in.readString();
        couponLeadSwith = in.readString();
        loginLeadTitle = in.readString();
        bizTabStyle = in.readString();
    }

    /**
     * Stores each argument unchanged, and keeps the ArrayList arguments themselves as the list
     * fields without copying them. The argument order differs from the parcel order: orderGrids
     * comes right after bizTabs here.
     */
    public HomeConfigResultG(Long autoId, String id, String channelCode, String appName, String aboutUs, String disable,
                             String operator, String remark, String updateTime, String createTime, String officialAccountsUrl,
                             ArrayList bizTabs, ArrayList orderGrids,ArrayList serviceTels, ArrayList colorConfigs, ArrayList bottomMenus, ArrayList commonContents, String aboutUsType,
                             String invoiceSwitch, String onlineServiceSwitch, String umengVerifySwitch, String grayThemeState,
                             String adCode, String loginLeadSwitch, String couponLeadSwith, String loginLeadTitle, String bizTabStyle) {
        this.autoId = autoId;
        this.id = id;
        this.channelCode = channelCode;
        this.appName = appName;
        this.aboutUs = aboutUs;
        this.disable = disable;
        this.operator = operator;
        this.remark = remark;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.officialAccountsUrl = officialAccountsUrl;
        this.bizTabs = bizTabs;
        this.orderGrids = orderGrids;
        this.serviceTels = serviceTels;
        this.colorConfigs = colorConfigs;
        this.bottomMenus = bottomMenus;
        this.commonContents = commonContents;
        this.aboutUsType = aboutUsType;
        this.invoiceSwitch = invoiceSwitch;
        this.onlineServiceSwitch = onlineServiceSwitch;
        this.umengVerifySwitch = umengVerifySwitch;
        this.grayThemeState = grayThemeState;
        this.adCode = adCode;
        this.loginLeadSwitch = loginLeadSwitch;
        this.couponLeadSwith = couponLeadSwith;
        this.loginLeadTitle = loginLeadTitle;
        this.bizTabStyle = bizTabStyle;
    }

    public final String getRemark() {
        return remark;
    }

    public final List<ServiceTelG> getServiceTels() {
        return serviceTels;
    }

    public final String getUmengVerifySwitch() {
        return umengVerifySwitch;
    }

    public final String getUpdateTime() {
        return updateTime;
    }

    public final void setAdCode(final String adCode) {
        this.adCode = adCode;
    }

    public final void setAutoId(final Long autoId) {
        this.autoId = autoId;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show through getBizTabs
     * and are written by writeToParcel.
     */
    public final void setBizTabs(final ArrayList bizTabs) {
        this.bizTabs = bizTabs;
    }

    public final void setBottomMenus(final ArrayList bottomMenus) {
        this.bottomMenus = bottomMenus;
    }

    public final String getAboutUs() {
        return aboutUs;
    }

    public final String getAboutUsType() {
        return aboutUsType;
    }

    public final String getAdCode() {
        return adCode;
    }

    public final String getAppName() {
        return appName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Long getAutoId() {
        return autoId;
    }

    public final String getBizTabStyle() {
        return bizTabStyle;
    }

    public final List<BizTabs> getBizTabs() {
        return bizTabs;
    }

    public final List<BottomMenus> getBottomMenus() {
        return bottomMenus;
    }

    public final String getChannelCode() {
        return channelCode;
    }

    public final List<ColorConfigs> getColorConfigs() {
        return colorConfigs;
    }

    public final List<CommonContents> getCommonContents() {
        return commonContents;
    }

    public final String getCouponLeadSwith() {
        return couponLeadSwith;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final String getDisable() {
        return disable;
    }

    /**
     * Returns the first entry of the requested type whose color text passes ColorUtil.isColor. An
     * entry of that type with unusable text is skipped and the search goes on. With no match, or
     * with a null list, the fixed fallback color is returned.
     */
    public final int getMainColor(ColorType colorType) {
        if (colorConfigs != null) {
            for (ColorConfigs configs : colorConfigs) {
                if (configs.getColorType() == colorType) {
                    // Checked before parsing because Color.parseColor throws
                    // IllegalArgumentException on text it cannot parse.
                    if (ColorUtil.isColor(configs.getColor())) {
                        return Color.parseColor(configs.getColor());
                    }
                }
            }
        }
        return Color.parseColor("#3198FF");
    }

    /**
     * Takes the first entry of the requested type where both colors are usable and builds a
     * gradient from secondColor to color in the given orientation. If no such entry exists, a
     * fixed two-color pair is used instead. Every call returns a new drawable.
     */
    public final GradientDrawable getGradientBackground(ColorType color,GradientDrawable.Orientation orientation) {
        // An empty array marks that no usable entry has been found yet; the length check after the
        // loop relies on this.
        int[] participate = new int[0];
        if (colorConfigs != null) {
            for (ColorConfigs configs : colorConfigs) {
                if (configs.getColorType() == color) {
                    if (ColorUtil.isColor(configs.getSecondColor()) && ColorUtil.isColor(configs.getColor())) {
                        // secondColor goes first, so it is the gradient's start color and color is
                        // its end color.
                        participate = new int[]{Color.parseColor(configs.getSecondColor()), Color.parseColor(configs.getColor())};
                        break;
                    }
                }
            }
        }
        if (participate.length == 0) {
            participate = new int[]{Color.parseColor("#1183FF"), Color.parseColor("#199EFF")};
        }
        GradientDrawable drawable = new GradientDrawable(orientation, participate);
        // Rounds the corners with a radius of 24 dip, converted to pixels by Dip.dip2px.
        drawable.setCornerRadius(Dip.dip2px(24));
        return drawable;

    }

    public final String getGrayThemeState() {
        return grayThemeState;
    }

    public final String getId() {
        return id;
    }

    /**
     * Uses the same search as getMainColor but reads secondColor, so an entry whose main color is
     * unusable can still supply this value. The fallback color differs from getMainColor's.
     */
    public final int getSecondaryColor(ColorType colorType) {
        if (colorConfigs != null) {
            for (ColorConfigs configs : colorConfigs) {
                if (configs.getColorType() == colorType) {
                    if (ColorUtil.isColor(configs.getSecondColor())) {
                        return Color.parseColor(configs.getSecondColor());
                    }
                }
            }
        }
        return Color.parseColor("#4A4A4A");
    }

    public final String getInvoiceSwitch() {
        return invoiceSwitch;
    }

    public final String getLoginLeadSwitch() {
        return loginLeadSwitch;
    }

    public final String getLoginLeadTitle() {
        return loginLeadTitle;
    }

    public final String getOfficialAccountsUrl() {
        return officialAccountsUrl;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, final int flags) {
        // A presence byte comes first so that a null autoId is read back as null rather than as a
        // number.
        if (autoId==null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(autoId);
        }
        dest.writeString(id);
        dest.writeString(channelCode);
        dest.writeString(appName);
        dest.writeString(aboutUs);
        dest.writeString(disable);
        dest.writeString(operator);
        dest.writeString(remark);
        dest.writeString(updateTime);
        dest.writeString(createTime);
        dest.writeString(officialAccountsUrl);
        // writeTypedList stores each list's length, or a null marker, and then each element
        // through that element's own writeToParcel.
        dest.writeTypedList(bizTabs);
        dest.writeTypedList(serviceTels);
        dest.writeTypedList(colorConfigs);
        dest.writeTypedList(bottomMenus);
        dest.writeTypedList(commonContents);
        dest.writeString(aboutUsType);
        dest.writeString(invoiceSwitch);
        dest.writeString(onlineServiceSwitch);
        dest.writeString(umengVerifySwitch);
        dest.writeString(grayThemeState);
        dest.writeString(adCode);
        // orderGrids is written after adCode, matching where the Parcel constructor reads it.
        dest.writeTypedList(orderGrids);
        dest.writeString(loginLeadSwitch);
        dest.writeString(couponLeadSwith);
        dest.writeString(loginLeadTitle);
        dest.writeString(bizTabStyle);
    }

    public final String getOnlineServiceSwitch() {
        return onlineServiceSwitch;
    }

    public final String getOperator() {
        return operator;
    }

    public final List<BizOrders> getOrderGrids() {
        return orderGrids;
    }

    /**
     * Android calls this to unparcel instances. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<HomeConfigResultG> CREATOR = new Creator<HomeConfigResultG>() {
        @Override
        public HomeConfigResultG createFromParcel(Parcel in) {
            return new HomeConfigResultG(in);
        }

        @Override
        public HomeConfigResultG[] newArray(int size) {
            return new HomeConfigResultG[size];
        }
    };

}
