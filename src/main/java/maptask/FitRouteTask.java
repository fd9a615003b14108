/*
 * Moves BusMapWidget's map camera so every non-null route point is in view, keeping the stored
 * pixel margins. The map is fetched through getTencentMap when run executes, not at construction.
 * A queued task therefore sees the map as it is at that moment.
 */
package maptask;

import com.caltevan.ticket.expand.bus.widget.BusMapWidget;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.List;

/**
 * Fits BusMapWidget's camera to a route's points, keeping the given margins (px).
 */
public final class FitRouteTask implements Runnable {

    private final BusMapWidget widget;
    private final List<LatLng> points;
    private final int left, right, top, bottom;

    public FitRouteTask(BusMapWidget widget, List<LatLng> points, int left, int right, int top, int bottom) {
        this.widget = widget;
        this.points = points;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        // If the map is missing or already destroyed, the task stops here without touching it.
        if (widget.getTencentMap() == null || widget.getTencentMap().isDestroyed()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The flag records whether any point was included. Null entries are skipped, so a list
        // that is empty or all null leaves the camera unchanged instead of building empty bounds.
        boolean any = false;
        for (LatLng point : points) {
            if (point != null) {
                builder.include(point);
                any = true;
            }
        }
        if (any) {
            widget.getTencentMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), left, right, top, bottom));
        }
    }
}
