/*
 * Handles the answer to a line-charter order submission for the create page. A success with a body
 * goes to the view to start payment. Failures are sorted by the response code against the
 * CharterPlaceCodes constants, and each known code opens its own dialog with the server message.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterPlaceResult;

/**
 * 线路包车下单（CharterLineCreate.submitOrder）：成功去支付；已约满、价格变化、已有未支付订单各有弹框，
 * 其余提示服务端信息。
 */
public final class FeeItem implements SingleCallBack<BaseResult<CharterPlaceResult>> {

    private final CharterLineCreatePresenter presenter;

    public FeeItem(CharterLineCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CharterPlaceResult> result) {
        presenter.mView.stopLoading();
        // A success with a null body does nothing beyond stopping loading.
        if (result.isSuccessWithOutMsg()) {
            if (result.getBody() != null) {
                presenter.mView.notifyCreateSucceed(result.getBody());
            }
            return;
        }
        // A missing pubResponse yields empty code and message; these match no constant, so the
        // answer falls to the last branch.
        String code = result.getPubResponse() == null ? "" : result.getPubResponse().getCode();
        String msg = result.getPubResponse() == null ? "" : result.getPubResponse().getMsg();
        // Calling equals on the constant keeps a null code from throwing; for example, a
        // PRICE_CHANGED code opens the refresh dialog.
        if (CharterPlaceCodes.NO_STOCK.equals(code)) {
            presenter.mView.notifyShowNoStock(msg);
        } else if (CharterPlaceCodes.PRICE_CHANGED.equals(code)) {
            presenter.mView.notifyShowRefresh(msg);
        } else if (CharterPlaceCodes.UNPAID_ORDER.equals(code)) {
            // This passes the server message, whereas the day callback passes the waiting order's
            // number.
            presenter.mView.notifyOrderAgain(msg);
        } else {
            presenter.mView.toast(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
