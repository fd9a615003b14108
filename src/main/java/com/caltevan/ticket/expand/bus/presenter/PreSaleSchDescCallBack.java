/*
 * Stores the pre-sale description of a shift in BusPreSalePresenter's preSaleInfo and tells the
 * view to redraw. A failed or empty answer keeps any earlier value and sends no update.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusPreSaleInfo;

/**
 * The pre-sale description of a shift (getPreSaleSchDesc): kept in the presenter for the view.
 */
public final class PreSaleSchDescCallBack implements SingleCallBack<BaseResult<BusPreSaleInfo>> {

    private final BusPreSalePresenter presenter;

    public PreSaleSchDescCallBack(BusPreSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BusPreSaleInfo> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            // Set before notifyPreSaleData, so the field already holds the new value when the view
            // is told.
            presenter.preSaleInfo = result.getBody();
            presenter.mView.notifyPreSaleData();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
