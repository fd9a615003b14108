/*
 * Loads the departure cities where hailing is offered into the hailing search presenter's city
 * models and tells the view, together with the LatLng the request was made for. The destination
 * lookup fills the same city-model list on this presenter type, so whichever reply arrives last
 * decides its contents.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 开通叫车的出发城市。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpCityListCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.TargetModel>>> {

    private final com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p;
    private final com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng;

    public UpCityListCallback(com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p, com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng) {
        this.p = p;
        this.latLng = latLng;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.TargetModel>> result) {
        p.mView.stopLoading();
        // On a failed reply the models are left as they were and the view gets notifyCityFailed
        // with the same point. An exception does the same after stopping loading.
        if (!result.isSuccess()) {
            p.mView.notifyCityFailed(latLng);
            return;
        }
        p.getCityModels().clear();
        if (result.getBody() != null) p.getCityModels().addAll(result.getBody());
        p.mView.notifyCityList(latLng);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.notifyCityFailed(latLng);
    }
}
