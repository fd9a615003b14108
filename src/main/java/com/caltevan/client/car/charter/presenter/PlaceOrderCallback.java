/*
 * Handles the answer to a day-charter order submission. A success opens the new order's detail by
 * its number. Failures are sorted by response code against CharterPlaceCodes, so each known case
 * gets its own dialog, and any other code shows the server message in an error popup.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterPlaceResult;

/**
 * 按天包车下单：成功打开订单详情（去支付）；已约满、价格变化、已有未支付订单各有弹框，其余提示服务端信息。
 */
public final class PlaceOrderCallback implements SingleCallBack<BaseResult<CharterPlaceResult>> {

    private final CharterDayCreatePresenter presenter;

    public PlaceOrderCallback(CharterDayCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CharterPlaceResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccessWithOutMsg()) {
            if (result.getBody() != null) {
                // Only the order number is passed on; a success with a null body does nothing
                // more.
                presenter.mView.notifyOrderDetail(result.getBody().getOrderNo());
            }
            return;
        }
        // A missing pubResponse gives empty code and message, which lead to the final error popup.
        String code = result.getPubResponse() == null ? "" : result.getPubResponse().getCode();
        String msg = result.getPubResponse() == null ? "" : result.getPubResponse().getMsg();
        // Calling equals on the constant keeps a null code from throwing.
        if (CharterPlaceCodes.NO_STOCK.equals(code)) {
            presenter.mView.notifyShowNoStock(msg);
        } else if (CharterPlaceCodes.PRICE_CHANGED.equals(code)) {
            presenter.mView.notifyShowRefresh(msg);
        } else if (CharterPlaceCodes.UNPAID_ORDER.equals(code)) {
            // The waiting order's number comes back in the body.
            presenter.mView.notifyOrderAgain(result.getBody() == null ? "" : result.getBody().getOrderNo());
        } else {
            // Reached for any code outside the three constants.
            presenter.mView.notifyErrorPopup(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
