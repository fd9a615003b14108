/*
 * Opens the map page for the first station in the reply to a station lookup by number, on behalf
 * of the card presenter.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import station.StationListResult;

/**
 * A station of the shift, asked by number (getStations): its map page opens.
 */
public final class StationCallback implements SingleCallBack<BaseResult<StationListResult>> {

    private final BusShiftCardPresenter presenter;

    public StationCallback(BusShiftCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<StationListResult> result) {
        presenter.mView.stopLoading();
        // The checks run left to right, so an unsuccessful reply, a missing body, a null data list
        // or an empty one each stop here with no page opened.
        if (result.isSuccess() && result.getBody() != null && result.getBody().getData() != null
                && !result.getBody().getData().isEmpty()) {
            // Only the first entry is used; any further stations in the list are ignored.
            presenter.mView.jumpToStation(result.getBody().getData().get(0));
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
