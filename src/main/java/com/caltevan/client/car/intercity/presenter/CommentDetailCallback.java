/*
 * Chooses between showing an existing comment and starting a new one. A successful result whose
 * body has a non-empty items list goes to showCommentedPopup. Anything else, including a failed
 * result, a null body or empty items, calls presenter.loadCommentTemplate after loading stops.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 包车订单列表点“评价”：先查这张订单的评价，已评价则显示评价内容，未评价则取模板弹出评价框。
 */
public final class CommentDetailCallback implements SingleCallBack<BaseResult<CommentedInfo>> {

    private final HireOrderPresenter presenter;
    private final Object order;

    public CommentDetailCallback(HireOrderPresenter presenter, Object order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void onResult(BaseResult<CommentedInfo> result) {
        presenter.mView.stopLoading();
        CommentedInfo info = result.isSuccessWithOutMsg() ? result.getBody() : null;
        if (info != null && info.getItems() != null && !info.getItems().isEmpty()) {
            presenter.mView.showCommentedPopup(info);
        } else {
            presenter.loadCommentTemplate();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
