/*
 * Fills the detail presenter's member-line list with the cards that can be bought for this
 * business, then refreshes the member price shown.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 本业务可买的会员卡。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TradeTypeCardCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.base.data.global.MemberLineResultG>>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public TradeTypeCardCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.base.data.global.MemberLineResultG>> result) {
        p.mView.stopLoading();
        if (!result.isSuccessWithOutMsg()) return;
        // The list is replaced only on success, so a failed reply keeps the previous lines. A
        // success with a null body empties the list and still refreshes the price.
        p.getMemberLines().clear();
        if (result.getBody() != null) p.getMemberLines().addAll(result.getBody());
        p.mView.refreshMemberPrice();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
