/*
 * Passes a successful non-empty notice list to notifyMustPopup. A null or empty list, a failed
 * result or a network error instead reports PopupInfo.MUST through notifyInitialPopup, so the view
 * hears back in every case. Nothing is stored on the presenter.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import i5.PopupInfo;

/**
 * 下单页的乘车须知：有须知时建须知弹框并排队弹出，没有时告诉弹窗管理器须知不弹。
 */
public class BookingNoticeCallback implements SingleCallBack<BaseResult<java.util.List<String>>> {

    private final CreateQuickPresenter presenter;

    public BookingNoticeCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<java.util.List<String>> result) {
        java.util.List<String> list = result.isSuccessWithOutMsg() ? result.getBody() : null;
        if (list == null || list.isEmpty()) {
            presenter.mView.notifyInitialPopup(PopupInfo.MUST);
        } else {
            presenter.mView.notifyMustPopup(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.notifyInitialPopup(PopupInfo.MUST);
    }
}
