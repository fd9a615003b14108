/*
 * Button handler for the cancelled-order notice: it takes the screen from CancelModule, goes back
 * to OnlineHomeFragment in one of two ways and then finishes the trip screen. The order state,
 * order and centre flag are fixed at construction.
 */
package listener;

import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.client.data.entity.car.CarOrderInfo;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.car.online.module.cancel.CancelModule;
import com.caltevan.lib.popup.TextPopup;

import route.OrderState;

/**
 * 订单被取消的提示框点“我知道了”：司机取消（非客服中心取消）时以原起终点回到叫车首页重新叫车，
 * 其它情况回到叫车首页；行程页随后关闭。
 */
public final class CancelListener implements TextPopup.OnButtonListener {

    private final CancelModule cancelModule;
    private final OrderState orderState;
    private final CarOrderInfo orderInfo;
    private final boolean isCenter;

    public CancelListener(CancelModule cancelModule, OrderState orderState, CarOrderInfo orderInfo, boolean isCenter) {
        this.cancelModule = cancelModule;
        this.orderState = orderState;
        this.orderInfo = orderInfo;
        this.isCenter = isCenter;
    }

    @Override
    public void onButton() {
        BaseOnlineActivity activity = cancelModule.activity;
        // If the activity is gone or already finishing, nothing is started and nothing is
        // finished.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only a driver revocation that the service centre did not make takes this branch, which
        // passes the module's saved order detail and from/to searches; a centre cancellation or
        // any other state goes to the else branch.
        if (!isCenter && orderState == OrderState.DRIVER_REVOKED) {
            OnlineHomeFragment.show(activity, cancelModule.orderDetail, cancelModule.fromSearch, cancelModule.toSearch, 1, false);
        } else {
            // A null order falls back to an empty order number instead of throwing.
            OnlineHomeFragment.startFromOrderNo(activity, orderInfo == null ? "" : orderInfo.getOrderNo(), 0);
        }
        // Finish runs after either branch, so the trip page closes once the home page has been
        // started.
        activity.finish();
    }
}
