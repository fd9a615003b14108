/*
 * After an unpaid order is cancelled, flags the order list to reload through a static field, then
 * reloads this order's detail.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;

/**
 * A cancelled unpaid order (unlock): the order list is marked for reload and the detail loads
 * again.
 */
public final class UnlockCallback implements SingleCallBack<BaseResult<Object>> {

    private final BusOrderDetailPresenter presenter;

    public UnlockCallback(BusOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            // needRefresh is static on BusOrderListActivity, so it is set here without any
            // reference to that screen.
            BusOrderListActivity.needRefresh = true;
            // Without a loaded order there is no order number to reload with, so only the flag is
            // set.
            if (presenter.orderDetail != null) {
                presenter.loadOrderDetail(presenter.orderDetail.getOrderNo());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
