/*
 * Shows one charter order's detail, driven by the order number passed in the launch intent.
 * initCreate asks the presenter to load that order and wires the clicks. notifyDetail then renders
 * mPresenter.intercityDetail: it shows or hides parts of the screen, sets a tip and a bottom
 * button for the order status, and starts a payment countdown while the order is PLACED. The
 * static helpers take the activity and send JSON requests through the presenter's CharterModel,
 * each with a callback that holds the presenter. onResume asks for the state again, and onPause
 * and onDestroy stop the countdown.
 */
package com.caltevan.client.car.charter;

import collection.MapBuilder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import popup.PriceProtocolPopup;

import paramutil.ParamMapUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterOrderDetailBinding;
import com.caltevan.client.car.charter.presenter.CancelOrderCallback;
import com.caltevan.client.car.charter.presenter.CharterOrderDetailPresenter;
import com.caltevan.client.car.charter.presenter.OrderStateCallback;
import com.caltevan.client.car.charter.presenter.PriceRuleCallback;
import com.caltevan.client.car.charter.presenter.RefundCallback;
import com.caltevan.client.car.charter.presenter.RefundPriceCallback;
import com.caltevan.client.data.entity.charter.IntercityDetail;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import route.OrderStatus3;
import route.PageType;
import route.ProductType;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CharterModel;

import o0.LocationIconClick;

import p2.CancelOrderClickListener;
import p2.CancelTextClickListener;
import p2.ChildBirthdayClickListener;
import p2.ChildSaveClickListener;
import p2.ContactNameRuleClickListener;
import listener.ElectronTicketClickListener;
import p2.MoreTipClickListener;

import y3.CountdownRunnable;
import y3.ScrollChangeListener;

import java.util.HashMap;

import z2.LoginCodeBackListener;
import z2.LoginCodeTimeClickConsumer;
import z2.TitleBackListener;

public class CharterOrderDetail extends BaseCarActivity<CharterOrderDetailPresenter, ActivityCarCharterOrderDetailBinding> implements CharterOrderDetailPresenter.CharterView {
    public static final int STATE_NONE = 0;
    /**
     * Read once in initCreate and reused for every reload, state query, cancel and refund request.
     * It is null when the intent carries no "orderNo" extra.
     */
    public String orderNo;
    public MyHandler mHandler;

    /**
     * Created fresh each time a PLACED order is rendered. stopCountdown nulls the handler but
     * leaves the runnable in place.
     */
    public MyHandler countdownHandler = null;
    public CountdownRunnable countdownRunnable = null;
    /**
     * The starting value is replaced in the PLACED branch of notifyDetail before it is formatted
     * into the tip.
     */
    public long remainingTime = 1080L;

