/*
 * Presenter for choosing a station among multiple points when switching a route's shift. It adds
 * no behaviour of its own, and its view contract only extends BaseTicketView.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

/**
 * 线路切换车次-多点-站点选择
 */
class BusMultiPointPresenter(context:Context?, iView: BusMultiPointView, model: BusModel): BaseTicketPresenter<BusMultiPointPresenter.BusMultiPointView,BusModel>(context,iView,model) {

    interface BusMultiPointView: BaseTicketView {

    }
}
