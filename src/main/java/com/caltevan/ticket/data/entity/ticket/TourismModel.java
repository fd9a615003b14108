/*
 * A key and value pair that can be passed between Android components as a Parcelable.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 键值配置项
 */
public class TourismModel implements Parcelable {
    /** 键 */
    private String key;
    /** 值 */
    private String value;

    public TourismModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads key and then value, the same order writeToParcel writes them; changing one order
     * without the other would swap or misread the fields.
     */
    protected TourismModel(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<TourismModel> CREATOR = new Creator<TourismModel>() {
        @Override
        public TourismModel createFromParcel(Parcel in) {
            return new TourismModel(in);
        }

        @Override
        public TourismModel[] newArray(int size) {
            return new TourismModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
