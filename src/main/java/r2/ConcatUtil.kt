/*
 * When run, builds a FeedbackTelPopup listing serviceTel's sub-lines, dials the chosen one through
 * the activity, stores the popup on the activity and shows it at the bottom of the window. Each
 * call creates a new popup.
 */
package r2

import android.annotation.SuppressLint
import android.view.Gravity
import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.app.main.feedback.widget.FeedbackTelPopup
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.data.global.SubTelG
import com.caltevan.base.mvp.OnReadyView

/**
 * 业务的子热线列表：选择后拨打
 */
class ConcatUtil(private val activity: FeedbackActivity, private val serviceTel: ServiceTelG) : OnReadyView {

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady() {
        val popup = FeedbackTelPopup(activity)
        // The list is cleared, refilled, and the adapter notified; null subTels leave it empty.
        popup.tels.clear()
        serviceTel.subTels?.let { popup.tels.addAll(it) }
        popup.adapter?.notifyDataSetChanged()
        popup.listener = object : FeedbackTelPopup.OnFeedbackTelListener {
            override fun onCall(tel: SubTelG) {
                // A line without a number is passed on as an empty string.
                activity.doCall(tel.tel ?: "")
            }
        }
        activity.telPopup = popup
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
