/*
 * Creates the pages behind bottom navigation items and business tabs. createFragment returns
 * OwnFragment for the mine menu; otherwise it returns a new MainFragment and also registers it as
 * the activity's mainFragment. The companion methods keep no state: isPage tells which menus
 * become pager pages, and createBizFragment builds a tab's page from its jump type and business
 * code.
 */
package home

import androidx.fragment.app.Fragment
import com.caltevan.app.main.MainActivity
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.BottomMenus
import com.caltevan.base.data.enums.BizJumpType
import com.caltevan.base.data.enums.BottomMenuType
import com.caltevan.base.mvp.IFragment

/**
 * 底部导航的页面：首页与我的（其余菜单为跳转，见 MoreTipClickListener）
 */
class MainFragmentFactory(private val activity: MainActivity) {

    fun createFragment(item: Any?): Fragment {
        val menu = item as BottomMenus?
        return if (menu?.type == BottomMenuType.MY.type) {
            OwnFragment()
        } else {
            // Every non-mine menu, including null, gets a home page; registering it here lets
            // MainActivity pass later configs to the live instance.
            MainFragment().also { activity.mainFragment = it }
        }
    }

    companion object {

        /**
         * 底部导航中作为页面展示的菜单
         */
        @JvmStatic
        fun isPage(menu: BottomMenus?): Boolean {
            return menu?.type == BottomMenuType.FIRST_PAGE.type || menu?.type == BottomMenuType.MY.type
        }

        /**
         * 业务标签的页面（首页的业务 Tab 与 ChangeToActivity 共用）：H5 标签为网页页面；
         * 原生标签按业务编码取业务页面，各业务模块接入时在此加入自己的页面。没有页面时返回 null，该标签不展示。
         */
        @JvmStatic
        fun createBizFragment(bizTab: BizTabs): IFragment? {
            if (bizTab.jumpType == BizJumpType.H5) {
                return WebFragment.newInstance(bizTab.jumpUrl, bizTab.bizName ?: "")
            }
            // Business codes are matched as literal strings, and null codes or switch codes are
            // passed as empty strings. Intercity pages also receive the type code, and online
            // hailing receives the tab name and code instead of a switch code.
            return when (bizTab.bizTypeCode) {
                "TICKET" -> com.caltevan.ticket.expand.bus.BusFragment.newInstance(bizTab.bizTabCode ?: "", bizTab.switchCode ?: "")
                "TRAIN" -> com.caltevan.ticket.expand.train.TrainFragment.newInstance(bizTab.bizTabCode ?: "", bizTab.switchCode ?: "")
                "CAR_INTERCITY" -> com.caltevan.client.car.intercity.IntercityFragment.newInstance(bizTab.bizTabCode ?: "", bizTab.bizTypeCode ?: "", bizTab.switchCode ?: "")
                "CAR_CHARTER" -> com.caltevan.client.car.charter.CharterFragment.newInstance(bizTab.bizTabCode ?: "", bizTab.switchCode ?: "")
                "CAR_HAILING" -> com.caltevan.client.car.online.OnlineHomeFragment.newFragment(null, null, null, null, bizTab.bizName, bizTab.bizTabCode)
                else -> null
            }
        }
    }
}
