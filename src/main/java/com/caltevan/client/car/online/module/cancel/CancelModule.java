/*
 * Drives the cancel flow of an online screen. showCancelPopup opens a confirm popup whose buttons
 * ask for the cancel rule, call the driver or confirm. Confirming runs doCancel, which posts the
 * order number, user token and stored reason; on success it opens the reason page and closes the
 * activity. CancelCallback fills the reason fields before the popup appears, and reset clears
 * them. Network failures go to the car view's netError.
 */
package com.caltevan.client.car.online.module.cancel;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.OnlineCancelReason;
import com.caltevan.client.car.online.widget.OnlineCancelPopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.QuickCancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

import model.CarOrderModel;
import model.JsonParams;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import route.OrderType2;

/**
 * Cancelling a hailing order from any online screen: the confirm popup (with the rule link and
 * the driver's phone), the cancel request, and what follows a cancel (reason page or home).
 */
public final class CancelModule implements CancelPresenter.CancelView {

    /**
     * The host screen; every popup and the follow-up navigation use it, and popups are skipped
     * once it is finishing.
     */
    public final BaseOnlineActivity activity;
    /**
     * Built with this module as its view, so the presenter's answers come back through the
     * CancelView methods below. Its model also sends the rule and cancel requests.
     */
    public final CancelPresenter presenter;
    /** The order the cancel is about, and the search points to go back to after it. */
    public OrderDetailResult orderDetail;
    public SearchBean fromSearch;
    public SearchBean toSearch;
    /**
     * The rule popup from notifyCancelRule; only the last one shown is kept.
     */
    public TextPopup tipPopup;
    public TextPopup cancelPopup;
    /**
     * Holds the confirm popup from showCancelPopup. It is dismissed before a new one opens and
     * after a successful cancel.
     */
    public OnlineCancelPopup loadingPopup;
    /** Reason chosen before the cancel request (sent with doCancel). */
    public String cancelCommentCode = "";
    /**
     * Null is tolerated here, because doCancel sends an empty string instead.
     */
    public String cancelRemark = "";

    public CancelModule(BaseOnlineActivity activity, BaseCarView carView) {
        this.activity = activity;
        this.presenter = new CancelPresenter(this, carView);
    }

    /** Forgets the order and the search points (after leaving the help-old flow). */
    public void reset() {
        // Clearing the reason as well keeps a later doCancel from sending a reason picked for an
        // earlier order.
        orderDetail = null;
        fromSearch = null;
        toSearch = null;
        cancelCommentCode = "";
        cancelRemark = "";
    }

    @Override
    public void showCancelPopup(CharSequence tl, CharSequence info, final OrderDetailResult order, boolean isPay, boolean isCancel, boolean isCountdown) {
        // No popup is attached to a window that is closing.
        if (activity == null || activity.isFinishing()) return;
        // Only one confirm popup stays open at a time.
        if (loadingPopup != null && loadingPopup.isShowing()) loadingPopup.dismiss();
        final OnlineCancelPopup popup = new OnlineCancelPopup(activity);
        popup.tip1Text.setText(tl);
        popup.tip2Text.setText(info);
        // The call-driver entry is hidden when there is no order or its driver phone is empty;
        // onCallDriver checks the order again.
        boolean hasDriver = order != null && !TextUtil.isEmptyString(order.getDriverPhone());
        popup.callDriverText.setVisibility(hasDriver ? android.view.View.VISIBLE : android.view.View.GONE);
        // Each button acts on the order passed in here, not on the orderDetail field.
        popup.listener = new OnlineCancelPopup.OnCancelListener() {
            @Override
            public void onCancelRule() {
                requestCancelRule(order);
            }

            @Override
            public void onEnsure() {
                doCancel(order);
            }

            @Override
            public void onCallDriver() {
                if (order != null) activity.doCall(order.getDriverPhone());
            }
        };
        // The popup is shown at the top of the activity's window, then kept so it can be dismissed
        // later.
        popup.showAtLocation(popup.contentView, android.view.Gravity.TOP, 0, 0);
        loadingPopup = popup;
    }

    /** Asks for the cancel rule text of the order (shown by notifyCancelRule). */
    public void requestCancelRule(OrderDetailResult order) {
        // Without an order there is nothing to ask about, so no request is sent.
        if (order == null) return;
        HashMap<String, String> map = new HashMap<>(1);
        map.put("orderNo", order.getOrderNo());
        CarOrderModel model = presenter.model;
        // JsonParams.toJson builds the body from the method name and the map, and it is sent as
        // UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParams.toJson("getCalcCancelRule", map));
        model.setSubscribe(model.api.getCalcCancelRule(body), new SingleCallBack<BaseResult<String>>() {
            @Override
            public void onResult(BaseResult<String> result) {
                // An unsuccessful answer is dropped with no message; only network errors are
                // reported.
                if (result.isSuccess()) notifyCancelRule(result.getBody());
            }

            @Override
            public void onError(Throwable e) {
                presenter.carView.netError(e);
            }
        });
    }

    /** Cancels the order for good (doCancel), with the reason picked before, if any. */
    public void doCancel(final OrderDetailResult order) {
        if (order == null) return;
        // The loading shown here is cleared in both onResult and onError.
        showCancelLoading();
        HashMap<String, String> map = new HashMap<>(4);
        map.put("orderNo", order.getOrderNo());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // After reset the code is "", so the request carries an empty cancelCommentCode rather
        // than leaving the key out.
        map.put("cancelCommentCode", cancelCommentCode == null ? "" : cancelCommentCode);
        map.put("cancelRemark", cancelRemark == null ? "" : cancelRemark);
        CarOrderModel model = presenter.model;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParams.toJson("doCancel", map));
        model.setSubscribe(model.api.doCancel(body), new SingleCallBack<BaseResult<QuickCancelResult>>() {
            @Override
            public void onResult(BaseResult<QuickCancelResult> result) {
                dismissCancelLoading();
                if (result.isSuccess()) {
                    // Passing isFinish as true means the current screen closes once the reason
                    // page is started.
                    notifyCancelSuccess(order, true, order.getOrderType(), true);
                } else {
                    notifyCancelFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissCancelLoading();
                presenter.carView.netError(e);
            }
        });
    }

    @Override
    public void notifyCancelRule(String info) {
        if (activity == null || activity.isFinishing()) return;
        TextPopup popup = new TextPopup(activity);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        // A null rule text shows an empty popup rather than failing.
        popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black), info == null ? "" : info);
        popup.rightButton.setText(activity.getString(R.string.car_i_know));
        popup.togglePopup();
        tipPopup = popup;
    }

    @Override
    public void notifyCancelSuccess(OrderDetailResult order, boolean status, OrderType2 ridestate, boolean isFinish) {
        // Closes the confirm popup that may still be open from showCancelPopup.
        if (loadingPopup != null && loadingPopup.isShowing()) loadingPopup.dismiss();
        // After a cancel the user is asked why (the reason page), then the page closes.
        Intent intent = new Intent(activity, OnlineCancelReason.class);
        // A null order still opens the reason page, with an empty order number.
        intent.putExtra("orderNo", order == null ? "" : order.getOrderNo());
        activity.customStartActivity(intent);
        // status and ridestate are not read here; only isFinish decides whether the activity
        // closes.
        if (isFinish) activity.finish();
    }

    @Override
    public void notifyCancelFailed() {
        presenter.carView.toast("取消失败，请稍后再试");
    }

    @Override
    public void showCancelLoading() {
        presenter.carView.loadingNoCancel();
    }

    @Override
    public void dismissCancelLoading() {
        presenter.carView.stopLoading();
    }
}
