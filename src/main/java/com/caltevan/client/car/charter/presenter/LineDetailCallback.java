/*
 * Delivers a line product detail to whichever presenter built it: the detail page's or the create
 * page's. Each constructor sets exactly one presenter field, and onResult picks the branch by
 * checking the detail presenter. The answer is stored in that presenter's lineDetail before its
 * view is told to redraw.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;

/**
 * 线路包车产品详情（line_product）：存到 presenter 的 lineDetail 后刷新详情（详情页与下单页的产品详情弹框）。
 */
public final class LineDetailCallback implements SingleCallBack<BaseResult<CharterLineDetailResult>> {

    /**
     * Kept as IBaseView so that stopLoading and netError work the same for either presenter.
     */
    private final IBaseView view;
    /**
     * Only one of these two fields is set; the other stays null.
     */
    private CharterLineDetailPresenter detailPresenter;
    private CharterLineCreatePresenter createPresenter;

    public LineDetailCallback(CharterLineDetailPresenter presenter) {
        this.view = presenter.mView;
        this.detailPresenter = presenter;
    }

    public LineDetailCallback(CharterLineCreatePresenter presenter) {
        this.view = presenter.mView;
        this.createPresenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CharterLineDetailResult> result) {
        view.stopLoading();
        // A failed answer leaves lineDetail unchanged and the view untouched.
        if (!result.isSuccess()) {
            return;
        }
        if (detailPresenter != null) {
            // A successful answer with a null body still overwrites lineDetail with null before
            // the view redraws.
            detailPresenter.lineDetail = result.getBody();
            detailPresenter.mView.notifyLineDetail();
        } else {
            createPresenter.lineDetail = result.getBody();
            createPresenter.mView.notifyLineDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        view.netError(e);
    }
}
