/*
 * Supplies the time shown on the electronic ticket: the server timestamp when the query succeeds
 * with a body, otherwise the device clock. The view is notified on every path, including errors,
 * so the ticket gets a time either way.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.TimestampResult;

/**
 * 电子票：服务器时间（显示在乘车码下，防截图）。
 */
public class TimestampCallback implements SingleCallBack<BaseResult<TimestampResult>> {

    private final IntercityElectronicPresenter presenter;

    public TimestampCallback(IntercityElectronicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TimestampResult> result) {
        presenter.mView.stopLoading();
        long time = result.isSuccessWithOutMsg() && result.getBody() != null
                ? result.getBody().getTimestamp() : System.currentTimeMillis();
        presenter.mView.notifyServiceTime(time);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        // Errors do not reach netError; the local time is used instead.
        presenter.mView.notifyServiceTime(System.currentTimeMillis());
    }
}
