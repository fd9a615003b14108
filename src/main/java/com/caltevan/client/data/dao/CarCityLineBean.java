/*
 * Holds a start city and an end city as a route pair, with an optional numeric id, a time string
 * and a tab code, and passes the pair between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must write and read the same five values in the same order. CREATOR
 * is what the framework calls to rebuild single instances and arrays from a parcel.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class CarCityLineBean implements Parcelable {

    /**
     * Boxed so it can be null; the parcel code carries that null as a leading presence byte rather
     * than as a number.
     */
    private Long daoId;

    /** 最后更新时间 */
    private String historyTime;

    /** 开始城市 */
    private CarCityResult startCity;

    /** 结束城市 */
    private CarCityResult endCity;

    /** Tab标记 */
    private String bizTabCode;

    public CarCityLineBean() {
    }

    /**
     * Only the two cities are set; daoId, historyTime and bizTabCode stay null until their setters
     * run.
     */
    public CarCityLineBean(CarCityResult startCity, CarCityResult endCity) {
        this.startCity = startCity;
        this.endCity = endCity;
    }

    public CarCityLineBean(Long daoId, String historyTime, CarCityResult startCity, CarCityResult endCity, String bizTabCode) {
        this.daoId = daoId;
        this.historyTime = historyTime;
        this.startCity = startCity;
        this.endCity = endCity;
        this.bizTabCode = bizTabCode;
    }

    public final String getBizTabCode() {
        return bizTabCode;
    }

    public final void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    public final Long getDaoId() {
        return daoId;
    }

    public final void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public final CarCityResult getStartCity() {
        return startCity;
    }

    public final CarCityResult getEndCity() {
        return endCity;
    }

    public final void setStartCity(CarCityResult startCity) {
        this.startCity = startCity;
    }

    public final void setEndCity(CarCityResult endCity) {
        this.endCity = endCity;
    }

    public final String getHistoryTime() {
        return historyTime;
    }

    public final void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    /**
     * Mirrors writeToParcel step for step: a presence byte of 0 restores a null id, anything else
     * is followed by the long. Reordering or skipping any read here shifts every later field, so
     * the two methods must change together.
     */
    public CarCityLineBean(Parcel in) {
        if (in.readByte() == 0) {
            daoId = null;
        } else {
            daoId = in.readLong();
        }
        historyTime = in.readString();
        // The CarCityResult class loader is passed so the nested Parcelable class can be found
        // when the parcel crosses process boundaries; readParcelable returns null where a null
        // city was written.
        startCity = in.readParcelable(CarCityResult.class.getClassLoader());
        endCity = in.readParcelable(CarCityResult.class.getClassLoader());
        bizTabCode = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a presence byte comes first. The layout is presence
        // byte, optional long, historyTime, startCity, endCity, bizTabCode.
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(historyTime);
        dest.writeParcelable(startCity, flags);
        dest.writeParcelable(endCity, flags);
        dest.writeString(bizTabCode);
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The framework finds this field by its exact name, CREATOR, and it must stay public static
     * final for the class to be unparcelled.
     */
    public static final Parcelable.Creator<CarCityLineBean> CREATOR = new Parcelable.Creator<CarCityLineBean>() {
        @Override
        public CarCityLineBean createFromParcel(Parcel in) {
            return new CarCityLineBean(in);
        }

        @Override
        public CarCityLineBean[] newArray(int size) {
            return new CarCityLineBean[size];
        }
    };

}
