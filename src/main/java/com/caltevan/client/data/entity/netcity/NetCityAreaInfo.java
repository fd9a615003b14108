/*
 * Describes a service area: a centre coordinate, a fence outline made of lat/lng points, and a
 * list of stop points, plus a line number and line code that callers set. Coordinates are stored
 * as strings and parsed on each call, and empty values read as 0. The fence and point lists are
 * parcelled as typed lists through their own CREATOR objects, in the same order on write and on
 * read.
 */
package com.caltevan.client.data.entity.netcity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/** 服务区域
 */

public class NetCityAreaInfo implements Parcelable {
    /** 服务区域编号**/
    private String areaNo;
    private String lng;
    private String lat;
    /**
     * Boundary vertices of the area. This is null after unparcelling if null was written, and
     * getFence returns it without a null check.
     */
    private List<NetCityPointLatLng> fence;
    /**站点**/
    private List<NetCityPointInfo> points;
    /** 当前的线路NO**/
    private String customLineNo;
    /**线路编码**/
    private String lineCode;

    public NetCityAreaInfo(Parcel in) {
        areaNo = in.readString();
        lng = in.readString();
        lat = in.readString();
        // The fence list must be read before the points list, matching the write order.
        fence = in.createTypedArrayList(NetCityPointLatLng.CREATOR);
        points = in.createTypedArrayList(NetCityPointInfo.CREATOR);
        customLineNo = in.readString();
        lineCode = in.readString();
    }

    /** 区域编号（car-2 添加：选中站点记下所在区域） */
    public final String getAreaNo() {
        return areaNo;
    }

    public final String getCustomLineNo() {
        return customLineNo;
    }

    public final List<NetCityPointLatLng> getFence() {
        return fence;
    }

    /**
     * Example: lat "31.2" gives 31.2 and an empty value gives 0, while a malformed value makes
     * Double.parseDouble throw NumberFormatException.
     */
    public final double getLatitude() {
        if(TextUtil.isEmptyString(lat)){
            return 0;
        }
        return Double.parseDouble(lat);
    }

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

    /**
     * For null this returns a new empty list, so anything added to it is not kept on this object.
     * Otherwise it returns the stored list itself, and changes to it persist.
     */
    public final List<NetCityPointInfo> getPoints() {
        if(points==null){
            return new ArrayList<>();
        }
        return points;
    }

    public final void setCustomLineNo(String no) {
        this.customLineNo = no;
    }

    public final void setLineCode(String code) {
        this.lineCode = code;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaNo);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeTypedList(fence);
        dest.writeTypedList(points);
        dest.writeString(customLineNo);
        dest.writeString(lineCode);
    }

    public static final Creator<NetCityAreaInfo> CREATOR = new Creator<NetCityAreaInfo>() {
        @Override
        public NetCityAreaInfo createFromParcel(Parcel in) {
            return new NetCityAreaInfo(in);
        }

        @Override
        public NetCityAreaInfo[] newArray(int size) {
            return new NetCityAreaInfo[size];
        }
    };
}
