/*
 * Handles the car-finding card's callbacks for an OnlineRunActivity owner, tied to one order
 * number given at construction. Cancel goes to preCancelOrder with empty distance and time. The
 * two price callbacks open the route or call pricing screens. onAddVehicle posts extra business
 * types to appendBizs and reloads the order on success. addPrices asks the model for a pre-add
 * price and notifies the screen on success. Both requests show loading first, end it in onResult,
 * and report errors through netError.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FindViewListener implements com.caltevan.client.car.online.widget.FindView.OnFindListener {
    private final int index;
    private final Object owner;
    // Sent as orderNo in both requests and cast to String when the order is reloaded, so it needs
    // to hold a String.
    private final Object orderNo;

    public FindViewListener(int index, Object owner, Object orderNo) {
        this.index = index;
        this.owner = owner;
        this.orderNo = orderNo;
    }

    public FindViewListener(Object owner, Object orderNo) {
        this(-1, owner, orderNo);
    }

    @Override
    public void onCancel() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = o.mPresenter.getOrderDetail();
            // Nothing happens while no order detail is loaded. Empty strings are passed where
            // TakeViewListener passes the pickup distance and time left.
            if (detail != null) o.preCancelOrder(detail, "", "");
            return;
        }
    }

    @Override
    public void onSeconds(int seconds) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            // 寻车计时只在等待卡片上显示
            return;
        }
    }

    @Override
    public void onAddVehicle(java.util.List<com.caltevan.client.data.entity.online.RouteBusinessInfo> list, int carpoolMode) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            com.caltevan.client.car.online.presenter.OnlineRunPresenter p = o.mPresenter;
            java.util.ArrayList<String> tradeTypeNos = new java.util.ArrayList<>();
            // Collects each selected business's bizNo, so two selected routes give a list of two
            // numbers. An empty list still sends the request.
            for (com.caltevan.client.data.entity.online.RouteBusinessInfo info : list) tradeTypeNos.add(info.getBizNo());
            java.util.HashMap<String, Object> params = new java.util.HashMap<>(3);
            params.put("orderNo", orderNo);
            params.put("tradeTypeNos", tradeTypeNos);
            // carpoolMode is sent as a decimal string, so 1 becomes "1".
            params.put("carpoolMode", String.valueOf(carpoolMode));
            o.loading();
            // The body is built by JsonParams.build under the "appendBizs" action, not through the
            // model's global params.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), model.JsonParams.build("appendBizs", params));
            p.mModel.setSubscribe(p.mModel.api.appendBizs(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<Object> r) {
                    o.stopLoading();
                    // Reloading the same order number refreshes the screen after the businesses
                    // are added. A failed result only ends the loading state.
                    if (r.isSuccess()) p.loadOrderDetailWithStatus((String) orderNo, null);
                }
            
                @Override
                public void onError(Throwable e) {
                    o.netError(e);
                }
            });
            return;
        }
    }

    @Override
    public void onPrice(com.caltevan.client.data.entity.online.RouteBusinessInfo businessInfo) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // Route businesses open the route price screen, while the CallBusinessInfo overload
            // below opens the general price screen. The argument's static type at the call site
            // decides which overload runs.
            o.startRoutePrice(businessInfo);
            return;
        }
    }

    @Override
    public void onPrice(com.caltevan.client.data.entity.online.CallBusinessInfo businessInfo) {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.startPriceActivity(businessInfo);
            return;
        }
    }

    @Override
    public void addPrices() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // 加调度费扩大寻车范围
            com.caltevan.client.car.online.presenter.OnlineRunPresenter p = o.mPresenter;
            java.util.HashMap<String, Object> params = new java.util.HashMap<>(2);
            params.put("orderNo", orderNo);
            // addPrice is always "1". Unlike onAddVehicle, this passes the raw map to the model's
            // getPreAddPrice instead of a prebuilt body.
            params.put("addPrice", "1");
            o.loading();
            p.mModel.getPreAddPrice(params, new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<Object> r) {
                    o.stopLoading();
                    // addPriceSuccess runs only on a successful result.
                    if (r.isSuccess()) o.addPriceSuccess();
                }
            
                @Override
                public void onError(Throwable e) {
                    o.netError(e);
                }
            });
            return;
        }
    }
}
