/*
 * Turns the bus city found for the current position into a BusCityInfo marked as a city and hands
 * it to the view as the located start city. An answer without a city number is dropped with no
 * view call.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.LocationCity;

/**
 * The bus city of the located position (getBusLocationStation) becomes the start city.
 */
public final class LocationStationCallback implements SingleCallBack<BaseResult<LocationCity>> {

    private final BusPresenter presenter;

    public LocationStationCallback(BusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<LocationCity> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getCityNo() != null) {
            LocationCity city = result.getBody();
            // Only cityNo, alias and cityName are copied; any other BusCityInfo fields keep their
            // defaults.
            BusCityInfo info = new BusCityInfo();
            info.setCityNo(city.getCityNo());
            info.setAlias(city.getAlias());
            info.setCityName(city.getCityName());
            info.markAsCity();
            presenter.mView.notifyBusLocation(info);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
