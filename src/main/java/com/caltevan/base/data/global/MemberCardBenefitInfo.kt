package com.caltevan.base.data.global

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class MemberCardBenefitInfo(private val content: String? = null,

                            private val priority: String? = null,

                            private val benefitId: String? = null,

                            private val benefitItems: List<MemberCardBenefitItem>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(priority)
        parcel.writeString(benefitId)
        // The let block ends with forEach and yields Unit, which is never null. The elvis branch
        // therefore runs only when benefitItems is null.
        benefitItems?.let {
            // 1 marks a present list, followed by its size and the items
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberCardBenefitInfo?> = object : Parcelable.Creator<MemberCardBenefitInfo?> {
            override fun createFromParcel(parcel: Parcel): MemberCardBenefitInfo? {
                // The list flag follows the three strings. A 0 gives a null list; any other value
                // is followed by the count and that many items read with
                // MemberCardBenefitItem's Parcelize creator.
                return MemberCardBenefitInfo(parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<MemberCardBenefitItem>(size).also { items ->
                        var i = 0
                        while (i != size) {
                            items.add(parcelableCreator<MemberCardBenefitItem>().createFromParcel(parcel))
                            i++
                        }
                    }
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<MemberCardBenefitInfo>(size)
        }
    }
}
