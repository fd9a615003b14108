/*
 * Replaces the presenter's notifyList with the announcements from a successful result. A non-empty
 * list calls notifyLineView. An empty or failed result, and a network error, report
 * PopupInfo.NOTIFY through notifyInitialPopup.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import i5.PopupInfo;

/**
 * 下单页的线路公告：有公告时插入公告条并排队弹出，没有时告诉弹窗管理器公告不弹。
 */
public class AnnounceCallback implements SingleCallBack<BaseResult<java.util.List<String>>> {

    private final CreateQuickPresenter presenter;

    public AnnounceCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<java.util.List<String>> result) {
        java.util.List<String> list = result.isSuccessWithOutMsg() ? result.getBody() : null;
        // Clearing before adding means an earlier announcement list never survives a failed or
        // empty reply.
        presenter.notifyList.clear();
        if (list != null) {
            presenter.notifyList.addAll(list);
        }
        if (presenter.notifyList.isEmpty()) {
            presenter.mView.notifyInitialPopup(PopupInfo.NOTIFY);
        } else {
            presenter.mView.notifyLineView();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.notifyInitialPopup(PopupInfo.NOTIFY);
    }
}
