package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.PassengerUpdateResult;

/**
 * An edited 12306 passenger (updateTrainPassenger): kept in the presenter; its check status tells
 * the view whether the phone still has to be verified.
 */
public final class UpdatePassengerCallback implements SingleCallBack<BaseResult<PassengerUpdateResult>> {

    private final TrainEditOtherPresenter presenter;

    public UpdatePassengerCallback(TrainEditOtherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PassengerUpdateResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.editInfo = result.getBody();
            presenter.mView.notifyUpdate(presenter.editInfo.getCheckStatus());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
