/*
 * Handles the answer to adding a passenger for another person. Loading stops on any answer. Only a
 * successful answer that has a body reaches the view as the added passenger. A failed or empty
 * answer ends with nothing more shown.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import com.caltevan.ticket.data.entity.train.AddPassengerResult;

/**
 * A passenger added for another person (addOtherPassenger): handed back to the contact list.
 */
public final class AddContactCallback implements SingleCallBack<BaseResult<AddPassengerResult>> {

    private final TrainOtherPresenter presenter;

    public AddContactCallback(TrainOtherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<AddPassengerResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.notifyAddSucceed(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure goes straight to the view, and no presenter state is touched.
        presenter.mView.netError(e);
    }
}
