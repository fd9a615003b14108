/*
 * Loads the order that a service package belongs to, with its passengers, insurance and package
 * number, into the package presenter. It then asks the view to redraw. The detail is stored on the
 * presenter before notifyDetail is called.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;

/**
 * 服务包详情页：所属订单的详情（乘车人、保险、服务包编号）。
 */
public class ServicePackageOrderCallback implements SingleCallBack<BaseResult<QuickOrderDetailResult>> {

    private final ServicePackagePresenter presenter;

    public ServicePackageOrderCallback(ServicePackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickOrderDetailResult> result) {
        presenter.mView.stopLoading();
        // A failed result or a null body leaves the previously stored order untouched.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.setOrderDetail(result.getBody());
            presenter.mView.notifyDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
