/*
 * Shows each refund record of an online order as one row: the refund reason, the refund time, and
 * the refunded amount prefixed by a minus sign and the yuan sign.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderRefundInfo
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineRefundAdapter(list: List<Any>) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_online_refund, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val info = item as OrderRefundInfo
        holder
            .setText(R.id.item_refund_price_reason, "退款原因：${info.refundReason}")
            .setText(R.id.item_refund_price_time, info.refundTime)
            .setText(R.id.item_refund_real_price, "-¥${TextUtil.subZeroAndDot(info.refundRealAmount)}")
            .setGone(R.id.item_refund_success_layout, info.isRefunded())
            .setGone(R.id.item_refund_line, info.isRefunded())
    }

}
