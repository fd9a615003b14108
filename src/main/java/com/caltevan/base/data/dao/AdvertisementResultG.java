/*
 * Holds one advertisement configuration record and passes it between Android components as a
 * Parcelable. The record is mostly text fields, plus three enum fields and a nullable numeric id.
 * writeToParcel and the Parcel constructor must visit the fields in exactly the same order: first
 * the id as a presence byte followed by a long, then forty-five strings, then the three enums as
 * ordinals with -1 for null. CREATOR rebuilds instances through the Parcel constructor. Three
 * getters turn numeric text into ints and isLabelTypeOne tests the label code; the other accessors
 * just read or replace a field.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.PageHeadType;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;

/**
 * 描述：配置广告信息
 */
public class AdvertisementResultG implements Parcelable {

    /**
     * Nullable. In the parcel format a leading presence byte keeps null apart from every real
     * value, so 0L and null survive a round trip as different values.
     */
    private Long id;

    private String adNo;

    private String brand;

    private String channel;

    private String clicks;

    private String creator;

    private String endDate;

    private String fid;

    private String fidUrl;

    private YesNo isEnable;

    private JumpType jumpType;

    private String jumpUrl;

    private String name;

    private String operator;

    private String position;

    private String sortNum;

    private String startDate;

    private PageHeadType pageHead;

    private String popUpTimes;

    private String tabSwitch;

    private String jumpUrlName;

    private String brandName;

    private String channelName;

    private String isValid;

    private String pushTab;

    private String pushTabName;

    private String regionLimitType;

    private String regionNoList;

    private String dailyPopUpLimit;

    private String title;

    private String jumpParam;

    private String tripLimitType;

    private String tripMatchType;

    private String jumpAppId;

    private String jumpAppOriginalId;

    private String jumpAppPath;

    private String cityNo;

    private String bizTabCode;

    private String pagePath;

    private String bizType;

    private String countShow;

    private String dayShow;

    private String dayText;

    private String lifeTime;

    private String pageType;

    private String jumpBizTabCode;

    private String appArousalType;

    private String labelType;

    private String pageHeadName;

    /**
     * Leaves every field null until setters or other code assign them.
     */
    public AdvertisementResultG() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read takes the next value
     * in the stream, so adding, removing or reordering a read here without the same change in
     * writeToParcel shifts every later field onto the wrong value.
     */
    public AdvertisementResultG(Parcel in) {
        // A zero byte means the writer had a null id and wrote no long after it; any other byte
        // means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        adNo = in.readString();
        brand = in.readString();
        channel = in.readString();
        clicks = in.readString();
        creator = in.readString();
        endDate = in.readString();
        fid = in.readString();
        fidUrl = in.readString();
        jumpUrl = in.readString();
        name = in.readString();
        operator = in.readString();
        position = in.readString();
        sortNum = in.readString();
        startDate = in.readString();
        popUpTimes = in.readString();
        tabSwitch = in.readString();
        jumpUrlName = in.readString();
        brandName = in.readString();
        channelName = in.readString();
        isValid = in.readString();
        pushTab = in.readString();
        pushTabName = in.readString();
        regionLimitType = in.readString();
        regionNoList = in.readString();
        dailyPopUpLimit = in.readString();
        title = in.readString();
        jumpParam = in.readString();
        tripLimitType = in.readString();
        tripMatchType = in.readString();
        jumpAppId = in.readString();
        jumpAppOriginalId = in.readString();
        jumpAppPath = in.readString();
        cityNo = in.readString();
        bizTabCode = in.readString();
        pagePath = in.readString();
        bizType = in.readString();
        countShow = in.readString();
        dayShow = in.readString();
        dayText = in.readString();
        lifeTime = in.readString();
        pageType = in.readString();
        jumpBizTabCode = in.readString();
        appArousalType = in.readString();
        labelType = in.readString();
        pageHeadName = in.readString();

        // -1 marks a null enum value
        int tmpIsEnable = in.readInt();
        // The stored number is an ordinal, so it indexes values() directly; for example, 1 selects
        // the second declared YesNo constant. Reordering the enum's constants between writing and
        // reading changes the result, and a number outside the range throws
        // ArrayIndexOutOfBoundsException.
        isEnable = tmpIsEnable == -1 ? null : YesNo.values()[tmpIsEnable];

        int tmpJumpType = in.readInt();
        // Uses the same ordinal scheme as isEnable. It must stay the second of the three ints
        // because writeToParcel writes jumpType second.
        jumpType = tmpJumpType == -1 ? null : JumpType.values()[tmpJumpType];

        int tmpPageHead = in.readInt();
        // Read last, matching the last int that writeToParcel writes.
        pageHead = tmpPageHead == -1 ? null : PageHeadType.values()[tmpPageHead];

    }

