/*
 * Compares the notice's date and time with the locally saved version. When a user who has agreed
 * sees a changed version, the second protocol popup is shown. A user with no saved version, or
 * without agreement, only has the version recorded. Either popup button saves the new version, the
 * left one also restricting privacy. Protocol links open RichActivity.
 */
package com.caltevan.app.main.presenter

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.caltevan.app.main.widget.MainSecondPopup
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.ProtocolListType
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.PrivacyManager
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.LocalCache
import enums.BusProtocolType

/**
 * 隐私协议：已同意的用户在协议更新（日期变化）后再次确认（第二次协议弹窗）
 */
class ProtocolCallback(private val presenter: MainPresenter) : SingleCallBack<BaseResult<NoticeInfo>> {

    override fun onResult(result: BaseResult<NoticeInfo>) {
        if (!result.isSuccessWithOutMsg) return
        val notice = result.body ?: return
        val version = (notice.date ?: "") + (notice.time ?: "")
        // With neither date nor time there is nothing to compare, so no version is saved.
        if (version.isEmpty()) return
        val context = presenter.mContext
        val saved = LocalCache.getSimpleString(context, KEY_PRIVACY_VERSION)
        if (saved.isNullOrEmpty() || !PrivacyManager.isAgreed(context)) {
            // Recording the version here means a user who agrees later is not prompted until the
            // server version changes again.
            LocalCache.writeSimpleString(context, KEY_PRIVACY_VERSION, version)
            return
        }
        if (saved == version) return
        val activity = presenter.mView as? Activity ?: return
        // The static instance blocks a second popup while one is set; it is assigned just before
        // the show is posted.
        if (activity.isFinishing || MainSecondPopup.instance != null) return
        val popup = MainSecondPopup(activity)
        popup.popupListener = object : MainSecondPopup.OnPopupListener {
            // Both answers save the version, so the popup does not return for this version
            // whichever is chosen.
            override fun onRight() {
                LocalCache.writeSimpleString(context, KEY_PRIVACY_VERSION, version)
            }

            override fun onLeft() {
                LocalCache.writeSimpleString(context, KEY_PRIVACY_VERSION, version)
                PrivacyManager.setRestricted(context)
            }
        }
        popup.protocolListener = MainSecondPopup.OnProtocolListener { type: BusProtocolType ->
            val intent = Intent(activity, RichActivity::class.java)
            intent.putExtra("protocolCode", type.protocolCode)
            intent.putExtra("bizType", type.bizType)
            intent.putExtra("type", ProtocolListType.PROTOCOL.value)
            activity.startActivity(intent)
        }
        MainSecondPopup.instance = popup
        // The show is posted to the decor view's queue instead of running inside this callback.
        activity.window.decorView.post { popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0) }
    }

    override fun onError(e: Throwable) {
        LogF.e("getProtocol", "onError:$e")
    }

    companion object {
        /**
         * 已确认的隐私协议版本（日期）
         */
        const val KEY_PRIVACY_VERSION = "privacyProtocolVersion"
    }
}
