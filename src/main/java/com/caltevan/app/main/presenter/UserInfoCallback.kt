/*
 * Stores the signed-in user's phone. Their name and ID card are added to the lists shared with the
 * passenger response, skipping blank or already present values, and the sections are redrawn.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

/**
 * 个人信息披露：本人的手机号、姓名与证件号
 */
class UserInfoCallback(private val presenter: PersonalInfoPresenter) : SingleCallBack<BaseResult<UserInfoResultG>> {

    override fun onResult(result: BaseResult<UserInfoResultG>) {
        val user = result.body
        if (result.isSuccess && user != null) {
            // A null phone is stored as an empty string, replacing any earlier value.
            presenter.phone = user.phone ?: ""
            if (!user.name.isNullOrBlank() && !presenter.names.contains(user.name)) presenter.names.add(user.name)
            if (!user.idCard.isNullOrBlank() && !presenter.idCards.contains(user.idCard)) presenter.idCards.add(user.idCard)
            presenter.mView.notifySections(presenter.createBasicSections(), true)
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
    }
}
