/*
 * Handles the quick-booking panel's callbacks when the owner is a NetCityShiftDetail; with any
 * other owner they do nothing. onRePrice reads the selected shift, ticket count and coupon from
 * the owner's quickView, posts them to queryPrice, and refreshes the quick price on success.
 * onCoupon simply calls onRePrice. The protocol callbacks either open a web page or ask the
 * presenter for the line's protocol. Submit either opens the phone page or goes through
 * checkProtocolThenSubmit, depending on the flag it receives.
 */
package o4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class QuickViewListener implements com.caltevan.client.car.netcity.widget.NetCityQuickView.OnClickEnsure {
    private final int index;
    private final Object owner;

    public QuickViewListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public QuickViewListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onProtocol() {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter presenter = (com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter) o.mPresenter;
            // Skipped when no shift is selected, because the line number comes from the selected
            // shift.
            if (o.quickView.getShiftQuickInfo() != null) presenter.loadQuickProtocol(o.quickView.getShiftQuickInfo().getLineNo());
            return;
        }
    }

    @Override
    public void onPreProtocol(String key) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            o.startWebActivity(true, key, "");
            return;
        }
    }

    @Override
    public void onQuickSubmit(boolean isOtherCheck) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // When isOtherCheck is true, the static openPhonePage is called with the screen. When
            // it is false, the screen's own userPhone goes through checkProtocolThenSubmit.
            if (isOtherCheck) com.caltevan.client.car.netcity.NetCityShiftDetail.openPhonePage(o); else o.checkProtocolThenSubmit(o.userPhone, false);
            return;
        }
    }

    @Override
    public void onCoupon() {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            // 优惠券在价格区内选定后重新计价
            this.onRePrice();
            return;
        }
    }

    @Override
    public void onChoicePassenger(int count, java.util.List<com.caltevan.base.data.global.Passenger> contacts) {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // Passes the panel's count and current contact list to the screen's contact picker.
            o.openContactPicker(count, contacts);
            return;
        }
    }

    @Override
    public void onRePrice() {
        if (owner instanceof com.caltevan.client.car.netcity.NetCityShiftDetail) {
            com.caltevan.client.car.netcity.NetCityShiftDetail o = (com.caltevan.client.car.netcity.NetCityShiftDetail) owner;
            // 重新计价：班次、人数、优惠券
            final com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter presenter = ((com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter) o.mPresenter);
            com.caltevan.client.data.entity.netcity.QuickShift.NetCityChoiceItem shift = o.quickView.getShiftQuickInfo();
            // No request is sent without a selected shift, because productNo comes from it.
            if (shift == null) return;
            java.util.HashMap<String, String> map = new java.util.HashMap<>(4);
            map.put("productNo", shift.getProductNo());
            // The ticket count is sent as a string, so 3 tickets give "3". Below, a missing coupon
            // is sent as an empty couponNo.
            map.put("ticketCount", String.valueOf(o.quickView.getCount()));
            map.put("couponNo", o.quickView.getCoupon() == null ? "" : o.quickView.getCoupon().getCouponId());
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("queryPrice", map));
            // Uses quickApi rather than the hireApi that the hire panel uses. Only a successful
            // result updates the price.
            presenter.mModel.setSubscribe(presenter.mModel.quickApi.getQueryPrice(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<entity.PriceInfo>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<entity.PriceInfo> result) {
                    if (result.isSuccess()) presenter.mView.refreshQuickPrice(result.getBody());
                }
            });
            return;
        }
    }
}
