/*
 * An immutable Parcelable of ten nullable strings such as name, sex, birth, address, number and a
 * validFrom/validTo range; only name and number are public. writeToParcel writes them in
 * constructor order, and CREATOR passes the reads back positionally in that same order.
 */
package com.caltevan.base.data.global

import android.os.Parcel
import android.os.Parcelable

class IdCardResultG(private val fid: String? = null,

                    val name: String? = null,

                    private val sex: String? = null,

                    private val birth: String? = null,

                    private val ethnicity: String? = null,

                    private val address: String? = null,

                    val number: String? = null,

                    private val issue: String? = null,

                    private val validFrom: String? = null,

                    private val validTo: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the parcel layout. A field inserted here must take the same position among
     * the reads in CREATOR, or every later field shifts into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fid)
        parcel.writeString(name)
        parcel.writeString(sex)
        parcel.writeString(birth)
        parcel.writeString(ethnicity)
        parcel.writeString(address)
        parcel.writeString(number)
        parcel.writeString(issue)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdCardResultG?> = object : Parcelable.Creator<IdCardResultG?> {
            override fun createFromParcel(parcel: Parcel): IdCardResultG? {
                // Ten positional reads matching the write order. Null strings come back as null,
                // so absent values stay null after the round trip.
                return IdCardResultG(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<IdCardResultG?> {
                return arrayOfNulls(size)
            }
        }
    }
}
