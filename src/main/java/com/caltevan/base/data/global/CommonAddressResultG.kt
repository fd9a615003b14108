/*
 * A mutable Parcelable address record with twelve nullable strings plus an isSet flag. copyFrom
 * overwrites this instance in place from another one. The parcel holds the twelve strings in
 * constructor order followed by isSet as an int. CREATOR reads that layout back by position, so
 * the write and read sides must change together.
 */
package com.caltevan.base.data.global

import android.os.Parcel
import android.os.Parcelable

class CommonAddressResultG(var cityNo: String? = null,

                      private var isDefault: String? = null,

                      var address: String? = null,

                      var addressNo: String? = null,

                      private var createTime: String? = null,

                      private var provinceNo: String? = null,

                      private var userNo: String? = null,

                      private var countyNo: String? = null,

                      private var updateTime: String? = null,

                      var type: String? = null,

                      var latitude: String? = null,

                      var longitude: String? = null,

                      var isSet: Boolean = false)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies all twelve strings, including the private ones, from the source. It then sets isSet
     * to true whatever the source's own isSet was, so a source with isSet false still yields true
     * here.
     */
    fun copyFrom(commonAddressResultG: CommonAddressResultG) {
        cityNo = commonAddressResultG.cityNo
        isDefault = commonAddressResultG.isDefault
        address = commonAddressResultG.address
        addressNo = commonAddressResultG.addressNo
        createTime = commonAddressResultG.createTime
        provinceNo = commonAddressResultG.provinceNo
        userNo = commonAddressResultG.userNo
        countyNo = commonAddressResultG.countyNo
        updateTime = commonAddressResultG.updateTime
        type = commonAddressResultG.type
        latitude = commonAddressResultG.latitude
        longitude = commonAddressResultG.longitude
        isSet = true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.cityNo)
        parcel.writeString(this.isDefault)
        parcel.writeString(this.address)
        parcel.writeString(this.addressNo)
        parcel.writeString(this.createTime)
        parcel.writeString(this.provinceNo)
        parcel.writeString(this.userNo)
        parcel.writeString(this.countyNo)
        parcel.writeString(this.updateTime)
        parcel.writeString(this.type)
        parcel.writeString(this.latitude)
        parcel.writeString(this.longitude)
        // The Boolean goes into the parcel as an int, 1 or 0.
        parcel.writeInt((if (isSet) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonAddressResultG?> = object : Parcelable.Creator<CommonAddressResultG?> {
            override fun createFromParcel(parcel: Parcel): CommonAddressResultG? {
                // Arguments follow the write order. A null string that was written comes back as
                // null from readString. The final readInt is turned back into isSet, and any
                // nonzero value gives true.
                return CommonAddressResultG(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            // Sized array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<CommonAddressResultG?> {
                return arrayOfNulls(size)
            }
        }
    }
}
