package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;

/**
 * The refund quote (backApply) of BusRefundActivity: kept in the presenter and shown in the
 * refund popup with the refund amount, where the user confirms.
 */
public final class RefundApplyCallBack implements SingleCallBack<BaseResult<BusRefundInfo>> {

    private final BusRefundPresenter presenter;

    public RefundApplyCallBack(BusRefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BusRefundInfo> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.refundInfo = result.getBody();
            presenter.mView.showBackTicket(presenter.refundInfo.getRefundAmount());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
