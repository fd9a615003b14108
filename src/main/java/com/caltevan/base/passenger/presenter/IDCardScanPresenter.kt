/*
 * A presenter for ID card scanning that ties an account model to a view, which receives either the
 * recognised card result or an error code and message.
 */
package com.caltevan.base.passenger.presenter

import android.content.Context
import com.caltevan.base.data.global.IdCardResultG
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView

class IDCardScanPresenter(context: Context?, iView: DataView, model: AccountModel) : BaseLibPresenter<IDCardScanPresenter.DataView, AccountModel>(context, iView, model) {

    /**
     * The view reports a recognition as either success with the card result, or an error with a
     * code and an optional message.
     */
    interface DataView : IBaseView {

        fun onReqOcrIdCardSuccess(idCardResult: IdCardResultG)

        fun onReqOcrIdCardError(code: String, msg: String?)
    }
}
