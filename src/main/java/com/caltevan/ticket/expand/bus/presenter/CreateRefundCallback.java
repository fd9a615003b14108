/*
 * Takes the errand refund order created for BusRunRefundPresenter. When the answer succeeds with a
 * body, that pay info goes to the view's notifyToPay; otherwise only the loading ends.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusPayInfo;

/**
 * The errand refund order (createErrandRefundOrder): its service fee is paid on the pay page.
 */
public final class CreateRefundCallback implements SingleCallBack<BaseResult<BusPayInfo>> {

    private final BusRunRefundPresenter presenter;

    public CreateRefundCallback(BusRunRefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BusPayInfo> result) {
        presenter.mView.stopLoading();
        // A missing body is treated like a failure, so notifyToPay never receives null.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.notifyToPay(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
