/*
 * Shows a share board with two custom buttons. On a tap it sends the url, title and content to
 * WeChat as a webpage message, and the button keyword picks the timeline scene for CIRCLE and the
 * chat scene otherwise. shareDestroy does nothing, and the market review is delegated to
 * MainPresenter.
 */
package api

import android.app.Activity
import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.base.sdk.BstShareApi
import com.caltevan.base.util.ShareUtil
import com.caltevan.lib.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.shareboard.ShareBoardConfig

/**
 * 分享（微信好友、朋友圈）与应用市场评价
 */
class ShareApiImpl(private val presenter: MainPresenter) : BstShareApi {

    override fun showSharePopup(activity: Activity, title: String?, content: String?, url: String?, imgUrl: String?) {
        ShareAction(activity)
            .addButton("微信好友", WECHAT, "share_wechat", "share_wechat")
            .addButton("朋友圈", CIRCLE, "share_circle", "share_circle")
            .setShareboardclickCallback { platform, _ ->
                val api = WXAPIFactory.createWXAPI(activity, util.AppInfo.getMetaData("WX_APP_ID_PLACEHOLDER") ?: "", true)
                if (!api.isWXAppInstalled) {
                    ToastUtil.showShortToast(activity, "微信未安装！")
                    return@setShareboardclickCallback
                }
                val page = WXWebpageObject()
                page.webpageUrl = url
                val msg = WXMediaMessage(page)
                msg.title = title
                msg.description = content
                val req = SendMessageToWX.Req()
                req.transaction = ShareUtil.buildTransaction("webpage")
                req.message = msg
                req.scene = if (platform.mKeyword == CIRCLE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
            }
            .open(ShareBoardConfig().setTitleText("分享到"))
    }

    override fun shareDestroy() {
    }

    override fun launchAppMarket(activity: Activity) {
        MainPresenter.openMarketEvaluate(activity)
    }

    /**
     * The keywords given to addButton above are what the callback compares mKeyword against, so
     * both places must use these constants.
     */
    companion object {
        const val WECHAT = "wechat"
        const val CIRCLE = "circle"
    }
}
