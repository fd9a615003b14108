/*
 * Base presenter for ticket screens that forwards the context, view and model to BaseLibPresenter
 * and creates a GreenDaoManager from the same context, which every subclass reaches through
 * greenDaoManager.
 */
package com.caltevan.ticket.mvp

import android.content.Context
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.model.TicketBaseModel
import com.caltevan.ticket.data.dao.GreenDaoManager

abstract class BaseTicketPresenter<V : BaseTicketView, M : TicketBaseModel>(
    context: Context?,
    iView: V,
    iModel: M
) :
    BaseLibPresenter<V, M>(context, iView, iModel) {
    var greenDaoManager: GreenDaoManager

    init {
        greenDaoManager = GreenDaoManager(context)
    }
}
