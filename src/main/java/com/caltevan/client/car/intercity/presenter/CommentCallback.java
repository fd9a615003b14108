/*
 * Reports a comment submission for one vehicle. On success it marks that vehicle as evaluated
 * before calling commentSuccessResult and showEvaluateData, so the refreshed view sees the flag.
 * Any unsuccessful result and any network error call commentFailResult after stopping loading.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.VehiclesInfo;

/**
 * 包车订单详情提交某辆车的评价（saveComment）：成功则这辆车标为已评价。
 */
public final class CommentCallback implements SingleCallBack<BaseResult<Object>> {

    private final HireDetailPresenter presenter;
    private final VehiclesInfo vehicle;

    public CommentCallback(HireDetailPresenter presenter, VehiclesInfo vehicle) {
        this.presenter = presenter;
        this.vehicle = vehicle;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccessWithOutMsg()) {
            vehicle.setEvaluate(true);
            presenter.mView.commentSuccessResult();
            presenter.mView.showEvaluateData();
        } else {
            presenter.mView.commentFailResult();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.commentFailResult();
    }
}
