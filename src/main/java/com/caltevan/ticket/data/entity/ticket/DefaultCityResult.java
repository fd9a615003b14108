/*
 * Holds a default city as a number and a name, on top of BaseTrainResult, and can be passed
 * between Android components as a Parcelable. Only cityNo and cityName go into the parcel, and
 * they are read back in the same order. The fields inherited from BaseTrainResult are not carried
 * over.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

/**
 * 保存默认城市信息
 */
public class DefaultCityResult extends BaseTrainResult implements Parcelable {
    private String cityNo;
    private String cityName;

    public String getCityNo() {
        return cityNo;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cityNo must be written before cityName, because DefaultCityResult(Parcel) reads them
        // back by position.
        dest.writeString(this.cityNo);
        dest.writeString(this.cityName);
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public DefaultCityResult() {
    }

    protected DefaultCityResult(Parcel in) {
        this.cityNo = in.readString();
        this.cityName = in.readString();
    }

    /**
     * Uses Parcelable.Creator through its short name Creator, which the class inherits by
     * implementing Parcelable.
     */
    public static final Creator<DefaultCityResult> CREATOR = new Creator<DefaultCityResult>() {
        @Override
        public DefaultCityResult createFromParcel(Parcel source) {
            return new DefaultCityResult(source);
        }

        @Override
        public DefaultCityResult[] newArray(int size) {
            return new DefaultCityResult[size];
        }
    };

    /**
     * Stores both values as given, without any checks for null or empty.
     */
    public DefaultCityResult(String cityNo, String cityName) {
        this.cityNo = cityNo;
        this.cityName = cityName;
    }
}
