/*
 * Records one station history entry: the station's names, a history type, a history time, and an
 * optional database row id (daoId). It converts to and from TrainCityInfo, so an entry can be
 * built from, or turned back into, an ordinary station entry, and it is Parcelable for passing
 * between Android components. Only the six station fields cross a conversion; daoId, id and the
 * history fields stay behind. daoId is also left out of the parcel.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainCityHistoryInfo implements Parcelable {
    private Long   daoId;               //用于数据库唯一标识
    private String id;
    private String stationNo;
    private String stationName;
    private String alias;
    private String shortName;
    private String fullName;
    private String highLight;
    /**
     * A primitive int, so it defaults to 0 and is never null; the table stores it as INTEGER NOT
     * NULL.
     */
    private int    historyType;         //用户搜索城市历史类型
    private String historyTime;         //历史记录时间

    /**
     * Copies alias, stationName, stationNo, shortName, fullName and highLight from cityInfo. daoId
     * stays null and historyType 0, and historyTime stays null until setHistoryTime is called.
     */
    public TrainCityHistoryInfo(TrainCityInfo cityInfo) {
        alias = cityInfo.getAlias();
        stationName = cityInfo.getStationName();
        stationNo = cityInfo.getStationNo();
        shortName = cityInfo.getShortName();
        fullName = cityInfo.getFullName();
        highLight = cityInfo.getHighLight();
    }

    /**
     * Builds a fresh TrainCityInfo from the same six station fields; id, daoId and the history
     * fields are not carried over.
     */
    public final TrainCityInfo toTrainCityInfo() {
        TrainCityInfo info = new TrainCityInfo();
        info.setAlias(getAlias());
        info.setStationName(getStationName());
        info.setStationNo(getStationNo());
        info.setShortName(getShortName());
        info.setFullName(getFullName());
        info.setHighLight(getHighLight());
        return info;
    }

    public TrainCityHistoryInfo() {
    }

    /**
     * Reads id, the six station fields, historyType as an int, then historyTime, in the order
     * writeToParcel writes them. daoId is not in the parcel, so it comes back null.
     */
    public TrainCityHistoryInfo(Parcel in) {
        id = in.readString();
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
        historyType = in.readInt();
        historyTime = in.readString();
    }

    public static final Creator<TrainCityHistoryInfo> CREATOR = new Creator<TrainCityHistoryInfo>() {
        @Override
        public TrainCityHistoryInfo createFromParcel(Parcel in) {
            return new TrainCityHistoryInfo(in);
        }

        @Override
        public TrainCityHistoryInfo[] newArray(int size) {
            return new TrainCityHistoryInfo[size];
        }
    };

    public final String getAlias() {
        return alias;
    }

    public final Long getDaoId() {
        return daoId;
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getHighLight() {
        return highLight;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getHistoryTime() {
        return historyTime;
    }

    public final int getHistoryType() {
        return historyType;
    }

    public final String getShortName() {
        return shortName;
    }

    public final String getStationName() {
        return stationName;
    }

    public final String getStationNo() {
        return stationNo;
    }

    public final void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public final void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public final void setHistoryType(int historyType) {
        this.historyType = historyType;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
        dest.writeInt(historyType);
        dest.writeString(historyTime);
    }

    /**
     * Used when the DAO reads a database row. It takes no string id, so id stays null for entities
     * loaded this way.
     */
    public TrainCityHistoryInfo(Long daoId, String stationNo, String stationName, String alias,
            String shortName, String fullName, String highLight, int historyType,
            String historyTime) {
        this.daoId = daoId;
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
        this.historyType = historyType;
        this.historyTime = historyTime;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }
}
