/*
 * Turns the chartered-trip order reply into one outcome on the shift presenter's view, after first
 * stopping the loading state. On success, the submit location is recorded through the presenter's
 * model with the new order id before createSucceed receives the amount and order id. One code
 * opens the pending-payment popup, and any other reply toasts the server message.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;

import entity.CreateResult;

/**
 * 网约包车下单（place）：与城际下单同样处理，0000 记录下单位置并去支付，20023024 弹出待支付提示，其余提示服务端信息。
 */
public final class HireSubmitCallback implements SingleCallBack<BaseResult<CreateResult>> {

    private final NetCityShiftPresenter presenter;

    public HireSubmitCallback(NetCityShiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CreateResult> result) {
        presenter.mView.stopLoading();
        // A missing public response becomes an empty code, which matches no branch and, with no
        // response object, shows nothing.
        String code = result.getPubResponse() == null ? "" : result.getPubResponse().getCode();
        // Code 0000 with a null body falls through to the last branch and toasts the server msg
        // instead of succeeding.
        if ("0000".equals(code) && result.getBody() != null) {
            presenter.mModel.recordUploadToBst(RecordLocation.RECORD_SUBMIT_LOCATION.getType(),
                    BizType.CAR_HIRE.getType(), result.getBody().getOrderId());
            // The total arrives as text and is turned into a number by TextUtil.strToDouble before
            // reaching the view.
            presenter.mView.createSucceed(TextUtil.strToDouble(result.getBody().getTotalAmount()), result.getBody().getOrderId());
        } else if ("20023024".equals(code)) {
            presenter.mView.waitPayPopup();
        } else if (result.getPubResponse() != null) {
            presenter.mView.toast(result.getPubResponse().getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
