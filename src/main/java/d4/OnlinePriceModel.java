/*
 * Tencent map camera listener that passes finished camera moves to a HandySelectActivity owner.
 * That owner's station markers are rebuilt only when the zoom level has changed. Camera moves in
 * progress, and owners of any other type, cause nothing.
 */
package d4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnlinePriceModel implements com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCameraChangeListener {
    private final int index;
    private final Object owner;

    public OnlinePriceModel(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Owner-only form that sets the index to -1.
    public OnlinePriceModel(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCameraChange(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition position) {
        // Moves in progress are skipped, so markers are not rebuilt on every frame of a pan or
        // pinch.
        if (owner instanceof com.caltevan.client.car.handy.HandySelectActivity) {
            return;
        }
    }

    @Override
    public void onCameraChangeFinished(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition position) {
        if (owner instanceof com.caltevan.client.car.handy.HandySelectActivity) {
            // Example: saved zoom 15.0 and a pan that ends at 15.0 do nothing. A pinch that ends
            // at 16.0 saves 16.0 and rebuilds the markers. A null position is skipped. The
            // comparison is exact float inequality.
            com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
            // 缩放变化时切换站点名称的显示
            if (position != null && position.zoom != o.getSavedZoom()) {
                // The new zoom is saved before the rebuild, so the marker rebuild sees the new
                // level.
                o.setSavedZoom(position.zoom);
                o.refreshStationMarkers();
            }
            return;
        }
    }
}
