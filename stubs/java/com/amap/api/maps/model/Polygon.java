// Stand-in for the AMap 3D map SDK's polygon (com.amap.api.maps.model.Polygon), which no registry serves.
// Made by AMap.addPolygon; contains() tests a point against the outline (even-odd rule on lat/lng).
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {

    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public boolean contains(LatLng point) {
        List<LatLng> points = options.getPoints();
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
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
}
