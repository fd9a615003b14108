/*
 * Presenter with no behaviour of its own, typed on the base ticket view and base model, for
 * screens that need only what BaseTicketPresenter provides.
 */
package com.caltevan.ticket.mvp;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

public class TicketBlankPresenter extends BaseTicketPresenter<BaseTicketView, TicketBaseModel> {

    public TicketBlankPresenter(Context context, BaseTicketView view, TicketBaseModel model) {
        super(context, view, model);
    }
}
