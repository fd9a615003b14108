/*
 * Wraps a deferred chat start as a no-argument function that calls startMeiqiaChat with the stored
 * user info and order-number flag.
 */
package com.caltevan.app.main.feedback

import com.caltevan.base.data.dao.UserInfoResultG

class ResetContactTask(
        private val activity: FeedbackActivity,
        private val userInfo: UserInfoResultG?,
        private val isShowOrderNo: Boolean) : () -> Unit {
    override fun invoke() {
        activity.startMeiqiaChat(userInfo, isShowOrderNo)
    }
}
