package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GeoAddressCallback implements com.tencent.lbssearch.httpresponse.HttpResponseListener<com.tencent.lbssearch.object.result.Geo2AddressResultObject> {
    private final int index;
    private final Object owner;
    private final Object a1;

    public GeoAddressCallback(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public GeoAddressCallback(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onSuccess(int statusCode, com.tencent.lbssearch.object.result.Geo2AddressResultObject result) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            // 移动地图后反查的地址显示在选点卡片上
            if (result != null && result.result != null) o.showChoice(result.result.address, (com.tencent.tencentmap.mapsdk.maps.model.LatLng) a1);
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable throwable) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            o.showChoice("", (com.tencent.tencentmap.mapsdk.maps.model.LatLng) a1);
            return;
        }
    }
}
