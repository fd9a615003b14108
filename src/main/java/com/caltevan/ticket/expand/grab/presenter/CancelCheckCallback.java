package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainOrder;

import enums.GrabOrderStatus;

/**
 * The grab order loaded again before cancelling (getTrainOrderDetail): while it is still grabbing
 * the user confirms the cancel; if it has moved on meanwhile, the page shows the new state.
 */
public final class CancelCheckCallback implements SingleCallBack<BaseResult<TrainOrder>> {

    private final GrabDetailPresenter presenter;

    public CancelCheckCallback(GrabDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainOrder> result) {
        if (result.isSuccess() && result.getBody() != null) {
            presenter.orderDetail = result.getBody();
            if (presenter.orderDetail.getGrabStatus() == GrabOrderStatus.GRAB_DOING) {
                presenter.mView.showCancelPopup();
            } else {
                presenter.mView.notifyOrderDetail();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
