/*
 * Renders each passenger ticket as a checkable row. Rows that isCanClick rejects get the disabled
 * icon and a grey name. The caller sets type and toggles isCheck, then refreshes, because both are
 * read only when a row binds.
 */
package com.caltevan.client.car.intercity.adapter

import android.graphics.Color
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CarCheckPassengerAdapter(list: List<TicketInfo>?) : BaseQuickAdapter<TicketInfo, BaseViewHolder>(R.layout.item_car_check_passenger, list) {

    var type: Int = 0//0是改签 1是退票

    override fun convert(holder: BaseViewHolder, item: TicketInfo) {

        val imgResource: Int = if (item.isCheck) {
            R.mipmap.icon_checked
        } else {
            R.mipmap.icon_check_able
        }
        if (isCanClick(item)) {
            //可选择
            holder.setImageResource(R.id.iv_car_check, imgResource)
                .setTextColor(R.id.tv_car_check_name, Color.parseColor("#333333"))
        } else {
            holder.setImageResource(
                R.id.iv_car_check, R.mipmap.icon_check_unable
            )
                .setTextColor(R.id.tv_car_check_name, Color.parseColor("#CCCCCC"))
        }

        // From here on this local type shadows the field; isCanClick above still reads the field.
        val type: PassengerType =
            PassengerType.fromCode(item.passengerType)
        val isCarry = type === PassengerType.CARRY
        // A carried passenger gets no type text and shows the carry tag instead, since setGone
        // here takes a visible flag.
        val showType = if (isCarry) "" else type.getName() + ""

        holder.setText(R.id.tv_car_check_name, item.passengerName)
            .setText(R.id.tv_car_check_type, showType)
            .setGone(R.id.tv_car_check_carry, isCarry)
    }

    //是否可选 根据乘客状态
    fun isCanClick(ticket: TicketInfo): Boolean {
        val isChanged = TextUtil.isEmptyString(ticket.changeTime) && (type == 0)
        // Both modes need the ticket to be refundable. For example, type 0 with a non-empty
        // changeTime gives false, while type 1 ignores changeTime.
        return ticket.isRefundable() && (type == 1 || isChanged)
    }
}
