/*
 * Shows every tab as a chip in a wrapping row layout at the top of a full-screen dimmed popup,
 * with the chosen tab filled and in white text. Tapping a chip dismisses the popup and passes that
 * tab's list index to the callback; tapping the dim area only dismisses. setTabList fills the
 * chips, so it has to run before showPopup or the popup opens empty.
 */
package com.caltevan.lib.widget.tabmore

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.lib.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.Dip
import com.google.android.material.internal.FlowLayout

/**
 * All tabs of a TabMoreWidget at once, under the top of the screen; tapping one reports its
 * position and closes the popup.
 */
class MoreTabPopup(private val activity: Activity) : PopupWindow(activity) {

    private val flowLayout = FlowLayout(activity)
    private var onChoiceTab: ((Int) -> Unit)? = null

    init {
        val root = FrameLayout(activity)
        root.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim))
        flowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        val padding = Dip.dip2px(15)
        flowLayout.setPadding(padding, padding, padding, padding)
        root.addView(flowLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Tapping the dim backdrop closes the popup without reporting a choice.
        root.setOnClickListener { dismiss() }
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // A background together with isFocusable lets the popup take key input, so the back key
        // closes it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
    }

    fun setOnChoiceTab(listener: (Int) -> Unit) {
        onChoiceTab = listener
    }

    fun setTabList(list: List<TabBean>) {
        // Clears the old chips so repeated calls rebuild the list rather than append to it.
        flowLayout.removeAllViews()
        list.forEachIndexed { index, tab ->
            val tv = TextView(activity)
            tv.text = tab.name
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tv.setPadding(Dip.dip2px(12), Dip.dip2px(5), Dip.dip2px(12), Dip.dip2px(5))
            tv.setBackgroundResource(if (tab.isChoice) R.drawable.shape_blue_solid_4 else R.drawable.shape_grey_frame_4)
            tv.setTextColor(ContextCompat.getColor(activity, if (tab.isChoice) R.color.white else R.color.black))
            tv.setOnClickListener {
                dismiss()
                // The index is the tab's position in the list given to setTabList.
                onChoiceTab?.invoke(index)
            }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Right and bottom margins space the chips apart within a row and between rows.
            params.rightMargin = Dip.dip2px(10)
            params.bottomMargin = Dip.dip2px(10)
            flowLayout.addView(tv, params)
        }
    }

    fun showPopup() {
        showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
    }
}
