/*
 * Passes the map SDK's driving-route response to the view: a non-empty route list goes to
 * notifyRoutePlan, and a null result, no routes or a failure go to notifySkipRoutePlan.
 */
package com.caltevan.client.car.handy.presenter

import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.DrivingResultObject

/**
 * 上车站到下车站（途经其余站点）的驾车路线：有路线就绘制，没有或失败时只标出站点。
 */
class RoutePlanListener(private val presenter: HandySelectPresenter) :
    HttpResponseListener<DrivingResultObject> {

    override fun onSuccess(statusCode: Int, result: DrivingResultObject?) {
        val routes = result?.result?.routes
        // isNullOrEmpty covers both a broken result chain and an empty list, so notifyRoutePlan
        // always gets at least one route.
        if (routes.isNullOrEmpty()) {
            presenter.mView.notifySkipRoutePlan()
        } else {
            presenter.mView.notifyRoutePlan(routes)
        }
    }

    override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
        presenter.mView.notifySkipRoutePlan()
    }
}
