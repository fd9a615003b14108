/*
 * Handles the reply for one page, updating the presenter's shared protocolList and, for
 * ProtocolListActivity, the next page number to request.
 */
package com.caltevan.base.content.presenter;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.enums.CouponTabType;
import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * One page (10 rows) of the notice / protocol list: page 1 replaces the rows, later pages add to them; a short page
 * ends the load-more, an empty first page shows the empty view.
 */
public final class ProtocolListCallBack implements SingleCallBack<BaseResult<ContentItem>> {

    private static final int PAGE_SIZE = 10;

    private final ProtocolListPresenter presenter;
    private final int pageNum;

    public ProtocolListCallBack(ProtocolListPresenter presenter, int pageNum) {
        this.presenter = presenter;
        this.pageNum = pageNum;
    }

    @Override
    public void onResult(BaseResult<ContentItem> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            presenter.mView.notifyList(CouponTabType.LOADING_FAIL);
            return;
        }
        ContentItem item = result.getBody();
        // A null body or a null list counts as zero rows.
        int size = item == null || item.getList() == null ? 0 : item.getList().size();
        if (pageNum == 1) {
            // Only page 1 clears the rows, so a refresh replaces them and later pages append.
            presenter.protocolList.clear();
        }
        if (size > 0) {
            presenter.protocolList.addAll(item.getList());
        }
        // The next page number advances even when this page came back empty.
        if (presenter.mView instanceof ProtocolListActivity) {
            ((ProtocolListActivity) presenter.mView).pageNo = pageNum + 1;
        }
        // The check is on the whole list, so an empty later page after earlier rows reports
        // COMPLETE and then END.
        if (presenter.protocolList.isEmpty()) {
            presenter.mView.notifyList(CouponTabType.LOADING_NO_DATA);
            return;
        }
        presenter.mView.notifyList(CouponTabType.LOADING_COMPLETE);
        // For example, 7 rows give COMPLETE then END. Exactly 10 rows give COMPLETE alone, leaving
        // more pages to load.
        if (size < PAGE_SIZE) {
            presenter.mView.notifyList(CouponTabType.LOADING_END);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
        presenter.mView.notifyList(CouponTabType.LOADING_FAIL);
    }
}
