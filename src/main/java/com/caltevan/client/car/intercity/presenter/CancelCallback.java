/*
 * Stops loading, and on success shows a toast and reloads the detail through presenter.loadDetail
 * with the order number given at construction. A failed result only stops loading, and a network
 * error goes to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 取消包车订单（cancel）：成功后重新加载详情。
 */
public final class CancelCallback implements SingleCallBack<BaseResult<Object>> {

    private final HireDetailPresenter presenter;
    private final String orderNo;

    public CancelCallback(HireDetailPresenter presenter, String orderNo) {
        this.presenter = presenter;
        this.orderNo = orderNo;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.toast("订单已取消");
            presenter.loadDetail(orderNo);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
