/*
 * Replaces the detail presenter's track list with the routes from a successful reply, then hands
 * that same list to the view to draw. Failed replies and errors leave the previous track as it
 * was, and the loading state is not changed.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 行驶轨迹。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderTrackCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderTrackResult>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public OrderTrackCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderTrackResult> result) {
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        // The list is cleared before adding, so a reply with null routes still empties it and the
        // view is told to draw an empty track.
        p.getTrackList().clear();
        if (result.getBody().getRoutes() != null) p.getTrackList().addAll(result.getBody().getRoutes());
        p.mView.notifyOrderTrack(p.getTrackList());
    }

    @Override
    public void onError(Throwable e) {
        // 轨迹失败：不画轨迹
    }
}
