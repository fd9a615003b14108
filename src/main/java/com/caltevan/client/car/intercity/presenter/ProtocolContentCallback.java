/*
 * Sets the protocol title on the presenter, wrapping it in 《》 when needed, and then asks the view
 * to redraw the protocol.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.NoticeInfo;

/**
 * 城际用车协议的标题（协议勾选行与同意弹框里的协议名）。
 */
public class ProtocolContentCallback implements SingleCallBack<BaseResult<NoticeInfo>> {

    private final CreateQuickPresenter presenter;

    public ProtocolContentCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<NoticeInfo> result) {
        NoticeInfo info = result.isSuccessWithOutMsg() ? result.getBody() : null;
        // A failed reply, a null body or an empty title keeps the current protocolTitle, but
        // notifyProtocol is still called.
        if (info != null && info.getTitle() != null && !info.getTitle().isEmpty()) {
            // Only the opening mark is checked: "Terms" becomes "《Terms》", while "《Terms》" is kept
            // as it is.
            presenter.protocolTitle = info.getTitle().startsWith("《") ? info.getTitle() : "《" + info.getTitle() + "》";
        }
        presenter.mView.notifyProtocol();
    }
}
