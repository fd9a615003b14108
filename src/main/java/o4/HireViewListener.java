/*
 * Handles the hire-car panel's callbacks when the owner is a NetCityShiftDetail; with any other
 * owner every callback does nothing. onHireCar sends the product, take time and carpool flag to
 * the capacities endpoint and passes the returned car list to the presenter's view. onRePrice
 * sends the same fields plus the chosen cars and coupon to queryPrice and refreshes the shown
 * price, and onCoupon simply calls onRePrice. The protocol and submit callbacks hand off to the
 * screen or its presenter. All inputs are read from the owner's hireView at call time, so each
 * request reflects what the panel shows when it is tapped.
 */
package o4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HireViewListener implements com.caltevan.client.car.netcity.widget.NetCityHireView.OnClickEnsure {
    private final int index;
    // The screen the callbacks act on. It is typed as Object, so each method tests its type before
    // casting and ignores any other owner.
    private final Object owner;

    public HireViewListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Passes -1 as the index.
    public HireViewListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onHireCar(boolean isPint) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // 可约车型
            final com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter presenter = ((com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter) o.mPresenter);
            // The carpool flag is sent as a string: "1" when isPint is true and "0" otherwise.
            java.util.HashMap<String, String> map = new java.util.HashMap<>(3);
            map.put("productNo", o.hireView.getProductNo());
            map.put("takeTime", o.hireView.getTakeTime());
            map.put("carpooled", isPint ? "1" : "0");
            // Loading starts before the request. onResult ends it with stopLoading, while onError
            // reports through netError instead.
            presenter.mView.loading();
            // Wraps the map with getGlobalBodyParam under the "capacities" action and sends it as
            // a UTF-8 JSON body through OkHttp.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("capacities", map));
            presenter.mModel.setSubscribe(presenter.mModel.hireApi.hireCapacities(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.netcity.CarStockResult>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.netcity.CarStockResult> result) {
                    presenter.mView.stopLoading();
                    // The car list reaches the view only when the call succeeded and has a body.
                    // Otherwise the loading state just ends and notifyCarData is not called.
                    if (result.isSuccess() && result.getBody() != null) presenter.mView.notifyCarData(result.getBody().getCarList(), false);
                }
            
                @Override
                public void onError(Throwable e) {
                    presenter.mView.netError(e);
                }
            });
            return;
        }
    }

    @Override
    public void onCoupon() {
        // Reprices with isCar and isPint both false, so refreshHirePrice is told the car choice
        // did not trigger this request.
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            // 优惠券在价格区内选定后重新计价
            this.onRePrice(false, false);
            return;
        }
    }

    @Override
    public void onRePrice(boolean isCar, boolean isPint) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // 重新计价：所选车型与优惠券
            final com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter presenter = ((com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter) o.mPresenter);
            // Captured before the request, so the callback reports whether a coupon was chosen
            // when the request was sent. The same flag makes couponNo an empty string when no
            // coupon is chosen.
            final boolean couponNo = o.hireView.getCoupon() == null;
            // Values are Object rather than String because "cars" holds a list. For that reason
            // the body is built with getGlobalBodyObjectParam, not the getGlobalBodyParam used for
            // capacities.
            java.util.HashMap<String, Object> map = new java.util.HashMap<>(4);
            map.put("productNo", o.hireView.getProductNo());
            map.put("takeTime", o.hireView.getTakeTime());
            map.put("carpooled", isPint ? "1" : "0");
            java.util.List<java.util.Map<String, String>> cars = new java.util.ArrayList<>();
            // Adds one entry per chosen car, with its id and its count as a string. For example,
            // two of car A and one of car B give [{carId:A,count:"2"},{carId:B,count:"1"}]. An
            // empty choice sends an empty list.
            for (com.caltevan.client.data.entity.netcity.CapacityResult.CarOrderInfo car : o.hireView.getChoiceCar()) {
                java.util.Map<String, String> item = new java.util.HashMap<>(2);
                item.put("carId", car.getCarId());
                item.put("count", String.valueOf(car.getChoiceCount()));
                cars.add(item);
            }
            map.put("cars", cars);
            map.put("couponNo", couponNo ? "" : o.hireView.getCoupon().getCouponId());
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyObjectParam("queryPrice", map));
            presenter.mModel.setSubscribe(presenter.mModel.hireApi.getHireQueryPrice(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.hire.HirePriceInfo>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.hire.HirePriceInfo> result) {
                    // refreshHirePrice runs only on success. It receives the isCar argument as
                    // passed in and the couponNo flag captured above.
                    if (result.isSuccess()) presenter.mView.refreshHirePrice(result.getBody(), isCar, couponNo);
                }
            });
            return;
        }
    }

    @Override
    public void onPreProtocol(String detail) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // Passes the callback's detail straight to startWebActivity, with true and an empty
            // string for the other arguments.
            o.startWebActivity(true, detail, "");
            return;
        }
    }

    @Override
    public void onProtocol() {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            // Asks the presenter to load the hire protocol for the panel's current line number.
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            ((com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter) o.mPresenter).loadHireProtocol(o.hireView.getLineNo());
            return;
        }
    }

    @Override
    public void onHireSubmit(boolean isPint) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // Submits through checkProtocolThenSubmit with the screen's userPhone and false. This
            // is the same call the quick panel makes when isOtherCheck is false.
            o.checkProtocolThenSubmit(o.userPhone, false);
            return;
        }
    }
}
