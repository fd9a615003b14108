/*
 * Handles the answer to adding a child passenger. Loading stops on every answer. A successful
 * answer with a body goes to the view as the added passenger. If the server left its birthday
 * empty, it first gets the birthday given at construction. Errors go to the view's netError.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;

/**
 * A child passenger added (addOtherPassenger): handed back with the birthday that was chosen.
 */
public final class AddChildCallback implements SingleCallBack<BaseResult<AddPassengerResult>> {

    private final TrainOtherPresenter presenter;
    /**
     * The birthday chosen on the form. It is only a fallback for an answer that has none.
     */
    private final String birthday;

    public AddChildCallback(TrainOtherPresenter presenter, String birthday) {
        this.presenter = presenter;
        this.birthday = birthday;
    }

    @Override
    public void onResult(BaseResult<AddPassengerResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            // This fills a gap and does not overwrite: a birthday sent back by the server wins
            // over the one kept here.
            if (TextUtil.isEmptyString(result.getBody().getBirthday())) {
                result.getBody().setBirthday(birthday);
            }
            presenter.mView.notifyAddSucceed(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
