/*
 * Sends a successful, non-null list of reachable areas to HandySitePresenter.buildSites, together
 * with the presenter's selected city result; a network error goes only to netError.
 */
package com.caltevan.client.car.handy.presenter

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.car.AreaInfo

/**
 * 下车站点：出发城市可到达的区域与站点，展开后按已选站点标记，交给页面刷新。
 */
class FindSitesCallback(private val presenter: HandySitePresenter) :
    SingleCallBack<BaseResult<List<AreaInfo>>> {

    override fun onResult(result: BaseResult<List<AreaInfo>>) {
        if (result.isSuccess) {
            val data = result.body
            if (data != null) {
                HandySitePresenter.buildSites(presenter, data, presenter.selectedCityResult)
            }
        }
        // Runs after every result, so a failed or empty reply still ends loading.
        presenter.mView.stopLoading()
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
    }
}
