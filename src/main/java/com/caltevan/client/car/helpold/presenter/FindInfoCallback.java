/*
 * Turns the trip lookup into a seconds count for notifyFindSecond. The count is the body's
 * findSeconds when the result succeeds and has a body, and 0 otherwise. A network error also sends
 * 0, so the view receives a number on both paths.
 */
package com.caltevan.client.car.helpold.presenter;

/**
 * Response handling of a car request (generated).
 * 已经呼叫了多少秒。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FindInfoCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.TpTripResult>> {

    private final com.caltevan.client.car.helpold.presenter.HelpOldFindPresenter p;

    public FindInfoCallback(com.caltevan.client.car.helpold.presenter.HelpOldFindPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.TpTripResult> result) {
        int seconds = result.isSuccessWithOutMsg() && result.getBody() != null ? result.getBody().getFindSeconds() : 0;
        p.mView.notifyFindSecond(seconds);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.notifyFindSecond(0);
    }
}
