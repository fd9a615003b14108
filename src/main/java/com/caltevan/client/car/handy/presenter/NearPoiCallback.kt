/*
 * Passes the first POI of the nearby-POI result to notifyNearPoi; a null result and any error both
 * pass null, so the view must accept a missing POI.
 */
package com.caltevan.client.car.handy.presenter

import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.tmap.NearPoiResult

/**
 * 站点没有地址时按坐标逆地址解析：取最近的一个 POI 作为地址；失败时地址留空。
 */
class NearPoiCallback(private val presenter: HandySiteDetailPresenter) : SingleCallBack<NearPoiResult> {

    override fun onResult(result: NearPoiResult?) {
        presenter.mView.notifyNearPoi(result?.firstPoi)
    }

    override fun onError(e: Throwable?) {
        presenter.mView.notifyNearPoi(null)
    }
}
