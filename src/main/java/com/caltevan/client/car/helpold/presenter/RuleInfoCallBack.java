/*
 * Stops loading on every result and passes a successful, non-null list of pricing rules straight
 * to notifyPriceRule. A failed result or a null body shows nothing further, and a network error
 * goes to netError.
 */
package com.caltevan.client.car.helpold.presenter;

/**
 * Response handling of a car request (generated).
 * 计价规则。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuleInfoCallBack implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.RuleResult>>> {

    private final com.caltevan.client.car.helpold.presenter.HelpOldRunPresenter p;

    public RuleInfoCallBack(com.caltevan.client.car.helpold.presenter.HelpOldRunPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.RuleResult>> result) {
        p.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) p.mView.notifyPriceRule(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
