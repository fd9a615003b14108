/*
 * Passes a notice code from the caller through to the view. A successful non-null refund-rule list
 * is converted by IntercityHelper.setProtocolReqParam and handed to notifyToProtocol with that
 * code. Loading stops on any result, a failure shows nothing further, and errors go to netError.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.data.entity.car.QuickRefundRuleResult;

import java.util.List;

/**
 * 线路退改规则（queryLineRefundRule）：按比例整理成协议的退款规则（IntercityHelper.setProtocolReqParam），
 * 打开协议页（noticeCode 为协议编号）。
 */
public final class RefundRuleCallback implements SingleCallBack<BaseResult<List<QuickRefundRuleResult>>> {

    private final CreateHirePresenter presenter;
    /**
     * Kept only to be passed unchanged to notifyToProtocol.
     */
    private final String noticeCode;

    public RefundRuleCallback(CreateHirePresenter presenter, String noticeCode) {
        this.presenter = presenter;
        this.noticeCode = noticeCode;
    }

    @Override
    public void onResult(BaseResult<List<QuickRefundRuleResult>> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.notifyToProtocol(IntercityHelper.setProtocolReqParam(result.getBody()), noticeCode);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
