/*
 * Holds the city found for a location as a number, a short alias and a full name, and is
 * Parcelable for passing between Android components. The constructor reads and writeToParcel
 * writes in one fixed order: cityNo, alias, cityName. Reordering just one side would swap values
 * on the receiving end.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 按定位查询的汽车票城市（getLocationCity）
 */
public class LocationCity implements Parcelable {
    /** 城市编号 */
    private String cityNo;
    /** 城市名称 */
    private String alias;
    /** 城市全称 */
    private String cityName;

    public LocationCity() {
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Mirrors the write order in writeToParcel; Parcel string reads and writes also carry null, so
     * unset fields stay null after the round trip.
     */
    protected LocationCity(Parcel in) {
        cityNo = in.readString();
        alias = in.readString();
        cityName = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<LocationCity> CREATOR = new Creator<LocationCity>() {
        @Override
        public LocationCity createFromParcel(Parcel in) {
            return new LocationCity(in);
        }

        @Override
        public LocationCity[] newArray(int size) {
            return new LocationCity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityNo);
        dest.writeString(alias);
        dest.writeString(cityName);
    }
}
