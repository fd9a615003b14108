/*
 * Binds each seat cell: the icon comes from the seat's status, and isShowNo decides whether the
 * number label is shown and which task is posted to the image view to run after layout.
 */
package com.caltevan.client.car.intercity.widget.seat

import android.widget.ImageView

import com.caltevan.car.client.R
import com.caltevan.client.data.bean.SeatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import runnable.SeatIconRunnable
import task.ShowErrorTask

class SelectSeatAdapter(list: List<SeatBean>, var isShowNo: Boolean = false) :
    BaseQuickAdapter<SeatBean, BaseViewHolder>(R.layout.item_car_select_seat, list) {

    override fun convert(helper: BaseViewHolder, item: SeatBean) {
        val view: ImageView = helper.getView(R.id.v_item_seat)
        view.setImageResource(item.seatStatus.imageRes)

        // isShowNo is read at bind time, so changing it affects only cells bound afterwards.
        if (!isShowNo) {
            helper.setGone(R.id.tv_item_seat_no, false)
            view.post(SeatIconRunnable(view, 1))
        } else {
            helper.setGone(R.id.tv_item_seat_no, true)
                .setText(R.id.tv_item_seat_no, item.seatNo)
            view.post(ShowErrorTask(2, view))
        }
    }

}
