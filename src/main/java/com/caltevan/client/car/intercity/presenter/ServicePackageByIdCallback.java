/*
 * Delivers the service package bought with an order, with its benefits and insurance, to the
 * package detail view. Loading stops on both reply and error, and on a failed result the view is
 * not notified.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 服务包详情页：订单所购服务包的内容（权益、保险）。
 */
public class ServicePackageByIdCallback implements SingleCallBack<BaseResult<ServicePackageResultG>> {

    private final ServicePackagePresenter presenter;

    public ServicePackageByIdCallback(ServicePackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<ServicePackageResultG> result) {
        presenter.mView.stopLoading();
        // Success is checked with isSuccess here, while the order-detail variant checks
        // isSuccessWithOutMsg.
        if (result.isSuccess()) {
            presenter.mView.notifyServicePackage(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
