/*
 * Delivers the free-insurance result to the view of the presenter passed to the constructor.
 * onResult always ends the loading state first, then passes the body to notifyFreeInsure only when
 * the reply succeeds and the body is non-null. Any other reply shows nothing more, and a transport
 * error goes to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 免费保险说明。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GiftInsureRuleObserver implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.FreeInsureResult>> {

    private final com.caltevan.client.car.online.presenter.FreeInsurePresenter p;

    public GiftInsureRuleObserver(com.caltevan.client.car.online.presenter.FreeInsurePresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.FreeInsureResult> result) {
        p.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) p.mView.notifyFreeInsure(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
