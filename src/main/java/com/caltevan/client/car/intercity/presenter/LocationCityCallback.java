/*
 * Passes the located departure city to the view. Only a reply that passes isSuccessWithOutMsg and
 * carries a body reaches notifyLocationCity. Other replies are dropped silently, and network
 * errors go to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import entity.LocationCityResult;

/**
 * 定位所在的城际出发城市。
 */
public class LocationCityCallback implements SingleCallBack<BaseResult<LocationCityResult>> {

    private final IntercityPresenter presenter;

    public LocationCityCallback(IntercityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<LocationCityResult> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            presenter.mView.notifyLocationCity(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
