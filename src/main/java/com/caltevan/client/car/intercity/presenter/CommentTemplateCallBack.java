/*
 * Serves two detail screens through two constructors, each setting exactly one presenter and
 * leaving the other null. Both methods branch on whether the quick presenter is set and stop
 * loading on that presenter's view. On a successful result they show the comment popup for the
 * stored vehicle, and on error they report it through netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.VehiclesInfo;

/**
 * 评价模板：取到后为这辆车弹出评价弹框（城际快车与城际包车的订单详情）。
 */
public class CommentTemplateCallBack implements SingleCallBack<BaseResult<CommentInfo>> {

    private final QuickDetailPresenter quickPresenter;
    private final HireDetailPresenter hirePresenter;
    private final VehiclesInfo vehicle;

    public CommentTemplateCallBack(QuickDetailPresenter presenter, VehiclesInfo vehicle) {
        this.quickPresenter = presenter;
        this.hirePresenter = null;
        this.vehicle = vehicle;
    }

    public CommentTemplateCallBack(HireDetailPresenter presenter, VehiclesInfo vehicle) {
        this.quickPresenter = null;
        this.hirePresenter = presenter;
        this.vehicle = vehicle;
    }

    @Override
    public void onResult(BaseResult<CommentInfo> result) {
        // A null quickPresenter selects the hire branch, which relies on the second constructor
        // having set hirePresenter.
        if (quickPresenter != null) {
            quickPresenter.mView.stopLoading();
            // A failed result only stops loading; the popup gets the body and the vehicle this
            // callback was built with.
            if (result.isSuccess()) quickPresenter.mView.showCommentPopup(result.getBody(), vehicle);
        } else {
            hirePresenter.mView.stopLoading();
            if (result.isSuccess()) hirePresenter.mView.showCommentPopup(result.getBody(), vehicle);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (quickPresenter != null) {
            quickPresenter.mView.stopLoading();
            quickPresenter.mView.netError(e);
        } else {
            hirePresenter.mView.stopLoading();
            hirePresenter.mView.netError(e);
        }
    }
}
