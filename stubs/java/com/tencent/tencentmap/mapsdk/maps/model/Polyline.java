// Stand-in for the Tencent Map vector SDK: a line held by the map view, with its points and the erased part
// (the stretch a moving car has already passed). Nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final OverlayOwner owner;
    private List<LatLng> points;
    private boolean eraseable = true;
    private int erasedIndex = -1;
    private LatLng erasedPoint;
    private boolean removed;

    public Polyline(PolylineOptions options, OverlayOwner owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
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

    /** Index of the last passed point, -1 when nothing is erased. */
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
