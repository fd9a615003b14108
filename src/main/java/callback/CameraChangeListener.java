package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CameraChangeListener implements com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCameraChangeListener {
    private final int index;
    private final Object owner;

    public CameraChangeListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CameraChangeListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCameraChange(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition cameraPosition) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            if (cameraPosition != null) ReportMapChoice.requestGeoAddress(o, cameraPosition.target);
            return;
        }
    }

    @Override
    public void onCameraChangeFinished(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition cameraPosition) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            if (cameraPosition != null) ReportMapChoice.requestGeoAddress(o, cameraPosition.target);
            return;
        }
    }
}
