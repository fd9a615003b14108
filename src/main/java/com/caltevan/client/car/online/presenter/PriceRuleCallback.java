/*
 * Stores the pricing rules on the cost-detail presenter and asks the view to show them. A failed
 * reply only stops loading, and a transport error goes to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 计价规则。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PriceRuleCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.RuleResult>>> {

    private final com.caltevan.client.car.online.presenter.OnlineCostDetailPresenter p;

    public PriceRuleCallback(com.caltevan.client.car.online.presenter.OnlineCostDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.RuleResult>> result) {
        p.mView.stopLoading();
        if (!result.isSuccess()) return;
        // A successful reply with a null body is stored as null as well, replacing any earlier
        // rules before notifyPriceRule runs.
        p.setRules(result.getBody());
        p.mView.notifyPriceRule();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
