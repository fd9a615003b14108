/*
 * Turns a reverse-geocoding answer from the Tencent location search SDK into a SearchBean and
 * hands it to the hailing search view as the camera point. When a first POI is present it supplies
 * the title, snippet and coordinates. Otherwise the formatted address fills both text fields and
 * the coordinates are not set. A null result returns before the view is called.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 坐标转地址。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GeoAddressCallback implements com.tencent.lbssearch.httpresponse.HttpResponseListener<com.tencent.lbssearch.object.result.Geo2AddressResultObject> {

    private final com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p;

    public GeoAddressCallback(com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p) {
        this.p = p;
    }

    @Override
    public void onSuccess(int statusCode, com.tencent.lbssearch.object.result.Geo2AddressResultObject result) {
        // 地图中心的地址：作为“当前位置”显示（最近的地点优先）
        if (result == null || result.result == null) return;
        com.caltevan.client.data.dao.SearchBean bean = new com.caltevan.client.data.dao.SearchBean();
        com.tencent.lbssearch.object.result.Geo2AddressResultObject.ReverseAddressResult address = result.result;
        // Without any POI the title and the snippet get the same address string.
        if (address.pois != null && !address.pois.isEmpty()) {
            bean.setTitle(address.pois.get(0).title);
            bean.setSnippet(address.pois.get(0).address);
        } else {
            bean.setTitle(address.address);
            bean.setSnippet(address.address);
        }
        // Coordinates come only from the first POI and are stored as strings. With no POI, or a
        // POI without a location, the bean keeps the lat and lng it was created with.
        if (address.pois != null && !address.pois.isEmpty() && address.pois.get(0).location != null) {
            bean.setLat(String.valueOf(address.pois.get(0).location.latitude));
            bean.setLng(String.valueOf(address.pois.get(0).location.longitude));
        }
        // The city number is the adcode from the administrative info. It stays unset when ad_info
        // is missing.
        if (address.ad_info != null) {
            bean.setCityNo(address.ad_info.adcode);
        }
        // 推荐点沿用该点的来源（页面打开时地图自动定到的点）
        bean.setAutoAddressType(route.AddressType.AUTO);
        p.mView.notifyCameraPoint(bean);
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable throwable) {
    }
}
