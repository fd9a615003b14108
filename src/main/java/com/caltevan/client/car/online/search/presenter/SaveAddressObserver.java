/*
 * Finishes a request to save a frequently used address for the address-setting presenter. The
 * loading indicator is stopped in both outcomes. A successful reply tells the view the address was
 * added, and an unsuccessful one does nothing further. An exception goes to netError.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 保存常用地址。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaveAddressObserver implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.search.presenter.SetAddressPresenter p;

    public SaveAddressObserver(com.caltevan.client.car.online.search.presenter.SetAddressPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        if (result.isSuccess()) p.mView.notifyAddAddressSucceed();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.netError(e);
    }
}
