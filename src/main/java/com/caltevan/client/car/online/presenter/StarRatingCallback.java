/*
 * Shows the driver's star rating on the pickup card of the running-order view, only when the reply
 * succeeds and carries a body. Loading is never stopped here, and errors are dropped so no rating
 * appears.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 司机评分（接驾卡片）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StarRatingCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.StarRating>> {

    private final com.caltevan.client.car.online.presenter.OnlineRunPresenter p;

    public StarRatingCallback(com.caltevan.client.car.online.presenter.OnlineRunPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.StarRating> result) {
        if (result.isSuccess() && result.getBody() != null) p.mView.setStarValue(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        // 评分失败：不显示评分
    }
}
