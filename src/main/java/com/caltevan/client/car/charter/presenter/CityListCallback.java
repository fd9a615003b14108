/*
 * Handles the list of line-charter cities. On success it replaces the presenter's cities list,
 * then refreshes the list view and then the located-city display, in that order.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterCityResult;

import java.util.List;

/**
 * 线路包车开通城市：替换城市列表，刷新列表与字母栏，再刷新定位城市（是否在开通城市里）。
 */
public final class CityListCallback implements SingleCallBack<BaseResult<List<CharterCityResult>>> {

    private final CharterLineCityPresenter presenter;

    public CityListCallback(CharterLineCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<List<CharterCityResult>> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            // Cleared before adding so that the list is replaced; a null body leaves it empty.
            presenter.cities.clear();
            if (result.getBody() != null) {
                presenter.cities.addAll(result.getBody());
            }
            presenter.mView.notifyCity();
            // Runs after cities is refilled, so the located-city refresh can check against the new
            // list.
            presenter.mView.notifyLocation();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
