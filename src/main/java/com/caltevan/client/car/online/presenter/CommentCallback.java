/*
 * Fills the presenter's shared comments list one page at a time. It then tells the view whether
 * loading failed, found nothing, may continue or has ended. Network errors go to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 司机的评价列表（分页，每页 10 条）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommentCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.ContentScoreInfo>> {

    private final com.caltevan.client.car.online.presenter.OnlineDriverPresenter p;
    private final int page;

    public CommentCallback(com.caltevan.client.car.online.presenter.OnlineDriverPresenter p, int page) {
        this.p = p;
        this.page = page;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.ContentScoreInfo> result) {
        p.mView.stopLoading();
        if (!result.isSuccess()) {
            p.mView.notifyCommentList(route.LoadingState.LOADING_FAIL);
            return;
        }
        java.util.List<com.caltevan.base.data.global.EvaluateResultG.EvaluateItemG> items = result.getBody() == null ? null : result.getBody().getList();
        // Page 1 or lower replaces the list, and later pages append to it.
        if (page <= 1) p.comments.clear();
        if (items != null) p.comments.addAll(items);
        // An empty first page reports no data; an empty later page falls through to LOADING_END.
        if (page <= 1 && (items == null || items.isEmpty())) {
            p.mView.notifyCommentList(route.LoadingState.LOADING_NO_DATA);
            return;
        }
        // A page of 10 items reports LOADING_COMPLETE and a page of 7 reports LOADING_END, since
        // only a full page of 10 counts as more.
        boolean more = items != null && items.size() >= 10;
        p.mView.notifyCommentList(more ? route.LoadingState.LOADING_COMPLETE : route.LoadingState.LOADING_END);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
