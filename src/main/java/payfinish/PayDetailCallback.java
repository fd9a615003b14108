/*
 * Handles the order-detail response of the charter pay-finish page. It stores the detail on the
 * presenter. When the view is the CharterPayFinish page, it also writes the state text, the title
 * and a summary line into that page's binding.
 */
package payfinish;

/**
 * Response handling of a car request (generated).
 * 支付完成页：订单详情。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayDetailCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.charter.IntercityDetail>> {

    private final payfinish.CharterPayFinishPresenter p;

    public PayDetailCallback(payfinish.CharterPayFinishPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.charter.IntercityDetail> result) {
        p.mView.stopLoading();
        // A failed result or an empty body leaves both the previous detail and the page unchanged.
        if (!result.isSuccess() || result.getBody() == null) return;
        p.detail = result.getBody();
        // The page shows the order's state (支付成功 once it is paid), the product and the amount.
        if (p.mView instanceof com.caltevan.client.car.charter.CharterPayFinish) {
            com.caltevan.car.client.databinding.ActivityCarCharterPayFinishBinding binding =
                    (com.caltevan.car.client.databinding.ActivityCarCharterPayFinishBinding) ((com.caltevan.client.car.charter.CharterPayFinish) p.mView).mDataBinding;
            route.OrderStatus3 state = p.detail.getOrderStatus();
            // PLACED shows 订单未支付, REVOKED or REFUNDED show 订单 plus the state's name, and any other
            // state shows 支付成功. The title uses the same split, with 支付结果 for those three states.
            binding.charterPayText.setText(state == route.OrderStatus3.PLACED ? "订单未支付"
                    : state == route.OrderStatus3.REVOKED || state == route.OrderStatus3.REFUNDED ? "订单" + state.getName() : "支付成功");
            binding.charterPayTitle.setTitle(state == route.OrderStatus3.PLACED || state == route.OrderStatus3.REVOKED
                    || state == route.OrderStatus3.REFUNDED ? "支付结果" : "支付成功");
            // The city and package name are joined by one space, then two spaces and ¥ come before
            // the formatted amount.
            binding.charterPayDes.setText(p.detail.getCityName() + " " + p.detail.getPackageName() + "  ¥" + com.caltevan.lib.util.TextUtil.subZeroAndDot(p.detail.getPayAmount()));
        }
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
