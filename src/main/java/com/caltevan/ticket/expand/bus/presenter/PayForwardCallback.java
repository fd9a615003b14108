/*
 * Decides how an unpaid bus order is paid, for either the order list or the order detail. Each
 * constructor sets one presenter and leaves the other null, and the handlers branch on
 * listPresenter. A non-empty forward URL opens the web cashier. A success without one goes to the
 * native pay page, for the list at the stored row.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;

/**
 * Where an unpaid bus order is paid (getPayForwardUrl): a forward URL opens the web cashier,
 * otherwise the app's own pay page.
 */
public final class PayForwardCallback implements SingleCallBack<BaseResult<PayForwardResult>> {

    private final BusOrderPresenter listPresenter;
    private final BusOrderDetailPresenter detailPresenter;
    /**
     * Row of the order in the list, passed to jumpToNativePay. It is -1 for the detail, where it
     * is not used.
     */
    private final int position;

    public PayForwardCallback(BusOrderPresenter presenter, int position) {
        this.listPresenter = presenter;
        this.detailPresenter = null;
        this.position = position;
    }

    public PayForwardCallback(BusOrderDetailPresenter presenter) {
        this.listPresenter = null;
        this.detailPresenter = presenter;
        this.position = -1;
    }

    @Override
    public void onResult(BaseResult<PayForwardResult> result) {
        // url stays null on failure or without a body, and the checks below treat that like an
        // empty URL.
        String url = null;
        boolean ok = result.isSuccess();
        if (ok && result.getBody() != null) {
            url = result.getBody().getForwardUrl();
        }
        if (listPresenter != null) {
            listPresenter.mView.stopLoading();
            // Loading stops before this return, so a failed answer still ends the loading.
            if (!ok) {
                return;
            }
            if (url != null && !url.isEmpty()) {
                listPresenter.mView.jumpToWebPay(url);
            } else {
                listPresenter.mView.jumpToNativePay(position);
            }
        } else {
            detailPresenter.mView.stopLoading();
            if (!ok) {
                return;
            }
            if (url != null && !url.isEmpty()) {
                detailPresenter.mView.notifyWeb("收银台", url, BizType.TICKET.getType());
            } else {
                detailPresenter.mView.notifyNativePay();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listPresenter != null) {
            listPresenter.mView.netError(e);
        } else {
            detailPresenter.mView.netError(e);
        }
    }
}
