/*
 * Marks one vehicle of the loaded intercity order as rated or not, based on its comment query,
 * then redraws the rating entries. Each instance is bound to one vehicle position.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;

/**
 * 已完成订单：每辆车是否已评价（有评价内容即已评价），随后刷新评价入口。
 */
public class VehicleCommentCallback implements SingleCallBack<BaseResult<CommentedInfo>> {

    private final QuickDetailPresenter presenter;

    private final int index;

    public VehicleCommentCallback(QuickDetailPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onResult(BaseResult<CommentedInfo> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccessWithOutMsg() || presenter.getQuickOrderDetail() == null
                || presenter.getQuickOrderDetail().getVehicles() == null) {
            return;
        }
        java.util.List<VehiclesInfo> vehicles = presenter.getQuickOrderDetail().getVehicles();
        // An out-of-range index, negative or at the size, skips the update, but the view is still
        // redrawn.
        if (index >= 0 && index < vehicles.size()) {
            // Any non-null body counts as rated here, unlike RateCallback, which also requires a
            // non-empty item list.
            vehicles.get(index).setEvaluate(result.getBody() != null);
        }
        presenter.mView.showEvaluateData();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
