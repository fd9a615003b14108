/*
 * Feeds ViewPager2 from a fixed list of ready-made fragments, added to its own list at
 * construction. createFragment returns the instance at that position. The two constructors differ
 * only in whether a Fragment or a FragmentManager with a Lifecycle hosts the pages.
 */
package com.caltevan.lib.widget.tabmore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class TabViewPagerAdapter : FragmentStateAdapter {

    private val fragmentList = mutableListOf<Fragment>()

    constructor(fragment: Fragment, list: List<Fragment>) : super(fragment) {
        fragmentList.clear()
        fragmentList.addAll(list)
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, list: List<Fragment>) : super(fragmentManager, lifecycle){
        fragmentList.clear()
        fragmentList.addAll(list)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
