/*
 * Receives a reverse-geocoding answer for a map point and, when the owner is a ReportMapChoice,
 * turns it into that screen's chosen start point. Success builds a SearchBean from the returned
 * address and the point kept in latLng, stores it on the screen, marks the address as chosen and
 * redraws the card; failure leaves the screen as it was.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GeoAddressCallback implements com.tencent.lbssearch.httpresponse.HttpResponseListener<com.tencent.lbssearch.object.result.Geo2AddressResultObject> {
    private final int index;
    private final Object owner;
    private final Object latLng;

    public GeoAddressCallback(int index, Object owner, Object latLng) {
        this.index = index;
        this.owner = owner;
        this.latLng = latLng;
    }

    // The two-argument form sets index to -1; the callbacks choose their behaviour from the
    // owner's type.
    public GeoAddressCallback(Object owner, Object latLng) {
        this(-1, owner, latLng);
    }

    @Override
    public void onSuccess(int statusCode, com.tencent.lbssearch.object.result.Geo2AddressResultObject result) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            com.caltevan.client.car.online.report.ReportMapChoice o = (com.caltevan.client.car.online.report.ReportMapChoice) owner;
            // 移动地图后反查的地址作为所选的点，显示在选点卡片上
            if (result == null || result.result == null) return;
            // Coordinates come from the point the query was made for, not from the answer, so the
            // card keeps the exact spot where the map stopped.
            com.tencent.tencentmap.mapsdk.maps.model.LatLng point = (com.tencent.tencentmap.mapsdk.maps.model.LatLng) latLng;
            com.caltevan.client.data.dao.SearchBean bean = new com.caltevan.client.data.dao.SearchBean();
            bean.setTitle(result.result.address);
            bean.setSnippet(result.result.address);
            bean.setLat(point.latitude);
            bean.setLng(point.longitude);
            // The city code is set only when the answer carries district info; otherwise the bean
            // keeps its default.
            if (result.result.ad_info != null) bean.setCityNo(result.result.ad_info.adcode);
            o.startBean = bean;
            o.addressSelected = true;
            o.showAddress();
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable throwable) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportMapChoice) {
            // 反查失败：保留上一次的点
            return;
        }
    }
}
