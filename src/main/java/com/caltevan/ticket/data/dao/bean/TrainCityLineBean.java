/*
 * Holds one departure and arrival pair of stations, along with a line name and a history time.
 * TrainCityLineBeanDao stores it, and Android passes it between components as a Parcelable.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择出发到达类
 */
public class TrainCityLineBean implements Parcelable {
    /**
     * Row key from the _id column; it is null until the line is inserted.
     */
    private Long daoId;

    private String name; //路线名称
    /**
     * Held here as TrainCityInfo objects, but the DAO stores each station as one text column.
     */
    private TrainCityInfo startCity;//开始车站信息
    private TrainCityInfo endCity; //到达车站信息

    private String historyTime;//历史的时间



    public TrainCityLineBean() {

    }

    /**
     * Reads name, startCity and endCity in the order writeToParcel writes them, using
     * TrainCityInfo's class loader to rebuild the nested stations. daoId and historyTime are not
     * in the parcel, so they come back null.
     */
    public TrainCityLineBean(Parcel in) {
        this.name = in.readString();
        this.startCity = in.readParcelable(TrainCityInfo.class.getClassLoader());
        this.endCity = in.readParcelable(TrainCityInfo.class.getClassLoader());
    }

    public static final Creator<TrainCityLineBean> CREATOR = new Creator<TrainCityLineBean>() {
        @Override
        public TrainCityLineBean createFromParcel(Parcel in) {
            return new TrainCityLineBean(in);
        }

        @Override
        public TrainCityLineBean[] newArray(int size) {
            return new TrainCityLineBean[size];
        }
    };

    public TrainCityLineBean(Long daoId, String name, TrainCityInfo startCity, TrainCityInfo endCity, String historyTime) {
        this.daoId = daoId;
        this.name = name;
        this.startCity = startCity;
        this.endCity = endCity;
        this.historyTime = historyTime;
    }

    public Long getDaoId() {
        return daoId;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TrainCityInfo getStartCity() {
        return startCity;
    }

    public void setStartCity(TrainCityInfo startCity) {
        this.startCity = startCity;
    }

    public TrainCityInfo getEndCity() {
        return endCity;
    }

    public void setEndCity(TrainCityInfo endCity) {
        this.endCity = endCity;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor; each nested station is written
     * through TrainCityInfo's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeParcelable(this.startCity, flags);
        dest.writeParcelable(this.endCity, flags);
    }

    /**
     * Returns the database key; this class has no separate id field.
     */
    public Long getId() {
        return daoId;
    }

    /**
     * Writes historyTime; setLineName likewise writes name.
     */
    public void setUpdateTime(String updateTime) {
        this.historyTime = updateTime;
    }

    public void setLineName(String lineName) {
        this.name = lineName;
    }
}
