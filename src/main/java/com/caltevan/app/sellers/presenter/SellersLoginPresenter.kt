/*
 * Drives the seller phone login in up to three requests. sendSmsCode asks whether a slider check
 * is needed, sendSmsCodeWithCaptcha sends the code with or without the slider answer, and login
 * trades phone and code for a token whose audit record is then loaded. Every request shows the
 * view's loading state and stops it in onResult, while network errors go to netError. The view
 * learns each outcome only through the SellersView callbacks, so the presenter keeps no state of
 * its own between calls.
 */
package com.caltevan.app.sellers.presenter

import android.content.Context
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CaptchaData
import com.caltevan.base.data.global.ExamineInfo
import com.caltevan.base.data.global.MerchantAudit
import com.caltevan.base.data.global.RegisterStatus
import com.caltevan.base.data.global.SignUpResult
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import model.SellersModel

/**
 * 商家登录：短信验证码（需要时先滑块验证）、注册登录并查询审核状态
 */
class SellersLoginPresenter(context: Context, view: SellersView, model: SellersModel) :
    BaseTicketPresenter<SellersLoginPresenter.SellersView, SellersModel>(context, view, model) {

    /**
     * 先查询是否需要滑块验证：210 展示滑块，211 直接发送，212 号码异常需联系客服
     */
    fun sendSmsCode(phone: String) {
        // The phone is sent as the account; the other fields of the slider query are sent empty.
        val params = hashMapOf("account" to phone, "answer" to "", "channelCode" to "", "imgId" to "", "userIp" to "")
        mView.loading()
        mModel.getSliderCaptcha(params, object : SingleCallBack<BaseResult<CaptchaData>> {
            override fun onResult(result: BaseResult<CaptchaData>) {
                mView.stopLoading()
                val data = result.body
                // A failed request or a missing body shows the server message, or an empty one,
                // and counts as a failed send.
                if (!result.isSuccessWithOutMsg || data == null) {
                    mView.toast(result.pubResponse?.msg ?: "")
                    mView.notifySendCodeFail()
                    return
                }
                // For "211" the code is sent with an empty answer and imgId and a zero countdown,
                // so sendSmsCodeWithCaptcha reports no captcha result. For "212" the message goes
                // to the view only after getServiceTel answers, and a null number becomes an empty
                // string. Any other code counts as a failed send.
                when (data.code) {
                    "211" -> sendSmsCodeWithCaptcha(phone, "", "", 0)
                    "210" -> mView.notifySliderCaptcha(data)
                    "212" -> getServiceTel { tel -> mView.notifyCodeError(data.msg ?: "", tel ?: "") }
                    else -> mView.notifySendCodeFail()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifySendCodeFail()
            }
        })
    }

    /**
     * 发送验证码；answer 与 imgId 为滑块验证结果，直接发送时为空
     */
    fun sendSmsCodeWithCaptcha(phone: String, answer: String, imgId: String, countdown: Long) {
        // The code type is fixed for seller login; answer and imgId come from the slider and are
        // empty when none was shown.
        val params = hashMapOf("phone" to phone, "codeType" to "SELLER_LOGIN", "answer" to answer, "imgId" to imgId)
        mView.loading()
        mModel.sendVerifyCode(params, object : SingleCallBack<BaseResult<RegisterStatus>> {
            override fun onResult(result: BaseResult<RegisterStatus>) {
                mView.stopLoading()
                if (result.isSuccessWithOutMsg) {
                    // A successful request still counts as a failed send unless the body's result
                    // is YesNo.TRUE.
                    if (result.body?.result == YesNo.TRUE) {
                        mView.notifySendCodeSucceed()
                    } else {
                        mView.notifySendCodeFail()
                    }
                    // Only the slider path passes both values. The "211" path passes "" and 0, so
                    // it skips this report and no countdown is handed on.
                    if (answer.isNotEmpty() && imgId.isNotEmpty()) {
                        mView.notifyCaptchaVerify(true, countdown)
                    }
                    return
                }
                // "1016002" starts the whole flow again from sendSmsCode and reports a failed
                // check, while "1016003" only reports a failed check; neither calls
                // notifySendCodeFail. Both fall through to the toast below.
                when (result.pubResponse?.code) {
                    "1016002" -> {
                        sendSmsCode(phone)
                        mView.notifyCaptchaVerify(false, 0)
                    }
                    "1016003" -> mView.notifyCaptchaVerify(false, 0)
                    "1016005" -> {
                        // The message is read here because the getServiceTel callback runs later.
                        // The early return skips the toast, since the message already reaches the
                        // view through notifyCodeError.
                        val message = result.pubResponse?.msg ?: ""
                        getServiceTel { tel -> mView.notifyCodeError(message, tel ?: "") }
                        mView.notifySendCodeFail()
                        return
                    }
                    else -> mView.notifySendCodeFail()
                }
                // Reached for every failed code except "1016005".
                mView.toast(result.pubResponse?.msg ?: "")
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifySendCodeFail()
            }
        })
    }

    /**
     * 手机号与验证码登录，登录后按审核状态进入下一步
     */
    fun login(phone: String, code: String) {
        val params = hashMapOf("phone" to phone, "verifyCode" to code)
        mView.loading()
        mModel.signUp(params, object : SingleCallBack<BaseResult<SignUpResult>> {
            override fun onResult(result: BaseResult<SignUpResult>) {
                mView.stopLoading()
                val token = result.body?.token
                // The audit is loaded only when the call succeeds and returns a non-empty token;
                // otherwise the only visible effect is the stopped loading state.
                if (result.isSuccess && !token.isNullOrEmpty()) {
                    loadAudit(token)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * The login token is sent as "license" and handed on to the view with the audit state.
     */
    private fun loadAudit(token: String) {
        mView.loading()
        mModel.getAudit(hashMapOf("license" to token), object : SingleCallBack<BaseResult<MerchantAudit>> {
            override fun onResult(result: BaseResult<MerchantAudit>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // The body may be null; toExamineInfo then yields empty strings.
                    mView.notifyExamineState(result.body.toExamineInfo(), token)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    interface SellersView : BaseTicketView {
        fun notifySendCodeFail()
        fun notifySendCodeSucceed()
        fun notifySliderCaptcha(captchaData: CaptchaData)
        fun notifyCaptchaVerify(success: Boolean, time: Long)
        fun notifyExamineState(info: ExamineInfo, token: String)
        /**
         * The second argument carries the number that getServiceTel returned, or an empty string.
         */
        fun notifyCodeError(message: String, phone: String)
    }
}
