/*
 * Confirms reassignment to the recommended car and, on success, tells the running-order view
 * through notifyRecommend. A failed reply only stops loading, and a transport error goes to
 * netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 确认改派推荐的车。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecommendConfirmCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.presenter.OnlineRunPresenter p;

    public RecommendConfirmCallback(com.caltevan.client.car.online.presenter.OnlineRunPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        if (result.isSuccess()) {
            p.mView.notifyRecommend();
        }
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
