/*
 * A Parcelable content record holding eleven non-null strings, of which only title, contentType
 * and content are readable from outside. writeToParcel writes the fields in constructor order and
 * CREATOR reads them back by position in that same order, so adding, removing or moving a field
 * means changing both together.
 */
package com.caltevan.base.data.dao

import android.os.Parcel
import android.os.Parcelable

/**
 * 内容
 */
class CommonContents(private var channelCode: String,

                     private val bizTypeCodes: String,

                     private val bizTypeNames: String,

                     private val pagePath: String,

                     private val pagePathName: String,

                     val title: String,

                     val contentType: String,

                     val content: String,

                     private val createTime: String,

                     private val updateTime: String,

                     private val updateBy: String) : Parcelable {

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.channelCode)
        parcel.writeString(this.bizTypeCodes)
        parcel.writeString(this.bizTypeNames)
        parcel.writeString(this.pagePath)
        parcel.writeString(this.pagePathName)
        parcel.writeString(this.title)
        parcel.writeString(this.contentType)
        parcel.writeString(this.content)
        parcel.writeString(this.createTime)
        parcel.writeString(this.updateTime)
        parcel.writeString(this.updateBy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonContents?> = object : Parcelable.Creator<CommonContents?> {
            override fun createFromParcel(parcel: Parcel): CommonContents? {
                // The eleven reads are positional and follow the write order; each !! throws
                // NullPointerException if a parcel holds a null string at that position.
                return CommonContents(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            // The framework fills the returned all-null array.
            override fun newArray(size: Int): Array<CommonContents?> {
                return arrayOfNulls(size)
            }
        }
    }
}
