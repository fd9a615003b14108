/*
 * Runs one-tap login through UMVerifyHelper. showFastLogin registers a token listener, sets the
 * SDK secret from app metadata and asks for a login token with a 5000 ms timeout. It keeps the
 * helper so hideFastLogin can close the login page; before any show, the helper is null and hide
 * does nothing. A success result is parsed into a map, and a non-empty token is flagged in
 * LocalCache and passed on.
 */
package api

import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.base.sdk.BstFastApi
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.LocalCache
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener

/**
 * 一键登录（友盟号码认证）：取得运营商令牌后交给登录页
 */
class FastApiImpl(private val presenter: MainPresenter) : BstFastApi {

    private var helper: UMVerifyHelper? = null

    override fun showFastLogin(listener: BstFastApi.OnFastLoginListener) {
        val context = presenter.mContext
        val verifyHelper = UMVerifyHelper.getInstance(context, object : UMTokenResultListener {
            override fun onTokenSuccess(result: String) {
                val token = JasonParsons.parseToMapString(result)["token"]
                if (!token.isNullOrEmpty()) {
                    // 运营商信息已交给友盟处理（个人信息披露页据此展示）
                    LocalCache.writeSimpleString(context, "umVerifyLogin", "1")
                    listener.onToken(token)
                }
            }

            override fun onTokenFailed(result: String) {
                // Failures are only logged, and the listener gets no callback.
                LogF.e("fastLogin", result)
            }
        })
        verifyHelper.setAuthSDKInfo(util.AppInfo.getMetaData("UMENG_VERIFY_SECRET") ?: "")
        verifyHelper.getLoginToken(context, 5000)
        helper = verifyHelper
    }

    override fun hideFastLogin() {
        helper?.quitLoginPage()
    }
}
