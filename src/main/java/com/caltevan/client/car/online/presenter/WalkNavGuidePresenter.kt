/*
 * Binds a walking-navigation guide view to a new CarOrderModel. It declares only the callbacks for
 * a guide result string or an error message, and makes no requests.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import model.CarOrderModel

class WalkNavGuidePresenter(context: Context, iView: OnlineView) :
    BaseCarPresenter<WalkNavGuidePresenter.OnlineView, CarOrderModel>(
        context, iView,
        CarOrderModel()
    )
{
    interface OnlineView : BaseCarView {
        fun notifyWalkNavGuide(result:String)
        fun notifyWalkNavGuideError(error: String)
    }
}
