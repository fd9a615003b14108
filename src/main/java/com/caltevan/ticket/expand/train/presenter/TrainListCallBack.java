package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainResult;

/**
 * The trains of a route and date (getTrainList): shown in the list; the departure and arrival
 * stations of the route are kept for the filter.
 */
public final class TrainListCallBack implements SingleCallBack<BaseResult<TrainResult>> {

    private final TrainShiftListPresenter presenter;

    public TrainListCallBack(TrainShiftListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainResult> result) {
        presenter.mView.stopLoading();
        presenter.trainTypeOptions.clear();
        if (!result.isSuccess() || result.getBody() == null) {
            presenter.mView.notifyNoData();
            return;
        }
        TrainResult body = result.getBody();
        if (body.getScheduleList() != null) {
            presenter.trainTypeOptions.addAll(body.getScheduleList());
        }
        presenter.trainList.clear();
        presenter.endTrainList.clear();
        if (body.getFromList() != null) {
            presenter.trainList.addAll(body.getFromList());
        }
        if (body.getToList() != null) {
            presenter.endTrainList.addAll(body.getToList());
        }
        // The filter built before the first answer has no stations: it is built again with them.
        if (presenter.trainFilter == null || presenter.trainFilter.getStartStationList().isEmpty()) {
            presenter.buildFilterOptions();
        }
        if (presenter.trainTypeOptions.isEmpty()) {
            presenter.mView.notifyNoData();
        } else {
            presenter.mView.notifyShiftData();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.notifyNoNet();
    }
}
