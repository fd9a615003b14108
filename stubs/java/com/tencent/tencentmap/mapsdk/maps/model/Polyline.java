// Stand-in for the Tencent Map vector SDK: a line held by the map view, with its points, colours and the
// erased part (the stretch a moving car has already passed).
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final OverlayOwner owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private int[] colors;
    private int[] colorIndexes;
    private float zIndex;
    private boolean visible;
    private boolean eraseable = true;
    private int erasedIndex = -1;
    private LatLng erasedPoint;
    private boolean removed;

    public Polyline(PolylineOptions options, OverlayOwner owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.colors = options.colors;
        this.colorIndexes = options.colorIndexes;
        this.zIndex = options.zIndex;
        this.visible = options.visible;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /** New points; an erased part is reset. */
    public void setPoints(List<LatLng> points) {
        this.points = points == null ? new ArrayList<>() : new ArrayList<>(points);
        this.erasedIndex = -1;
        this.erasedPoint = null;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        this.colors = null;
        this.colorIndexes = null;
    }

    public void setColors(int[] colors, int[] indexes) {
        this.colors = colors;
        this.colorIndexes = indexes;
    }

    public int[] getColors() {
        return colors;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEraseable(boolean eraseable) {
        this.eraseable = eraseable;
    }

    /** Marks the line as passed up to point index {@code index} and then to {@code point}. */
    public void eraseTo(int index, LatLng point) {
        if (index < 0 || index >= points.size()) {
            return;
        }
        erasedIndex = index;
        erasedPoint = point;
    }

    public int getErasedIndex() {
        return erasedIndex;
    }

    public LatLng getErasedPoint() {
        return erasedPoint;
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
