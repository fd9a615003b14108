/*
 * Shows the first member card of a successful, non-empty response. The member view is hidden on
 * failure, on an empty or null body, or on error. Later cards are ignored.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

/**
 * 未登录时本地区的会员卡：展示第一张
 */
class MemberCardListCallBack(private val presenter: OwnPresenter) : SingleCallBack<BaseResult<List<MemberCardResultG>>> {

    override fun onResult(result: BaseResult<List<MemberCardResultG>>) {
        val cards = result.body
        if (result.isSuccess && !cards.isNullOrEmpty()) {
            presenter.mView.notifyMemberDetail(cards[0])
        } else {
            presenter.mView.hideMemberView()
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
        presenter.mView.hideMemberView()
    }
}
