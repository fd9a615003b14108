/*
 * Applies a price quote to the chosen cars. For every quoted item, each chosen car with the same
 * carId takes that item's price, provided the price is not empty. Then source is set from the
 * quote's price and refreshPrice runs.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.hire.HirePriceInfo;
import com.caltevan.lib.util.TextUtil;

/**
 * 城际包车按上下车点询价（query_price）：各车型的价格换成服务端给的价格，price 为上下车点较远时每辆车的
 * 上浮金额（source）；再按新总价匹配优惠券并刷新价格。
 */
public final class QueryPriceCallback implements SingleCallBack<BaseResult<HirePriceInfo>> {

    private final CreateHirePresenter presenter;

    public QueryPriceCallback(CreateHirePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<HirePriceInfo> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        HirePriceInfo info = result.getBody();
        if (info.getItems() != null) {
            for (HirePriceInfo.PriceItem item : info.getItems()) {
                // The inner loop does not stop at the first match, so several cars sharing one
                // carId all take the price. An item with a null carId or an empty price leaves
                // cars unchanged.
                for (int i = 0; i < presenter.chosenCars.size(); i++) {
                    if (item.getCarId() != null && item.getCarId().equals(presenter.chosenCars.get(i).getCarId())
                            && !TextUtil.isEmptyString(item.getPrice())) {
                        presenter.chosenCars.get(i).setPrice(item.getPrice());
                    }
                }
            }
        }
        // A null quote price becomes an empty string, so source is never null after a successful
        // quote.
        presenter.source = info.getPrice() == null ? "" : info.getPrice();
        presenter.mView.refreshPrice();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
