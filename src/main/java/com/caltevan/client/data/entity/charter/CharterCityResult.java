/*
 * Represents one row of a city list that a multi-type adapter can show: getItemType returns 1 when
 * isStation is set and 0 otherwise, so the adapter can choose a layout. Instances pass between
 * components as Parcels, and the Parcel constructor reads fields in the order writeToParcel writes
 * them, with a presence byte ahead of the nullable daoId. The two-argument constructor sets only
 * name and number and leaves the other fields null, false or zero. The choice flag is never
 * written to the Parcel, so it returns to false after a round trip.
 */
package com.caltevan.client.data.entity.charter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.client.data.entity.car.StationInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CharterCityResult implements Parcelable, MultiItemEntity {
    /**信息ID**/
    private Long daoId;
    /**城市名称**/
    private String cityName;
    /**城市代号**/
    private String cityNo;
    /**城市英文名**/
    private String enName;
    /**城市缩写(字母)**/
    private String shortName;
    /**是否为字母（区分）**/
    private boolean isLetter = false;
    /**车站**/
    private List<StationInfo> stations;
    /**是否为车站**/
    private boolean isStation;
    /**车站**/
    private StationInfo stationInfo;
    /** 历史记录类型**/
    private int historyType;
    /** 历史记录时间**/
    private String historyTime;


    public CharterCityResult(Parcel in) {
        // A leading byte of 0 means daoId was null; any other value means a long follows. This
        // matches the marker that writeToParcel writes.
        if (in.readByte() == 0) {
            daoId = null;
        } else {
            daoId = in.readLong();
        }
        cityName = in.readString();
        cityNo = in.readString();
        enName = in.readString();
        shortName = in.readString();
        // The station list comes before the two boolean bytes, as it is written;
        // createTypedArrayList gives null when a null list was written.
        stations = in.createTypedArrayList(StationInfo.CREATOR);
        isLetter = in.readByte() != 0;
        isStation = in.readByte() != 0;
        // Passes StationInfo's class loader so the nested Parcelable's class can be found when it
        // is read back.
        stationInfo = in.readParcelable(StationInfo.class.getClassLoader());
        historyType = in.readInt();
        historyTime = in.readString();
    }

    /**
     * Objects built here have null enName and shortName; getPinyin and getShortPinyin hide that,
     * but getEnName and getShortName return null.
     */
    public CharterCityResult(String name, String no){
        cityName = name;
        cityNo = no;
    }

    /**
     * 判断首字母是否相同
     */
    public final boolean isSameInitial(CharterCityResult city) {
        // Compares first letters ignoring case, so "bj" and "BJ" match. Both shortName values must
        // be non-null, or this throws; an empty one matches nothing.
        if (shortName.isEmpty() || city.shortName.isEmpty()) return false;
        char cityChar = shortName.toUpperCase().charAt(0);
        char comparedCityChar = city.shortName.toUpperCase().charAt(0);
        return cityChar == comparedCityChar;
    }

    public final String getCityName(){
        return this.cityName;
    }

    public final String getCityNo(){
        return this.cityNo;
    }

    public final String getEnName(){
        return this.enName;
    }

    /** 全拼（enName），城市搜索与字母栏用（car-2 添加） */
    public final String getPinyin() {
        // Maps a null enName to an empty string so callers can use string methods on the result
        // without a null check.
        return enName == null ? "" : enName;
    }

    /** 简拼（shortName） */
    public final String getShortPinyin() {
        return shortName == null ? "" : shortName;
    }

    /** 搜索结果里的选中标记，不进 Parcel */
    private transient boolean choice;

    public final boolean isChoice() {
        return choice;
    }

    public final void setChoice(boolean choice) {
        this.choice = choice;
    }

    public final String getShortName(){
        return this.shortName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isLetter() {
        return isLetter;
    }

    public final void setLetter(boolean letter) {
        isLetter = letter;
    }

    @Override
    public final int getItemType() {
        // 1 marks a station row and 0 a city row; the multi-item adapter library uses this value
        // to pick a layout.
        if(isStation){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // A Long can be null, which writeLong cannot encode, so a 0 or 1 byte goes first; the
        // Parcel constructor reads this byte before anything else.
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(cityName);
        dest.writeString(cityNo);
        dest.writeString(enName);
        dest.writeString(shortName);
        dest.writeTypedList(stations);
        dest.writeByte((byte) (isLetter ? 1 : 0));
        dest.writeByte((byte) (isStation ? 1 : 0));
        // Passes flags through to the nested StationInfo; a null stationInfo is written as a null
        // marker that readParcelable turns back into null.
        dest.writeParcelable(stationInfo, flags);
        dest.writeInt(historyType);
        dest.writeString(historyTime);
    }

    public static final Creator<CharterCityResult> CREATOR = new Creator<CharterCityResult>() {
        @Override
        public CharterCityResult createFromParcel(Parcel in) {
            return new CharterCityResult(in);
        }

        @Override
        public CharterCityResult[] newArray(int size) {
            return new CharterCityResult[size];
        }
    };
}
