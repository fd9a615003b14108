/*
 * Loads the FAQ entries for the price explanation page into the price presenter. Once a reply
 * arrives, onResult always reports completion to the view, whatever the reply says.
 */
package com.caltevan.client.car.online.price.presenter;

/**
 * Response handling of a car request (generated).
 * 计价说明页的常见问题（CAR_PRICE_QA）。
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
        // 计价说明页的常见问题
        p.feeItems.clear();
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getList() != null) {
            p.feeItems.addAll(result.getBody().getList());
        }
        p.mView.onReqCommonContentCompleted();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
