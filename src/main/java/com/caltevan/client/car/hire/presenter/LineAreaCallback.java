/*
 * Stops loading, then hands a successful non-null line-area body to the static
 * HireAddressPresenter.applyLineArea with this presenter. A failed or bodiless result changes
 * nothing, and network errors go to netError.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import entity.LineAreaResult;

/**
 * 按线路查包车的上下车区域（getLineArea）：交给 applyLineArea 拆出上车站点与下车点并刷新地图。
 */
public final class LineAreaCallback implements SingleCallBack<BaseResult<LineAreaResult>> {

    private final HireAddressPresenter presenter;

    public LineAreaCallback(HireAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<LineAreaResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            HireAddressPresenter.applyLineArea(presenter, result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
