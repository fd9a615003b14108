/*
 * Passes the current refund rule for the chosen boarding point to the order-creation view when the
 * query succeeds.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickCurrentRefundRuleResult;

/**
 * 按上车点的当前退票规则。
 */
public class RefundRuleCallback implements SingleCallBack<BaseResult<QuickCurrentRefundRuleResult>> {

    private final CreateQuickPresenter presenter;

    public RefundRuleCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickCurrentRefundRuleResult> result) {
        // Nothing is stopped or shown on failure; the view is simply not notified.
        if (result.isSuccessWithOutMsg()) {
            presenter.mView.notifyRefundRule(result.getBody());
        }
    }
}
