/*
 * A data class of seven nullable content strings, so equals, hashCode and copy cover all seven. It
 * is parceled in declaration order and read back positionally by CREATOR. CommonContentResultG
 * embeds this exact layout for each list item.
 */
package com.caltevan.base.data.global

import android.os.Parcel
import android.os.Parcelable

data class CommonContentG(
    var bizTypeCodes: String? =null,
    var channelCode: String? =null,
    var content: String? =null,
    var createTime: String? =null,
    var title: String? =null,
    var updateBy: String? =null,
    var updateTime: String? =null
):Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bizTypeCodes)
        parcel.writeString(this.channelCode)
        parcel.writeString(this.content)
        parcel.writeString(this.createTime)
        parcel.writeString(this.title)
        parcel.writeString(this.updateBy)
        parcel.writeString(this.updateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonContentG> = object : Parcelable.Creator<CommonContentG> {
            override fun createFromParcel(parcel: Parcel): CommonContentG {
                // Reads are positional and match writeToParcel. readString returns null where null
                // was written, so unset fields stay null.
                return CommonContentG(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CommonContentG?> {
                return arrayOfNulls(size)
            }
        }
    }
}
