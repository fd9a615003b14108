/*
 * Fills the city picker's hot group with start cities from the reply and tells the view to rebuild
 * its list. The presenter's recentCities list is shared state, cleared and refilled on every
 * successful reply.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.CityInfo;

import java.util.List;

/**
 * Hot start cities of the bus city picker (getStartHotCity): shown as the
 * "热门" group.
 */
public final class StartHotCityCallback implements SingleCallBack<BaseResult<CityInfo>> {

    private final BusCityPresenter presenter;

    public StartHotCityCallback(BusCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CityInfo> result) {
        // A failed reply or a missing body leaves recentCities and the view exactly as they were.
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            // getHotCities is preferred. When it is null the reply's data list is used, and when
            // both are null the group ends up empty.
            List<BusCityInfo> hot = result.getBody().getHotCities() != null
                    ? result.getBody().getHotCities() : result.getBody().getData();
            presenter.recentCities.clear();
            if (hot != null) {
                for (BusCityInfo city : hot) {
                    // Each city is marked before it is added, so entries from either source list
                    // carry the same mark.
                    city.markAsCity();
                    presenter.recentCities.add(city);
                }
            }
            presenter.mView.notifyEpoxyData();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
