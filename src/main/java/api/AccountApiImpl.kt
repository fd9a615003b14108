/*
 * Answers account queries from BaseApplication, with the user id being the stored token or an
 * empty string. toLogin builds a LoginActivity intent from the current activity, or else the
 * presenter's context, and leaves starting it to the listener.
 */
package api

import android.content.Intent
import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.base.BaseApplication
import com.caltevan.base.account.LoginActivity
import com.caltevan.base.sdk.BstAccountApi

/**
 * 账号能力：登录状态与登录页
 */
class AccountApiImpl(private val presenter: MainPresenter) : BstAccountApi {

    override fun getUserId(): String {
        return BaseApplication.getInstance().userToken ?: ""
    }

    override fun isLogin(): Boolean {
        return BaseApplication.getInstance().isLogin
    }

    override fun toLogin(listener: BstAccountApi.OnLoginListener) {
        val context = BaseApplication.getInstance().activity ?: presenter.mContext
        listener.jumpToLogin(Intent(context, LoginActivity::class.java))
    }
}
