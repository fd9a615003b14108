/*
 * Reports one qualification image upload to the presenter's view, tagged with the type it was
 * created for. Success needs code "0000" and a non-empty data value, which goes to
 * notifyUpLoadSuccess. Anything else toasts the message, or a default failure text, and calls
 * notifyUpLoadFail.
 */
package com.caltevan.app.sellers.presenter

import com.caltevan.base.data.global.UploadResult
import com.caltevan.base.http.SingleCallBack

/**
 * 资质图片上传结果：type 0 营业执照，1 店铺 LOGO
 */
class UploadCallback(private val presenter: SellersQualificationPresenter, private val type: Int) : SingleCallBack<UploadResult> {

    override fun onResult(result: UploadResult) {
        presenter.mView.stopLoading()
        val token = result.data
        if (result.code == SUCCESS && !token.isNullOrEmpty()) {
            presenter.mView.notifyUpLoadSuccess(token, type)
        } else {
            presenter.mView.toast(result.msg ?: "上传失败")
            presenter.mView.notifyUpLoadFail(type)
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView.netError(e)
        presenter.mView.notifyUpLoadFail(type)
    }

    companion object {
        const val SUCCESS = "0000"
    }
}
