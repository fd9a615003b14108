/*
 * Maps the order-creation result onto the view after stopping loading. A success with a body calls
 * createSucceed, and code 20023024 calls waitPayPopup. Any other failure that carries a
 * pubResponse toasts its message.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import entity.CreateResult;

/**
 * 城际包车下单（place）：成功去支付；已有未支付订单（20023024）弹出去支付的提示，其余提示服务端信息。
 */
public final class CreateOrderCallback implements SingleCallBack<BaseResult<CreateResult>> {

    private final CreateHirePresenter presenter;

    public CreateOrderCallback(CreateHirePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CreateResult> result) {
        presenter.mView.stopLoading();
        // A success with a null body does nothing beyond stopping loading; a failure without
        // pubResponse likewise shows nothing.
        if (result.isSuccessWithOutMsg()) {
            if (result.getBody() != null) {
                presenter.mView.createSucceed(result.getBody());
            }
        } else if (result.getPubResponse() != null && "20023024".equals(result.getPubResponse().getCode())) {
            presenter.mView.waitPayPopup();
        } else if (result.getPubResponse() != null) {
            presenter.mView.toast(result.getPubResponse().getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
