/*
 * Lays out a RecyclerView in a line, but whenever the laid-out rows do not reach the adapter's
 * last item, it hides every row except the last one laid out. The four-argument constructor is the
 * form RecyclerView uses when the manager is named in XML. Horizontal scrolling is always refused,
 * and each scroll method moves content only along the configured orientation.
 */
package com.caltevan.app.main.feedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OneItemLinearLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr:Int,
                                 defStyleRes: Int
) : LinearLayoutManager(context,attrs,defStyleAttr,defStyleRes) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
    override fun canScrollVertically(): Boolean {
        return true
    }
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // 最后一个子项不是末项时，只显示最后一个子项
        if(childCount > 1){
            val child = getChildAt(childCount - 1)
            // Example: with 5 items and rows 0 to 2 laid out, the last child is position 2, not 4,
            // so only row 2 stays visible. If row 4 is laid out, nothing is changed here.
            if(child != null && getPosition(child) != state.itemCount-1){
                for (i in 0 until childCount) {
                    // INVISIBLE rather than GONE keeps the space of the hidden rows, so item
                    // offsets are unchanged.
                    getChildAt(i)?.visibility = View.INVISIBLE
                }
                getChildAt(childCount-1)?.visibility = View.VISIBLE
            }
        }
    }
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation == HORIZONTAL) {
            return super.scrollHorizontallyBy(dx,recycler,state)
        }
        return 0
    }
    /**
     * Returning 0 reports that no distance was consumed, so a scroll across the orientation is
     * ignored.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation == VERTICAL) {
            return super.scrollVerticallyBy(dy, recycler, state)
        }
        return 0
    }

}
