/*
 * Shows the signed-in user's member detail on success and hides the member view on failure or
 * error. A successful response with no body passes null to notifyMemberDetail.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.data.global.CouponMemberDetail
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

/**
 * 登录用户的会员卡详情
 */
class UserInfoDetailCallBack(private val presenter: OwnPresenter) : SingleCallBack<BaseResult<CouponMemberDetail>> {

    override fun onResult(result: BaseResult<CouponMemberDetail>) {
        if (result.isSuccess) {
            presenter.mView.notifyMemberDetail(result.body?.memberDetail)
        } else {
            presenter.mView.hideMemberView()
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
        presenter.mView.hideMemberView()
    }
}
