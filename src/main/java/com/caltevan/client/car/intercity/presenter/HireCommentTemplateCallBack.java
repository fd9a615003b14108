/*
 * Receives the comment template for a hire order and opens the comment popup with it. After the
 * loading indicator stops, a successful reply passes its body, which may be null, to
 * showCommentPopup. A failed reply shows nothing, and network errors go to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 包车（城际包车）订单列表的评价模板：取到后弹出评价弹框。
 */
public final class HireCommentTemplateCallBack implements SingleCallBack<BaseResult<CommentInfo>> {

    private final HireOrderPresenter presenter;

    public HireCommentTemplateCallBack(HireOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CommentInfo> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.showCommentPopup(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
