/*
 * Static Android helpers that share no state. One asks the package manager whether any activity
 * handles a payment URI scheme, and one puts plain text on the clipboard and shows a toast. One
 * range-checks a latitude/longitude pair, and one reports whether Wi-Fi is switched off.
 */
package com.caltevan.client.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.ToastUtil;

public class CarAppUtil {

    /**
     * 判断支付宝客户端是否已安装
     *
     * @return true 为已经安装
     */
    public static boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Resolves through the application-wide context from BaseApplication, not a caller's
        // context; a non-null component means at least one installed activity can handle the VIEW
        // intent for this URI.
        ComponentName componentName = intent.resolveActivity(BaseApplication.getInstance().getContext().getPackageManager());
        return componentName != null;
    }

    public static void doCopyText(Context mContext, String info) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("", info);
        cmb.setPrimaryClip(cd);
        ToastUtil.showShortToast(mContext, "复制成功");
    }

    public static boolean isValid(double lat, double lng) {
        // Zero in either coordinate counts as invalid, and latitude 90 is accepted while longitude
        // 180 is not; e.g. (0, 116.4) and (39.9, 180.0) both give false.
        return lat != 0
                && lng != 0
                && lat >= -90.0
                && lat <= 90.0
                && lng >= -180.0
                && lng < 180.0;
    }

    /**
     * wifi是否未打开
     *
     * @return true 未开启，false:已开启
     */
    public static boolean isWifiUnOpened(Context context) {
        // A null context yields false, the same answer as when Wi-Fi is on.
        if (context == null) {
            return false;
        }
        boolean isWifi = true;

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifi.isWifiEnabled()) {
            isWifi = false;
        }
        return (!isWifi);
    }
}
