/*
 * Stores the quoted price for the chosen pickup and drop-off points in priceInfo and asks the view
 * to refresh the shift price.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import entity.PriceInfo;

/**
 * 按上下车点询价：价格、服务费与座位图，随后刷新乘车人区域与价格。
 */
public class QueryPriceCallback implements SingleCallBack<BaseResult<PriceInfo>> {

    private final CreateQuickPresenter presenter;

    public QueryPriceCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PriceInfo> result) {
        // A failed reply or a missing body leaves the previous priceInfo in place and makes no
        // view call.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.priceInfo = result.getBody();
            presenter.mView.refreshShiftPrice();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
