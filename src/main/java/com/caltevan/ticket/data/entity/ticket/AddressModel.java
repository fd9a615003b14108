/*
 * Holds a saved mailing address and passes it between Android components as a Parcelable. Each
 * field is written to the parcel in a fixed order and read back in that same order by the
 * protected constructor. The isDefault enum is sent as its ordinal, with -1 standing for null. No
 * setters exist, so the fields are filled only through the parcel constructor or by code that
 * builds the object outside this class.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.BooleanType;

/**
 * 常用邮寄地址
 */

public class AddressModel implements Parcelable {

    private String addressNo;           //地址编号
    private String provinceNo;          //省编号
    private String provinceName;        //省份
    private String cityNo;              //城市编号
    private String cityName;            //城市
    private String countyNo;            //区域编号
    private String address;            //地址
    private String countyName;            //区县
    /**
     * Sent by ordinal, so reordering the BooleanType constants would change which value a parcel
     * restores as.
     */
    private BooleanType isDefault;      //是否默认地址

    public String getAddressNo() {
        return addressNo;
    }

    public String getProvinceNo() {
        return provinceNo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyNo() {
        return countyNo;
    }

    public String getAddress() {
        return address;
    }

    public String getCountyName() {
        return countyName;
    }

    public BooleanType getIsDefault() {
        return isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in AddressModel(Parcel), because a parcel
        // holds values by position and not by name.
        dest.writeString(this.addressNo);
        dest.writeString(this.provinceNo);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityNo);
        dest.writeString(this.cityName);
        dest.writeString(this.countyNo);
        dest.writeString(this.address);
        dest.writeString(this.countyName);
        // Writes -1 for null and otherwise the ordinal, so if isDefault is the second constant, 1
        // is written.
        dest.writeInt(this.isDefault == null ? -1 : this.isDefault.ordinal());
    }

    public AddressModel() {
    }

    protected AddressModel(Parcel in) {
        this.addressNo = in.readString();
        this.provinceNo = in.readString();
        this.provinceName = in.readString();
        this.cityNo = in.readString();
        this.cityName = in.readString();
        this.countyNo = in.readString();
        this.address = in.readString();
        this.countyName = in.readString();
        int _isDefault = in.readInt();
        // Turns -1 back into null and otherwise indexes into BooleanType.values(). An ordinal
        // outside the array throws ArrayIndexOutOfBoundsException.
        this.isDefault = _isDefault == -1 ? null : BooleanType.values()[_isDefault];
    }

    public static final Parcelable.Creator<AddressModel> CREATOR = new Parcelable.Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
