/*
 * List popup item listener: the tapped entry's name is turned into a map app type by
 * DistanceFormat.getAppType, and navigation to the stored destination name and coordinate starts
 * in that app.
 */
package listener;

import android.app.Activity;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import distance.DistanceFormat;
import popup.ListPopup;

/**
 * The chosen map app of a map-app list navigates to the given place.
 */
public final class MapAppClickListener implements ListPopup.OnItemClickListener {

    private final Activity activity;
    private final List<String> names;
    private final String endName;
    private final LatLng endLatLng;

    public MapAppClickListener(Activity activity, List<String> names, String endName, LatLng endLatLng) {
        this.activity = activity;
        this.names = names;
        this.endName = endName;
        this.endLatLng = endLatLng;
    }

    @Override
    public void onItemClick(ListPopup popup, View view, int position) {
        // Positions outside the names list are ignored. The start is passed as an empty name with
        // a null coordinate.
        if (position >= 0 && position < names.size()) {
            DistanceFormat.startNavigation(activity, DistanceFormat.getAppType(names.get(position)), "", endName, null, endLatLng);
        }
    }
}
