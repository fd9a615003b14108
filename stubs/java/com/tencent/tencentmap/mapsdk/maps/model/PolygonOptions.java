// Stand-in for the Tencent Map vector SDK: the settings a polygon (an area such as a service fence) is
// created with (the stand-in map keeps the points; the look is not drawn).
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolygonOptions {

    final List<LatLng> points = new ArrayList<>();

    public PolygonOptions add(LatLng... points) {
        if (points != null) {
            Collections.addAll(this.points, points);
        }
        return this;
    }

    public PolygonOptions add(List<LatLng> points) {
        if (points != null) {
            this.points.addAll(points);
        }
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        return this;
    }

    public PolygonOptions strokeColor(int strokeColor) {
        return this;
    }

    public PolygonOptions strokeWidth(float strokeWidth) {
        return this;
    }
}
