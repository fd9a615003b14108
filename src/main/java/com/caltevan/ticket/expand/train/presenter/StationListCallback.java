/*
 * Fills the station presenter's stop-over list from the answer and tells the view whether there is
 * anything to show. The list is cleared first on every answer. So a failed or empty answer leaves
 * it empty, and the view gets notifyNoData instead of notifyStation.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.StationInfo2;

/**
 * The stop-over stations of a train (getStationList) for TrainStationListActivity.
 */
public final class StationListCallback implements SingleCallBack<BaseResult<StationInfo2.StopOverResult>> {

    private final TrainStationPresenter presenter;

    public StationListCallback(TrainStationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<StationInfo2.StopOverResult> result) {
        presenter.mView.stopLoading();
        presenter.stationList.clear();
        if (result.isSuccess() && result.getBody() != null && result.getBody().getData() != null) {
            presenter.stationList.addAll(result.getBody().getData());
        }
        if (presenter.stationList.isEmpty()) {
            presenter.mView.notifyNoData();
        } else {
            presenter.mView.notifyStation();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
        // After an error the view is told of both the network failure and the lack of data. The
        // existing list is not cleared on this path.
        presenter.mView.notifyNoData();
    }
}
