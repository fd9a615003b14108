/*
 * Passes the driver's star rating to the cost detail view when the answer succeeds with a body;
 * errors go to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 司机评分（费用明细页）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverRateCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.StarRating>> {

    private final com.caltevan.client.car.online.presenter.OnlineCostDetailPresenter p;

    public DriverRateCallback(com.caltevan.client.car.online.presenter.OnlineCostDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.StarRating> result) {
        // Unlike the other star-rating answer, this one makes no stopLoading call.
        if (result.isSuccess() && result.getBody() != null) p.mView.setStarValue(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
