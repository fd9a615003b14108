/*
 * Lists the pricing rule items of an online order: each TabBean gives a row label from name and an
 * amount from mark, formatted through TextUtil.subZeroAndDot.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineRuleAdapter(list: List<Any>) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_online_rule, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val tabBean = item as TabBean
        holder
            .setText(R.id.item_online_rule_name, tabBean.name)
            .setText(R.id.item_online_rule_money, TextUtil.subZeroAndDot(tabBean.mark))
    }

}