    /**
     * Assigns every field from its argument as given, with no checks or conversion. The argument
     * order follows field declaration, not the parcel order, so isEnable, jumpType and pageHead
     * sit among the strings here.
     */
    public AdvertisementResultG(Long id, String adNo, String brand, String channel, String clicks, String creator,
                                String endDate, String fid, String fidUrl, YesNo isEnable, JumpType jumpType, String jumpUrl, String name,
                                String operator, String position, String sortNum, String startDate, PageHeadType pageHead,
                                String popUpTimes, String tabSwitch, String jumpUrlName, String brandName, String channelName,
                                String isValid, String pushTab, String pushTabName, String regionLimitType, String regionNoList,
                                String dailyPopUpLimit, String title, String jumpParam, String tripLimitType, String tripMatchType,
                                String jumpAppId, String jumpAppOriginalId, String jumpAppPath, String cityNo, String bizTabCode,
                                String pagePath, String bizType, String countShow, String dayShow, String dayText, String lifeTime,
                                String pageType, String jumpBizTabCode, String appArousalType, String labelType, String pageHeadName) {
        this.id = id;
        this.adNo = adNo;
        this.brand = brand;
        this.channel = channel;
        this.clicks = clicks;
        this.creator = creator;
        this.endDate = endDate;
        this.fid = fid;
        this.fidUrl = fidUrl;
        this.isEnable = isEnable;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.name = name;
        this.operator = operator;
        this.position = position;
        this.sortNum = sortNum;
        this.startDate = startDate;
        this.pageHead = pageHead;
        this.popUpTimes = popUpTimes;
        this.tabSwitch = tabSwitch;
        this.jumpUrlName = jumpUrlName;
        this.brandName = brandName;
        this.channelName = channelName;
        this.isValid = isValid;
        this.pushTab = pushTab;
        this.pushTabName = pushTabName;
        this.regionLimitType = regionLimitType;
        this.regionNoList = regionNoList;
        this.dailyPopUpLimit = dailyPopUpLimit;
        this.title = title;
        this.jumpParam = jumpParam;
        this.tripLimitType = tripLimitType;
        this.tripMatchType = tripMatchType;
        this.jumpAppId = jumpAppId;
        this.jumpAppOriginalId = jumpAppOriginalId;
        this.jumpAppPath = jumpAppPath;
        this.cityNo = cityNo;
        this.bizTabCode = bizTabCode;
        this.pagePath = pagePath;
        this.bizType = bizType;
        this.countShow = countShow;
        this.dayShow = dayShow;
        this.dayText = dayText;
        this.lifeTime = lifeTime;
        this.pageType = pageType;
        this.jumpBizTabCode = jumpBizTabCode;
        this.appArousalType = appArousalType;
        this.labelType = labelType;
        this.pageHeadName = pageHeadName;
    }

    public final String getJumpAppPath() {
        return jumpAppPath;
    }

    public final String getJumpBizTabCode() {
        return jumpBizTabCode;
    }

    public final String getJumpParam() {
        return jumpParam;
    }

    public final JumpType getJumpType() {
        return jumpType;
    }

    public final String getJumpUrl() {
        return jumpUrl;
    }

    public final String getJumpUrlName() {
        return jumpUrlName;
    }

    public final String getLabelType() {
        return labelType;
    }

    public final String getLifeTime() {
        return lifeTime;
    }

    public final String getName() {
        return name;
    }

    public final String getOperator() {
        return operator;
    }

    public final PageHeadType getPageHead() {
        return pageHead;
    }

    public final String getPageHeadName() {
        return pageHeadName;
    }

    public final String getPagePath() {
        return pagePath;
    }

    public final String getPageType() {
        return pageType;
    }

    public final String getPopUpTimes() {
        return popUpTimes;
    }

    /**
     * Empty text, as judged by TextUtil.isEmptyString, gives 0, so "" yields 0 and "3" yields 3.
     * Any other non-numeric text such as "3x" makes Integer.parseInt throw NumberFormatException.
     */
    public final int getPopUpTimesAsInt() {
        return TextUtil.isEmptyString(popUpTimes)?0: Integer.parseInt(popUpTimes);
    }

    public final String getPosition() {
        return position;
    }

    public final String getPushTab() {
        return pushTab;
    }

    public final String getPushTabName() {
        return pushTabName;
    }

    public final String getRegionLimitType() {
        return regionLimitType;
    }

    public final String getRegionNoList() {
        return regionNoList;
    }

