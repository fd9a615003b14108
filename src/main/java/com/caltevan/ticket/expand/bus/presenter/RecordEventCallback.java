/*
 * Finishes a recorded event request for any BaseLibPresenter. Whether the answer succeeds, fails
 * or errors, the only effect is that the view's loading stops; the result body is never read.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.BaseLibPresenter;

/**
 * Answer of a recorded event (getRecordEvent): nothing to show, the loading only ends.
 */
public final class RecordEventCallback implements SingleCallBack<BaseResult<Object>> {

    private final BaseLibPresenter<?, ?> presenter;

    public RecordEventCallback(BaseLibPresenter<?, ?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
    }
}
