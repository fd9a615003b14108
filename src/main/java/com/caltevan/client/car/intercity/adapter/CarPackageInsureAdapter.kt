/*
 * Lists insurance records under product headings. Type 0 rows show one insured person with a
 * coloured state and an optional detail link; type 1 rows show a bold product title. Clicks on the
 * detail link are only registered here and go to the adapter's item-child click listener.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import insure.InsureItem
import route.InsureState
import route.OrderStatus2

class CarPackageInsureAdapter(var context: Context, data: List<InsureItem>, var orderState:OrderStatus2?)
    : BaseMultiItemQuickAdapter<InsureItem, BaseViewHolder>(data) {

    //0 保险 1 产品名称
    init {
        addItemType(0, R.layout.item_car_package_insrue)
        addItemType(1, R.layout.item_car_package_insure_product)
    }

    override fun convert(holder: BaseViewHolder, item: InsureItem) {
        when(item.itemType){
            0 -> {
                val info = item.quickInsureInfo
                val state = info?.getStatus()
                // Only SUCCESS gets the blue colour; every other state, and a missing info, is
                // grey.
                val colorId:Int = if(state == InsureState.SUCCESS){
                    R.color.blue_8
                }else{
                    R.color.grey_text_10
                }
                val color: Int = ContextCompat.getColor(context, colorId)
                // The detail link shows only when the state hasDetail and insurePolicyUrl is not
                // blank. A null info or state hides it, since setGone takes a visible flag.
                holder.setText(R.id.item_package_insure_name,info?.insuredName)
                    .setText(R.id.item_package_insure_state,info?.stateDes)
                    .setTextColor(R.id.item_package_insure_state,color)
                    .setGone(R.id.item_package_insure_detail,state?.hasDetail() == true && !item.quickInsureInfo?.insurePolicyUrl.isNullOrBlank())
                    .addOnClickListener(R.id.item_package_insure_detail)
            }
            1 -> {
                holder.setText(R.id.service_package_insure_name,item.title)
                BaseLibUtil.setCustomBold(holder, R.id.service_package_insure_name)
            }
        }
    }
}