    @Override
    public final void initCreate() {
        // Binding must be set before any mDataBinding access below, because every view reference
        // goes through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_order_detail);
        mHandler = new MyHandler(mContext);
        orderNo = getIntent().getStringExtra("orderNo");
        // The first render waits for this load. Until then intercityDetail may be null, and the
        // helpers that read it without a null check would fail.
        mPresenter.loadDetail(orderNo);
        // Each clickable view gets a listener object built from a number and this activity. The
        // action for each click lives in that listener class.
        RxViewUtils.clicks(mDataBinding.charterDetailButton, new ChildBirthdayClickListener(7, this));
        RxViewUtils.clicks(mDataBinding.charterDetailDragging, new ContactNameRuleClickListener(5, this));
        RxViewUtils.clicks(mDataBinding.charterDetailPayTipLayout, new ElectronTicketClickListener(5, this));
        RxViewUtils.clicks(mDataBinding.charterDetailTelClick, new MoreTipClickListener(4, this));
        RxViewUtils.clicks(mDataBinding.charterDetailCancelClick, new CancelTextClickListener(5, this));
        RxViewUtils.clicks(mDataBinding.charterDetailPayClick, new TitleBackListener(3, this));
        // View.setOnScrollChangeListener exists only from API 23. Older devices cannot track the
        // scroll offset, so pull-to-refresh is turned off there instead of being gated by
        // updateRefreshEnabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mDataBinding.charterDetailNestedScroll.setOnScrollChangeListener(new ScrollChangeListener(this));
        } else {
            mDataBinding.orderCharterRefresh.setEnabled(false);
        }
        mDataBinding.orderCharterRefresh.setOnRefreshListener(new LoginCodeBackListener(5, this));
    }

    @Override
    public final CharterOrderDetailPresenter initPresenter() {
        return new CharterOrderDetailPresenter(mContext, this, new CharterModel());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void notifyDetail() {
        // Cancels any running countdown first. Each PLACED render posts a new runnable, so without
        // this, repeated renders would leave several timers ticking at once.
        stopCountdown();
        IntercityDetail info = mPresenter.intercityDetail;
        // With no detail, the method returns after stopping the countdown, and the views keep
        // whatever they showed before.
        if (info == null) {
            return;
        }
        mDataBinding.charterDetailTitle.setTitle(info.getTitle());
        mDataBinding.charterDetailTitle.setOnBackListener(new LocationIconClick(5, this));
        // The button row and pay bar are hidden, and the price row is shown, before the status
        // branches run. Each branch then turns on only what it needs, so a re-render after a state
        // change leaves no stale button behind.
        mDataBinding.charterDetailButtonLayout.setVisibility(View.GONE);
        mDataBinding.charterDetailPayLayout.setVisibility(View.GONE);
        mDataBinding.charterDetailPrice.setVisibility(View.VISIBLE);
        // Service completed gets a "contact driver" button. onBottomButtonClick uses the same
        // status tests to decide what that button does.
        if (mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.SERVICE_COMPLETED) {
            showTip("旅途漫长，请您注意安全");
            mDataBinding.charterDetailButton.setText("联系司机");
            mDataBinding.charterDetailButtonLayout.setVisibility(View.VISIBLE);
        } else if (mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.DISPATCHED
                || mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.MADE) {
            // DISPATCHED gets a fixed arrival tip. MADE builds its tip from getConfirmHours, so a
            // value of 2 reads "within 2 hours".
            showTip(mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.DISPATCHED ?
                    "司机将提前抵达上车地点恭候您，请按时上车" :
                    "我们会在" + mPresenter.intercityDetail.getConfirmHours() + "小时内确认车辆信息，请稍等");
            // The cancel button appears only when the server's cancelable flag is the exact string
            // "1". Any other value, including null, leaves the row hidden.
            if ("1".equals(mPresenter.intercityDetail.getCancelable())) {
                mDataBinding.charterDetailButton.setText("取消订单");
                mDataBinding.charterDetailButtonLayout.setVisibility(View.VISIBLE);
            }
        } else if (mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.PLACED) {
            mDataBinding.charterDetailPrice.setVisibility(View.GONE);
            mDataBinding.charterDetailPayLayout.setVisibility(View.VISIBLE);
            Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.car_icon_charter_tel);
            // setCompoundDrawables draws a drawable at its current bounds, so a 17dp square is set
            // here. Without bounds the icon would not show. When the resource is missing, null is
            // passed and no icon appears.
            if (null != img) img.setBounds(0, 0, Dip.dip2px(17), Dip.dip2px(17));
            mDataBinding.charterDetailTelClick.setCompoundDrawables(null, img, null, null);

            String payAmount = "¥" + TextUtil.subZeroAndDot(mPresenter.intercityDetail.getPayAmount());
            mDataBinding.charterDetailPayAmount.setText(payAmount);
            // The countdown length comes from the gap between the detail's end and start times.
            // DateUtil.secondToTime formats it for the tip.
            remainingTime = DateUtil.getSectionTime(mPresenter.intercityDetail.getEndTime(), mPresenter.intercityDetail.getStartTime());
            showTip("请在" + DateUtil.secondToTime(remainingTime) + "内完成付款，超时订单将关闭");
            // 开启倒计时
            countdownHandler = new MyHandler(mContext);
            countdownRunnable = new CountdownRunnable(this);
            // postAtFrontOfQueue makes the first tick run ahead of other queued messages, not
            // after a delay.
            countdownHandler.postAtFrontOfQueue(countdownRunnable);
        } else {
            // Every status not matched above, including any unknown value, falls here and offers
            // "book again".
            showTip("感谢使用，欢迎再次预定");
            mDataBinding.charterDetailButton.setText("再次预定");
            mDataBinding.charterDetailButtonLayout.setVisibility(View.VISIBLE);
        }
        // 取消规则
        mDataBinding.charterDetailCancelText.setText("订单派车后，在" + mPresenter.intercityDetail.getFreeCancelTime() +
                "以前可免费取消；超过最晚取消时间，将收取您" + mPresenter.intercityDetail.getPenalty() + "元违约金。");
        // info
        String touchPrice = TextUtil.subZeroAndDot(mPresenter.intercityDetail.getPrice());
        // TextUtil.subZeroAndDot goes before the unit. Presumably it trims trailing zeros from the
        // price text.
        mDataBinding.charterDetailPrice.setRightText(touchPrice + "元");
        mDataBinding.charterDetailPassengerName.setText(mPresenter.intercityDetail.getPassengerName());
        // The passenger phone is shown through TextUtil.getSecretPhone, not in raw form.
        mDataBinding.charterDetailPassengerPhone.setText("手机号  " + TextUtil.getSecretPhone(mPresenter.intercityDetail.getPassengerPhone()));
        mDataBinding.charterDetailAddress.setRightText(mPresenter.intercityDetail.getAddress());
        mDataBinding.charterDetailTime.setRightText(mPresenter.intercityDetail.getUseTime());
        // 车型
        int people = 0;
        int luggage = 0;
        String vehicleName = "";
        // The loop adds up passengers and luggage over all items, but vehicleName keeps only the
        // last item's name. Take two items, the first with 3 passengers and 1 bag, the last named
        // X with 2 passengers and 2 bags. The result is "X | 乘客x5 行李x3". With no items,
        // vehicleName stays empty.
        if (mPresenter.intercityDetail.getItems().size() > 0) {
            for (int index = 0; index < mPresenter.intercityDetail.getItems().size(); index++) {
                luggage += mPresenter.intercityDetail.getItems().get(index).getLuggageCount();
                people += mPresenter.intercityDetail.getItems().get(index).getPassengerCount();
                vehicleName = mPresenter.intercityDetail.getItems().get(index).getVehicleName();
            }
            StringBuilder builder = new StringBuilder();
            builder.append(vehicleName);
            builder.append(" | ");
            builder.append("乘客x");
            builder.append(people);
            builder.append(" ");
            builder.append("行李x");
            builder.append(luggage);
            vehicleName = builder.toString();
        }
        // 时间截取
        String showTime = mPresenter.intercityDetail.getCreateTime();
        // A plain "yyyy-MM-dd" date is exactly 10 characters and is shown as it is. Longer values
        // are parsed as "yyyy-MM-dd HH:mm:ss" and cut down to month and day. A longer value in
        // another layout depends on how DateUtil.getDateTime handles a parse mismatch.
        if (showTime.length() > 10) {
            showTime = DateUtil.getDateTime(showTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日");
        }
        mDataBinding.charterDetailInfoTime.setText(new StringBuilder().append(showTime).append("  ")
                .append(mPresenter.intercityDetail.getUseTime()).append("用车").toString());
        mDataBinding.charterDetailInfoAddress.setText(mPresenter.intercityDetail.getAddress());
        // Day packages show the separate type row and put the vehicle summary there. Other
        // products put the summary in the product line instead.
        if (mPresenter.intercityDetail.getProductType() == ProductType.DAY) {
            mDataBinding.charterDetailInfoType.setVisibility(View.VISIBLE);
            mDataBinding.charterDetailInfoName.setText(mPresenter.intercityDetail.getCityName() + "出发包车");
            mDataBinding.charterDetailInfoProduct.setText(mPresenter.intercityDetail.getPackageName() + "套餐");
            mDataBinding.charterDetailInfoType.setText(vehicleName);
        } else {
            mDataBinding.charterDetailInfoName.setText(mPresenter.intercityDetail.getCityName() + "—" + mPresenter.intercityDetail.getPackageName());
            mDataBinding.charterDetailInfoProduct.setText(vehicleName);
        }
        // The phone button under the pay bar shows only when the detail carries a non-empty driver
        // phone.
        boolean isInfo = !TextUtil.isEmptyString(mPresenter.intercityDetail.getDriverPhone());
        mDataBinding.charterDetailTelClick.setVisibility(isInfo ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void notifyCancelSucceed() {
        // After a successful cancel, the whole detail is fetched again rather than patched, so the
        // status branches re-run.
        mPresenter.loadDetail(orderNo);
    }

    @Override
    public final void notifyResetPrice(String price) {
        mDataBinding.charterDetailPayAmount.setText("¥" + TextUtil.subZeroAndDot(price));
    }

    @Override
    public final void notifyResetRefresh() {
        // Stops the refresh indicator only if it is running, so this can be called after any
        // request finishes.
        if (mDataBinding.orderCharterRefresh.isRefreshing()) {
            mDataBinding.orderCharterRefresh.stopRefresh();
        }
    }

    @Override
    public final void notifyResetState(String code) {
        // The countdown is stopped in both branches. The local branch restarts it through
        // notifyDetail when the order is still PLACED.
        stopCountdown();
        // An empty code means "ask the server". A state request is sent under the "presently" key
        // with the order number, and OrderStateCallback receives the presenter, true and the order
        // number. onResume always takes this path.
        if (TextUtil.isEmptyString(code)) {
            CharterOrderDetailPresenter presenter = mPresenter;
            String no = orderNo;
            HashMap<String, String> map = new HashMap<>(1);
            map.put("orderNo", no);
            CharterModel model = presenter.mModel;
            OrderStateCallback callback = new OrderStateCallback(presenter, true, no);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyParam("presently", map));
            model.setSubscribe(model.api.getOrderState(body), callback);
        } else {
            // A non-empty code is written onto the cached detail and applied through
            // refreshStatus, then the screen is rendered again without a network call. Nothing
            // happens if no detail has loaded.
            if (null != mPresenter.intercityDetail) {
                mPresenter.intercityDetail.setStatusNote(code);
                mPresenter.intercityDetail.refreshStatus();
                notifyDetail();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back on an unpaid order opens a confirm dialog instead of leaving. When a driver phone
        // exists, the message adds a line that points to the customer-service phone below.
        if (null != mPresenter.intercityDetail && mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.PLACED) {
            String msg = TextUtil.isEmptyString(mPresenter.intercityDetail.getDriverPhone()) ?
                    "您还未完成支付，确定要返回吗？" :
                    "您还未完成支付，确定要返回吗？\n若有疑问可联系下方客服电话";
            TextPopup popup = new TextPopup(mContext);
            popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
            popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.dim), msg);
            popup.rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_dim));
            popup.setButtonTexts("确定返回", "取消");
            // The left button ("确定返回") is handed to the listener. The right button only closes the
            // dialog through TextPopup's own handling.
            popup.leftListener = new LoginCodeTimeClickConsumer(4, this);
            popup.togglePopup();
            // Kept so dismissPopups can close it when the activity leaves.
            backPopup = popup;
        } else {
            // Open popups are closed before the default back handling finishes the activity.
            dismissPopups();
            super.onBackPressed();
        }
    }

    /**
     * Needs a loaded intercityDetail for the product number. Price rules already in
     * presenter.items are reused at once. Otherwise a loading view is shown and the rules are
     * fetched under the "contents" key.
     */
    public static void requestPriceRule(CharterOrderDetail detail) {
        CharterOrderDetailPresenter presenter = detail.mPresenter;
        String productNo = presenter.intercityDetail.getProductNo();
        if (null != presenter.items && presenter.items.size() > 0) {
            presenter.mView.showPriceProtocolPopup();
            return;
        }
        HashMap<String, String> bodyMap = MapBuilder.create(1, "productNo", productNo);
        presenter.mView.loading();
        CharterModel model = presenter.mModel;
        PriceRuleCallback callback = new PriceRuleCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyParam("contents", bodyMap));
        model.setSubscribe(model.api.getPriceRule(body), callback);
    }

    public PriceProtocolPopup priceProtocolPopup;
    @Override
    public final void showPriceProtocolPopup() {
        // Does nothing when the presenter has no rule items. Otherwise it builds a new popup from
        // those items and shows it at the top of its parentView with the picker animation.
        if (null != mPresenter.items && mPresenter.items.size() > 0) {
            priceProtocolPopup = new PriceProtocolPopup(mContext);
            priceProtocolPopup.setItems(mPresenter.items);
            if (priceProtocolPopup.isShowing()) {
                priceProtocolPopup.dismiss();
            } else {
                priceProtocolPopup.setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
                priceProtocolPopup.showAtLocation(priceProtocolPopup.parentView, Gravity.TOP, 0, 0);
            }
        }
    }

    /**
     * Dials only when the driver phone is non-empty. intercityDetail must already be loaded.
     */
    public static void callDriverPhone(CharterOrderDetail detail) {
        if (!TextUtil.isEmptyString(detail.mPresenter.intercityDetail.getDriverPhone())) {
            detail.doCall(detail.mPresenter.intercityDetail.getDriverPhone());
        }
    }

    public static void reloadDetail(CharterOrderDetail detail) {
        detail.mPresenter.loadDetail(detail.orderNo);
    }

    /**
     * Both popups are assigned lazily, so each stays null until first shown, which is why
     * dismissPopups checks for null.
     */
    public TextPopup backPopup;
    public TextPopup cancelPopup;
    /**
     * Sends the order number under the "cancel" key behind a loading view. CancelOrderCallback
     * keeps the order number for its follow-up.
     */
    public static void requestCancelOrder(CharterOrderDetail detail) {
        CharterOrderDetailPresenter presenter = detail.mPresenter;
        String no = detail.orderNo;
        HashMap<String, String> map = new HashMap<>(1);
        map.put("orderNo", no);
        presenter.mView.loading();
        CharterModel model = presenter.mModel;
        CancelOrderCallback callback = new CancelOrderCallback(presenter, no);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyParam("cancel", map));
        model.setSubscribe(model.api.cancelOrder(body), callback);
    }

    /**
     * The branches mirror notifyDetail's button labels. A completed order dials the phone of the
     * first item, not the driver phone. A dispatched or made order asks for the refund amount. Any
     * other status opens the charter page of the main activity.
     */
    public static void onBottomButtonClick(CharterOrderDetail detail) {
        CharterOrderDetailPresenter presenter = detail.mPresenter;
        if (null == presenter.intercityDetail) return;
        if (presenter.intercityDetail.getOrderStatus() == OrderStatus3.SERVICE_COMPLETED) {
            if (presenter.intercityDetail.getItems().size() > 0) {
                String phone = presenter.intercityDetail.getItems().get(0).getPhone();
                detail.doCall(phone);
            }
        } else if (presenter.intercityDetail.getOrderStatus() == OrderStatus3.DISPATCHED
                || presenter.intercityDetail.getOrderStatus() == OrderStatus3.MADE) {
            String no = detail.orderNo;
            HashMap<String, String> map = new HashMap<>(2);
            // The map is sized for two entries: the order number and the user-token entry that
            // ParamMapUtil adds.
            ParamMapUtil.putWithUserToken(map, "userToken", "orderNo", no);
            // Unlike cancel and price-rule requests, refund calls use loadingNoCancel.
            presenter.mView.loadingNoCancel();
            CharterModel model = presenter.mModel;
            RefundPriceCallback callback = new RefundPriceCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyParam("refund_price", map));
            model.setSubscribe(model.api.getCharterRefundPrice(body), callback);
        } else {
            Intent intent = new Intent(detail, BaseApplication.getInstance().getMainActivity());
            intent.putExtra("pageType", PageType.CHARTER_MAIN.getType());
            intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
            detail.customStartActivity(intent);
            // The finish call comes after startActivity, so the new page is already requested when
            // this screen's stack is cleared.
            CacheActivity.finishActivity();
        }
    }

    /**
     * Same body as the refund-price query but sent under "refund" to getCharterRefund. It runs
     * once the user confirms in showRefundPricePopup.
     */
    public static void requestRefund(CharterOrderDetail detail) {
        CharterOrderDetailPresenter presenter = detail.mPresenter;
        String no = detail.orderNo;
        HashMap<String, String> map = new HashMap<>(2);
        ParamMapUtil.putWithUserToken(map, "userToken", "orderNo", no);
        presenter.mView.loadingNoCancel();
        CharterModel model = presenter.mModel;
        RefundCallback callback = new RefundCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyParam("refund", map));
        model.setSubscribe(model.api.getCharterRefund(body), callback);
    }

    @Override
    public final void showRefundPricePopup(String price) {
        TextPopup popup = new TextPopup(this);
        popup.setLayoutMode(TextPopup.TITLE_TWO_BUTTON);
        popup.titleText.setText("取消订单");
        popup.setContentWithColor(ContextCompat.getColor(this, R.color.dim), price);
        popup.contentText.setGravity(Gravity.START);
        popup.setButtonTexts("确认取消", "暂不取消");
        popup.leftListener = new ChildSaveClickListener(4, this);
        popup.togglePopup();
        textPopup = popup;
    }

    /**
     * Here the confirming action ("确定取消") sits on the right button, the reverse of the refund
     * dialog.
     */
    public static void showCancelPopup(CharterOrderDetail detail) {
        TextPopup popup = new TextPopup(detail.mContext);
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        popup.setContentWithColor(ContextCompat.getColor(detail.mContext, R.color.dim), "您是否要取消订单？");
        popup.setButtonTexts("稍后再说", "确定取消");
        popup.rightListener = new CancelOrderClickListener(2, detail);
        popup.togglePopup();
        detail.cancelPopup = popup;
    }

    /**
     * Tips turn orange on a PLACED order and blue otherwise. intercityDetail must be non-null when
     * this is called.
     */
    public final void showTip(String msg) {
        int textColor = R.color.blue_3;
        int bgColor = R.color.trans_blue_3;
        if (mPresenter.intercityDetail.getOrderStatus() == OrderStatus3.PLACED) {
            textColor = R.color.orange_text_6;
            bgColor = R.color.car_orange_bg_1;
        }
        mDataBinding.charterDetailTip.setText(msg);
        mDataBinding.charterDetailTip.setTextColor(ContextCompat.getColor(mContext, textColor));
        mDataBinding.charterDetailTip.setBackgroundResource(bgColor);
    }

    /**
     * Pull-to-refresh works only at the very top. An offset of 0 enables it, and an offset of 120
     * disables it until the content is scrolled back.
     */
    public static void updateRefreshEnabled(CharterOrderDetail detail, int verticalOffset) {
        detail.mDataBinding.orderCharterRefresh.setEnabled(verticalOffset == 0);
    }

    /**
     * Returns the presenter under its base type for callers that need only the BaseCarPresenter
     * API.
     */
    public static BaseCarPresenter getDetailPresenter(CharterOrderDetail detail) {
        return detail.mPresenter;
    }

    // **************************************************** 关闭 ********************************************************

    public final void dismissPopups() {
        if (priceProtocolPopup != null) {
            priceProtocolPopup.dismiss();
        }
        if (backPopup != null) {
            backPopup.dismiss();
        }
        if (cancelPopup != null) {
            cancelPopup.dismiss();
        }
    }

    /**
     * A no-op unless both parts exist. Because the handler is nulled, a second call does nothing
     * until a PLACED render creates a new pair.
     */
    public final void stopCountdown() {
        if (countdownRunnable != null && countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner binding gets its own teardown, apart from the popups and countdown.
        mDataBinding.charterAdventBanner.onDestroy();
        dismissPopups(); // 页销毁关闭弹窗
        stopCountdown();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The countdown stops while paused. On return, onResume asks for the state again, and the
        // restart depends on that response.
        stopCountdown();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty code makes notifyResetState ask the server for the current state rather than
        // reuse the cached detail.
        notifyResetState("");
    }
}
