/*
 * Map chooser popup that copies location and address into the inherited target fields just before
 * it shows, so both must be set before showNavigation is called.
 */
package navi;

import android.app.Activity;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import q5.MapAppUtil;
import q5.MapPopup;

/**
 * 选择地图应用导航到订单的上车点（location / address）。
 */
public class MapNavigation extends MapPopup {

    public LatLng location;
    public String address;

    public MapNavigation(Activity activity, List<MapAppUtil.MapApp> maps) {
        super(activity, maps);
    }

    public void showNavigation() {
        target = location;
        targetName = address;
        showPopup();
    }
}
