/*
 * Lists which of three navigation map apps are installed and builds the ACTION_VIEW intent that
 * opens one of them with a driving route to a coordinate. getAvailableMaps checks each MapApp's
 * package. naviIntent turns the chosen MapApp into that app's own URI format and targets its
 * package.
 */
package q5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.caltevan.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机上已安装的地图应用（腾讯、高德、百度），以及打开它们导航到某点的意图。
 */
public final class MapAppUtil {

    /** 可用于导航的地图应用 */
    public enum MapApp {
        TENCENT("腾讯地图", "com.tencent.map"),
        AMAP("高德地图", "com.autonavi.minimap"),
        BAIDU("百度地图", "com.baidu.BaiduMap");

        public final String title;
        public final String packageName;

        MapApp(String title, String packageName) {
            this.title = title;
            this.packageName = packageName;
        }
    }

    private MapAppUtil() {
    }

    /**
     * Each constant is probed in declaration order, so the result keeps the TENCENT, AMAP, BAIDU
     * order without the uninstalled apps, and it is empty when none is present.
     */
    public static List<MapApp> getAvailableMaps() {
        List<MapApp> list = new ArrayList<>();
        Context context = BaseApplication.getInstance().getContext();
        PackageManager manager = context.getPackageManager();
        for (MapApp app : MapApp.values()) {
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, which skips
                // the add.
                manager.getPackageInfo(app.packageName, 0);
                list.add(app);
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return list;
    }

    /** 打开地图应用，导航到 (lat, lng)（各应用自己的 URI 格式）。 */
    public static Intent naviIntent(MapApp app, double lat, double lng, String name) {
        // A null name becomes empty; other names are percent-encoded so that spaces and non-ASCII
        // text fit in the URI.
        String title = name == null ? "" : Uri.encode(name);
        String uri;
        switch (app) {
            case AMAP:
                // Coordinates are appended via Double.toString, e.g. lat 31.23, lng 121.47 and a
                // null name give dlat=31.23&dlon=121.47&dname=.
                uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + title + "&dev=0&t=0";
                break;
            case BAIDU:
                uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + title
                        + "&coord_type=gcj02&mode=driving";
                break;
            // The default branch covers TENCENT, the only remaining constant.
            default:
                uri = "qqmap://map/routeplan?type=drive&to=" + title + "&tocoord=" + lat + "," + lng;
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(app.packageName);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
