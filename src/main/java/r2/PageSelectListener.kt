/*
 * Adapter callback that hands the ServiceTelG picked on a feedback page straight to
 * FeedbackActivity.onServiceTelChosen, with no checks of its own.
 */
package r2

import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.app.main.feedback.adapter.FeedbackPageAdapter
import com.caltevan.base.data.global.ServiceTelG

/**
 * 选择业务的服务电话
 */
class PageSelectListener(private val activity: FeedbackActivity) : FeedbackPageAdapter.OnFeedbackPageListener {

    override fun onChoice(biz: ServiceTelG) {
        activity.onServiceTelChosen(biz)
    }
}
