// Stand-in for the Tencent Map vector SDK: the settings a line is created with (the stand-in map keeps the
// points; the look is not drawn).
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng point) {
        if (point != null) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        if (points != null) {
            Collections.addAll(this.points, points);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        if (points != null) {
            for (LatLng point : points) {
                this.points.add(point);
            }
        }
        return this;
    }

    /** Pixels. */
    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    /** Colours by point: colors[i] starts at point index indexes[i]. */
    public PolylineOptions colors(int[] colors, int[] indexes) {
        return this;
    }

    public PolylineOptions borderColor(int borderColor) {
        return this;
    }

    public PolylineOptions borderWidth(float borderWidth) {
        return this;
    }

    public PolylineOptions lineType(int lineType) {
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        return this;
    }

    public PolylineOptions colorTexture(BitmapDescriptor texture) {
        return this;
    }

    public PolylineOptions eraseColor(int eraseColor) {
        return this;
    }

    public PolylineOptions level(int level) {
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        return this;
    }
}
