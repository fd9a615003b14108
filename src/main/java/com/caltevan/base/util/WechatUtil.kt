/*
 * Opens a WeChat mini program page from an Android activity through the WeChat open SDK. Both
 * overloads follow one flow: reject a null or finishing activity, create the API, skip the WeChat
 * install check only on PURE_HARMONY, start WeChat's launch intent first on LEGACY_HARMONY, then
 * send a WXLaunchMiniProgram request and return true. The second overload takes the original id
 * from the caller and only logs failures, while the first shows a toast naming the failure.
 */
package com.caltevan.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.text.TextUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Locale

object WechatUtil {
    /**
     * app唤起微信小程序
     */
    @JvmStatic
    fun appToMini(activity: Activity?, path: String?): Boolean {
        LogF.e("appToMini", "App唤起微信小程序")
        // A finishing activity can neither start WeChat nor show the toast, so the method stops
        // here.
        if (activity == null || activity.isFinishing) {
            LogF.e("appToMini", "activity is null or finishing")
            return false
        }

        val appId = "YOUR_WECHAT_APP_ID"
        if (TextUtils.isEmpty(appId)) {
            LogF.e("appToMini", "appId is empty")
            return false
        }

        //校验微信应用
        val api = WXAPIFactory.createWXAPI(activity, appId)
        val type: HarmonySystemUtil.SystemType = HarmonySystemUtil.detectSystemType()
        LogF.e("appToMini", "当前系统：" + type.name)
        // PURE_HARMONY goes straight to sending; on any other system without WeChat installed, the
        // user gets a toast and the method returns false.
        if (type != HarmonySystemUtil.SystemType.PURE_HARMONY && !api.isWXAppInstalled) {
            ToastUtil.showShortToast(activity, "请安装微信")
            return false
        }
        // This default toast text is kept when an exception other than the two named ones is
        // caught.
        var message = "跳转失败"
        try {
            // On LEGACY_HARMONY, WeChat is first brought up by its launch intent; a null intent is
            // only logged, and the request is still sent.
            if (type == HarmonySystemUtil.SystemType.LEGACY_HARMONY) {
                val intent = activity.packageManager
                    .getLaunchIntentForPackage("com.tencent.mm")
                if (intent != null) {
                    activity.startActivity(intent)
                } else {
                    LogF.e("appToMini", "微信包可见但安卓无法启动，判断为鸿蒙原生微信，跳过手动启动")
                }
            }
            //生成调原页面的参数对象
            val req = WXLaunchMiniProgram.Req()
            //设置要跳转的原始id
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
            if (TextUtils.isEmpty("YOUR_MINI_PROGRAM_ORIGINAL_ID")) {
                LogF.e("appToMini", "mini program id is empty")
                return false
            }
            var miniprogramType = -1
            //根据环境设置小程序类型
            when ("PROD".uppercase(Locale.ROOT)) {
                "STAGING", "TEST" -> miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
                "PROD" -> miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                else -> miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            }
            req.miniprogramType = miniprogramType
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.path = path.takeUnless { it.isNullOrEmpty() } ?: "pages/index/index"
            api.sendReq(req)
            // True means the request was handed to the SDK, not that the mini program opened.
            return true
        } catch (e: SecurityException) {
            message = "启动微信失败"
        } catch (e: ActivityNotFoundException) {
            message = "找不到微信应用"
        } catch (e: Exception) {
        }
        // This is reached only after a caught exception and shows the message chosen by the
        // exception's type.
        ToastUtil.showShortToast(activity, message)
        return false
    }

    /**
     * app唤起指定的微信小程序
     *
     * @param originalId 微信小程序的原始id，非appid，为空时使用默认小程序
     * @param path       微信小程序中访问页面的路径，为空默认打开小程序首页
     */
    @JvmStatic
    fun appToMini(activity: Activity?, originalId: String?, path: String?): Boolean {
        LogF.e("appToMini", "App唤起微信小程序")
        if (activity == null || activity.isFinishing) {
            LogF.e("appToMini", "activity is null or finishing")
            return false
        }

        if (TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
            LogF.e("appToMini", "appId is empty")
            return false
        }

        //校验微信应用
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val type: HarmonySystemUtil.SystemType = HarmonySystemUtil.detectSystemType()
        LogF.e("appToMini", "当前系统：" + type.name)
        if (type != HarmonySystemUtil.SystemType.PURE_HARMONY && !api.isWXAppInstalled) {
            ToastUtil.showShortToast(activity, "请安装微信")
            return false
        }


        try {
            if (type == HarmonySystemUtil.SystemType.LEGACY_HARMONY) {
                val intent = activity.packageManager
                    .getLaunchIntentForPackage("com.tencent.mm")
                if (intent != null) {
                    activity.startActivity(intent)
                } else {
                    LogF.e("appToMini", "微信包可见但安卓无法启动，判断为鸿蒙原生微信，跳过手动启动")
                }
            }
            //生成调原页面的参数对象
            val req = WXLaunchMiniProgram.Req()
            //设置要跳转的原始id
            req.userName = originalId.takeUnless { it.isNullOrEmpty() }
                ?: "YOUR_MINI_PROGRAM_ORIGINAL_ID"

            //根据环境设置小程序类型
            val miniprogramType = if ("PROD".uppercase(Locale.ROOT) == "PROD") WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            // This overload only produces the release or preview type, never the test type.
            req.miniprogramType = miniprogramType
            LogF.e("appToMini", "跳转小程序环境（0是正式版，2是体验版）$miniprogramType,路径$path")
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.path = path.takeUnless { it.isNullOrEmpty() } ?: "pages/index/index"
            api.sendReq(req)
            return true
        } catch (e: Exception) {
            LogF.e("appToMini", "跳转小程序失败：$e")
        }
        return false
    }
}
