package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.BookTicketResult;

/**
 * A booked train order (bookTrainTicket): its number is kept in orderNo and the seat popup starts
 * polling the order state.
 */
public final class BookingCallBack implements SingleCallBack<BaseResult<BookTicketResult>> {

    private final TrainShiftDetailPresenter presenter;

    public BookingCallBack(TrainShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BookTicketResult> result) {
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
