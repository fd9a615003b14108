/*
 * Ties a station map view to the bus model. Neither the presenter nor its StationView adds any
 * members to what the base types declare.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

public final class BusMapStationPresenter extends BaseTicketPresenter<BusMapStationPresenter.StationView, BusModel> {

	public BusMapStationPresenter(Context context, StationView iView, BusModel iModel) {
		super(context, iView, iModel);
	}

	public interface StationView extends BaseTicketView {
	}
}
