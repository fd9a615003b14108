/*
 * Lists extra pricing rule items with three texts per row: the TabBean name, its tabNo shown as
 * the title, and its mark shown as the amount after TextUtil.subZeroAndDot.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineRuleExtraAdapter(list: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_online_rule_extra, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val tabBean = item as TabBean
        holder
            .setText(R.id.item_online_rule_extra_name, tabBean.name)
            .setText(R.id.item_online_rule_extra_title, tabBean.tabNo)
            .setText(R.id.item_online_rule_extra_money, TextUtil.subZeroAndDot(tabBean.mark))
    }

}
