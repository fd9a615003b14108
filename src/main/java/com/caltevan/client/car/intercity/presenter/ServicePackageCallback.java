/*
 * Passes the service package bought with an order to the order-detail view once the query
 * succeeds. Loading stops on every reply and on error, and errors go to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.ServicePackageResultG;

/**
 * 订单详情：订单所购服务包的内容。
 */
public class ServicePackageCallback implements SingleCallBack<BaseResult<ServicePackageResultG>> {

    private final QuickDetailPresenter presenter;

    public ServicePackageCallback(QuickDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<ServicePackageResultG> result) {
        presenter.mView.stopLoading();
        // The check is isSuccessWithOutMsg, where the package detail page's callback checks
        // isSuccess.
        if (result.isSuccessWithOutMsg()) {
            presenter.mView.notifyServicePackage(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
