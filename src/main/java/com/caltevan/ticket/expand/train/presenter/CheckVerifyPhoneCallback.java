/*
 * Passes a passenger's phone-check state to the view. Loading stops on every answer, and a
 * successful answer with a body goes to notifyVerifyResult unchanged. Errors reach netError, and
 * nothing is stored on the presenter.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.VerifyPhoneResult;

/**
 * The 12306 phone check state of a passenger (checkVerifyPhone), shown by the view.
 */
public final class CheckVerifyPhoneCallback implements SingleCallBack<BaseResult<VerifyPhoneResult>> {

    private final TrainCheckPhonePresenter presenter;

    public CheckVerifyPhoneCallback(TrainCheckPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<VerifyPhoneResult> result) {
        presenter.mView.stopLoading();
        // Both success and a non-null body are required, so the view never receives a null result.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.notifyVerifyResult(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
