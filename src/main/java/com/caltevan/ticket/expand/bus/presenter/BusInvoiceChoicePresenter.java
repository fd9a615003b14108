/*
 * Ties a reimbursement view to the bus model with no requests of its own. Its view contract shows
 * an invoice title with tax number, and a general view that takes one string.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

public final class BusInvoiceChoicePresenter extends BaseTicketPresenter<BusInvoiceChoicePresenter.ReimburseView, BusModel> {

	public BusInvoiceChoicePresenter(Context context, ReimburseView iView, BusModel iModel) {
		super(context, iView, iModel);
	}

	public interface ReimburseView extends BaseTicketView {
		void notifyInvoiceInfo(String name, String taxNo);

		void notifyNormalView(String notify);
	}
}
