/*
 * Decides how an order is paid from the server's forward answer. A non-empty forward URL sends the
 * view to web payment. Otherwise the view opens native payment for an order number. Loading stops
 * on every answer, and errors go to netError.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;

/**
 * Where to pay the order (getPayForwardUrl): a forward URL is paid on the web, otherwise on the
 * app's own pay page.
 */
public final class PayForwardUrlCallback implements SingleCallBack<BaseResult<PayForwardResult>> {

    private final TrainOrderPresenter presenter;

    public PayForwardUrlCallback(TrainOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PayForwardResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            PayForwardResult forward = result.getBody();
            if (!TextUtil.isEmptyString(forward.getForwardUrl())) {
                presenter.mView.notifyWebPay(forward.getForwardUrl());
            } else {
                // The order number from the answer is preferred. When it is empty, the presenter's
                // own orderNo is used: an empty answer number with presenter orderNo X pays X.
                presenter.mView.notifyNativePay(TextUtil.isEmptyString(forward.getOrderNo()) ? presenter.orderNo : forward.getOrderNo());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
