/*
 * Binds a plain BaseCarView to a new CarOrderModel through BaseCarPresenter and adds nothing else.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import model.CarOrderModel

class OnlineCarPresenter(context: Context, iView: OnlineView) : BaseCarPresenter<OnlineCarPresenter.OnlineView, CarOrderModel>(context, iView, CarOrderModel()) {

    interface OnlineView : BaseCarView
}
