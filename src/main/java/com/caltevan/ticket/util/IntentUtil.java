/*
 * Builds intents for in-app pages, the Web page and the dialer, and starts them from any Context.
 * Every public method ends in start or startForResult, which choose by whether the context is an
 * Activity. Only an Activity can deliver a result back. Any other context needs the new-task flag
 * before it can start a page.
 */
package com.caltevan.ticket.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.caltevan.ticket.ui.ticket.Web;

/**
 * 页面跳转：网页、普通页面、带返回结果的页面与拨打电话
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * 在网页页面打开 url
     */
    public static void startWeb(Context context, String title, String url) {
        startWeb(context, title, url, -1);
    }

    /**
     * @param type 网页页面的类型（Web 读取的 "type"，-1 为普通网页）
     */
    public static void startWeb(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        start(context, intent);
    }

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * bundle 放在 extra "bundle" 中（页面以 getBundleExtra("bundle") 读取）
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("bundle", bundle);
        start(context, intent);
    }

    /**
     * @param type        页面读取的 "type"（如 ChoiceAddress 的地址类型、Login 登录后的去向）
     * @param requestCode 返回结果的请求码
     */
    public static void startActivityForResult(Context context, Class<?> cls, int type, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        startForResult(context, intent, requestCode);
    }

    public static void startActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("bundle", bundle);
        startForResult(context, intent, requestCode);
    }

    /**
     * 打开拨号盘并填好号码
     */
    public static void call(Context context, String phone) {
        // A null or empty number does nothing, so the dialer never opens with a bare tel: URI.
        if (phone == null || phone.isEmpty()) {
            return;
        }
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so application and service contexts get the flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Without an Activity no result can come back, so the page opens normally and
            // requestCode is dropped.
            start(context, intent);
        }
    }
}
