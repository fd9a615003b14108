/*
 * Adds each passenger's name and ID number to the presenter's shared lists, then redraws the
 * sections. Blank values and values already listed are skipped.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.data.global.Passenger
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

/**
 * 个人信息披露：乘车人的姓名与证件号
 */
class PassengerListCallback(private val presenter: PersonalInfoPresenter) : SingleCallBack<BaseResult<List<Passenger>>> {

    override fun onResult(result: BaseResult<List<Passenger>>) {
        val passengers = result.body
        if (result.isSuccess && passengers != null) {
            for (passenger in passengers) {
                // The fallback field is used only when the primary one is null. A blank but
                // non-null name is not replaced and is then skipped, and the same holds for idNo.
                val name = passenger.name ?: passenger.passengerName
                if (!name.isNullOrBlank() && !presenter.names.contains(name)) presenter.names.add(name)
                val idNo = passenger.idNo ?: passenger.idCardNo
                if (!idNo.isNullOrBlank() && !presenter.idCards.contains(idNo)) presenter.idCards.add(idNo)
            }
            presenter.mView.notifySections(presenter.createBasicSections(), true)
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
    }
}
