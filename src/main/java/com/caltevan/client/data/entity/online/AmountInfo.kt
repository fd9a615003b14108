/*
 * A mutable, Parcelable line of a price breakdown with display flags that the mark methods set.
 * amountValue parses the amount through TextUtil.strToDouble each time it is read.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class AmountInfo(
    var amountType:String?=null,
    var name:String?=null,
    var amount:String?=null,
    var isOrange:Boolean = false,
    var isLine:Boolean = false,
    var isCopy:Boolean = false,
    var isBold:Boolean = false
):Parcelable{

    val amountValue:Double
        get() = TextUtil.strToDouble(amount)

    fun markOrange(){
        isOrange = true
    }

    fun markBold(){
        isBold = true
    }


    /**
     * Replaces any earlier amountType with the fixed tag "dis_amount".
     */
    fun markAsDiscountAmount(){
        amountType = "dis_amount"
    }

    /**
     * Builds a new instance field by field, so later changes to either object's fields do not
     * affect the other.
     */
    fun copy():AmountInfo{
        return AmountInfo().also {
            it.amountType = amountType
            it.name = name
            it.amount = amount
            it.isOrange = isOrange
            it.isLine = isLine
            it.isCopy = isCopy
            it.isBold = isBold
        }
    }

}
