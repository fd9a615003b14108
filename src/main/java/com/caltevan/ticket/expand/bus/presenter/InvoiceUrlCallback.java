package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.FeeItem;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;

/**
 * The invoice link of a ticket (getInvoiceUrl): with an invoicing code the view offers the ways to
 * invoice (code or link); without one the link is the plain ticket voucher page.
 */
public final class InvoiceUrlCallback implements SingleCallBack<BaseResult<FeeItem>> {

    private final BusInvoiceChoicePresenter presenter;

    public InvoiceUrlCallback(BusInvoiceChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<FeeItem> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            FeeItem item = result.getBody();
            if (TextUtil.isEmptyString(item.getAuthCode())) {
                presenter.mView.notifyNormalView(item.getUrl());
            } else {
                presenter.mView.notifyInvoiceInfo(item.getUrl(), item.getAuthCode());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
