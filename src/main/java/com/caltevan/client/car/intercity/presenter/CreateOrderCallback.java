/*
 * Handles the reply to submitting an intercity order. The loading indicator is stopped on both
 * paths. A successful reply with a body goes to the view's createSucceed, and a network error goes
 * to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import entity.CreateResult;

/**
 * 提交城际订单：成功后去支付（createSucceed），失败时提示服务端的信息。
 */
public class CreateOrderCallback implements SingleCallBack<BaseResult<CreateResult>> {

    private final CreateQuickPresenter presenter;

    public CreateOrderCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CreateResult> result) {
        presenter.mView.stopLoading();
        // A successful reply without a body makes no further view call.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.createSucceed(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
