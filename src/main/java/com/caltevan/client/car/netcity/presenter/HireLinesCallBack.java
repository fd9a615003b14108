/*
 * Passes a successful chartered-trip lines reply, with this callback's presenter, to the static
 * NetCitySearchPresenter.loadAreas, which merges and draws the areas. Errors go to the view's
 * netError.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.netcity.CityLinesResult;

/**
 * 包车两城之间的线路（lines）：各线路的区域合并后刷新地图上的服务范围。
 */
public final class HireLinesCallBack implements SingleCallBack<BaseResult<CityLinesResult>> {

    private final NetCitySearchPresenter presenter;

    public HireLinesCallBack(NetCitySearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CityLinesResult> result) {
        // A failed reply or a null body is dropped without any message, so the map keeps the range
        // it showed before.
        if (result.isSuccess() && result.getBody() != null) {
            NetCitySearchPresenter.loadAreas(presenter, result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
