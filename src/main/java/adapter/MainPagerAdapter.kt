/*
 * Builds one ViewPager2 page per entry of the activity's pageList through the factory and keeps a
 * weak reference to each page it creates, by position. It also gives pages stable ids from each
 * menu's type and jumpUrl, so FragmentStateAdapter can reuse or drop pages when the list changes.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caltevan.app.main.MainActivity
import com.caltevan.base.data.dao.BottomMenus
import home.MainFragmentFactory
import java.lang.ref.WeakReference

/**
 * 首页底部导航对应的页面：每个菜单一页（MainActivity.pageList）
 */
class MainPagerAdapter(private val activity: MainActivity, private val factory: MainFragmentFactory) :
    FragmentStateAdapter(activity) {

    /**
     * 位置 -> 已创建的页面
     */
    @JvmField
    val fragmentRefs = HashMap<Int, WeakReference<Fragment>>()

    override fun getItemCount(): Int {
        return activity.pageList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = factory.createFragment(activity.pageList[position])
        fragmentRefs[position] = WeakReference(fragment)
        return fragment
    }

    /**
     * 以菜单编码区分页面，配置刷新后同一菜单保留原页面
     */
    override fun getItemId(position: Int): Long {
        return itemKey(activity.pageList[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        return activity.pageList.any { itemKey(it) == itemId }
    }

    private fun itemKey(item: Any?): Long {
        // A null entry is keyed as if both fields were empty. Two menus with the same type and
        // jumpUrl, or whose joined strings collide in hashCode, share one id.
        val menu = item as BottomMenus?
        return ((menu?.type ?: "") + "|" + (menu?.jumpUrl ?: "")).hashCode().toLong()
    }
}
