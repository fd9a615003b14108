package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A refund applied for one ticket (getTrainApplyRefund): the order detail loads again and shows
 * the ticket being refunded.
 */
public final class ApplyRefundCallback implements SingleCallBack<BaseResult<Object>> {

    private final TrainOrderPresenter presenter;

    public ApplyRefundCallback(TrainOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.toast("退票申请已提交");
            presenter.loadOrderDetail(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
