/*
 * Stops loading on any result, then stores a successful non-null site in presenter.site before
 * calling notifySiteInfo, so the view reads the new site when it refreshes; errors go to netError.
 */
package com.caltevan.client.car.handy.presenter

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.car.IntercitySite

/**
 * 路过站点按站点编号查到的站点信息：保存到 presenter 并刷新详情（实景图、地址）。
 */
class SiteInfoCallback(private val presenter: HandySiteDetailPresenter) :
    SingleCallBack<BaseResult<IntercitySite>> {

    override fun onResult(result: BaseResult<IntercitySite>) {
        presenter.mView.stopLoading()
        if (result.isSuccess && result.body != null) {
            presenter.site = result.body
            presenter.mView.notifySiteInfo()
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
    }
}
