/*
 * Handles the current-state query for one order on the detail page. The order number given at
 * construction filters out answers for any other order. A new price reaches the view only when
 * refreshPrice was asked for, and a missing status makes the presenter reload the whole detail.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterOrderStateResult;
import com.caltevan.lib.util.TextUtil;

/**
 * 订单当前状态（presently，倒计时结束后查）：状态交给页面刷新；refreshPrice 时同时刷新应付金额。
 */
public final class OrderStateCallback implements SingleCallBack<BaseResult<CharterOrderStateResult>> {

    private final CharterOrderDetailPresenter presenter;
    private final boolean refreshPrice;
    private final String orderNo;

    public OrderStateCallback(CharterOrderDetailPresenter presenter, boolean refreshPrice, String orderNo) {
        this.presenter = presenter;
        this.refreshPrice = refreshPrice;
        this.orderNo = orderNo;
    }

    @Override
    public void onResult(BaseResult<CharterOrderStateResult> result) {
        // This callback never stops loading; failures and empty bodies are dropped without telling
        // the view.
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        CharterOrderStateResult state = result.getBody();
        // An answer naming a different order is ignored, while one with a null order number is
        // accepted.
        if (state.getOrderNo() != null && !state.getOrderNo().equals(orderNo)) {
            return;
        }
        // The price is updated only when requested and when a non-empty price came back.
        if (refreshPrice && !TextUtil.isEmptyString(state.getPrice())) {
            presenter.mView.notifyResetPrice(state.getPrice());
        }
        if (!TextUtil.isEmptyString(state.getOrderStatus())) {
            presenter.mView.notifyResetState(state.getOrderStatus());
        } else {
            // With no status in the answer, the full detail of this order is loaded again instead.
            presenter.loadDetail(orderNo);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
