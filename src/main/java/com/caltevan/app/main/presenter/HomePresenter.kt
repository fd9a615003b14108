/*
 * Holds the view contract for the home screen, which covers city data, starting location and tab
 * colours, plus an items list. This presenter adds no logic beyond BaseTicketPresenter.
 */
package com.caltevan.app.main.presenter

import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.lib.bean.LocationBean
import com.caltevan.ticket.mvp.BaseTicketPresenter

import model.AppModel

class HomePresenter(activity: IBaseActivity?, view: HomePresenter.HomeView,
                    model: AppModel
): BaseTicketPresenter<HomePresenter.HomeView, AppModel>(activity, view, model) {

    val items: ArrayList<Any>? = ArrayList<Any>()

    interface HomeView : BaseAppView {
        fun notifyCityData(locationBean: LocationBean?)
        fun initLocation()
        fun notifyTabConfig(normalColor: Int, selectColor: Int, isStyleIcon: Boolean)
    }

}
