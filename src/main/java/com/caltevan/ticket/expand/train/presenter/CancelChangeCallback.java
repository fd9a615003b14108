/*
 * Handles the answer to cancelling a ticket change. Loading stops, and the view is told the cancel
 * succeeded only on success. Transport errors go to the view's netError.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A cancelled ticket change (trainCancelChange): the order page closes.
 */
public final class CancelChangeCallback implements SingleCallBack<BaseResult<Object>> {

    private final TrainOrderPresenter presenter;

    public CancelChangeCallback(TrainOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        // An unsuccessful result changes nothing in the view beyond stopping the loading.
        if (result.isSuccess()) {
            presenter.mView.notifyCancelSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
