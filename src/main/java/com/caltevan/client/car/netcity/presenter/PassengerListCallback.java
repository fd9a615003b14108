/*
 * On every onResult, stops the shift page's loading state, then hands a successful frequent-rider
 * reply to mView.notifyPassenger. Transport errors go to mView.netError without stopping loading
 * here.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用乘车人（queryRider）：交给页面刷新乘车人选择。
 */
public final class PassengerListCallback implements SingleCallBack<BaseResult<List<Passenger>>> {

    private final NetCityShiftPresenter presenter;

    public PassengerListCallback(NetCityShiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<Passenger>> result) {
        presenter.mView.stopLoading();
        // A failed reply leaves the rider choice untouched. A successful reply with no body is
        // sent as a new empty list, so notifyPassenger gets a non-null list.
        if (result.isSuccess()) {
            presenter.mView.notifyPassenger(result.getBody() == null ? new ArrayList<>() : result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
