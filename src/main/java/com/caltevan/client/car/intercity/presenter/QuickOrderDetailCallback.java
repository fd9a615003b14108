/*
 * Loads an order's detail for the home trip card and opens its ticket. After the loading indicator
 * stops, a successful reply's body, possibly null, is stored through setOrderDetail before
 * notifyOrderDetail runs, so the view is notified only after the detail is set.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;

/**
 * 首页行程卡片的“乘车码”：取订单详情后打开电子票。
 */
public class QuickOrderDetailCallback implements SingleCallBack<BaseResult<QuickOrderDetailResult>> {

    private final IntercityPresenter presenter;

    public QuickOrderDetailCallback(IntercityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickOrderDetailResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.setOrderDetail(result.getBody());
            presenter.mView.notifyOrderDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors stop the loading indicator and go to netError without touching the stored detail.
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
