package r5;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RouteFitRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;
    private final Object a1;
    private final Object a2;
    private final Object a3;
    private final Object a4;
    private final Object a5;

    public RouteFitRunnable(int index, Object owner, Object a1, Object a2, Object a3, Object a4, Object a5) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
    }

    public RouteFitRunnable(Object owner, Object a1, Object a2, Object a3, Object a4, Object a5) {
        this(-1, owner, a1, a2, a3, a4, a5);
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.widget.tmap.OldMapWidget) {
            com.caltevan.client.widget.tmap.OldMapWidget o = (com.caltevan.client.widget.tmap.OldMapWidget) owner;
            java.util.List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points = (java.util.List<com.tencent.tencentmap.mapsdk.maps.model.LatLng>) a1;
            if (points == null || points.isEmpty()) return;
            com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder builder = new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder();
            for (com.tencent.tencentmap.mapsdk.maps.model.LatLng p : points) builder.include(p);
            o.tencentMap.moveCamera(com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), (Integer) a2, (Integer) a3, (Integer) a4, (Integer) a5));
            return;
        }
    }
}
