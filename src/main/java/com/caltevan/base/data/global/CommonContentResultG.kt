/*
 * One page of CommonContentG results, with its paging values kept as strings. writeToParcel writes
 * the six paging strings, then a list-present flag, then the size and each item. CREATOR reads the
 * same layout back and rebuilds the items with CommonContentG.CREATOR. The item layout therefore
 * belongs to CommonContentG, and any change there changes this parcel too.
 */
package com.caltevan.base.data.global

import android.os.Parcel
import android.os.Parcelable

data class CommonContentResultG(
    private var endRow: String? = null,

    private var pageNum: String? = null,

    private var pageSize: String? = null,

    private var pages: String? = null,

    private var startRow: String? = null,

    private var total: String? = null,

    var list: List<CommonContentG>? = null)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.endRow)
        parcel.writeString(this.pageNum)
        parcel.writeString(this.pageSize)
        parcel.writeString(this.pages)
        parcel.writeString(this.startRow)
        parcel.writeString(this.total)
        val items = list
        // A null list writes only the 0 flag and is read back as null. An empty list writes 1 then
        // 0 and comes back as an empty list, so null and empty stay distinct.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            // 1 marks a present list, followed by its size and the items
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (commonContentG in items) {
                commonContentG.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonContentResultG?> = object : Parcelable.Creator<CommonContentResultG?> {
            override fun createFromParcel(parcel: Parcel): CommonContentResultG? {
                val endRow = parcel.readString()
                val pageNum = parcel.readString()
                val pageSize = parcel.readString()
                val pages = parcel.readString()
                val startRow = parcel.readString()
                val total = parcel.readString()
                var items: ArrayList<CommonContentG>? = null
                // Any nonzero flag means a list follows.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Presized to the stored count; a negative count makes ArrayList throw
                    // IllegalArgumentException.
                    items = ArrayList(size)
                    var i = 0
                    // Reads exactly size items, each consuming seven strings. For example, a size
                    // of 3 consumes 21 strings in total.
                    while (i != size) {
                        items.add(CommonContentG.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return CommonContentResultG(
                    endRow,
                    pageNum,
                    pageSize,
                    pages,
                    startRow,
                    total,
                    items
                )
            }

            override fun newArray(size: Int): Array<CommonContentResultG?> {
                return arrayOfNulls(size)
            }
        }
    }
}
