/*
 * Reports to the chat view whether a quick chat message was sent. The reply body is never read
 * here. Both failure paths stop loading and call onReqSendMsgError with a message string.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 发送快捷消息。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SendMsgCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ChatHistoryItem>> {

    private final com.caltevan.client.car.online.presenter.OnlineChatPresenter p;

    public SendMsgCallback(com.caltevan.client.car.online.presenter.OnlineChatPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ChatHistoryItem> result) {
        p.mView.stopLoading();
        if (!result.isSuccessWithOutMsg()) {
            // With no public response the error text is an empty string.
            p.mView.onReqSendMsgError(result.getPubResponse() == null ? "" : result.getPubResponse().getMsg());
            return;
        }
        // the sent message reaches the list through the new-message polling that onReqSendMsgSuccess restarts
        p.mView.onReqSendMsgSuccess();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.onReqSendMsgError(com.caltevan.base.util.LogCode.errorCode(e));
    }
}
