/*
 * Passes straight through to MapAppUtil.getAvailableMaps and returns its list of map apps.
 */
package navi;

import java.util.List;

import q5.MapAppUtil;

/**
 * 已安装的可导航地图应用（同 q5.MapAppUtil）。
 */
public final class MapAppHelper {

    private MapAppHelper() {
    }

    public static List<MapAppUtil.MapApp> getInstalledMaps() {
        return MapAppUtil.getAvailableMaps();
    }
}
