/*
 * Parcelable pair of a station number and name for the station matched to the current location.
 * The two strings are parceled as stationNo then stationName, and the Parcel constructor reads
 * them back in that same order.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

/** 当前地址对应的城市车站信息 */
public class TrainLocationStationInfo implements Parcelable{

    public static final Parcelable.Creator<TrainLocationStationInfo>CREATOR=new Parcelable.Creator<TrainLocationStationInfo>() {
        @Override
        public TrainLocationStationInfo createFromParcel(Parcel source) {
            return new TrainLocationStationInfo(source);
        }

        @Override
        public TrainLocationStationInfo[] newArray(int size) {
            return new TrainLocationStationInfo[size];
        }
    };
    /** 站号 */
    private String stationNo;
    /** 站名 */
    private String stationName;

    /**
     * Leaves both fields null, and the getters return them as they are, null included.
     */
    public TrainLocationStationInfo() {
        super();
    }

    public TrainLocationStationInfo(Parcel source) {
        super();
        stationNo=source.readString();
        stationName=source.readString();
    }

    public final String getStationName() {
        return stationName;
    }

    public final String getStationNo() {
        return stationNo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationNo);
        dest.writeString(stationName);
    }
}
