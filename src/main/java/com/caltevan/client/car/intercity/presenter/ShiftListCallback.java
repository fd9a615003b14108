/*
 * Handles the system configuration for the shift list. The presenter's config cache is replaced
 * with the new reply. The number of bookable days is then compared with the presenter's current
 * day offset, so the date tabs are rebuilt only when that number changes.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.lib.util.TextUtil;

/**
 * 班次列表的系统配置：缓存配置，按可预售天数（maxPerSold）建日期选项卡；
 * 天数与缓存里的一样时日历已经建好，不再重建。
 */
public class ShiftListCallback implements SingleCallBack<BaseResult<CarConfigResult>> {

    private final IntercityShiftListPresenter presenter;

    public ShiftListCallback(IntercityShiftListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CarConfigResult> result) {
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        CarConfigResult config = result.getBody();
        if (presenter.getConfigDao() != null) {
            // Existing rows are deleted before the insert, so the cache holds only this reply's
            // config. With no dao the cache step is skipped, but the days are still applied.
            presenter.getConfigDao().deleteAll();
            presenter.getConfigDao().insert(config);
        }
        // maxPerSold arrives as text and is converted before the comparison, e.g. "7" against a
        // stored offset of 7 leaves the tabs as they are.
        int preDay = TextUtil.strToInt(config.getMaxPerSold());
        if (preDay != presenter.getShiftDayOffset()) {
            presenter.setShiftDayOffset(preDay);
            presenter.mView.notifyPreDate(preDay);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
