/*
 * Picks the business page for a standalone ChangeToActivity from a home config and hands it to
 * onFragment together with the couponLeadSwith text. MAIN_ORDER always gets a new OrderFragment.
 * Other page types map to a business code, and a tab is then chosen from bizTabs. An unmapped
 * type, a missing tab, or no page from the factory ends without calling onFragment.
 */
package home

import com.caltevan.app.main.ChangeToActivity
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ServiceType
import com.caltevan.base.mvp.IFragment
import route.PageType

/**
 * 单独打开的业务页：按页面类型（或传入的业务标签）从首页配置取业务页面
 */
class FragmentConfigCallback(
    private val activity: ChangeToActivity,
    private val type: PageType,
    private val onFragment: (IFragment, String) -> Unit
) : (HomeConfigResultG) -> Unit {

    override fun invoke(config: HomeConfigResultG) {
        val couponLeadSwith = config.couponLeadSwith ?: ""
        if (type == PageType.MAIN_ORDER) {
            onFragment(OrderFragment(), couponLeadSwith)
            return
        }
        val bizType = when (type) {
            PageType.ACTIVITY_BUS -> BizType.TICKET.code
            PageType.ACTIVITY_TRAIN -> BizType.TRAIN.code
            PageType.ACTIVITY_INTERCITY -> BizType.CAR_INTERCITY.code
            PageType.ACTIVITY_CHARTER -> BizType.CAR_CHARTER.code
            PageType.ACTIVITY_HAILING -> BizType.CAR_HAILING.code
            PageType.ACTIVITY_HANDY -> ServiceType.HANDY_BUS.code
            else -> return
        }
        val tabs = config.bizTabs ?: return
        // The activity's tab code wins only when it is non-blank and found; otherwise the first
        // tab of the mapped type is used, for example TRAIN for ACTIVITY_TRAIN.
        val bizTab = tabs.firstOrNull { activity.bizTabCode.isNotBlank() && it.bizTabCode == activity.bizTabCode }
            ?: tabs.firstOrNull { it.bizTypeCode == bizType } ?: return
        // Saves the chosen code so later configs take the first lookup branch.
        if (activity.bizTabCode.isBlank()) activity.bizTabCode = bizTab.bizTabCode ?: ""
        val fragment = MainFragmentFactory.createBizFragment(bizTab) ?: return
        onFragment(fragment, couponLeadSwith)
    }
}
