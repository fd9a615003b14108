/*
 * Stores the member card matched to the order on the detail presenter, then asks the view to
 * refresh the member price.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 可抵扣的会员卡。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MatchMemberCardCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CardInfo>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public MatchMemberCardCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CardInfo> result) {
        p.mView.stopLoading();
        // An unsuccessful reply sets the card to null instead of keeping an earlier one.
        // refreshMemberPrice runs in both cases, so the shown price follows that change.
        p.setCardInfo(result.isSuccessWithOutMsg() ? result.getBody() : null);
        p.mView.refreshMemberPrice();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
