/*
 * Stores a re-requested train detail and its account part on the shift-detail presenter, then asks
 * the view to refresh the passenger choice. Unlike the first detail load in TrainDetailCallback,
 * the passengers list of ticket options is not touched here.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainDetail;

/**
 * The train detail asked again after a 12306 login (getTrainDetail): only its account part is
 * taken, for the passenger choice.
 */
public final class RefreshTrainDetailCallback implements SingleCallBack<BaseResult<TrainDetail>> {

    private final TrainShiftDetailPresenter presenter;

    public RefreshTrainDetailCallback(TrainShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainDetail> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.trainInfo = result.getBody();
            // trainInfo and trainDetailItem are replaced together, so the account part stays in
            // step with the detail it came from.
            presenter.trainDetailItem = result.getBody().getAccountInfo();
            presenter.mView.notifyTrainDetailForContact();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
