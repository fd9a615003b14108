package distance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.util.TransLocation;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Distances as text, and navigation in an installed map app (高德, 百度, 腾讯 by URI scheme).
 */
public final class DistanceFormat {

    public static final int APP_NONE = -1;
    public static final int APP_GAODE = 0;
    public static final int APP_BAIDU = 1;
    public static final int APP_TENCENT = 2;

    private DistanceFormat() {
    }

    /**
     * Metres as kilometres with up to two decimals (the number only).
     */
    public static String formatDistance(float meters) {
        return BigDecimal.valueOf(meters / 1000d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Metres as text: under a kilometre in 米, otherwise in 公里 with one decimal.
     */
    public static String format(float meters) {
        return TextUtil.caluaDistance(meters);
    }

    /**
     * The map app of a label offered to the user ("高德地图", "百度地图", "腾讯地图").
     */
    public static int getAppType(String appName) {
        if ("高德地图".equals(appName)) {
            return APP_GAODE;
        } else if ("百度地图".equals(appName)) {
            return APP_BAIDU;
        } else if ("腾讯地图".equals(appName)) {
            return APP_TENCENT;
        }
        return APP_NONE;
    }

    public static String getPackageName(int appType) {
        switch (appType) {
            case APP_GAODE:
                return "com.autonavi.minimap";
            case APP_BAIDU:
                return "com.baidu.BaiduMap";
            case APP_TENCENT:
                return "com.tencent.map";
            default:
                return "";
        }
    }

    /**
     * Opens the route from start to end in the given map app; a map app that is not installed
     * gives a toast.
     */
    public static void startNavigation(Context context, int appType, String startName, String endName, LatLng start, LatLng end) {
        String packageName = getPackageName(appType);
        if (packageName.isEmpty() || !AppUtil.isAppInstalled(context, packageName) || end == null) {
            ToastUtil.showShortToast(context, "请先安装高德、百度或者腾讯地图！");
            return;
        }
        String from = startName == null || startName.isEmpty() ? "我的位置" : startName;
        String to = endName == null ? "" : endName;
        String url;
        if (appType == APP_GAODE) {
            url = "androidamap://route?sourceApplication=" + from + "&dlat=" + end.latitude + "&dlon=" + end.longitude
                    + "&dname=" + to + "&dev=0&m=0&t=0";
        } else if (appType == APP_BAIDU) {
            url = "baidumap://map/direction?"
                    + (start == null ? "" : "origin=" + TransLocation.bdEncrypt(start.latitude, start.longitude) + "&")
                    + "destination=" + TransLocation.bdEncrypt(end.latitude, end.longitude) + "&mode=driving";
        } else {
            url = "qqmap://map/routeplan?type=drive&from=" + from
                    + (start == null ? "" : "&fromcoord=" + start.latitude + "," + start.longitude)
                    + "&to=" + to + "&tocoord=" + end.latitude + "," + end.longitude + "&policy=1";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
