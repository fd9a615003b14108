/*
 * Receives the MQ SDK init result, running an optional follow-up action on success and showing a
 * short "init failure" toast through the activity's context on failure.
 */
package com.caltevan.app.main.feedback

import android.widget.Toast
import com.meiqia.core.callback.OnInitCallback

class InitCallback(
        private val function: (() -> Unit)?,
        private val activity: FeedbackActivity) : OnInitCallback {
    override fun onSuccess(clientId: String) {
        function?.invoke()
    }

    override fun onFailure(code: Int, message: String) {
        Toast.makeText(activity.getActivityContext(), "init failure", Toast.LENGTH_SHORT).show()
    }
}
