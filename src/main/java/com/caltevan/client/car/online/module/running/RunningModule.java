/*
 * Shows the in-progress order popup with a cancel and a look button. The look button calls
 * openOrder, which picks the detail page or the trip page from the order's state. Only one such
 * popup is kept open at a time.
 */
package com.caltevan.client.car.online.module.running;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.OnlineRunActivity;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.OnlineOrderInfo;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.lib.popup.TextPopup;

/**
 * The "you have an order in progress" popup of the online screens: the query is made by
 * BaseOnlineActivity.showRunningOrder, the answer comes back here.
 */
public final class RunningModule implements RunningPresenter.RunningView {

    public final BaseOnlineActivity activity;
    public final RunningPresenter presenter;
    /**
     * The last popup shown, kept so a new answer replaces it instead of stacking.
     */
    public TextPopup runningPopup;

    public RunningModule(BaseOnlineActivity activity, BaseCarView carView) {
        this.activity = activity;
        this.presenter = new RunningPresenter(this, carView);
    }

    @Override
    public void showRunningPopup(final OnlineOrderInfo order) {
        // A null order or a closing screen shows no popup.
        if (order == null || activity == null || activity.isFinishing()) return;
        if (runningPopup != null && runningPopup.isShowing()) runningPopup.dismiss();
        TextPopup popup = new TextPopup(activity);
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black), activity.getString(R.string.order_running));
        popup.setButtonTexts(activity.getString(R.string.cancel), activity.getString(R.string.look_now));
        // The lambda keeps this call's order, so each popup opens the order it was built for.
        popup.rightListener = v -> openOrder(order);
        popup.togglePopup();
        runningPopup = popup;
    }

    /** Finished or prepaid orders open the order detail, the others the trip page. */
    public void openOrder(OnlineOrderInfo order) {
        Intent intent;
        // The order must not be null, because its getters are read with no check. A finished
        // order, or a prepaid one even if unfinished, opens OnlineOrderDetail; any other opens
        // OnlineRunActivity.
        if (OnlineHelper.isFinishState(order.getServiceStatus(), order.getOrderStatus()) || OnlineHelper.isPrepaidPay(order)) {
            intent = new Intent(activity, OnlineOrderDetail.class);
        } else {
            intent = new Intent(activity, OnlineRunActivity.class);
        }
        // Both pages get the number under the same "orderNo" key.
        intent.putExtra("orderNo", order.getOrderNo());
        activity.customStartActivity(intent);
    }
}
