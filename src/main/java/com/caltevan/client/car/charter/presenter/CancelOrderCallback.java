/*
 * Handles the answer to a cancel request for the order detail page. Loading stops on every answer;
 * only a successful one shows the cancelled toast and tells the view the cancel succeeded, which
 * the view uses to reload the detail.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 取消未支付的包车订单（cancel）：成功后重新加载详情。
 */
public final class CancelOrderCallback implements SingleCallBack<BaseResult<Object>> {

    private final CharterOrderDetailPresenter presenter;
    private final String orderNo;

    public CancelOrderCallback(CharterOrderDetailPresenter presenter, String orderNo) {
        this.presenter = presenter;
        this.orderNo = orderNo;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        // Stopped before the result is checked, so a failed answer also clears the loading state;
        // a failure shows nothing else.
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.toast("订单已取消");
            presenter.mView.notifyCancelSucceed();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
