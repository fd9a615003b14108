/*
 * Records whether one vehicle of the hire order held by the presenter has been rated, then redraws
 * the rating controls. Each instance is bound to one vehicle position.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.VehiclesInfo;

/**
 * 已完成的包车订单逐车查评价：第 index 辆车有评价内容即标为已评价，再刷新评价按钮。
 */
public final class RateCallback implements SingleCallBack<BaseResult<CommentedInfo>> {

    private final HireDetailPresenter presenter;
    private final int index;

    public RateCallback(HireDetailPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onResult(BaseResult<CommentedInfo> result) {
        presenter.mView.stopLoading();
        // Loading has already stopped, so every early return still clears it. A result for an
        // index at or past the list size is dropped, e.g. index 2 with two vehicles.
        if (!result.isSuccessWithOutMsg() || presenter.orderDetail == null
                || presenter.orderDetail.getVehiclesInfos() == null
                || index >= presenter.orderDetail.getVehiclesInfos().size()) {
            return;
        }
        CommentedInfo info = result.getBody();
        VehiclesInfo vehicle = presenter.orderDetail.getVehiclesInfos().get(index);
        // A vehicle counts as rated only when the body has at least one item; a null body or an
        // empty item list marks it unrated.
        vehicle.setEvaluate(info != null && info.getItems() != null && !info.getItems().isEmpty());
        presenter.mView.showEvaluateData();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
