/*
 * Loads the recommended pick-up points near a given point into the hailing search presenter and
 * shows them on the view, centred on that point. Each server item is converted to a SearchBean
 * relative to the original point. Errors and failed or empty-bodied replies leave the previous
 * list in place. Loading is not stopped here.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 推荐上车点。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecommendPointCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.HailingRecommendResult>>> {

    private final com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p;
    private final com.caltevan.client.data.dao.SearchBean point;

    public RecommendPointCallback(com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p, com.caltevan.client.data.dao.SearchBean point) {
        this.p = p;
        this.point = point;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.HailingRecommendResult>> result) {
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        // Items are first gathered in a new list, which is copied into the presenter's list and
        // also passed to the view. The view therefore receives a separate list object from the one
        // the presenter keeps.
        java.util.List<com.caltevan.client.data.dao.SearchBean> list = new java.util.ArrayList<>();
        for (com.caltevan.client.data.entity.online.HailingRecommendResult item : result.getBody()) {
            list.add(com.caltevan.client.car.online.presenter.OnlineHelper.INSTANCE.changeRecommendToSearchBean(item, point, true));
        }
        p.getRecommendList().clear();
        p.getRecommendList().addAll(list);
        // The centre LatLng is built from the point's latitude and longitude getters that return
        // doubles.
        p.mView.notifyRecommendList(list, new com.tencent.tencentmap.mapsdk.maps.model.LatLng(point.getLatAsDouble(), point.getLngAsDouble()));
    }

    @Override
    public void onError(Throwable e) {
        // 没有推荐点时不显示
    }
}
