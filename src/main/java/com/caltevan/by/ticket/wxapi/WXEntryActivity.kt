/*
 * Receives callbacks from the WeChat SDK. onCreate builds and registers the API object, then hands
 * the launching intent to it with this activity as the event handler, and onNewIntent does the
 * same for later intents. onResp turns a payment result into an in-app broadcast that carries the
 * error code. It logs a mini-program launch's extMsg and shows any other non-OK error string as a
 * toast. Every response ends by finishing the activity.
 */
package com.caltevan.by.ticket.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.caltevan.base.util.log.LogF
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

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument of createWXAPI turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
        api?.registerApp("WECHAT_APP_ID_PLACEHOLDER")
        try {
            val done = api?.handleIntent(intent, this)
            // done is null only when api is null. false means the SDK did not accept the intent,
            // so the activity logs this and closes.
            if (done != null && !done) {
                LogF.e("WXEntryActivity", "参数不合法，未被SDK处理，退出")
                this.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled now.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val intent = Intent("com.ticket.WEIXIN_PAY")
            // setPackage limits the broadcast to receivers in this app's own package, and those
            // receivers read the result from the "code" extra.
            intent.setPackage(packageName)
            intent.putExtra("code", baseResp.errCode)
            sendBroadcast(intent)
        } else if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast relies on the type check above, which matches only mini-program launch
            // responses.
            val resp = baseResp as WXLaunchMiniProgram.Resp
            LogF.e("onResp", resp.extMsg)
        } else {
            // Success stays silent. Other codes show errStr only when one is present.
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                baseResp.errStr?.let {
                    ToastUtil.showShortToast(this, it)
                }
            }
        }

        // finish runs for every response type, so the activity closes once any result has been
        // handled.
        this.finish()
    }

    fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        // A null message, or any media type other than WXAppExtendObject, shows nothing.
        if (msg != null && msg.mediaObject != null && msg.mediaObject is WXAppExtendObject) {
            val extendObject = msg.mediaObject as WXAppExtendObject
            Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show()
        }
    }
}
