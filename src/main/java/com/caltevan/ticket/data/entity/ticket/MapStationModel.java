/*
 * Holds one station shown on a map: address, names, business time, city and station numbers,
 * coordinates, map type and telephone, all kept as strings. Some accessors derive display values
 * from them: getAbsAddress turns HTML break tags into newlines, and getLatitude and getLongitude
 * parse the coordinate strings into doubles. The class is Parcelable, and writeToParcel and the
 * Parcel constructor share one field order.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.util.TextUtil;

/**
 * 地图车站信息实体
 */

public class MapStationModel implements Parcelable {

    private String address;
    private String alias;
    private String businessTime;
    private String cityNo;
    private String fullName;
    private String latitude;
    private String longitude;
    private String mapType;
    private String name;
    private String shortName;
    private String stationNo;
    private String telephone;

    /**
     * 获取详细的地址
     */
    public String getAbsAddress(){
        // Calls contains on address directly, so address must be non-null here. When none of the
        // three tag spellings is present, the original string is returned unchanged.
        if(address.contains("</br>")||address.contains("<br/>")||address.contains("<br>")){
            // Replaces each tag spelling separately, so mixed markup is handled: "Road 1<br/>Gate
            // 2</br>Hall" becomes three lines split where the tags were.
            return address.replace("</br>","\n").replace("<br/>","\n").replace("<br>","\n");
        }
        return address;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns the raw latitude text, unparsed.
     */
    public String getLatitudeString() {
        return latitude;
    }

    public double getLatitude(){
        // Empty latitude yields 0.0 instead of throwing. Otherwise the text is parsed, so
        // "31.2304" gives 31.2304, and non-numeric text makes parseDouble throw
        // NumberFormatException.
        return TextUtil.isEmptyString(latitude)?0:Double.parseDouble(latitude);
    }

    public String getLongitudeString() {
        return longitude;
    }

    public double getLongitude() {
        // Follows the same rule as getLatitude: empty gives 0.0, otherwise the string is parsed to
        // a double.
        return TextUtil.isEmptyString(longitude)?0:Double.parseDouble(longitude);
    }

    public String getMapType() {
        return mapType;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.alias);
        dest.writeString(this.businessTime);
        dest.writeString(this.cityNo);
        dest.writeString(this.fullName);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.mapType);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.stationNo);
        dest.writeString(this.telephone);
    }

    public MapStationModel() {
    }

    protected MapStationModel(Parcel in) {
        this.address = in.readString();
        this.alias = in.readString();
        this.businessTime = in.readString();
        this.cityNo = in.readString();
        this.fullName = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.mapType = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.stationNo = in.readString();
        this.telephone = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<MapStationModel> CREATOR = new Creator<MapStationModel>() {
        @Override
        public MapStationModel createFromParcel(Parcel source) {
            return new MapStationModel(source);
        }

        @Override
        public MapStationModel[] newArray(int size) {
            return new MapStationModel[size];
        }
    };
}
