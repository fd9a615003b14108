/*
 * Applies a new home config to MainActivity. The bottom menus become pager pages and navigation
 * items, each rebuilt only when its list of types changed, and the config then goes on to the
 * current MainFragment. Only menus the factory treats as pages enter pageList, but every menu
 * becomes a nav item.
 */
package home

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.caltevan.app.main.MainActivity
import com.caltevan.base.data.dao.BottomMenus
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.BottomMenuType
import com.caltevan.gz.ticket.R
import com.zh.carbyticket.databinding.ActivityTicketMainBinding
import n2.NavItem

/**
 * 首页配置：底部导航与首页业务标签
 */
class HomeConfigCallback(private val activity: MainActivity) : (HomeConfigResultG) -> Unit {

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(config: HomeConfigResultG) {
        val binding = activity.mDataBinding as ActivityTicketMainBinding
        val menus = config.bottomMenus ?: emptyList()
        val pages = menus.filter { MainFragmentFactory.isPage(it) }
        // Type lists are compared rather than objects, so new titles with unchanged types keep the
        // current pages and avoid a pager reset.
        if (pages.map { it.type } != activity.pageList.map { (it as BottomMenus?)?.type }) {
            activity.pageList.clear()
            activity.pageList.addAll(pages)
            binding.mainViewpager.adapter?.notifyDataSetChanged()
        }
        // Nav items are compared by code against menu types, so a change of titles or colors alone
        // leaves the bar as it is.
        if (menus.map { it.type } != binding.mainBottomView.items.map { it.code }) {
            val normalColor = ContextCompat.getColor(activity, R.color.grey)
            val selectColor = ContextCompat.getColor(activity, R.color.blue_3)
            binding.mainBottomView.setData(menus.map { menu ->
                NavItem(menu.type, menu.title, normalIcon(menu.type), selectIcon(menu.type), null, null, normalColor, selectColor)
            })
        }
        activity.mainFragment?.notifyConfig(config)
    }

    /**
     * Any type other than home and mine uses the same more icon in both states.
     */
    private fun normalIcon(type: String?): Int = when (type) {
        BottomMenuType.FIRST_PAGE.type -> R.mipmap.main_tab_home
        BottomMenuType.MY.type -> R.mipmap.main_tab_own
        else -> R.mipmap.main_tab_more
    }

    private fun selectIcon(type: String?): Int = when (type) {
        BottomMenuType.FIRST_PAGE.type -> R.mipmap.main_tab_home_select
        BottomMenuType.MY.type -> R.mipmap.main_tab_own_select
        else -> R.mipmap.main_tab_more
    }
}
