/*
 * Loads older chat messages, puts them at the front of the chat presenter's shared list, and then
 * tells the view how many were added. A failed reply, an empty body and transport errors all stop
 * loading and report through onReqHistoryChatDataError.
 */
package com.caltevan.client.car.online.presenter;

import com.caltevan.client.data.entity.online.ChatHistoryItem;

/**
 * Response handling of a car request (generated).
 * 更早的 IM 消息（下拉加载，插在最前面）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HistoryChatCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ImMsgListResult>> {

    private final com.caltevan.client.car.online.presenter.OnlineChatPresenter p;

    public HistoryChatCallback(com.caltevan.client.car.online.presenter.OnlineChatPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ImMsgListResult> result) {
        p.mView.stopLoading();
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) {
            p.mView.onReqHistoryChatDataError(result.getPubResponse() == null ? "" : result.getPubResponse().getMsg());
            return;
        }
        java.util.List<ChatHistoryItem> list = result.getBody().getList();
        // A null list counts as zero, so the view still gets a success callback with 0 and the
        // shared list stays unchanged.
        int size = list == null ? 0 : list.size();
        // Inserting at index 0 puts the older page ahead of the messages already held. For
        // example, 3 items added to 10 give 13, with the new ones at indexes 0 to 2.
        if (size > 0) p.getChatList().addAll(0, list);
        p.mView.onReqHistoryChatDataSuccess(size);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.onReqHistoryChatDataError(com.caltevan.base.util.LogCode.errorCode(e));
    }
}
