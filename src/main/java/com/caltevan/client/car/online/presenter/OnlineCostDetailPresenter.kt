/*
 * Loads an order's route tracks for the cost detail screen and keeps them in presenter lists.
 * loadTrack posts a getTrack JSON request through CarOrderModel. TrackCallBack stores the routes
 * by trackType and passes them to notifyOrderTrack. Failed transport calls go to the view's
 * generic netError.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.base.data.global.StarRating
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.OrderFlowInfo
import com.caltevan.client.data.entity.online.OrderTrackResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.CarOrderModel
import model.JsonParams
import collection.MapBuilder

class OnlineCostDetailPresenter(context: Context, iView: OnlineView) : BaseCarPresenter<OnlineCostDetailPresenter.OnlineView, CarOrderModel>(context, iView, CarOrderModel()) {

    val trackRoutes = ArrayList<RoutePathInfo>()
    val detailTrackRoutes = ArrayList<RoutePathInfo>()
    val routeCache = ArrayList<OrderFlowInfo>()

    var orderDetail: OrderDetailResult? = null
    var rules: List<RuleResult>? = null

    fun loadTrack(orderNo: String, trackType: String) {
        val params = MapBuilder.build(2, "trackType", trackType, "orderNo", orderNo)
        // The callback keeps its own trackType, so overlapping requests of different types each
        // fill the right list.
        val callback = TrackCallBack(trackType, this)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonParams.build("getTrack", params))
        mModel.setSubscribe(mModel.api.getTrack(body), callback)
    }

    interface OnlineView : BaseCarView {
        fun notifyOrderTrack(route: List<RoutePathInfo>?, trackType: String)
        fun notifyCancelRule(html: String?)
        fun notifyPriceRule()
        fun setStarValue(star: StarRating)
    }

    class TrackCallBack(private val trackType: String, private val presenter: OnlineCostDetailPresenter) : SingleCallBack<BaseResult<OrderTrackResult>> {
        override fun onResult(trackResult: BaseResult<OrderTrackResult>) {
            // If the result fails, the body is null or the routes are null, nothing is reported
            // and both lists keep their old contents.
            if (trackResult.isSuccess) {
                val result = trackResult.body
                if (result != null) {
                    val routes = result.routes
                    if (routes != null) {
                        // An empty trackType fills trackRoutes; any other value fills
                        // detailTrackRoutes. Each fill clears the list first.
                        if (trackType == "") {
                            presenter.trackRoutes.clear()
                            presenter.trackRoutes.addAll(routes)
                        } else {
                            presenter.detailTrackRoutes.clear()
                            presenter.detailTrackRoutes.addAll(routes)
                        }
                        // The view gets the response's list itself, not the presenter's copy.
                        presenter.mView.notifyOrderTrack(routes, trackType)
                    }
                }
            }
        }

        /**
         * Network errors leave both route lists unchanged.
         */
        override fun onError(e: Throwable) {
            presenter.mView.netError(e)
        }

    }

}
