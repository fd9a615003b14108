/*
 * Opens driving directions in an installed third-party map app. It builds that app's URI scheme
 * and fires an ACTION_VIEW intent limited to the app's package. A Chinese display name can first
 * be mapped to a package name. If the name is unknown or the chosen app isn't installed, a toast
 * is shown and no activity is started.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.caltevan.gz.ticket.R;

/**
 * 地图导航类
 */

public class MapUtil {

    public static void startToMapNavigation(Context context, String packageName, String destName, LatLng start, LatLng end) {
        String url = "";
        if ("com.autonavi.minimap".equals(packageName) && (AppUtil.isAppInstalled(context, "com.autonavi.minimap"))) {
            url = "androidamap://route?sourceApplication=我的位置&dlat=" + end.latitude + "&dlon=" + end.longitude + "&dname=" + destName + "&dev=0&m=0&t=0";
        } else if ("com.baidu.BaiduMap".equals(packageName) && (AppUtil.isAppInstalled(context, "com.baidu.BaiduMap"))) {
            // Baidu receives both endpoints after conversion by TransLocation.bdEncrypt, while the
            // other two apps get the raw LatLng values.
            url = "baidumap://map/direction?origin=" + TransLocation.bdEncrypt(start.latitude, start.longitude) + "&destination=" + TransLocation.bdEncrypt(end.latitude, end.longitude) + "&&mode=driving";
        } else if ("com.tencent.map".equals(packageName) && (AppUtil.isAppInstalled(context, "com.tencent.map"))) {
            url = "qqmap://map/routeplan?type=drive&from=我的位置" + "&fromcoord=" + start.latitude + "," + start.longitude + "&to=" + destName + "&tocoord=" + end.latitude + "," + end.longitude + "&policy=1";
        } else {
            Toast.showShortToast(context, context.getResources().getString(R.string.toast_no_app));
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // An empty url means no supported installed app matched, so nothing is launched.
        // setPackage makes the intent resolve only within that app's package.
        if(!TextUtil.isEmptyString(url)) {
            intent.setPackage(packageName);
            context.startActivity(intent);
        }
    }

    public static void startToMapNavigationByAPPName(Context context, String appName, String destName, LatLng start, LatLng end) {
        String packageName = getPackageNameByAPPName(appName);
        startToMapNavigation(context, packageName, destName, start, end);
    }

    /**
     * Any name other than the three listed yields the empty string, which matches none of the
     * package checks in startToMapNavigation.
     */
    private static String getPackageNameByAPPName(String appName) {
        if (appName.equals("高德地图")) {
            return "com.autonavi.minimap";
        } else if (appName.equals("百度地图")) {
            return "com.baidu.BaiduMap";
        } else if (appName.equals("腾讯地图")) {
            return "com.tencent.map";
        }
        return "";
    }

}
