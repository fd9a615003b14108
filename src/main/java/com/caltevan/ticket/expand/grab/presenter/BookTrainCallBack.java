/*
 * After a grab order is booked, sends the view to the in-app pay page with the new order number.
 */
package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.BookTicketResult;

/**
 * A submitted grab order (bookTrainTicket): it is paid (the grab deposit) on the app's pay page.
 */
public final class BookTrainCallBack implements SingleCallBack<BaseResult<BookTicketResult>> {

    private final GrabSubmitPresenter presenter;

    public BookTrainCallBack(GrabSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BookTicketResult> result) {
        presenter.mView.stopLoading();
        // An unsuccessful or bodiless reply only stops loading, and no pay page opens.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.notifyToNativePay(result.getBody().getOrderNo());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
