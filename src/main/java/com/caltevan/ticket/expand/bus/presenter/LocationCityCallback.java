package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.LocationCity;

import enums.BusCityStatus;

/**
 * The bus city of the located position (getLocationCity): it becomes the picker's location entry;
 * a located city that the bus tickets do not serve is shown as not opened.
 */
public final class LocationCityCallback implements SingleCallBack<BaseResult<LocationCity>> {

    private final BusCityPresenter presenter;
    private final String locatedCity;

    public LocationCityCallback(BusCityPresenter presenter, String locatedCity) {
        this.presenter = presenter;
        this.locatedCity = locatedCity;
    }

    @Override
    public void onResult(BaseResult<LocationCity> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getCityNo() != null) {
            presenter.selectCity(locatedCity, BusCityStatus.ACTIVATED, result.getBody());
        } else {
            presenter.selectCity(locatedCity == null ? "" : locatedCity, BusCityStatus.NOT_ACTIVATED, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.selectCity("定位失败", BusCityStatus.LOCATION_FAILED, null);
    }
}
