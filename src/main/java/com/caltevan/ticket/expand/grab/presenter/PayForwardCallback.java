package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;

/**
 * Where to pay the grab order (getPayForwardUrl): a forward URL is paid on the web, otherwise on the
 * app's own pay page.
 */
public final class PayForwardCallback implements SingleCallBack<BaseResult<PayForwardResult>> {

    private final GrabDetailPresenter presenter;

    public PayForwardCallback(GrabDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PayForwardResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            if (!TextUtil.isEmptyString(result.getBody().getForwardUrl())) {
                presenter.mView.jumpToWebPay(result.getBody().getForwardUrl());
            } else {
                presenter.mView.jumpToNativePay();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
