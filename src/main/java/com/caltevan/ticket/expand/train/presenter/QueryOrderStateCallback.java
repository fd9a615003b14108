package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.OrderState;

import enums.GrabOrderStatus;

/**
 * One poll of a new train order's state (getTrainOrderState) while seats are being taken: as long
 * as it is still "booking" the polling goes on; any other state ends the seat popup (which then
 * opens the order).
 */
public final class QueryOrderStateCallback implements SingleCallBack<BaseResult<OrderState>> {

    private final TrainShiftDetailPresenter presenter;

    public QueryOrderStateCallback(TrainShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<OrderState> result) {
        presenter.mView.stopLoading();
        if (result.isSuccessWithOutMsg() && result.getBody() != null
                && result.getBody().getOrderState() != GrabOrderStatus.BOOKING) {
            presenter.mView.notifyBookingStop();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
    }
}
