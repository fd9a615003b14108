/*
 * Replaces the presenter's address list with the non-blank addresses from a successful response,
 * then redraws the sections. A failure or a null body leaves the old list.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

/**
 * 个人信息披露：常用地址
 */
class RelationListCallback(private val presenter: PersonalInfoPresenter) : SingleCallBack<BaseResult<List<CommonAddressResultG>>> {

    override fun onResult(result: BaseResult<List<CommonAddressResultG>>) {
        val addresses = result.body
        if (result.isSuccess && addresses != null) {
            // Clearing first means a repeated response does not duplicate addresses.
            presenter.addresses.clear()
            for (address in addresses) {
                if (!address.address.isNullOrBlank()) presenter.addresses.add(address.address!!)
            }
            presenter.mView.notifySections(presenter.createBasicSections(), true)
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
    }
}
