/*
 * Ends loading on every refund reply and tells the view of success only when the result reports
 * it. A failed result leaves the screen unchanged, and a thrown error goes to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 包车按车退票（refundByCar）：成功后页面刷新。
 */
public final class RefundCallback implements SingleCallBack<BaseResult<Object>> {

    private final HireDetailPresenter presenter;

    public RefundCallback(HireDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.refundSucceed();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
