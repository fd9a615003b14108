/*
 * Ties an insurance view to the bus model with no requests of its own. Its view contract asks only
 * for showing a PDF, given the file URL and company name.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

public final class BusInsurancePresenter extends BaseTicketPresenter<BusInsurancePresenter.InsuranceView, BusModel> {

	public BusInsurancePresenter(Context context, InsuranceView iView, BusModel iModel) {
		super(context, iView, iModel);
	}

	public interface InsuranceView extends BaseTicketView {
		void notifyPdfView(String fileUrl, String companyName);
	}

}
