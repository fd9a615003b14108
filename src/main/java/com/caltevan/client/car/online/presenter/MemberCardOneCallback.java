/*
 * Fetches the details of one member card and passes them to the order detail view together with
 * the position given at construction.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 会员卡详情。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MemberCardOneCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.MemberCardResultG>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;
    // Passed unchanged from the caller to the view. This callback never checks its range.
    private final int position;

    public MemberCardOneCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p, int position) {
        this.p = p;
        this.position = position;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.MemberCardResultG> result) {
        p.mView.stopLoading();
        // On success the body goes to the view without a null check.
        if (result.isSuccess()) p.mView.notifyMemberCard(result.getBody(), position);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
