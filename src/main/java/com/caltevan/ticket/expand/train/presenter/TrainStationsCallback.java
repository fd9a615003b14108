/*
 * Refreshes the presenter's mapStations list from the answer and then always calls
 * notifyStationList. The list is cleared before the check, so a failed answer leaves it empty. An
 * error instead keeps the old stations and only notifies the view.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import station.StationListResult;

/**
 * The stations around the start point (getStations) for the train tab's station list.
 */
public final class TrainStationsCallback implements SingleCallBack<BaseResult<StationListResult>> {

    private final TrainPresenter presenter;

    public TrainStationsCallback(TrainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<StationListResult> result) {
        presenter.mapStations.clear();
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getData() != null) {
            presenter.mapStations.addAll(result.getBody().getData());
        }
        presenter.mView.notifyStationList();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.notifyStationList();
    }
}
