package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.base.data.global.MemberLineResultG
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

/*
Card item holding either a member line result or a revenue strategy
*/

@Parcelize
class BusCardBean(var memberLineResult:MemberLineResultG?=null,
                      var revenueStrategyInfo:RevenueStrategyInfo?=null):Parcelable,MultiItemEntity{

    /**
     * Matches itemType 0: true only when neither payload is set.
     */
    fun isEmpty(): Boolean {
        return memberLineResult == null && revenueStrategyInfo==null
    }


    // 1: member line, 2: revenue strategy, 0: empty
    override fun getItemType(): Int =
        if (memberLineResult != null) {
            // If both payloads are set, the member line wins and the strategy is ignored.
            1
        } else if(revenueStrategyInfo!=null){
            2
        }else{
            0
        }
}
