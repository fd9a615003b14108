/*
 * Refills the search presenter's shared cityResults list from the chartered-trip departure-city
 * reply, then asks the view to redraw its city choices. Errors reach mView.netError and leave the
 * list unchanged.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarCityResult;

import java.util.List;

/**
 * 包车出发城市（findStartCities）：替换城市列表并刷新城市选择。
 */
public final class HireStartCitiesCallback implements SingleCallBack<BaseResult<List<CarCityResult>>> {

    private final NetCitySearchPresenter presenter;

    public HireStartCitiesCallback(NetCitySearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<CarCityResult>> result) {
        if (result.isSuccess()) {
            // The list is cleared before the body check, so a success with a null body leaves an
            // empty list and still refreshes the view. A failed reply keeps the old cities.
            presenter.cityResults.clear();
            if (result.getBody() != null) {
                presenter.cityResults.addAll(result.getBody());
            }
            presenter.mView.notifyCity();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
