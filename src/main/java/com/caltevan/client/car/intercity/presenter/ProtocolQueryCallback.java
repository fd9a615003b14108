/*
 * Fetches the line's refund rules, keeps them in lineProtocol and opens the protocol page with
 * request parameters built by IntercityHelper.setProtocolReqParam. The loading indicator stops on
 * every path. Only a successful reply with a body opens the page, and errors go to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickRefundRuleV2Result;

/**
 * 乘车须知里的线路协议：取线路退款规则，缓存并组装成协议参数打开协议页。
 */
public class ProtocolQueryCallback implements SingleCallBack<BaseResult<QuickRefundRuleV2Result>> {

    private final CreateQuickPresenter presenter;

    public ProtocolQueryCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickRefundRuleV2Result> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.lineProtocol = result.getBody();
            presenter.mView.notifyToProtocol(IntercityHelper.setProtocolReqParam(result.getBody()));
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
