/*
 * Handles a comment submission for one vehicle on the quick-order detail. On success a non-null
 * vehicle is marked evaluated before commentSuccessResult and showEvaluateData run, and a failed
 * result calls commentFailResult. Unlike CommentCallback, a network error goes to netError after
 * stopping loading.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.VehiclesInfo;

/**
 * 提交对一辆车的评价：成功后这辆车记为已评价。
 */
public class CommentCommitCallback implements SingleCallBack<BaseResult<Object>> {

    private final QuickDetailPresenter presenter;

    private final VehiclesInfo vehicle;

    public CommentCommitCallback(QuickDetailPresenter presenter, VehiclesInfo vehicle) {
        this.presenter = presenter;
        this.vehicle = vehicle;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            if (vehicle != null) vehicle.setEvaluate(true);
            presenter.mView.commentSuccessResult();
            presenter.mView.showEvaluateData();
        } else {
            presenter.mView.commentFailResult();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
