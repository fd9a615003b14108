// Stand-in for the Tencent Map vector SDK: the settings a line is created with.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    float width = 9f;
    int color = 0xFF0000FF;
    int borderColor;
    float borderWidth;
    int lineType;
    boolean arrow;
    BitmapDescriptor colorTexture;
    int eraseColor;
    int level;
    float zIndex;
    int[] colors;
    int[] colorIndexes;
    boolean visible = true;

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

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** Colours by point: colors[i] starts at point index indexes[i]. */
    public PolylineOptions colors(int[] colors, int[] indexes) {
        this.colors = colors;
        this.colorIndexes = indexes;
        return this;
    }

    public PolylineOptions borderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public PolylineOptions borderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public PolylineOptions lineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions colorTexture(BitmapDescriptor texture) {
        this.colorTexture = texture;
        return this;
    }

    public PolylineOptions eraseColor(int eraseColor) {
        this.eraseColor = eraseColor;
        return this;
    }

    public PolylineOptions level(int level) {
        this.level = level;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
