/*
 * Moves BusMapWidget's camera to bounds that cover the reference point and every listed point. The
 * margin is the same on all sides: 80 dp converted to pixels by Dip.dip2px.
 */
package maptask;

import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.expand.bus.widget.BusMapWidget;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.List;

/**
 * Fits BusMapWidget's camera to the points and a reference point (e.g. the user's position).
 */
public final class ZoomSpanTask implements Runnable {

    private final List<LatLng> points;
    private final BusMapWidget widget;
    private final LatLng center;

    public ZoomSpanTask(List<LatLng> points, BusMapWidget widget, LatLng center) {
        this.points = points;
        this.widget = widget;
        this.center = center;
    }

    @Override
    public void run() {
        // If the map is missing or destroyed, the task returns without calling anything else on
        // it.
        if (widget.getTencentMap() == null || widget.getTencentMap().isDestroyed()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // center is included on every run that gets past the check, so bounds exist even when the
        // points list is empty.
        builder.include(center);
        for (LatLng point : points) {
            builder.include(point);
        }
        widget.getTencentMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), Dip.dip2px(80)));
    }
}
