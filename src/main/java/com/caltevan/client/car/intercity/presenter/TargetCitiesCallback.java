/*
 * Builds the arrival-city list for the chosen departure city. The reply is filtered so that the
 * departure city itself is dropped, and the rest goes through the same sortAndMarkCities step as
 * the departure cities.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarCityResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 城际到达城市列表（去掉出发城市）：按首字母排序后显示。
 */
public class TargetCitiesCallback implements SingleCallBack<BaseResult<List<CarCityResult>>> {

    private final IntercityCityPresenter presenter;

    /**
     * The departure city chosen before the query. Null means no filtering, so every returned city
     * is kept.
     */
    private final CarCityResult startCity;

    public TargetCitiesCallback(IntercityCityPresenter presenter, CarCityResult startCity) {
        this.presenter = presenter;
        this.startCity = startCity;
    }

    @Override
    public void onResult(BaseResult<List<CarCityResult>> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            return;
        }
        List<CarCityResult> list = new ArrayList<>();
        if (result.getBody() != null) {
            // 出发城市本身不作为到达城市
            for (CarCityResult city : result.getBody()) {
                // Matching goes through startCity.isSameCityKey rather than object identity.
                if (startCity == null || !startCity.isSameCityKey(city)) {
                    list.add(city);
                }
            }
        }
        IntercityCityPresenter.sortAndMarkCities(presenter, list);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
