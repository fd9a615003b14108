/*
 * Receives deep-link intents and accepts only URIs with scheme bstapp, host payback.alipay and a
 * non-empty code query parameter. It rebroadcasts that code under the ALIPAY_PAY action, limited
 * to this app's own package. Every path ends in finish(), so the activity never shows content.
 * onCreate and onNewIntent both go through onResp.
 */
package com.caltevan.base.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.caltevan.base.util.log.LogF

class AlipayResultActivity : Activity() {

    companion object {
        private const val TAG = "AlipayResult"
        private const val SCHEME_BSTAPP = "bstapp"
        private const val HOST_PAYBACK = "payback.alipay"
        private const val PARAM_CODE = "code"
        private const val ACTION_ALIPAY_PAY = "com.ticket.ALIPAY_PAY"
    }

    /**
     * Both comparisons are case-sensitive, and a null scheme or host fails them.
     */
    private fun isValidCallbackUri(data: Uri): Boolean {
        return SCHEME_BSTAPP == data.scheme &&
                HOST_PAYBACK == data.host
    }

    private fun onResp(data: Uri?) {
        if (data == null || !isValidCallbackUri(data)) {
            LogF.e(TAG, "非法回调协议，忽略越权调用: $data")
            finish()
            return
        }

        val code = data.getQueryParameter(PARAM_CODE)
        if (code.isNullOrEmpty()) {
            LogF.e(TAG, "code 参数为空，忽略回调")
            finish()
            return
        }

        val intent = Intent(ACTION_ALIPAY_PAY)
            .setPackage(packageName)  // 显式广播，防止泄露给第三方
            .putExtra(PARAM_CODE, code)
        sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogF.e(TAG, "onCreate AlipayResultActivity")
        onResp(intent.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent() matching the URI just handled when the activity
        // is reused.
        setIntent(intent)
        onResp(intent.data)
    }
}
