/*
 * Holds one fence vertex as longitude and latitude strings. They are parsed to doubles on each
 * call, with 0 for empty values, and parcelled longitude first, then latitude.
 */
package com.caltevan.client.data.entity.netcity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

public class NetCityPointLatLng implements Parcelable {
    /**经度**/
    private String lng;
    /**纬度**/
    private String lat;

    /**
     * Longitude is read before latitude to match writeToParcel; swapping the two reads would
     * quietly swap the coordinates.
     */
    public NetCityPointLatLng(Parcel in) {
        lng = in.readString();
        lat = in.readString();
    }

    public final double getLatitude() {
        if(TextUtil.isEmptyString(lat)){
            return 0;
        }
        return Double.parseDouble(lat);
    }

    /**
     * Example: lng "121.47" gives 121.47 and an empty string gives 0.
     */
    public final double getLongitude() {
        if(TextUtil.isEmptyString(lng)){
            return 0;
        }
        return Double.parseDouble(lng);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lng);
        dest.writeString(lat);
    }

    public static final Creator<NetCityPointLatLng> CREATOR = new Creator<NetCityPointLatLng>() {
        @Override
        public NetCityPointLatLng createFromParcel(Parcel in) {
            return new NetCityPointLatLng(in);
        }

        @Override
        public NetCityPointLatLng[] newArray(int size) {
            return new NetCityPointLatLng[size];
        }
    };
}
