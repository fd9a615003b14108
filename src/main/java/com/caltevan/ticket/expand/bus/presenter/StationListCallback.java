/*
 * Rebuilds the bus tab's two station lists from a station search reply. mAllStationList receives
 * every station, while mStationList receives a row for the first station followed by one row per
 * hot line of that station. Both lists are cleared before the reply is checked, so a failed reply
 * leaves them empty, and every onResult ends by notifying the view.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.HotLine;

import hotstation.LineStationData;
import station.StationListResult;

/**
 * Stations around the start city (getStations): all of them go to the station map; the nearest
 * one and its hot lines are shown on the bus tab.
 */
public final class StationListCallback implements SingleCallBack<BaseResult<StationListResult>> {

    private final BusPresenter presenter;

    public StationListCallback(BusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<StationListResult> result) {
        presenter.mView.stopLoading();
        presenter.mAllStationList.clear();
        presenter.mStationList.clear();
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getData() != null) {
            presenter.mAllStationList.addAll(result.getBody().getData());
            if (!presenter.mAllStationList.isEmpty()) {
                // The first entry is taken as the nearest station. For example, a first station
                // with two hot lines gives three rows: the station, then each of its lines.
                MapStationInfo nearest = presenter.mAllStationList.get(0);
                presenter.mStationList.add(new LineStationData(nearest));
                if (nearest.getHotLines() != null) {
                    for (HotLine line : nearest.getHotLines()) {
                        presenter.mStationList.add(new LineStationData(nearest, line));
                    }
                }
            }
        }
        presenter.mView.notifyStationList();
    }

    @Override
    public void onError(Throwable e) {
        // On error the lists keep their previous contents; loading stops and the error is shown.
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
