/*
 * Receives WeChat SDK callbacks for the app. onCreate builds an IWXAPI, registers the app id and
 * passes the launching intent to the SDK, which then calls onReq or onResp on this activity.
 * onNewIntent does the same for intents that reach an instance that already exists. onResp sends
 * payment results to an app-local broadcast, ignores mini-program launch results and toasts the
 * error text of other failed responses, then finishes the activity.
 */
package com.caltevan.qxn.ticket.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.caltevan.lib.util.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate and reused by onNewIntent, so both paths go through the same registered API
     * instance.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")
        try {
            // handled is null when api is null; only an explicit false from the SDK finishes here.
            val handled = api?.handleIntent(intent, this)
            // 参数不合法，未被SDK处理，退出
            if (handled == false) {
                com.caltevan.base.util.log.LogF.e("WXEntryActivity","参数不合法，未被SDK处理，退出")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // launch intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay responses are rebroadcast with errCode under the "code" extra, whatever the
            // result.
            val intent = Intent("com.ticket.WEIXIN_PAY")
            // Restricting the broadcast to this package keeps the payment result inside the app.
            intent.setPackage(packageName)
            intent.putExtra("code", baseResp.errCode)
            sendBroadcast(intent)
        } else if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProgramResp = baseResp as WXLaunchMiniProgram.Resp
        } else if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            baseResp.errStr?.let {
                ToastUtil.showShortToast(this, it)
            }

        }
        // Runs after every response type, so the activity closes once any result has been handled.
        finish()
    }

    /**
     * Toasts extInfo only when the message carries a WXAppExtendObject; null messages and other
     * media are ignored.
     */
    fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        if (msg != null && msg.mediaObject != null && msg.mediaObject is WXAppExtendObject) {
            val extendObject = msg.mediaObject as WXAppExtendObject
            Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show()
        }
    }

}
