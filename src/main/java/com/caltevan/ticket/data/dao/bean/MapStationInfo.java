/*
 * Carries one station's address, names, coordinates, contact and image details, and offers
 * display-friendly accessors over them. The twelve string fields that writeToParcel writes travel
 * across Android components as a Parcelable. The hotLines list, stationImg and dist are not
 * parceled, so a copy rebuilt from a parcel has those three set to null. Several getters are
 * aliases that return the same field under another name, and getAddressDetail goes through
 * getFormattedAddress.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.HotLine;

import java.util.List;

public class MapStationInfo implements Parcelable {

    private String      address;
    private String      alias;
    private String      businessTime;
    private String      cityNo;
    private String      fullName;
    private String      latitude;
    private String      longitude;
    private String      mapType;
    private String      name;
    private String      shortName;
    private String      stationNo;
    private String      telephone;
    private List<HotLine> hotLines;
    private String      stationImg;
    private String      dist;

    public MapStationInfo() {
    }

    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them. Changing one side
     * without the other shifts every later field.
     */
    public MapStationInfo(Parcel in) {
        address = in.readString();
        alias = in.readString();
        businessTime = in.readString();
        cityNo = in.readString();
        fullName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        mapType = in.readString();
        name = in.readString();
        shortName = in.readString();
        stationNo = in.readString();
        telephone = in.readString();
    }

    /**
     * Returns an empty string when TextUtil.isEmptyString reports the address empty. Otherwise it
     * turns each of the three line-break tag spellings into a newline, so "Gate 1<br/>North
     * Square" comes back as "Gate 1" and "North Square" on two lines. The contains check only
     * skips the replace calls when no tag is present.
     */
    public final String getFormattedAddress() {
        if (TextUtil.isEmptyString(address)) {
            return "";
        } else if (address.contains("</br>") || address.contains("<br/>") || address.contains("<br>")) {
            return address.replace("</br>", "\n").replace("<br/>", "\n").replace("<br>", "\n");
        } else {
            return address;
        }
    }

    public final String getAddressOrEmpty() {
        if (TextUtil.isEmptyString(address)) {
            return "";
        } else {
            return address;
        }
    }

    public final String getAlias() {
        return alias;
    }

    /**
     * Never returns null; a missing business time comes back as an empty string.
     */
    public final String getBusinessTime() {
        return businessTime == null ? "" : businessTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getDist() {
        return dist;
    }

    public final List<HotLine> getHotLines() {
        return hotLines;
    }

    public final String getLatitude() {
        return latitude;
    }

    /**
     * Returns 0 when TextUtil.isEmptyString reports the latitude empty. Any other text goes to
     * Double.parseDouble, so "31.23" yields 31.23, while text that is not a number throws
     * NumberFormatException.
     */
    public final double getLatitudeValue() {
        if (TextUtil.isEmptyString(latitude)) {
            return 0;
        } else {
            return Double.parseDouble(latitude);
        }
    }

    public final String getLongitude() {
        return longitude;
    }

    /**
     * Follows the same rule as getLatitudeValue: empty gives 0, and anything else must parse as a
     * double.
     */
    public final double getLongitudeValue() {
        if (TextUtil.isEmptyString(longitude)) {
            return 0;
        } else {
            return Double.parseDouble(longitude);
        }
    }

    public final String getName() {
        return name;
    }

    public final String getStationImg() {
        return stationImg;
    }

    public final String getStationNo() {
        return stationNo;
    }

    public final String getTelephone() {
        return telephone;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(alias);
        dest.writeString(businessTime);
        dest.writeString(cityNo);
        dest.writeString(fullName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(mapType);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(stationNo);
        dest.writeString(telephone);
    }

    public static final Parcelable.Creator<MapStationInfo> CREATOR = new Parcelable.Creator<MapStationInfo>() {
        @Override
        public MapStationInfo createFromParcel(Parcel in) {
            return new MapStationInfo(in);
        }

        @Override
        public MapStationInfo[] newArray(int size) {
            return new MapStationInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return getFormattedAddress();
    }

    public String getDistance() {
        return dist;
    }

    public String getImageUrl() {
        return stationImg;
    }

    public String getStationName() {
        return name;
    }

    public String getStopName() {
        return name;
    }

    public String getStopNo() {
        return stationNo;
    }

    public String getTel() {
        return telephone;
    }
}
