/*
 * One class with two jobs, chosen by the owner's runtime type. As an item-click listener it passes
 * a CharterMapChoice history row to that view's history listener. As a Runnable it moves a
 * MapWidget's camera so a list of points fits in view. The index is stored but never read. Only
 * run uses the extra constructor arguments, so the shorter constructors leave them null.
 */
package mapsupport;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProtocolClickSpan extends com.chad.library.adapter.base.listener.OnItemClickListener implements java.lang.Runnable {
    private final int index;
    private final Object owner;
    private final Object latLngList;
    private final Object paddingLeft;
    private final Object paddingRight;
    private final Object paddingTop;
    private final Object paddingBottom;

    public ProtocolClickSpan(int index, Object owner, Object latLngList, Object paddingLeft, Object paddingRight, Object paddingTop, Object paddingBottom) {
        this.index = index;
        this.owner = owner;
        this.latLngList = latLngList;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public ProtocolClickSpan(int index, Object owner) {
        this(index, owner, null, null, null, null, null);
    }

    public ProtocolClickSpan(Object owner) {
        this(-1, owner, null, null, null, null, null);
    }

    // The four paddings must be Integer objects. run casts and unboxes them, so a null or another
    // type throws when the fit runs.
    public ProtocolClickSpan(Object owner, Object latLngList, Object paddingLeft, Object paddingRight, Object paddingTop, Object paddingBottom) {
        this(-1, owner, latLngList, paddingLeft, paddingRight, paddingTop, paddingBottom);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterMapChoice) {
            com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
            // Positions outside historyList are ignored. With 3 entries, positions 0 to 2 reach
            // onHistory and position 3 does nothing. A null historyListener also drops the tap.
            if (position >= 0 && position < o.historyList.size() && o.historyListener != null) o.historyListener.onHistory(o.historyList.get(position));
            return;
        }
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.widget.tmap.MapWidget) {
            com.caltevan.client.widget.tmap.MapWidget o = (com.caltevan.client.widget.tmap.MapWidget) owner;
            // 地图布局完成后按边距适配所有点
            java.util.List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points = (java.util.List<com.tencent.tencentmap.mapsdk.maps.model.LatLng>) latLngList;
            // A null or empty list returns before any bounds are built, so the camera stays where
            // it is.
            if (points == null || points.isEmpty()) return;
            com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder builder = new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder();
            for (com.tencent.tencentmap.mapsdk.maps.model.LatLng p : points) builder.include(p);
            // Paddings are passed as left, right, top, bottom, the same order the constructor
            // takes them.
            o.tencentMap.moveCamera(com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), (Integer) paddingLeft, (Integer) paddingRight, (Integer) paddingTop, (Integer) paddingBottom));
            return;
        }
    }
}
