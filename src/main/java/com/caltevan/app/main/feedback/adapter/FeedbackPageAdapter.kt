/*
 * Shows groups of service tels as ViewPager pages, with each page a four-column grid backed by
 * FeedbackBizAdapter. instantiateItem inflates a page for a position, adds it to the container and
 * returns the view itself as the page key. isViewFromObject compares against that key, and
 * destroyItem removes the view. Taps on a cell go to the registered OnFeedbackPageListener with
 * the tapped ServiceTelG.
 */
package com.caltevan.app.main.feedback.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.gz.ticket.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class FeedbackPageAdapter() : PagerAdapter() {

    /**
     * Only the secondary constructor sets this, and instantiateItem reads it, so a pager built
     * with the no-arg constructor needs it assigned before the first page is created.
     */
    lateinit var context: Context
    val pages = ArrayList<List<ServiceTelG>>()
    var listener:OnFeedbackPageListener?=null

    /**
     * The groups are copied into pages, so later changes to the caller's outer list do not change
     * getCount.
     */
    constructor(context: Context, list: List<List<ServiceTelG>>) : this() {
        this.context = context
        this.pages.clear()
        this.pages.addAll(list)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = View.inflate(context, R.layout.item_ticket_feedback_page, null)
        val pageRecycler = page.findViewById<com.caltevan.lib.layout.MostRecyclerView>(R.id.item_feedback_page_recycler)
        val bizList = pages[position]
        pageRecycler.layoutManager = GridLayoutManager(context,4)
        val bizAdapter = FeedbackBizAdapter(context,bizList)
        pageRecycler.addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, itemPosition: Int) {
                        // itemPosition indexes only this page's captured bizList; with pages of 8,
                        // a tap on cell 2 of the second page yields overall entry 10, and a tap
                        // with no listener set is ignored.
                        listener?.onChoice(bizList[itemPosition])
                    }
                }

        )
        pageRecycler.adapter = bizAdapter
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the page view returned by instantiateItem for this position.
        container.removeView(obj as View)
    }

    fun setOnFeedbackPageListener(listener:OnFeedbackPageListener){
        this.listener = listener
    }

    interface OnFeedbackPageListener{
        fun onChoice(biz: ServiceTelG)
    }
}
