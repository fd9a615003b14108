/*
 * Gives the main screen the upgrade check and APK download of AboutPresenter. On construction it
 * registers API implementations with the BstApiImpl singleton. The account, fast and share
 * implementations receive this presenter, while the record implementation does not. The companion
 * opens an app store's details page so the user can rate the app, choosing the store from the
 * build's channel metadata.
 */
package com.caltevan.app.main.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import api.AccountApiImpl
import api.FastApiImpl
import api.RecordApiImpl
import api.ShareApiImpl

import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil

import helper.MainHelper

import model.AppModel

import util.AppInfo
import util.MarketUtil

class MainPresenter(context: Context, view: MainPresenter.MainView,
                    model: AppModel
): AboutPresenter<MainPresenter.MainView>(context, view, model) {

    var helper: MainHelper? = null

    companion object {
        /**
         * 打开市场给好评
         * @param activity
         */
        fun openMarketEvaluate(activity: Activity?) {
            // The flag is written before any store is chosen, so it is stored even when no page
            // opens.
            LocalCache.writeSimpleString(activity,"market_to_evaluate","1")
            // Each known channel code maps to its store package only if that package is installed;
            // otherwise the chain falls through to the default market. For example, "HW" with
            // com.huawei.appmarket installed gives that package, and without it gives
            // getDefaultMarket().
            val channelName: String = AppInfo.getMetaData("umeng_chanel")
            val marketPackage: String = if (TextUtil.isEmptyString(channelName)) {
                MarketUtil.getDefaultMarket()
            } else if ("XM" == channelName && MarketUtil.isInstalled("com.xiaomi.market")) {
                "com.xiaomi.market"
            } else if ("HW" == channelName && MarketUtil.isInstalled("com.huawei.appmarket")) {
                "com.huawei.appmarket"
            } else if ("OPPO" == channelName && MarketUtil.isInstalled("com.oppo.market")) {
                "com.oppo.market"
            } else if ("VIVO" == channelName && MarketUtil.isInstalled("com.bbk.appstore")) {
                "com.bbk.appstore"
            } else if ("MZ" == channelName && MarketUtil.isInstalled("com.meizu.mstore")) {
                "com.meizu.mstore"
            } else if ("TX" == channelName && MarketUtil.isInstalled("com.tencent.android.qqdownloader")) {
                "com.tencent.android.qqdownloader"
            } else if ("360" == channelName && MarketUtil.isInstalled("com.qihoo.appstore")) {
                "com.qihoo.appstore"
            } else if ("WDJ" == channelName && MarketUtil.isInstalled("com.wandoujia.phoenix2")) {
                "com.wandoujia.phoenix2"
            } else if ("Baidu" == channelName && MarketUtil.isInstalled("com.baidu.appsearch")) {
                "com.baidu.appsearch"
            } else if ("LX" == channelName && MarketUtil.isInstalled("com.lenovo.leos.appstore")) {
                "com.lenovo.leos.appstore"
            } else if ("AZ" == channelName && MarketUtil.isInstalled("com.hiapk.marketpho")) {
                "com.hiapk.marketpho"
            } else if ("SX" == channelName && MarketUtil.isInstalled("com.sec.android.app.samsungapps")) {
                "com.sec.android.app.samsungapps"
            } else if ("YYH" == channelName && MarketUtil.isInstalled("com.yingyonghui.market")) {
                "com.yingyonghui.market"
            } else if ("SG" == channelName) {
                if (MarketUtil.isInstalled("com.sogou.androidtool")) "com.sogou.androidtool" else MarketUtil.getDefaultMarket()
            } else {
                MarketUtil.getDefaultMarket()
            }
            // If no store package is resolved, nothing is launched.
            if (!TextUtil.isEmptyString(marketPackage)) {
                try {
                    if (!TextUtils.isEmpty("com.example.app")) {
                        val uri: Uri = Uri.parse("market://details?id=com.example.app")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (!TextUtils.isEmpty(marketPackage)) {
                            intent.setPackage(marketPackage)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A null activity throws here, and a missing store activity throws
                        // ActivityNotFoundException. Both are caught and printed below.
                        activity!!.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    init {
        // Each new MainPresenter calls these setters again on the same shared singleton instance.
        BstApiImpl.getInstance().setAccountApi(AccountApiImpl(this))
        BstApiImpl.getInstance().setFastApi(FastApiImpl(this))
        BstApiImpl.getInstance().setRecordApi(RecordApiImpl())
        BstApiImpl.getInstance().setShareApi(ShareApiImpl(this))
    }

    interface MainView : AboutPresenter.AboutView
}
