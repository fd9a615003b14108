/*
 * Stores a fresh car configuration and sizes the calendar from it. Only a successful reply with a
 * body does anything: it replaces the presenter's config cache, sets preSellDays from maxPerSold
 * and tells the view to rebuild the pre-sale dates.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.lib.util.TextUtil;

/**
 * 用车配置：缓存后按可预售天数（maxPerSold）建日历并查节假日。
 */
public final class ConfigCallback implements SingleCallBack<BaseResult<CarConfigResult>> {

    private final CalendarPresenter presenter;

    public ConfigCallback(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CarConfigResult> result) {
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        CarConfigResult config = result.getBody();
        // The cache is cleared before the insert, so it holds only this one config.
        presenter.configCache.deleteAll();
        presenter.configCache.insert(config);
        presenter.preSellDays = TextUtil.strToInt(config.getMaxPerSold());
        presenter.mView.notifyPreDate();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
