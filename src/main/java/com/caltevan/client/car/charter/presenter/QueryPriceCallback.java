/*
 * Handles the day-charter package price. A success stores the body as the presenter's order and
 * redraws the price bar. A failure with a server response shows its message in an error popup.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterPriceResult;

/**
 * 按天包车套餐价格：保存为 order 并刷新价格栏；查不到价格时弹出服务端信息。
 */
public final class QueryPriceCallback implements SingleCallBack<BaseResult<CharterPriceResult>> {

    private final CharterDayCreatePresenter presenter;

    public QueryPriceCallback(CharterDayCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CharterPriceResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccessWithOutMsg()) {
            // Stored even when the body is null, so notifyPrice can see a null order.
            presenter.order = result.getBody();
            presenter.mView.notifyPrice();
        } else if (result.getPubResponse() != null) {
            presenter.mView.notifyErrorPopup(result.getPubResponse().getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
