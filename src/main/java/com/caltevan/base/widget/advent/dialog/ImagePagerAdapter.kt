/*
 * Pages over a fixed list of prebuilt views, where each page is the view at its position. The
 * pager adds and removes each view from the container as needed, and a tap on a page reports its
 * position through onClick.
 */
package com.caltevan.base.widget.advent.dialog

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.caltevan.lib.inter.OnChoiceListener

class ImagePagerAdapter(private val viewLists: List<View>, private val onClick: OnChoiceListener) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewLists[position])
    }

    override fun getCount(): Int {
        return viewLists.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        viewLists[position].setOnClickListener { onClick.onChoice(position) }
        container.addView(viewLists[position])
        return viewLists[position]
    }

    override fun isViewFromObject(view: View, v: Any): Boolean {
        return view === v
    }
}
