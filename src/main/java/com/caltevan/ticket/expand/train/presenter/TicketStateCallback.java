package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TicketState;
import com.caltevan.ticket.data.entity.train.TrainOrder;

import enums.GrabRefundStatus;

/**
 * One poll of the tickets while a refund runs (getTrainTicketState): when no ticket is being
 * refunded any more, the order detail loads again.
 */
public final class TicketStateCallback implements SingleCallBack<BaseResult<TicketState>> {

    private final TrainOrderPresenter presenter;

    public TicketStateCallback(TrainOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TicketState> result) {
        if (!result.isSuccessWithOutMsg() || result.getBody() == null || result.getBody().getTickets() == null) {
            return;
        }
        for (TrainOrder.TrainOrderItem ticket : result.getBody().getTickets()) {
            if (ticket.getState() == GrabRefundStatus.BACKING) {
                return;
            }
        }
        presenter.loadOrderDetail(false);
    }

    @Override
    public void onError(Throwable e) {
        // The next poll asks again.
    }
}
