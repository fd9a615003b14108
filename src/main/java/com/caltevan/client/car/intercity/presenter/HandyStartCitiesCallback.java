/*
 * Receives the departure cities and hands them to IntercityCityPresenter.sortAndMarkCities
 * together with the presenter that built this callback. The loading indicator is stopped first on
 * both paths. A failed reply returns early without calling the sorter.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarCityResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺风巴士出发城市列表：按首字母排序后显示。
 */
public class HandyStartCitiesCallback implements SingleCallBack<BaseResult<List<CarCityResult>>> {

    private final IntercityCityPresenter presenter;

    public HandyStartCitiesCallback(IntercityCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<CarCityResult>> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            return;
        }
        // The body is copied into a new ArrayList, so the sorter can reorder it without touching
        // the reply's own list. A null body becomes an empty list.
        List<CarCityResult> list = new ArrayList<>();
        if (result.getBody() != null) {
            list.addAll(result.getBody());
        }
        IntercityCityPresenter.sortAndMarkCities(presenter, list);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
