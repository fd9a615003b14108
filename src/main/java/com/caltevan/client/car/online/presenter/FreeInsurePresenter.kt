/*
 * Pairs a view that receives a FreeInsureResult through notifyFreeInsure with a new CarOrderModel
 * through BaseCarPresenter. The class itself adds only that view contract.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.client.data.entity.online.FreeInsureResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import model.CarOrderModel

class FreeInsurePresenter(context: Context, iView: OnlineView) : BaseCarPresenter<FreeInsurePresenter.OnlineView, CarOrderModel>(context, iView, CarOrderModel()) {

    interface OnlineView : BaseCarView {
        fun notifyFreeInsure(freeInsure: FreeInsureResult)
    }
}
