package com.caltevan.client.car.online.price.presenter;

/**
 * Response handling of a car request (generated).
 * 计价规则页的常见问题。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommonContentResultG>> {

    private final com.caltevan.client.car.online.price.presenter.OnlinePricePresenter p;

    public CommonContentCallBack(com.caltevan.client.car.online.price.presenter.OnlinePricePresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommonContentResultG> result) {
        p.mView.stopLoading();
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            p.getQaItems().clear();
            p.getQaItems().addAll(result.getBody().getContents());
        }
        p.mView.onReqCommonContentCompleted();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.onReqCommonContentCompleted();
    }
}
