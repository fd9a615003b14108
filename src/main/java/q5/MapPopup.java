/*
 * List popup offering the given map apps; picking a row starts navigation to target, labelled with
 * targetName, through MapAppUtil.naviIntent. The row titles are built in the same order as maps,
 * so a row's position indexes the matching MapApp.
 */
package q5;

import android.app.Activity;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import popup.ListPopup;

/**
 * 选择用哪个地图应用导航到目标点（target / targetName）。
 */
public class MapPopup extends ListPopup {

    public final Activity activity;
    public final List<MapAppUtil.MapApp> maps;
    public LatLng target;
    public String targetName;

    public MapPopup(Activity activity, List<MapAppUtil.MapApp> maps) {
        super(activity);
        this.activity = activity;
        this.maps = maps;
        List<String> titles = new ArrayList<>();
        for (MapAppUtil.MapApp app : maps) {
            titles.add(app.title);
        }
        setItems(titles);
        listener = (popup, view, position) -> {
            // Nothing is started while target is null or for a position outside maps.
            if (target != null && position >= 0 && position < maps.size()) {
                activity.startActivity(MapAppUtil.naviIntent(maps.get(position), target.latitude, target.longitude, targetName));
            }
        };
    }
}
