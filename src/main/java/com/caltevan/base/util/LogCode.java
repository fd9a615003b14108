/*
 * Turns a Throwable from a network call into a user-facing message with a numeric code, matching
 * on the start of its toString(), which begins with the exception's class name. For unknown-host
 * and connect errors it checks current connectivity through the app's current Activity, so the
 * same exception can yield a "not connected" or a "resolution failed" message. unCheckNetworkState
 * returns true whenever it cannot confirm a usable network.
 */
package com.caltevan.base.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.TextUtil;

/**
 * 错误码的说明
 */

public class LogCode {
    static final String TIME_OUT = "1002";
    static final String UNKNOWN_HOST_ERROR = "1001";
    static final String NULL_POINT = "1003";
    static final String NET_NOT_CONNECTED = "1004";
    static final String UNKNOWN_ERROR = "9000";

    public static String errorCode(Throwable e) {
        String errorStr = e.toString();
        if (!TextUtil.isEmptyString(errorStr)) {
            if (errorStr.startsWith("java.net.UnknownHostException")) {
                // True means offline, so an unknown host with no network reads as not connected;
                // otherwise it is a DNS failure.
                if (unCheckNetworkState(BaseApplication.getInstance().getActivity()))
                    return "未连接到网络: " + UNKNOWN_HOST_ERROR;
                else
                    return "域名解析失败: " + UNKNOWN_HOST_ERROR;
            } else if (errorStr.startsWith("java.net.SocketTimeoutException")) {
                return "连接超时，网络状况不佳: " + TIME_OUT;
            } else if (errorStr.startsWith("kotlin.KotlinNullPointerException")) {
                return "数据解析失败: " + NULL_POINT;
            } else if (errorStr.startsWith("java.net.ConnectException: " +
                    "Failed to connect to") && unCheckNetworkState(BaseApplication.getInstance().getActivity())) {
                return "未连接到网络:  " + NET_NOT_CONNECTED;
            } else if (e.getMessage() != null) {
                // Generic case: the exception's own message is shown.
                return "网络异常: " + e.getMessage();
            }
        } else return "未知错误 " + UNKNOWN_ERROR;
        // Reached only when getMessage() is null, returning the plain toString(), usually just the
        // class name.
        return errorStr;
    }

    /**
     * 查询网络状态
     */
    public static boolean unCheckNetworkState(Activity activity) {
        // A null activity counts as offline.
        if (activity == null) return true;
        try {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (manager != null) {
                    Network activeNetwork = manager.getActiveNetwork();
                    // With no active network this yields null, and the method falls through to
                    // return true.
                    NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        // On API 23+, a network counts as usable only when the system has
                        // validated it, not merely connected.
                        return !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    }
                }
            } else {
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // Older APIs need the active network to be both connected and in the CONNECTED
                    // state.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception ignore) {

        }
        // Any exception while querying connectivity is treated as offline.
        return true;
    }
}
