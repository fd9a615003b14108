/*
 * Handles the answer to a refund request on the order detail page: loading stops on every answer,
 * and a success shows the submitted toast and tells the view the cancel succeeded so it can
 * reload.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 确认取消并退款（refund）：成功后重新加载详情（订单进入退款状态）。
 */
public final class RefundCallback implements SingleCallBack<BaseResult<Object>> {

    private final CharterOrderDetailPresenter presenter;

    public RefundCallback(CharterOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        // A failed answer only stops loading.
        if (result.isSuccess()) {
            presenter.mView.toast("退款申请已提交");
            presenter.mView.notifyCancelSucceed();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
