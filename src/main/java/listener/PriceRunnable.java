/*
 * Polls the state of the first charter order for a CharterOrderList owner. Each run posts that
 * order's number to getOrderState. If the order has left PLACED, the item's status fields are
 * rewritten and the view resets its state. Otherwise the view gets the new price, and this same
 * runnable is posted again on the list's priceHandler after 5 seconds, so polling goes on only
 * while the order stays PLACED and a handler exists.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PriceRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public PriceRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public PriceRunnable(Object owner) {
        this(-1, owner);
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.car.charter.CharterOrderList) {
            com.caltevan.client.car.charter.CharterOrderList o = (com.caltevan.client.car.charter.CharterOrderList) owner;
            // 首个待支付订单：轮询状态与价格
            final com.caltevan.client.car.charter.presenter.CharterOrderPresenter presenter = (com.caltevan.client.car.charter.presenter.CharterOrderPresenter) o.mPresenter;
            // An empty order list ends the polling before any request is sent.
            if (presenter.orders.isEmpty()) return;
            final com.caltevan.client.data.entity.charter.CharterOrder.CharterOrderItem first = presenter.orders.get(0);
            // The anonymous callback needs the outer runnable to repost it; inside the callback,
            // this would refer to the callback itself.
            final java.lang.Runnable self = this;
            java.util.HashMap<String, String> map = new java.util.HashMap<>(1);
            map.put("orderNo", first.getOrderNo());
            // getGlobalBodyParam wraps the one-key map under "presently", and the result is sent
            // as a UTF-8 JSON body.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), presenter.mModel.getGlobalBodyParam("presently", map));
            presenter.mModel.setSubscribe(presenter.mModel.api.getOrderState(body), new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.charter.CharterOrderStateResult>>() {
                @Override
                public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.charter.CharterOrderStateResult> result) {
                    // An unsuccessful or empty reply returns without reposting, so a single failed
                    // poll also ends the polling.
                    if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
                    com.caltevan.client.data.entity.charter.CharterOrderStateResult state = result.getBody();
                    if (route.OrderStatus3.fromCode(state.getOrderStatus()) != route.OrderStatus3.PLACED) {
                        // Both status and state receive the raw status code, and statusName gets
                        // the matching OrderStatus3 text.
                        first.setStatus(state.getOrderStatus());
                        first.setState(state.getOrderStatus());
                        first.setStatusName(route.OrderStatus3.fromCode(state.getOrderStatus()).getText());
                        presenter.mView.notifyResetState(first);
                    } else {
                        presenter.mView.notifyResetPrice(state.getPrice());
                        // The 5000 ms delay is the polling interval; with a null priceHandler the
                        // loop stops after this price update.
                        if (o.priceHandler != null) o.priceHandler.postDelayed(self, 5000L);
                    }
                }
            });
            return;
        }
    }
}
