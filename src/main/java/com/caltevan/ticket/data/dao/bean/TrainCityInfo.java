/*
 * Holds one station record, used along three paths: greenDAO stores it through TrainCityInfoDao,
 * Android passes it between components as a Parcelable, and toHotInfo copies it into the separate
 * hot-station entity. The parcel and the table hold different fields: the parcel carries id but
 * not daoId, and the table carries daoId but not id. Several getters and setters are aliases over
 * the same two fields, stationName and stationNo.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车站信息类
 */
public class TrainCityInfo implements Parcelable {

    private Long daoId;
    private String id;//id
    private String stationNo;//站点编码
    private String stationName;//站点名称
    private String alias;//站点拼音首字母
    private String shortName;//站点拼音
    private String fullName;
    private String highLight;
    /**
     * Stored in the NOT NULL IS_LETTER column; it is 0 when the object is built with the
     * no-argument constructor.
     */
    private int isLetter;

    /**
     * Copies only the six text fields; daoId, id and isLetter are not carried over to the hot
     * entity.
     */
    public TrainCityHotInfo toHotInfo() {
        TrainCityHotInfo cityInfo = new TrainCityHotInfo();
        cityInfo.setAlias(alias);
        cityInfo.setStationName(stationName);
        cityInfo.setStationNo(stationNo);
        cityInfo.setShortName(shortName);
        cityInfo.setFullName(fullName);
        cityInfo.setHighLight(highLight);
        return cityInfo;

    }

    /**
     * Compares the first letters of both shortName values after upper-casing, so beijing and
     * Baoding both give B and match. Both shortNames must be non-null and non-empty, or this
     * throws.
     */
    public boolean hasSameInitial(TrainCityInfo cityInfo) {
        char initial1 = shortName.toUpperCase().charAt(0);
        char initial2 = cityInfo.shortName.toUpperCase().charAt(0);
        return initial1 == initial2;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. daoId is not in the parcel,
     * so it comes back null.
     */
    public TrainCityInfo(Parcel in) {
        id = in.readString();
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
        isLetter = in.readInt();
    }

    public TrainCityInfo() {
    }

    /**
     * TrainCityInfoDao.readEntity calls this with the arguments in column order; id is not a
     * column and stays null.
     */
    public TrainCityInfo(Long daoId, String stationNo, String stationName, String alias,
                         String shortName, String fullName, String highLight, int isLetter) {
        this.daoId = daoId;
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
        this.isLetter = isLetter;
    }

    /**
     * The platform looks up this factory by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<TrainCityInfo> CREATOR = new Creator<TrainCityInfo>() {
        @Override
        public TrainCityInfo createFromParcel(Parcel in) {
            return new TrainCityInfo(in);
        }

        @Override
        public TrainCityInfo[] newArray(int size) {
            return new TrainCityInfo[size];
        }
    };


    public int getIsLetter() {
        return isLetter;
    }

    public void setIsLetter(int isLetter) {
        this.isLetter = isLetter;
    }

    public Long getDaoId() {
        return daoId;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHighLight() {
        return highLight;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this field order must be mirrored in the Parcel constructor, or fields will be
     * read into the wrong members.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
        dest.writeInt(isLetter);
    }

    public String getId() {
        return id;
    }

    /**
     * getName, getCityName and getShowName all return the same stationName field.
     */
    public String getName() {
        return stationName;
    }

    public String getCityName() {
        return stationName;
    }

    /**
     * 显示的站名
     */
    public String getShowName() {
        return stationName;
    }

    /**
     * 搜索结果中带高亮标记的站名，没有时为站名
     */
    public String getHighlightName() {
        // Falls back to stationName when highLight is null or empty, so an entry without search
        // markup still shows a name.
        return highLight == null || highLight.isEmpty() ? stationName : highLight;
    }

    public String getStopNo() {
        return stationNo;
    }

    /**
     * These alias setters write stationNo and stationName, the same fields as setStationNo and
     * setStationName.
     */
    public void setStopNo(String stopNo) {
        this.stationNo = stopNo;
    }

    public void setStopName(String stopName) {
        this.stationName = stopName;
    }
}
