/*
 * Holds six string fields for one station entry and carries them across Android Parcels. The
 * Parcel constructor reads them back in the exact order writeToParcel writes them, and CREATOR
 * rebuilds instances, including arrays and typed lists of them.
 */
package com.caltevan.client.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

/** 车站信息 **/
public class StationInfo implements Parcelable {
    private String areaName;
    private String label;
    private String labelName;
    private String regionNo;
    private String serviceAreaNo;
    private String highLight;

    /**
     * Reads all six strings in the same order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field without any error.
     */
    public StationInfo(Parcel parcel) {
        areaName = parcel.readString();
        label = parcel.readString();
        labelName = parcel.readString();
        regionNo = parcel.readString();
        serviceAreaNo = parcel.readString();
        highLight = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaName);
        dest.writeString(label);
        dest.writeString(labelName);
        dest.writeString(regionNo);
        dest.writeString(serviceAreaNo);
        dest.writeString(highLight);
    }

    public static final Creator<StationInfo> CREATOR = new Creator<StationInfo>() {
        @Override
        public StationInfo createFromParcel(Parcel in) {
            return new StationInfo(in);
        }

        @Override
        public StationInfo[] newArray(int size) {
            return new StationInfo[size];
        }
    };
}
