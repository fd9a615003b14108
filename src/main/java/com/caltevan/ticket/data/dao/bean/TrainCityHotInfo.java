/*
 * Holds one station entry with six station fields, a string id and an optional database row id
 * (daoId). It converts to TrainCityInfo for use where ordinary station entries are expected. It is
 * Parcelable, and the parcel carries id and the six station fields in a fixed order that the
 * parcel constructor must follow. daoId is not included, so an instance rebuilt from a parcel has
 * a null daoId.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainCityHotInfo implements Parcelable {
    private Long   daoId;               //用于数据库唯一标识

    private String id;
    private String stationNo;
    private String stationName;
    private String alias;
    private String shortName;
    private String fullName;
    private String highLight;

    /**
     * Copies only alias, stationName, stationNo, shortName, fullName and highLight; id and daoId
     * are not carried over.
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

    public TrainCityHotInfo() {
    }

    /**
     * Reads id first and then the six station fields, mirroring writeToParcel. Because daoId is
     * absent from the parcel, it stays null.
     */
    public TrainCityHotInfo(Parcel in) {
        id = in.readString();
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
    }

    /**
     * Takes daoId and the six station fields but no id, so id stays null for objects built here.
     */
    public TrainCityHotInfo(Long daoId, String stationNo, String stationName, String alias,
            String shortName, String fullName, String highLight) {
        this.daoId = daoId;
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
    }

    public static final Creator<TrainCityHotInfo> CREATOR = new Creator<TrainCityHotInfo>() {
        @Override
        public TrainCityHotInfo createFromParcel(Parcel in) {
            return new TrainCityHotInfo(in);
        }

        @Override
        public TrainCityHotInfo[] newArray(int size) {
            return new TrainCityHotInfo[size];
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

    public final String getShortName() {
        return shortName;
    }

    public final String getStationName() {
        return stationName;
    }

    public final String getStationNo() {
        return stationNo;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public final void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    /**
     * Writes id and the six station fields in the order the parcel constructor reads them. id has
     * no getter or setter in this class, so only the parcel constructor assigns it.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
    }


}
