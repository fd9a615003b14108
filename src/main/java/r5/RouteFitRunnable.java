/*
 * Runnable that moves a map camera so every point of a list fits in the view with the given
 * padding. The branch is chosen by the owner's type: only an OldMapWidget owner does anything, and
 * index plays no part in run.
 */
package r5;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RouteFitRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;
    private final Object latLngList;
    private final Object paddingLeft;
    private final Object paddingRight;
    private final Object paddingTop;
    private final Object paddingBottom;

    public RouteFitRunnable(int index, Object owner, Object latLngList, Object paddingLeft, Object paddingRight, Object paddingTop, Object paddingBottom) {
        this.index = index;
        this.owner = owner;
        this.latLngList = latLngList;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    // Index is set to -1 here.
    public RouteFitRunnable(Object owner, Object latLngList, Object paddingLeft, Object paddingRight, Object paddingTop, Object paddingBottom) {
        this(-1, owner, latLngList, paddingLeft, paddingRight, paddingTop, paddingBottom);
    }

    @Override
    public void run() {
        // Any other owner type, null included, makes run return without effect.
        if (owner instanceof com.caltevan.client.widget.tmap.OldMapWidget) {
            com.caltevan.client.widget.tmap.OldMapWidget o = (com.caltevan.client.widget.tmap.OldMapWidget) owner;
            java.util.List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points = (java.util.List<com.tencent.tencentmap.mapsdk.maps.model.LatLng>) latLngList;
            // A null or empty list leaves the camera where it is.
            if (points == null || points.isEmpty()) return;
            com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder builder = new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder();
            // The bounds grow to include every point, so two points give the rectangle they span.
            for (com.tencent.tencentmap.mapsdk.maps.model.LatLng p : points) builder.include(p);
            // The paddings are unboxed as Integer and passed in left, right, top, bottom order; a
            // null or non-Integer value throws here.
            o.tencentMap.moveCamera(com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), (Integer) paddingLeft, (Integer) paddingRight, (Integer) paddingTop, (Integer) paddingBottom));
            return;
        }
    }
}
