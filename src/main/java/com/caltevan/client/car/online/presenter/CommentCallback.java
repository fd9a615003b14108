package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 司机的评价列表（分页，每页 10 条）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommentCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommentedInfo>> {

    private final com.caltevan.client.car.online.presenter.OnlineDriverPresenter p;
    private final int page;

    public CommentCallback(com.caltevan.client.car.online.presenter.OnlineDriverPresenter p, int page) {
        this.p = p;
        this.page = page;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommentedInfo> result) {
        p.mView.stopLoading();
        if (!result.isSuccess()) {
            p.mView.notifyCommentList(route.LoadingState.LOADING_FAIL);
            return;
        }
        if (page <= 1) p.comments.clear();
        if (result.getBody() != null && result.getBody().getItems() != null) p.comments.addAll(result.getBody().getItems());
        boolean more = result.getBody() != null && result.getBody().getItems() != null && result.getBody().getItems().size() >= 10;
        p.mView.notifyCommentList(more ? route.LoadingState.LOADING_COMPLETE : route.LoadingState.LOADING_END);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
