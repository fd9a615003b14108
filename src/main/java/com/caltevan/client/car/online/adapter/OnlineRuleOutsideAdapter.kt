/*
 * Lists the outside pricing rule items of an online order, binding each TabBean's name and its
 * mark, formatted through TextUtil.subZeroAndDot, into an item_car_online_outside row.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineRuleOutsideAdapter(list: List<Any>) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_online_outside, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val tabBean = item as TabBean
        holder
            .setText(R.id.item_online_rule_outside_name, tabBean.name)
            .setText(R.id.item_online_rule_outside_money, TextUtil.subZeroAndDot(tabBean.mark))
    }

}
