/*
 * Holds a selected shift and its pre-sale info as public fields for a pre-sale screen. The
 * presenter sends no requests of its own, and the view redraws when notifyPreSaleData is called.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.data.entity.bus.BusPreSaleInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

public final class BusPreSalePresenter extends BaseTicketPresenter<BusPreSalePresenter.BusPreView, BusModel> {

	public BusShiftInfo shiftInfo;
	public BusPreSaleInfo preSaleInfo;

	public BusPreSalePresenter(Context context, BusPreView iView, BusModel iModel) {
		super(context, iView, iModel);
	}

	public interface BusPreView extends BaseTicketView {
		void notifyPreSaleData();
	}
}
