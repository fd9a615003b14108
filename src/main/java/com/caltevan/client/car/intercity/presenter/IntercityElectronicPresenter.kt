/*
 * Holds the state for the electronic ticket screen: the ticket list, which starts empty, and the
 * number of the ticket to select by default. The view contract is used to highlight the chosen
 * ticket and to receive a service time as a Long.
 */
package com.caltevan.client.car.intercity.presenter

import androidx.appcompat.app.AppCompatActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.mvp.BaseCarPresenter
import model.HireModel

/**
 * 电子票
 */
class IntercityElectronicPresenter(context: AppCompatActivity?, iView: ElectronicView, mode: HireModel) : BaseCarPresenter<IntercityElectronicPresenter.ElectronicView, HireModel>(context, iView, mode) {
    /**
     * 车票数据
     */
    var ticketList: ArrayList<TicketInfo>? = ArrayList()

    /**
     * 默认选中的票号
     */
    var ticketNo: String? = ""

    interface ElectronicView : IBaseView {
        /**
         * 指定选中车票信息
         */
        fun notifyCheckedTicket()

        /**
         * 返回服务时间
         */
        fun notifyServiceTime(serviceTime: Long)
    }
}
