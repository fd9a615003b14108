package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.global.IdCardResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The OCR answer of one ID card frame: a recognised card goes to the scan screen, anything else lets it scan on.
 */
public final class OcrCallback implements SingleCallBack<BaseResult<IdCardResultG>> {

    private final IDCardScanPresenter presenter;

    public OcrCallback(IDCardScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<IdCardResultG> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            presenter.mView.onReqOcrIdCardSuccess(result.getBody());
        } else {
            String code = result.getPubResponse() == null ? "" : result.getPubResponse().getCode();
            String msg = result.getPubResponse() == null ? null : result.getPubResponse().getMsg();
            presenter.mView.onReqOcrIdCardError(code == null ? "" : code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.onReqOcrIdCardError("-1", e.getMessage());
    }
}
