/*
 * Lists businesses with each name and preAmount, and sends taps on both rule views to the
 * adapter's child-click listener.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineFindBizAdapter(data:List<CallBusinessInfo>):BaseQuickAdapter<CallBusinessInfo,BaseViewHolder>(R.layout.item_car_online_find_biz,data) {

    override fun convert(helper: BaseViewHolder, info: CallBusinessInfo) {
        // A null preAmount is passed as an empty string to subZeroAndDot.
        val price = TextUtil.subZeroAndDot(info.preAmount ?: "")
        helper.setText(R.id.online_find_biz_name,info.bizName)
                .setText(R.id.online_find_biz_price,price)
                .addOnClickListener(R.id.online_find_biz_rule_text)
                .addOnClickListener(R.id.online_find_biz_rule)
    }
}
