package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.CityInfo;

/**
 * Start cities of the bus city picker (getConnStartCity): they fill the city list; none
 * shows the empty page, a failure the network error page.
 */
public final class ConnStartCityCallback implements SingleCallBack<BaseResult<CityInfo>> {

    private final BusCityPresenter presenter;

    public ConnStartCityCallback(BusCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CityInfo> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.updateCityList(result.getBody().getData());
        } else {
            presenter.mView.notifyNoCity();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.notifyNetError();
    }
}
