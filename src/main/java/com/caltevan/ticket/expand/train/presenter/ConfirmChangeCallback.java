/*
 * Handles the answer to confirming a ticket change. Loading stops, and only a successful answer
 * makes the view jump to the change-success page. Transport errors go to netError.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A confirmed ticket change without extra payment (trainConfirmChange): the change-success page
 * opens.
 */
public final class ConfirmChangeCallback implements SingleCallBack<BaseResult<Object>> {

    private final TrainOrderPresenter presenter;

    public ConfirmChangeCallback(TrainOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        // A failed result neither jumps nor retries, so the view stays where it was.
        if (result.isSuccess()) {
            presenter.mView.jumpToChangeSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
