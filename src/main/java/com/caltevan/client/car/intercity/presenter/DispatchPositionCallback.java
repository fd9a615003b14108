/*
 * Replaces the presenter's presenterList with the positions returned for a hire order and tells
 * the view to redraw them. The loading indicator stops before the check.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

import entity.DriverLocation3;

/**
 * 包车订单各车的乘客上下车点（包车的 passengerPosition）：替换地图上的乘客点。
 */
public final class DispatchPositionCallback implements SingleCallBack<BaseResult<List<DriverLocation3>>> {

    private final DriverLocationPresenter presenter;

    public DispatchPositionCallback(DriverLocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<List<DriverLocation3>> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            // The list is cleared before adding, so a successful reply with a null body leaves it
            // empty. A failed reply keeps the old list untouched and makes no redraw.
            presenter.presenterList.clear();
            if (result.getBody() != null) {
                presenter.presenterList.addAll(result.getBody());
            }
            presenter.mView.notifyPresenterList();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
