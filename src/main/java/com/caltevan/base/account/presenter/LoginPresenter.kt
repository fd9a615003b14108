/*
 * Presenter that asks AccountModel whether a protocol code is already registered and reports the
 * answer to its LoginView. checkRegistered shows loading, sends a one-entry map keyed "userName",
 * and on a successful result turns the RegisterStatus into a boolean for notifyIsRegister. Network
 * errors go to netError instead. The presenter also holds a login result field and a DaoHelper
 * over the LoginResultG DAO.
 */
package com.caltevan.base.account.presenter

import android.content.Context
import com.caltevan.base.data.dao.LoginResultG
import com.caltevan.base.data.dao.LoginResultGDao
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.RegisterStatus
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView
import dao.DaoHelper

class LoginPresenter(context: Context, iView: LoginView, model: AccountModel)
    : BaseLibPresenter<LoginPresenter.LoginView, AccountModel>(context, iView, model){

    @JvmField
    var mLoginResult: LoginResultG? = null

    /**
     * Created during construction from the DAO session of the inherited mGreenDaoManager.
     */
    @JvmField
    val loginResultCache: DaoHelper<LoginResultG, LoginResultGDao>? =
        DaoHelper(mGreenDaoManager.getDaoSession().getLoginResultGDao())

    interface LoginView : IBaseView {
        fun notifyIsRegister(isRegister: Boolean)

        fun notifyLoginResult()

        fun notifyVerifyLogin()

        fun notifyHideLoading()

        companion object {
            const val HANDLER_SET_PASSWORD = 2
        }
    }

    fun checkRegistered(protocolCode: String) {
        // Capacity 1 because the request carries only the user name entry.
        val map = HashMap<String, String>(1)
        map["userName"] = protocolCode
        mView.loading()
        mModel.getIsRegister(map, object : SingleCallBack<BaseResult<RegisterStatus>> {
            override fun onResult(result: BaseResult<RegisterStatus>) {
                val res = result as BaseResult<*>
                // Loading stops on any result, and isSuccess shows a failed one's message; errors
                // go to netError.
                mView.stopLoading()
                // A failed result never reaches notifyIsRegister, so the view gets no registration
                // answer in that case.
                if (res.isSuccess()) {
                    // Only YesNo.TRUE counts as registered; any other status gives false.
                    val isReg = (res.body as RegisterStatus).getStatus() == YesNo.TRUE
                    mView.notifyIsRegister(isReg)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }
}
