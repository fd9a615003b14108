/*
 * Holds one station's number, name, alias, short name, full name and highlight string, and passes
 * it between Android components as a Parcelable. The Parcel constructor reads the six strings in
 * the order writeToParcel writes them. clone builds a new instance with the same six fields. The
 * id field is neither parcelled nor cloned.
 */
package com.caltevan.ticket.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.util.TextUtil;

/**
 * 车站信息
 */
public class TrainTarget implements Parcelable {
    private String id;
    private String stationNo;
    private String stationName;
    private String alias;
    private String shortName;
    private String fullName;
    private String highLight;

    /**
     * Read order must match writeToParcel exactly, from stationNo to highLight. Reordering either
     * side shifts every value into the wrong field. id stays null here.
     */
    protected TrainTarget(Parcel in) {
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
    }

    public TrainTarget(String stationNo, String stationName, String alias, String shortName,
            String fullName, String highLight) {
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
    }

    public TrainTarget() {
    }

    public String getShowAlias() {
        // Falls back to stationName when TextUtil.isEmptyString reports the alias empty. For
        // example, an empty alias with station name X shows X.
        return TextUtil.isEmptyString(alias) ? stationName : alias;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor above, which reads the same
        // six strings in this sequence.
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
    }

    @Override
    public TrainTarget clone() {
        TrainTarget target = new TrainTarget();
        target.setStationName(getStationName());
        target.setStationNo(getStationNo());
        target.setAlias(getAlias());
        target.setFullName(getFullName());
        target.setShortName(getShortName());
        target.setHighLight(getHighLight());
        return target;
    }

    /**
     * Parcel uses this factory to rebuild instances and arrays. It delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<TrainTarget> CREATOR = new Creator<TrainTarget>() {
        @Override
        public TrainTarget createFromParcel(Parcel in) {
            return new TrainTarget(in);
        }

        @Override
        public TrainTarget[] newArray(int size) {
            return new TrainTarget[size];
        }
    };
}
