package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The invoices an order can have (getInvoiceByOrder): with service fees besides the tickets the
 * user chooses what to invoice, otherwise the ticket invoice page opens.
 */
public final class InvoiceCallback implements SingleCallBack<BaseResult<InvoiceInfo>> {

    private final BusOrderDetailPresenter presenter;

    public InvoiceCallback(BusOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<InvoiceInfo> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            return;
        }
        InvoiceInfo info = result.getBody();
        if (info != null && info.getFeeList() != null && !info.getFeeList().isEmpty()) {
            presenter.mView.notifyOtherInvoice(info);
        } else {
            presenter.mView.notifyToTakeInvoice(info);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
