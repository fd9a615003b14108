/*
 * Holds one stop point: string coordinates, a name, an address, tips and a line number, parcelled
 * in a fixed field order. Latitude and longitude are parsed from the strings on each call and
 * return 0 for empty values.
 */
package com.caltevan.client.data.entity.netcity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

public class NetCityPointInfo implements Parcelable {
    private String lng;
    private String lat;
    private String name;
    private String address;
    private String tips;
    /**线路编号**/
    private String lineNo;

    /**
     * Reads the six strings in the order writeToParcel writes them, so both methods must change
     * together.
     */
    public NetCityPointInfo(Parcel in) {
        lng = in.readString();
        lat = in.readString();
        name = in.readString();
        address = in.readString();
        tips = in.readString();
        lineNo = in.readString();
    }

    public final String getAddress() {
        return address;
    }

    /**
     * Parses on every call, and both "0" and an empty value give 0, so a result of 0 cannot tell a
     * missing coordinate from a real one.
     */
    public final double getLatitude() {
        if(TextUtil.isEmptyString(lat)){
            return 0;
        }
        return Double.parseDouble(lat);
    }

    /**
     * Example: lng "121.47" gives 121.47; a non-numeric value makes Double.parseDouble throw
     * NumberFormatException.
     */
    public final double getLongitude() {
        if(TextUtil.isEmptyString(lng)){
            return 0;
        }
        return Double.parseDouble(lng);
    }

    public final String getName() {
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tips);
        dest.writeString(lineNo);
    }

    public static final Creator<NetCityPointInfo> CREATOR = new Creator<NetCityPointInfo>() {
        @Override
        public NetCityPointInfo createFromParcel(Parcel in) {
            return new NetCityPointInfo(in);
        }

        @Override
        public NetCityPointInfo[] newArray(int size) {
            return new NetCityPointInfo[size];
        }
    };
}
