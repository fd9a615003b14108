package util;

import android.content.Context;

import com.caltevan.lib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The map apps (高德, 百度, 腾讯) installed on the device, by the labels offered to the user.
 */
public final class MapAppUtil {

    private MapAppUtil() {
    }

    public static List<String> getInstalledMapApps(Context context) {
        List<String> names = new ArrayList<>();
        if (AppUtil.isAppInstalled(context, "com.autonavi.minimap")) {
            names.add("高德地图");
        }
        if (AppUtil.isAppInstalled(context, "com.baidu.BaiduMap")) {
            names.add("百度地图");
        }
        if (AppUtil.isAppInstalled(context, "com.tencent.map")) {
            names.add("腾讯地图");
        }
        return names;
    }
}
