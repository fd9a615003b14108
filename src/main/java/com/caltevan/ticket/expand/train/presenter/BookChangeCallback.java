package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.ChangeTicketResult;

/**
 * A booked ticket change (bookChangeTrainTicket): the order number is kept and the seat popup
 * polls the order state, as for a new booking.
 */
public final class BookChangeCallback implements SingleCallBack<BaseResult<ChangeTicketResult>> {

    private final TrainShiftDetailPresenter presenter;

    public BookChangeCallback(TrainShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<ChangeTicketResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.orderNo = result.getBody().getOrderNo();
            presenter.mView.notifyBookingSeating();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
