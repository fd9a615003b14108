/*
 * Stores the e-ticket reply on the presenter, refills its passenger list with one entry per
 * passenger detail, and asks the view to show them.
 */
package com.caltevan.ticket.expand.eticket.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;

/**
 * The e-tickets of a bus order (queryETicketDetail): one page per passenger.
 */
public final class ETicketDetailCallback implements SingleCallBack<BaseResult<ETicketResult>> {

    private final ETicketPresenterTicket presenter;

    public ETicketDetailCallback(ETicketPresenterTicket presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<ETicketResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.ticketResult = result.getBody();
            // The list is cleared even when the reply has no passenger details, so the view then
            // shows none rather than earlier entries.
            presenter.passengers.clear();
            if (presenter.ticketResult.getPassengerDetails() != null) {
                presenter.passengers.addAll(presenter.ticketResult.getPassengerDetails());
            }
            presenter.mView.notifyETicketPassenger();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
