/*
 * Presenter that ties an e-ticket view to an ETicketModel through the shared base presenter. It
 * holds the loaded ticket result and a passenger list, and its view adds a passenger-update
 * callback.
 */
package com.caltevan.ticket.expand.eticket.presenter;

import android.content.Context;

import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.ETicketModel;

import java.util.ArrayList;

public final class ETicketPresenterTicket extends
        BaseTicketPresenter<ETicketPresenterTicket.ETicketView,ETicketModel> {
    /**
     * Ticket data for the screen; stays null until something assigns it.
     */
    public ETicketResult ticketResult;
    /**
     * A raw, untyped list that is made once and never replaced, so users fill it in place.
     */
    public final ArrayList passengers = new ArrayList();

    public interface ETicketView extends BaseTicketView {
        /**
         * Callback that lets the view refresh its passenger section.
         */
        void notifyETicketPassenger();
    }

    public ETicketPresenterTicket(Context context,
            ETicketPresenterTicket.ETicketView view, ETicketModel model) {
        super(context, view, model);
    }

}
