/*
 * A vertical list layout manager whose programmatic smooth scrolls use StickyTopicSmoothScroller
 * instead of the default scroller. Each call to smoothScrollToPosition builds a new scroller with
 * the stored context, gives it the target position and starts it.
 */
package com.caltevan.base.passenger.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroller.StickyTopicSmoothScroller

/**
 * 列表LayoutManager，平滑滚动时使用StickyTopicSmoothScroller滑动至指定位置
 */
class StickyTopicItemLayoutManager : LinearLayoutManager {

    /**
     * Holds the context given to the one-argument constructor, so it can be handed to each new
     * scroller.
     */
    private var context : Context? = null

    constructor(context : Context?) : super(context) {
        this.context = context
    }

    constructor(context : Context?, attrs : AttributeSet?, defStyleAttr : Int, defStyleRes : Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Each call makes a fresh scroller, so one scroller is never reused for two scrolls.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller : RecyclerView.SmoothScroller = StickyTopicSmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
