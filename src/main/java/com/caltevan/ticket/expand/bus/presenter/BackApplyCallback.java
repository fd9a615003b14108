package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;

/**
 * A refund application (backApply) of a bus order. From the order detail (cancelling a pre-sale
 * order) the view shows the fee and asks to confirm; from the errand refund screen the quote is
 * kept and the view asks to confirm the refund amount.
 */
public final class BackApplyCallback implements SingleCallBack<BaseResult<BusRefundInfo>> {

    private final BusOrderDetailPresenter detailPresenter;
    private final BusArtificialPresenter artificialPresenter;

    public BackApplyCallback(BusOrderDetailPresenter presenter) {
        this.detailPresenter = presenter;
        this.artificialPresenter = null;
    }

    public BackApplyCallback(BusArtificialPresenter presenter) {
        this.detailPresenter = null;
        this.artificialPresenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BusRefundInfo> result) {
        if (detailPresenter != null) {
            detailPresenter.mView.stopLoading();
            if (result.isSuccess() && result.getBody() != null) {
                detailPresenter.mView.notifyPreRefund(result.getBody());
            }
        } else {
            artificialPresenter.mView.stopLoading();
            if (result.isSuccess() && result.getBody() != null) {
                artificialPresenter.refundInfo = result.getBody();
                artificialPresenter.mView.notifyBackTicket();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (detailPresenter != null) {
            detailPresenter.mView.netError(e);
        } else {
            artificialPresenter.mView.netError(e);
        }
    }
}
