/*
 * Refreshes the configuration used by the rebooking page and updates its pre-sale day count. A
 * successful reply with a body replaces the cached config when a cache exists. The view is told to
 * rebuild the date tabs only when the new day count differs from the presenter's current one.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.lib.util.TextUtil;

/**
 * 改签页的系统配置：缓存配置，按可预售天数（maxPerSold）建改签日期选项卡；
 * 天数与缓存里的一样时已按缓存建好，不再重建。
 */
public class IntercityChangeCallback implements SingleCallBack<BaseResult<CarConfigResult>> {

    private final IntercityChangeListPresenter presenter;

    public IntercityChangeCallback(IntercityChangeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CarConfigResult> result) {
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        CarConfigResult config = result.getBody();
        // The cache getter can return null, and then the config is used without being stored.
        if (presenter.getConfigCache() != null) {
            presenter.getConfigCache().deleteAll();
            presenter.getConfigCache().insert(config);
        }
        int preDay = TextUtil.strToInt(config.getMaxPerSold());
        // For example, if the presenter holds 7 and the reply says 7, nothing is rebuilt. A reply
        // of 10 sets 10 and calls notifyPreDate(10).
        if (preDay != presenter.getPreDay()) {
            presenter.setPreDay(preDay);
            presenter.mView.notifyPreDate(preDay);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
