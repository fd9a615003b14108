/*
 * Handles the answer to an order delete request from the order list: loading stops on every
 * answer, and only a success tells the view, which reloads the list from the first page.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 删除包车订单（del）：成功后列表从第一页重新加载。
 */
public final class OrderDeleteCallback implements SingleCallBack<BaseResult<Object>> {

    private final CharterOrderPresenter presenter;

    public OrderDeleteCallback(CharterOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        // A failed answer only stops loading.
        if (result.isSuccess()) {
            presenter.mView.notifyDeleteOrder();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
