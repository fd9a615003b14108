package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;

import entity.LocationCityResult;

/**
 * Answer of the line-business city request that CharterLinePresenter.locateNearby starts after
 * the located city was found. The located city's lines are already loading; when the business
 * names another city, that city is shown and its lines are requested instead.
 */
public final class NearbyCityCallBack implements SingleCallBack<BaseResult<LocationCityResult>> {

    private final CharterLinePresenter presenter;
    private final LocationCityResult locatedCity;

    public NearbyCityCallBack(CharterLinePresenter presenter, LocationCityResult locatedCity) {
        this.presenter = presenter;
        this.locatedCity = locatedCity;
    }

    @Override
    public void onResult(BaseResult<LocationCityResult> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            return;
        }
        LocationCityResult city = result.getBody();
        if (city == null || TextUtil.isEmptyString(city.getCityNo())
                || city.getCityNo().equals(locatedCity.getCityNo())) {
            presenter.mView.notifyLocation(locatedCity, false);
        } else {
            presenter.mView.notifyLocation(city, true);
        }
    }

    @Override
    public void onError(Throwable error) {
        presenter.mView.netError(error);
    }
}
