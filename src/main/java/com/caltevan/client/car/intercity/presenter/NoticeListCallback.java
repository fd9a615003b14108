/*
 * Picks the first notice from the returned content list, stores it on the presenter and asks the
 * view to redraw the notice.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * 城际首页顶部公告（内容列表的第一条）。
 */
public class NoticeListCallback implements SingleCallBack<BaseResult<ContentItem>> {

    private final IntercityPresenter presenter;

    public NoticeListCallback(IntercityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<ContentItem> result) {
        if (!result.isSuccessWithOutMsg()) {
            return;
        }
        // notice stays null when the body or its list is missing or empty, and that null is still
        // stored, which clears any earlier notice. A failed reply returns before this and keeps
        // the old notice.
        NoticeInfo notice = null;
        ContentItem body = result.getBody();
        if (body != null) {
            List<NoticeInfo> list = body.getList();
            if (list != null && !list.isEmpty()) {
                notice = list.get(0);
            }
        }
        presenter.setNoticeInfo(notice);
        presenter.mView.notifyNotice();
    }
}
