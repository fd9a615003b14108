/*
 * For index 0, selecting a bottom item whose type is in MainActivity's pageList switches the pager
 * to that page without animation. Any other type is looked up in the cached home config, and the
 * matching menu is sent as a push broadcast; a type that is not in the config does nothing.
 */
package home

import com.caltevan.app.main.MainActivity
import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.app.main.widget.MainBottomNavigation
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.dao.BottomMenus
import com.zh.carbyticket.databinding.ActivityTicketMainBinding
import n2.NavItem

/**
 * 底部导航点击：首页与我的切换页面，其余菜单按配置跳转
 */
class MoreTipClickListener(private val index: Int, private val owner: Any) : MainBottomNavigation.OnItemSelectedListener {

    override fun onItemSelected(type: String, item: NavItem) {
        when (index) {
            0 -> {
                val activity = owner as MainActivity
                val page = activity.pageList.indexOfFirst { (it as BottomMenus?)?.type == type }
                // pageList holds only page menus, so -1 means a menu that jumps elsewhere.
                if (page >= 0) {
                    (activity.mDataBinding as ActivityTicketMainBinding).mainViewpager.setCurrentItem(page, false)
                    return
                }
                (activity.mPresenter as MainPresenter).getHomeConfigCache { config ->
                    config.bottomMenus?.firstOrNull { it.type == type }?.let { menu ->
                        activity.sendPushCustomBroadcast(CommonParam(menu))
                    }
                }
            }
        }
    }
}