    public final String getSortNum() {
        return sortNum;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getTabSwitch() {
        return tabSwitch;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTripLimitType() {
        return tripLimitType;
    }

    public final String getAdNo() {
        return adNo;
    }

    public final String getTripMatchType() {
        return tripMatchType;
    }

    public final String getAppArousalType() {
        return appArousalType;
    }

    /**
     * Null gives false instead of throwing. Otherwise the match is exact, so "1" gives true while
     * " 1" or "01" give false.
     */
    public final boolean isLabelTypeOne() {
        if (labelType == null) return false;

        return labelType.equals("1");
    }

    public final String getBizTabCode() {
        return bizTabCode;
    }

    public final void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    public final String getBizType() {
        return bizType;
    }

    public final void setCountShow(String countShow) {
        this.countShow = countShow;
    }

    /**
     * Only bytes, longs, strings and ints go into the parcel, with no file descriptors, so no
     * content flags are reported.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getBrand() {
        return brand;
    }

    public final void setDayShow(String dayShow) {
        this.dayShow = dayShow;
    }

    public final String getBrandName() {
        return brandName;
    }

    public final void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public final String getChannel() {
        return channel;
    }

    /**
     * Null is accepted; writeToParcel then records only the zero presence byte for the id.
     */
    public final void setId(Long id) {
        this.id = id;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final void setPushTab(String pushTab) {
        this.pushTab = pushTab;
    }

    public final String getCityNo() {
        return cityNo;
    }

    public final String getClicks() {
        return clicks;
    }

    public final String getCountShow() {
        return countShow;
    }

    /**
     * Conversion is left to TextUtil.strToInt, so its handling of empty or non-numeric text comes
     * from that helper, unlike getPopUpTimesAsInt, which parses directly.
     */
    public final int getCountShowAsInt() {
        return TextUtil.strToInt(countShow);
    }

    public final String getCreator() {
        return creator;
    }

    public final String getDailyPopUpLimit() {
        return dailyPopUpLimit;
    }

    /**
     * Converts through TextUtil.strToInt, like getCountShowAsInt.
     */
    public final int getDailyPopUpLimitAsInt() {
        return TextUtil.strToInt(dailyPopUpLimit);
    }

    public final String getDayShow() {
        return dayShow;
    }

    /**
     * Converts through TextUtil.strToInt, like getCountShowAsInt.
     */
    public final int getDayShowAsInt() {
        return TextUtil.strToInt(dayShow);
    }

    public final String getDayText() {
        return dayText;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getFid() {
        return fid;
    }

    public final String getFidUrl() {
        return fidUrl;
    }

    public final Long getId() {
        return id;
    }

    public final YesNo getIsEnable() {
        return isEnable;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // A presence byte comes before the id so the reader can tell null from a value. For id 42
        // the parcel gets byte 1 then long 42; for null it gets only byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(adNo);
        dest.writeString(brand);
        dest.writeString(channel);
        dest.writeString(clicks);
        dest.writeString(creator);
        dest.writeString(endDate);
        dest.writeString(fid);
        dest.writeString(fidUrl);
        dest.writeString(jumpUrl);
        dest.writeString(name);
        dest.writeString(operator);
        dest.writeString(position);
        dest.writeString(sortNum);
        dest.writeString(startDate);
        dest.writeString(popUpTimes);
        dest.writeString(tabSwitch);
        dest.writeString(jumpUrlName);
        dest.writeString(brandName);
        dest.writeString(channelName);
        dest.writeString(isValid);
        dest.writeString(pushTab);
        dest.writeString(pushTabName);
        dest.writeString(regionLimitType);
        dest.writeString(regionNoList);
        dest.writeString(dailyPopUpLimit);
        dest.writeString(title);
        dest.writeString(jumpParam);
        dest.writeString(tripLimitType);
        dest.writeString(tripMatchType);
        dest.writeString(jumpAppId);
        dest.writeString(jumpAppOriginalId);
        dest.writeString(jumpAppPath);
        dest.writeString(cityNo);
        dest.writeString(bizTabCode);
        dest.writeString(pagePath);
        dest.writeString(bizType);
        dest.writeString(countShow);
        dest.writeString(dayShow);
        dest.writeString(dayText);
        dest.writeString(lifeTime);
        dest.writeString(pageType);
        dest.writeString(jumpBizTabCode);
        dest.writeString(appArousalType);
        dest.writeString(labelType);
        dest.writeString(pageHeadName);
        // The enums go last as ordinals, with -1 for null. For example, a constant declared third
        // is written as 2 and read back through values()[2].
        dest.writeInt(isEnable == null ? -1 : isEnable.ordinal());
        dest.writeInt(jumpType == null ? -1 : jumpType.ordinal());
        dest.writeInt(pageHead == null ? -1 : pageHead.ordinal());

    }

    public final String getIsValid() {
        return isValid;
    }

    public final String getJumpAppId() {
        return jumpAppId;
    }

    public final String getJumpAppOriginalId() {
        return jumpAppOriginalId;
    }

    /**
     * Android calls this to unparcel instances. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<AdvertisementResultG> CREATOR = new Creator<AdvertisementResultG>() {
        @Override
        public AdvertisementResultG createFromParcel(Parcel in) {
            return new AdvertisementResultG(in);
        }

        @Override
        public AdvertisementResultG[] newArray(int size) {
            return new AdvertisementResultG[size];
        }
    };

}
