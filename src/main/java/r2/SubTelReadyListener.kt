/*
 * When run, shows a FeedbackServicePopup for serviceTel that offers a phone call or an online
 * chat. Choosing call opens the sub-line list through ConcatUtil. Choosing online asks the
 * activity's presenter to resolve the contact.
 */
package r2

import android.view.Gravity
import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.app.main.feedback.presenter.FeedbackPresenter
import com.caltevan.app.main.feedback.widget.FeedbackServicePopup
import com.caltevan.app.main.feedback.widget.FeedbackTelPopup
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.data.global.SubTelG
import com.caltevan.base.mvp.OnReadyView

/**
 * 既有在线客服又有子热线：先选择电话或在线客服
 */
class SubTelReadyListener(private val activity: FeedbackActivity, private val serviceTel: ServiceTelG) : OnReadyView {

    override fun onViewReady() {
        val popup = FeedbackServicePopup(activity)
        popup.serviceTel = serviceTel
        popup.listener = object : FeedbackServicePopup.OnFeedbackServiceListener {
            override fun onCall(biz: ServiceTelG?) {
                // The constructor's serviceTel is used, not the biz argument.
                ConcatUtil(activity, serviceTel).onViewReady()
            }

            override fun onLine(biz: ServiceTelG?) {
                // The presenter is cast without a check, so the activity must hold a
                // FeedbackPresenter here.
                val presenter = activity.mPresenter as FeedbackPresenter
                // The flag passed on is whether serviceTel has activity.targetTel as one of its
                // business codes.
                presenter.resolveContact(serviceTel.hasBizTypeCode(activity.targetTel))
            }
        }
        activity.servicePopup = popup
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
