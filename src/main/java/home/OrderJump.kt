/*
 * A logged-out user is sent to login with the MAIN_ORDER page type attached, and the tapped order
 * is not opened afterwards. A logged-in user gets a push broadcast that carries the order.
 */
package home

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.sdk.BstApiImpl
import route.PageType

/**
 * 订单宫格点击：登录后按订单配置跳转（经 CustomPushReceiver 分发）
 */
object OrderJump {

    @JvmStatic
    fun open(fragment: IFragment, order: BizOrders) {
        if (!BaseApplication.getInstance().isLogin) {
            BstApiImpl.getInstance().accountApi.toLogin { intent -> fragment.customStartActivity(intent.putExtra("pageType", PageType.MAIN_ORDER.type)) }
            return
        }
        fragment.mContext.sendPushCustomBroadcast(CommonParam(order, null))
    }
}
