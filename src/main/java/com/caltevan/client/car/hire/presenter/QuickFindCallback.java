/*
 * Stops loading on any result and passes a successful non-null body to
 * HireAddressPresenter.applyLineArea with this presenter, step for step as LineAreaCallback does;
 * network errors go to netError.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import entity.LineAreaResult;

/**
 * 按产品查线路的上下车区域（城际 quickFindLineArea）：交给 applyLineArea 拆出上车站点与下车点并刷新地图。
 */
public final class QuickFindCallback implements SingleCallBack<BaseResult<LineAreaResult>> {

    private final HireAddressPresenter presenter;

    public QuickFindCallback(HireAddressPresenter presenter) {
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
