/*
 * Runnable that opens the activity's online chat, passing the captured user info (which may be
 * null) and the order-number flag.
 */
package r2

import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.base.data.dao.UserInfoResultG

/**
 * 同意隐私协议后打开在线客服
 */
class ResetContactAction(
    private val activity: FeedbackActivity,
    private val userInfo: UserInfoResultG?,
    private val hasOrderNo: Boolean
) : Runnable {

    override fun run() {
        activity.startMeiqiaChat(userInfo, hasOrderNo)
    }
}
