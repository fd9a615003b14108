/*
 * Dispatches map camera callbacks by the owner's runtime type. For ReportMapChoice, a finished
 * camera move starts a reverse geocode of the camera target. For HireIntercityAddress, the center
 * point reported by onCameraPoi becomes the selected location. For owners of any other type every
 * callback does nothing, and onCameraChange does nothing for any owner.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CameraChangeListener implements com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCameraChangeListener, com.caltevan.client.widget.tmap.OldMapWidget.OnCameraPoiListener {
    private final int index;
    private final Object owner;

    public CameraChangeListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CameraChangeListener(Object owner) {
        // The one-argument form stores index -1, and dispatch then goes by the owner's type alone.
        this(-1, owner);
    }

    @Override
    public void onCameraChange(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinished(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition position) {
        // The instanceof check also rejects a null owner, so a null owner does nothing here.
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            // 地图停下后反查中心点的地址
            if (position != null) com.caltevan.client.car.online.report.ReportMapChoice.requestGeoAddress(o, position.target);
            return;
        }
    }

    @Override
    public void onCameraMove() {
        // onCameraMove returns early for this owner and does nothing for any other owner.
        if (owner instanceof com.caltevan.client.car.hire.HireIntercityAddress) {
            // 拖动中：等地图停下再取点
            return;
        }
    }

    @Override
    public void onCameraPoi(com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng, com.tencent.map.navi.agent.data.POIInfo pOIInfo) {
        if (owner instanceof com.caltevan.client.car.hire.HireIntercityAddress) {
            com.caltevan.client.car.hire.HireIntercityAddress o = (com.caltevan.client.car.hire.HireIntercityAddress) owner;
            // 地图停下后以中心点（及其最近的地点）作为所选位置
            if (latLng == null) return;
            // A null POI gives empty title and address strings rather than null, and the
            // coordinates still come from latLng.
            o.selectLocation(latLng.latitude, latLng.longitude, pOIInfo == null ? "" : pOIInfo.getTitle(), pOIInfo == null ? "" : pOIInfo.getAddress(), false);
            return;
        }
    }
}
