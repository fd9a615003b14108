/*
 * Handles the day-charter product query. A success replaces the presenter's shared products list
 * and then tells the view to redraw. A failure with a server response shows that response's
 * message in an error popup.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;

/**
 * 按天包车产品（queryCharterDayProductPkg）：替换产品列表并刷新（页面选中第一个产品）；查询失败时弹出服务端信息。
 */
public final class CharterProductCallback implements SingleCallBack<BaseResult<CharterDayProductResult>> {

    private final CharterDayChoicePresenter presenter;

    public CharterProductCallback(CharterDayChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<CharterDayProductResult> result) {
        presenter.mView.stopLoading();
        // Uses isSuccessWithOutMsg; on failure the message goes to an error popup from the else
        // branch.
        if (result.isSuccessWithOutMsg()) {
            // Cleared even when the body or its product list is null, so the page then shows an
            // empty list rather than the previous products.
            presenter.products.clear();
            if (result.getBody() != null && result.getBody().getProducts() != null) {
                presenter.products.addAll(result.getBody().getProducts());
            }
            presenter.mView.notifyCharterProduct();
        } else if (result.getPubResponse() != null) {
            presenter.mView.notifyErrorPopup(result.getPubResponse().getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
