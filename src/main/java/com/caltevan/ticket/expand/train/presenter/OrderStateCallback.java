package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.OrderState;

/**
 * One poll of the order state while seats are taken or tickets issued (getTrainOrderState): once
 * the state has moved on, the order detail loads again (and with it the polling is decided anew).
 */
public final class OrderStateCallback implements SingleCallBack<BaseResult<OrderState>> {

    private final TrainOrderPresenter presenter;

    public OrderStateCallback(TrainOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<OrderState> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null && presenter.orderDetail != null
                && result.getBody().getOrderState() != presenter.orderDetail.getOrderState()) {
            presenter.loadOrderDetail(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The next poll asks again.
    }
}
