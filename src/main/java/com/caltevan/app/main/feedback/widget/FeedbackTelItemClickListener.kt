/*
 * Forwards a tapped hotline to the popup's listener and closes the popup. Positions outside the
 * tels list are ignored without dismissing.
 */
package com.caltevan.app.main.feedback.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 子热线点击：拨打并关闭弹窗
 */
class FeedbackTelItemClickListener(private val popup: FeedbackTelPopup) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position < 0 || position >= popup.tels.size) return
        popup.listener?.onCall(popup.tels[position])
        popup.dismiss()
    }
}
