/*
 * Shows the insurance policy fetched for BusInsurancePresenter. A successful answer with a
 * non-empty policy URL opens it in the PDF view; an empty URL raises a toast instead. A failed
 * answer only ends the loading.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.PolicyUrl;

/**
 * The policy file of a ticket's insurance (queryPolicyUrl): opened in the PDF page.
 */
public final class PolicyUrlCallback implements SingleCallBack<BaseResult<PolicyUrl>> {

    private final BusInsurancePresenter presenter;

    public PolicyUrlCallback(BusInsurancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PolicyUrl> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            // TextUtil.isEmptyString picks the case, so an empty URL never reaches notifyPdfView.
            if (TextUtil.isEmptyString(result.getBody().getPolicyUrl())) {
                presenter.mView.toast("暂未查询到保单");
            } else {
                presenter.mView.notifyPdfView("电子保单", result.getBody().getPolicyUrl());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
