/*
 * Clears the loading and passes the driver's star rating to the view when the answer has a body;
 * errors go to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 司机评分与标签。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverEvaluateCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.StarRating>> {

    private final com.caltevan.client.car.online.presenter.OnlineDriverPresenter p;

    public DriverEvaluateCallback(com.caltevan.client.car.online.presenter.OnlineDriverPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.StarRating> result) {
        p.mView.stopLoading();
        // An empty or failed answer leaves the stars as they were.
        if (result.isSuccess() && result.getBody() != null) p.mView.setStarValue(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
