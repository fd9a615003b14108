/*
 * Keeps the order-grid entries for the order screen: loadOrders refills orders from a
 * HomeConfigResultG and tells the view to redraw.
 */
package com.caltevan.app.main.presenter

import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.ticket.mvp.BaseTicketPresenter

import model.AppModel

open class OrderPresenter<V: OrderPresenter.OrderView>(activity: IBaseActivity?, view: V,
                                         model: AppModel
): BaseTicketPresenter<V, AppModel>(activity, view, model) {

    val orders: ArrayList<BizOrders> = ArrayList<BizOrders>()

    fun loadOrders(config: HomeConfigResultG){
        // The list is cleared first, so a null orderGrids leaves it empty. Because the notify sits
        // inside run, the view is not told in that case.
        orders.clear()
        config.orderGrids?.run {
            orders.addAll(this)
            mView.notifyOrderGrids()
        }
    }

    interface OrderView : BaseAppView {
        fun notifyOrderGrids()
    }
}
