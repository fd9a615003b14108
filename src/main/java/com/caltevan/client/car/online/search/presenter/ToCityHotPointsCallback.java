/*
 * Replaces the hailing search presenter's default list with the destination city's hot points,
 * each converted into a SearchBean, then asks the view to redraw the list. Failed replies, null
 * bodies and errors leave the list and the view as they were. Loading is not stopped here.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 到达城市的热门地点。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToCityHotPointsCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.CityHotPointResult>>> {

    private final com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p;
    private final com.tencent.tencentmap.mapsdk.maps.model.LatLng point;

    public ToCityHotPointsCallback(com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p, com.tencent.tencentmap.mapsdk.maps.model.LatLng point) {
        this.p = p;
        this.point = point;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.CityHotPointResult>> result) {
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        // Clearing first means the list holds exactly the latest reply's points, in reply order.
        // An empty body empties the list and still notifies the view.
        p.getDefaultList().clear();
        for (com.caltevan.client.data.entity.online.CityHotPointResult hot : result.getBody()) p.getDefaultList().add(com.caltevan.client.car.online.presenter.OnlineHelper.INSTANCE.changeHotPointToSearchBean(hot));
        p.mView.notifyDefaultList();
    }

    @Override
    public void onError(Throwable e) {
        // 没有热门地点时保持空
    }
}
