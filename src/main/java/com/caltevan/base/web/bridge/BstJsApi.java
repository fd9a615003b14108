/*
 * Receives page calls through DWebView's bridge, which looks methods up by the (Object) or
 * (Object, CompletionHandler) signature, hence the shape of every method here. Arguments are
 * turned into strings or JSON fields and each call is forwarded to OnJsApi on the UI thread
 * through runOnUiThread. CompletionHandler objects pass through unchanged, so OnJsApi answers the
 * page itself.
 */
package com.caltevan.base.web.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.caltevan.lib.bean.LocationBean;

import org.json.JSONObject;

/**
 * 注册给 H5 的原生方法（命名空间 ""）。H5 的调用在 JS 线程到达，这里转到主线程交给 OnJsApi。
 * 带参数的方法收到 JSON 对象：pushToActivity {pageCode, orderInfo}，setTitleText {isShow, title}；
 * jumpToMainTab / savePic 收到字符串参数。
 */
public class BstJsApi {

    private final Activity activity;
    private final OnJsApi api;

    public BstJsApi(Activity activity, OnJsApi api) {
        this.activity = activity;
        this.api = api;
    }

    @JavascriptInterface
    public void onCallBackSucceed(Object args, CompletionHandler<Object> handler) {
        // args is ignored; the page's callback fires only when OnJsApi completes or reports
        // progress on this handler.
        activity.runOnUiThread(() -> api.onCallBackSucceed(handler));
    }

    @JavascriptInterface
    public void jumpToMainTab(Object args) {
        activity.runOnUiThread(() -> api.jumpToMainTab(text(args)));
    }

    @JavascriptInterface
    public void pushToActivity(Object args) {
        // JSON is parsed on the calling thread before posting; missing keys come out as empty
        // strings from optString.
        JSONObject json = json(args);
        activity.runOnUiThread(() -> api.pushToActivity(json.optString("pageCode"), json.optString("orderInfo")));
    }

    @JavascriptInterface
    public void savePic(Object args) {
        activity.runOnUiThread(() -> api.savePic(text(args)));
    }

    @JavascriptInterface
    public void startLocation(Object args, CompletionHandler<LocationBean> handler) {
        activity.runOnUiThread(() -> api.startLocation(handler));
    }

    @JavascriptInterface
    public void onClose(Object args) {
        activity.runOnUiThread(api::onClose);
    }

    @JavascriptInterface
    public void onBack(Object args) {
        activity.runOnUiThread(() -> api.onBack(text(args)));
    }

    @JavascriptInterface
    public void setTitleText(Object args) {
        JSONObject json = json(args);
        // isShow reads as false when absent or not a boolean.
        activity.runOnUiThread(() -> api.setTitleText(json.optBoolean("isShow"), json.optString("title")));
    }

    private static String text(Object args) {
        // Both Java null (no data key) and JSONObject.NULL (an explicit null) become an empty
        // string; anything else goes through toString.
        return args == null || args == JSONObject.NULL ? "" : args.toString();
    }

    /**
     * A JSONObject is used as is and a string holding JSON is parsed; anything else yields an
     * empty object, so the opt calls return defaults instead of throwing.
     */
    private static JSONObject json(Object args) {
        if (args instanceof JSONObject) {
            return (JSONObject) args;
        }
        try {
            return new JSONObject(text(args));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
