// Stand-in for the Tencent Map vector SDK: an area held by the map view; contains() tells whether a point
// lies inside it (ray casting over latitude/longitude). Nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polygon {

    private final OverlayOwner owner;
    private final List<LatLng> points;
    private boolean removed;

    public Polygon(PolygonOptions options, OverlayOwner owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
    }

    public boolean contains(LatLng point) {
        if (point == null || points.size() < 3) {
            return false;
        }
        boolean inside = false;
        int n = points.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        if (owner != null) {
            owner.onOverlayRemoved(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
