/*
 * Location callback for BusStationActivity. A fix with coordinates is stored as the activity's
 * stationLocation, and then navigation with the chosen map app begins. On failure the error text
 * is shown as a toast.
 */
package listener;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.ticket.expand.bus.BusStationActivity;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * BusStationActivity's position request before navigating: the fix becomes the start point and
 * navigation with the chosen map app starts.
 */
public final class LocationPermissionCallback implements OnSimplifyListener {

    private final BusStationActivity activity;
    private final String appName;

    public LocationPermissionCallback(BusStationActivity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    @Override
    public void onSuccess(LocationBean location) {
        // A null result or one without coordinates ends here, with no toast and no navigation.
        if (location != null && location.hasLatLng()) {
            activity.stationLocation = new LatLng(location.getLatAsDouble(), location.getLngAsDouble());
            activity.navigateWithMapApp(appName);
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        activity.toast(errorMsg);
    }
}
