/*
 * Applies a home config to a ChangeToActivity. The login-lead switch sets loginRequired, and the
 * lead title fills the coupon text, or empty when null. updateCouponVisibility runs last, so it
 * sees both values.
 */
package home

import com.caltevan.app.main.ChangeToActivity
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.YesNo
import com.zh.carbyticket.databinding.ActivityTicketFragmentBinding

/**
 * 业务页的登录引导：按首页配置的开关与文案展示
 */
class CouponConfigCallback(private val activity: ChangeToActivity) : (HomeConfigResultG) -> Unit {

    override fun invoke(config: HomeConfigResultG) {
        activity.loginRequired = config.loginLeadSwitch == YesNo.TRUE.value
        (activity.mDataBinding as ActivityTicketFragmentBinding).vLogin.tvCouponDec.text = config.loginLeadTitle ?: ""
        activity.updateCouponVisibility()
    }
}
