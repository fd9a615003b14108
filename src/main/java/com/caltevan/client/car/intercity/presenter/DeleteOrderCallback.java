/*
 * Handles the reply to deleting an order from either the quick list or the hire list. Each
 * constructor keeps the presenter's view and binds its deleteOrderSucceed as the success Runnable,
 * so the same onResult serves both lists.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;

/**
 * 删除订单（del）：成功后列表从第一页重新加载。
 */
public final class DeleteOrderCallback implements SingleCallBack<BaseResult<Object>> {

    private final IBaseView view;
    private final Runnable succeed;

    public DeleteOrderCallback(QuickOrderPresenter presenter) {
        this.view = presenter.mView;
        this.succeed = presenter.mView::deleteOrderSucceed;
    }

    public DeleteOrderCallback(HireOrderPresenter presenter) {
        this.view = presenter.mView;
        this.succeed = presenter.mView::deleteOrderSucceed;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        view.stopLoading();
        // Only a reply that passes isSuccess runs the success handler. A failed reply just stops
        // the loading indicator.
        if (result.isSuccess()) {
            succeed.run();
        }
    }

    @Override
    public void onError(Throwable e) {
        view.netError(e);
    }
}
