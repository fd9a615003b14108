/*
 * Feeds a home configuration response to the feedback presenter. A successful result with a body
 * applies problems, then service phone numbers. A failed or empty result changes nothing.
 */
package com.caltevan.app.main.feedback.presenter

import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

/**
 * 反馈页：首页配置中的常见问题与服务电话
 */
class HomeConfigCallback(private val presenter: FeedbackPresenter) : SingleCallBack<BaseResult<HomeConfigResultG>> {

    override fun onResult(result: BaseResult<HomeConfigResultG>) {
        val config = result.body
        if (result.isSuccess && config != null) {
            presenter.applyProblems(config)
            presenter.applyServiceTels(config)
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
    }
}
