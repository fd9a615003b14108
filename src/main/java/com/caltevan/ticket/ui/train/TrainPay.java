/*
 * Drives the train-ticket payment screen: it loads the order's price, route and deadline, lists
 * the payment channels the server offers, and hands the chosen channel's payment string to the
 * Alipay, WeChat or UnionPay SDK. Order details are fetched on every resume and restart a
 * once-per-second countdown built from server time. When the countdown reaches zero it marks the
 * order expired, disables the pay button and opens the order screen ten seconds later. A pay click
 * asks the server for channel-specific pay info, and success is reported in three ways: an Alipay
 * result message on resultHandler, a WeChat broadcast, or a pay_result extra in onActivityResult.
 * Background payment threads report back only by posting to resultHandler.
 */
package com.caltevan.ticket.ui.train;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.TicketConstant;
import com.caltevan.ticket.data.entity.SuccessTicketResult;
import com.caltevan.ticket.data.entity.ticket.PayResult;
import com.caltevan.ticket.data.entity.train.PayOrderDetailResult;
import com.caltevan.ticket.data.entity.train.TrainPayInfoResult;
import com.caltevan.ticket.data.entity.train.TrainPayMethod;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.TrainPayModelAdapter;
import com.caltevan.ticket.ui.ticket.PayFinish;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Activity that owns all payment state for one order, identified by the orderNo extra. The from
 * extra, kept in sourcePage, picks the analytics events and the screen opened on back or success.
 */
public class TrainPay extends BaseActivity {

    @BindView(R.id.train_pay_call_service_phone)
    TextView servicePhoneView;//客服电话

    @BindView(R.id.pay_info_line_start)
    TextView startCityView;//火车始发地

    @BindView(R.id.pay_info_line_end)
    TextView endCityView;//火车到达地

    @BindView(R.id.pay_info_line_price)
    TextView priceView;//实付款

    @BindView(R.id.pay_total_price)
    TextView totalPrice;//总价格

    @BindView(R.id.pay_coupon)
    TextView payCoupon;//优惠卷金额


    @BindView(R.id.pay_type)
    TextView payType;//支付方式


    @BindView(R.id.train_pay_time_limit)
    TextView payTimeLimit;//时间限制文本

    @BindView(R.id.click_pay)
    TextView pay;

    @BindView(R.id.train_pay_choice_model)
    RecyclerView modelListView;

    @BindView(R.id.train_pay_title)
    Title title;


    /**
     * Created in initPayModels once the channel list arrives, so it stays null until
     * loadPayChannels succeeds.
     */
    private TrainPayModelAdapter modelAdapter;

    public String amount;

    public String expireTime;//截止时间

    /**
     * Scratch values recomputed from remainingSeconds on each tick. For example, 125 seconds gives
     * 2 minutes and 5 seconds.
     */
    private long countdownMinutes;

    private long countdownSeconds;

    /**
     * 剩余时间
     */
    private long remainingSeconds = 18 * 60;

    /**
     * Copied from the from extra. It is compared against the literal screen names TrainOrderList,
     * GrabTrainTicketSubmit, GrabTicketOrderDetail and OrderDetail to choose navigation targets
     * and analytics events.
     */
    private String sourcePage;

    /**
     * Set to true only by countdownTask when remainingSeconds reaches zero. onPayClicked checks it
     * first, so an expired order never triggers a pay-info request.
     */
    private boolean orderExpired = false;//订单已过期

    /**
     * 支付方式
     **/
    private List<TrainPayMethod.PayMethod> payMethods = new ArrayList<>();

    /**
     * The channel currently checked in the list. It stays null until a server channel is
     * pre-checked or the user taps one, and while it is null a pay click only shows a toast.
     */
    private PayType selectedPayType = null;

    private String orderNo;

    /**
     * Partial wake lock acquired in create and released in onDestroy, so the CPU keeps running for
     * the whole life of the screen.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Kept so that onDestroy can unregister the same instance registered in registerPayReceiver.
     */
    private PayResultReceiver payResultReceiver;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.train_pay);

        // The views must be bound before title, pay and the other fields are used below, otherwise
        // those fields are still null.
        ButterKnife.bind(this);

        title.init(R.string.pay_model, this);

        initStatusBar(R.color.title);


        // If the screen is started without extras, orderNo stays null and onPayClicked refuses to
        // pay with an invalid order number toast.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            sourcePage = bundle.getString("from");
        }

        // onClick dispatches on the view id, covering both this button and the service phone view.
        pay.setOnClickListener(this);


        pay.setBackgroundColor(ContextCompat.getColor(TrainPay.this, R.color.train_submit_order));

        findViewById(R.id.train_pay_call_service_phone).setOnClickListener(this);

        // throttleFirst ignores further taps for two seconds after the first, so a double tap does
        // not start the leave-and-navigate flow twice.
        RxView.clicks(title.getBackView()).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExpirePopup();
            }
        });

        // Must exist before loadOrderDetail posts countdownTask; that first post happens from
        // onResume, which runs after create.
        countdownHandler = new Handler();

        // Registered before any payment starts, so the WeChat result broadcast cannot arrive
        // before a listener exists.
        registerPayReceiver();

        // Despite its name, this asks for the phone-state permission up front, which payByUnionPay
        // later requires.
        registerResultReceiver();

        //保持CPU运行

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // PARTIAL_WAKE_LOCK keeps the CPU on while letting the screen turn off.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");

        wakeLock.acquire();

        // The channel list is loaded once per creation, while the order details reload on every
        // resume.
        loadPayChannels();

    }

    /**
     * 申请需要的权限
     */
    private void registerResultReceiver() {
        // On Android 6 and above, runtime permission is requested only if it is not already
        // granted. A denial only shows a toast; the UnionPay path checks the permission again
        // before paying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                final String[] permissions = new String[] { Manifest.permission.READ_PHONE_STATE };
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions,
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String permission) {
                            }
                            @Override
                            public void onDenied(String permission) {
                                Toast.showShortToast(TrainPay.this, R.string.toast_permission_denied);
                            }
                        });
            }
        }
    }

    /**
     * Runs payByUnionPay right away when no runtime request is needed (below Android 6, or NFC
     * already granted). Otherwise it pays only from the grant callback, and a denial leaves the
     * payment unstarted.
     */
    private void payWithNfcPermission(final String voucherNo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.NFC)) {
                final String[] permissions = new String[] { Manifest.permission.NFC };
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions,
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String permission) {
                                payByUnionPay(voucherNo);
                            }
                            @Override
                            public void onDenied(String permission) {
                                Toast.showShortToast(TrainPay.this, "NFC权限已被您拒绝");
                            }
                        });
            }else{
                payByUnionPay(voucherNo);
            }
        }else{
            payByUnionPay(voucherNo);
        }

    }

    /**
     * Back is handled on key up: the navigation in showExpirePopup runs first, then the default
     * handling still happens through super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showExpirePopup();

        }
        return super.onKeyUp(keyCode, event);
    }


    /*********************************
     * 停止倒计时并返回来源界面
     ********************************/
    private void showExpirePopup() {

        // Stops the ticking first, so the countdown cannot reach zero and schedule its own
        // navigation after the user has already left.
        countdownHandler.removeCallbacks(countdownTask);

        // List-based sources open TrainOrderList for result with request code 10 and close this
        // screen. The grab-ticket detail source opens its detail screen without finishing here,
        // and every other source falls back to TrainOrder.
        if ("TrainOrderList".equals(sourcePage) || "GrabTrainTicketSubmit".equals(sourcePage)) {
            Intent intent = new Intent(this, TrainOrderList.class);
            intent.putExtra("orderNo", orderNo);
            startActivityForResult(intent, 10);
            finish();
        } else if ("GrabTicketOrderDetail".equals(sourcePage)) {
            Intent intent = new Intent(this, GrabTicketOrderDetail.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        } else {
            openTrainOrder();
        }
    }

    /**********************
     * 打开列车订单
     **********************/
    private void openTrainOrder() {
        // Shared by the back flow and the ten-second delay after expiry. Finishing keeps this
        // payment screen out of the back stack.
        Intent intent = new Intent(this, TrainOrder.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }


    /***********************************
     * 创建支付方式视图
     **********************************/
    private void initPayModels() {

        //选中默认支付方式
        for (int i = 0; i < payMethods.size(); i++) {
            // A channel counts as pre-selected when its checked code equals its own channel code.
            // If several match, the last one wins for selectedPayType and label, while each of
            // them is still marked checked.
            if (payMethods.get(i).getCheckedChannelCode().equals(payMethods.get(i).getChannelCode())) {
                selectedPayType = payMethods.get(i).getChannelCode();
                payMethods.get(i).setChecked(true);
                // Shows the pre-selected channel's display value in brackets next to the
                // pay-method label, for example (value).
                if (selectedPayType != null) {
                    payType.setText("(" + selectedPayType.getValue() + ")");
                }
            } else {
                payMethods.get(i).setChecked(false);
            }
        }


        // The adapter is rebuilt on every channel load with the same payMethods list, so later
        // check changes only need notifyDataSetChanged.
        modelListView.setLayoutManager(new LinearLayoutManager(this));

        modelAdapter = new TrainPayModelAdapter(this, payMethods);

        // Taps arrive as item positions in payMethods, because the adapter is built over that same
        // list.
        modelListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPayModelSelected(position);
            }
        });

        modelAdapter.setEnableLoadMore(false);

        modelListView.setAdapter(modelAdapter);

    }

    /**
     * Ticks once per second: it reschedules itself while time remains, shows the time, then
     * decrements. Starting from 2 it shows 0分2秒, then 0分1秒, and at 0 switches to the expired
     * state, so the expired text appears about remainingSeconds seconds after the first run.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            if (remainingSeconds > 0) {

                // Reposting before the view update keeps the one-second cadence. Removing
                // countdownTask in onPause or showExpirePopup breaks the chain.
                countdownHandler.postDelayed(countdownTask, 1000);

                countdownMinutes = remainingSeconds / 60;//分
                countdownSeconds = remainingSeconds % 60;//秒

                updateCountdownText(countdownMinutes, countdownSeconds);

            } else if (remainingSeconds == 0) {

                // Clears any pending repost, so no further tick runs after expiry.
                countdownHandler.removeCallbacks(countdownTask);//停止计时


                countdownTask = null;

                payTimeLimit.setText("订单已失效，请重新购票！");

                // The button becomes unclickable and grey. onPayClicked also guards on
                // orderExpired in case a click was already queued.
                pay.setClickable(false);
                pay.setFocusable(false);

                orderExpired = true;
                pay.setBackgroundColor(ContextCompat.getColor(TrainPay.this, R.color.light_gray));
                // A new Handler on the main looper returns the user to the order screen ten
                // seconds after expiry. Leaving the screen earlier does not cancel this.
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openTrainOrder();
                    }
                }, 10 * 1000);

            }

            // Runs on every tick, including the expiry tick, so remainingSeconds goes below zero
            // afterwards. No branch reschedules after that.
            remainingSeconds--;

        }
    };

    /**
     * Rebuilds the countdown line on each tick and colors only the time part. With 2 and 5 the
     * time text is 2分5秒, which indexOf finds at position 2, so the span covers positions 2 to 6.
     */
    private void updateCountdownText(long countdownMinutes, long countdownSeconds) {
        String minuteUnit = "分";
        String secondUnit = "秒";

        String str = "请在" + countdownMinutes + minuteUnit + countdownSeconds + secondUnit + "内完成支付，逾期将自动取消预定！";

        String countdownTime = countdownMinutes + minuteUnit + countdownSeconds + secondUnit;

        // indexOf locates the first occurrence, which is the time right after 请在, because the
        // fixed text before it contains no digits.
        int startPosition = str.indexOf(countdownTime);


        int endPosition = startPosition + countdownTime.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color. The text is
        // rebuilt each second anyway.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        payTimeLimit.setText(ssb);
    }

    /**
     * Created in create and shared by the countdown task and the lifecycle methods that stop it.
     */
    private Handler countdownHandler;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to PermissionsManager so the pending onGranted or onDenied callbacks in
        // the permission helpers actually run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions,grantResults);
    }

    /**
     * Requests the channels available for this business and the APP trade type. A failed or empty
     * reply leaves the list empty and selectedPayType null.
     */
    private void loadPayChannels(){

        Map<String,String> params = new HashMap<>();

        // businessCode 12 is also sent with the pay-info request in onPayClicked.
        params.put("businessCode", "12");

        params.put("tradeType", "APP");

        NetTicket.getPayChannelTrain(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleChannels((TrainPayMethod) result);
            }

            private void handleChannels(TrainPayMethod model){

                // The current list is replaced only on success with a non-null channel list, so an
                // error reply keeps whatever was shown before.
                if(model.isSucceed() && model.getChannel()!=null){

                    // Clear plus addAll keeps the same list instance that the adapter from an
                    // earlier load still references.
                    payMethods.clear();
                    payMethods.addAll(model.getChannel());
                    initPayModels();
                }

            }
        });


    }

    /************************
     * 注册微信支付广播
     ***********************/

    private void registerPayReceiver() {
        // Listens for the WeChat result broadcast that PayResultReceiver turns into onPaySuccess
        // when the code extra is 0.
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ticket.WEIXIN_PAY");
        // On Android 13 and above the receiver must declare whether it is exported, and here it is
        // registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {

        // Cancels any pending tick, so the countdown does not touch views after the activity is
        // gone.
        countdownHandler.removeCallbacks(countdownTask);

        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }

        // Pairs with the acquire in create.
        if (wakeLock != null) {
            wakeLock.release();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // super.onClick runs first, then the pay button or service phone click is handled here.
        switch (v.getId()) {
            case R.id.click_pay:
                onPayClicked();
                break;
            case R.id.train_pay_call_service_phone:
                // Dials whatever loadOrderDetail last wrote into the view, which is the server
                // phone once the order details have loaded.
                IntentUtil.call(this, servicePhoneView.getText().toString());
                break;
        }
    }

    /**
     * Makes the tapped channel the only checked one, records an analytics event whose kind depends
     * on sourcePage, and updates the selected-type label.
     */
    private void onPayModelSelected(int position) {

        if ("GrabTrainTicketSubmit".equals(sourcePage)) {

            MobclickAgent.onEvent(context, Count.Count_Train_Grab_Choice_Pay);

        } else {
            MobclickAgent.onEvent(context, Count.train_seleted_pay_way);
        }

        // Single selection: every other item is unchecked, so the adapter shows exactly one
        // checked row.
        for (int i = 0; i < payMethods.size(); i++) {
            if (position == i) {
                payMethods.get(i).setChecked(true);
            } else {
                payMethods.get(i).setChecked(false);
            }
        }

        // A channel whose code is null makes selectedPayType null again, and onPayClicked then
        // asks the user to choose.
        selectedPayType = payMethods.get(position).getChannelCode();

        if (selectedPayType != null) {
            payType.setText("(" + selectedPayType.getValue() + ")");
        }

        // Redraws all rows, because the previously checked row changes as well as the tapped one.
        modelAdapter.notifyDataSetChanged();

    }

    /**
     * 查询订单详情
     ***************************************/
    private void loadOrderDetail() {

        // Called from onResume, so returning from a payment app or the permission dialog refreshes
        // price, deadline and the countdown from the server.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderNo);

        NetTicket.payOrderDetail(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleOrderDetail((PayOrderDetailResult) result);
            }

            private void handleOrderDetail(PayOrderDetailResult model) {
                if (model.isSucceed()) {

                    totalPrice.setText(" \u00a5 " + model.getTotalPence());

                    // The gap between the server's expiry time and current time is treated as
                    // seconds. Using server time avoids relying on the device clock.
                    remainingSeconds = DateUtil.getSectionTime(model.getExpireTime(), model.getNowTime());

                    countdownMinutes = remainingSeconds / 60;//分
                    countdownSeconds = remainingSeconds % 60;//秒

                    payTimeLimit.setText(buildCountdownText(countdownMinutes, countdownSeconds));

                    // Posting at the front of the queue makes the first tick run before other
                    // pending work. onPause removed any earlier chain, so only one chain normally
                    // runs.
                    countdownHandler.postAtFrontOfQueue(countdownTask);

                    List<PayOrderDetailResult.PayOrderDetail> payOrderDetails = model.getPayOrderDetailRqExDtos();

                    // Only the first detail entry fills the route and price, and an empty or null
                    // list leaves those views unchanged.
                    if (payOrderDetails != null && payOrderDetails.size() > 0) {

                        PayOrderDetailResult.PayOrderDetail detail = payOrderDetails.get(0);

                        startCityView.setText(detail.getStartName());

                        endCityView.setText(detail.getStopName());

                        priceView.setText(" \u00a5 " + detail.getPence());

                    }

                    // This value is what a tap on the service phone view dials.
                    servicePhoneView.setText(model.getServerPhone());

                }
            }
        });


    }

    /***********************
     * 文本按照一定规则变色
     ****************************/

    private SpannableStringBuilder buildCountdownText(long countdownMinutes, long countdownSeconds) {

        String minuteUnit = "分";
        String secondUnit = "秒";

        // Used only for the first text shown after details load. The span starts at index 2, right
        // after 请在, and ends where 内完成支付 begins, so for 2 and 5 it covers 2分5秒 at positions 2 to
        // 6.
        String str = "请在" + countdownMinutes + minuteUnit + countdownSeconds + secondUnit + "内完成支付，逾期将自动取消预订！";

        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title));

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        ssb.setSpan(span, 2, str.indexOf("内完成支付"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;

    }

    /**
     * 点击支付
     **********************/
    private void onPayClicked() {

        MobclickAgent.onEvent(context, Count.train_insure_pay);


        // Checks run in order: expired order, then missing channel, then empty order number. Only
        // when all pass is the pay-info request sent.
        if (orderExpired) {

            Toast.showShortToast(this, "订单已过最晚支付时间，请重新购票！");

            this.finish();

        } else if (selectedPayType == null) {
            Toast.showShortToast(this, "请选择支付方式！");
        } else if (TextUtil.isEmptyString(orderNo)) {
            Toast.showShortToast(this, "支付订单号无效！");
        } else {

            if ("GrabTrainTicketSubmit".equals(sourcePage)) {
                MobclickAgent.onEvent(this, Count.Count_Train_Grab_Click_Pay);
            } else {
                MobclickAgent.onEvent(this, Count.Count_Pay_Ensure);
            }

            Map<String, String> params = new HashMap<>();

            params.put("orderId", orderNo);
            params.put("tradeType", "APP");
            // The channel code sent to the server comes from the selected type's train code, not
            // from its display value.
            params.put("channelCode", selectedPayType.getTrainType());

            params.put("customerIp", TicketConstant.IP);
            params.put("businessCode", "12");
            params.put("subjectName", "");
            params.put("frontUrl", "");
            params.put("errorUrl", "");
            params.put("openId ", "");
            params.put("bankName", "");
            params.put("storeId", "");
            params.put("terminalId", "");
            params.put("goodsDetails", "");
            params.put("reserved", "");

            // The reply carries a channel-specific payment string that startPayByType passes to
            // the matching SDK. A failed reply shows the server's error message.
            NetTicket.getPayInfoTrain(params, new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    handlePayInfo((TrainPayInfoResult) result);
                }

                private void handlePayInfo(TrainPayInfoResult model) {
                    if (model.isSucceed()) {

                        String payInfo = model.getInfo();
                        if (!"test".equals(payInfo)) {
                            startPayByType(payInfo);
                        } else {
                            onPaySuccess();
                        }

                    } else {
                        Toast.showShortToast(TrainPay.this, model.getErrorMessage());
                    }
                }
            });


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        // Result code 10 comes back from a screen opened with startActivityForResult. This screen
        // passes a result of 10 up to its own caller, with a target chosen by sourcePage, and
        // closes.
        if(resultCode == 10){


            Intent intent;

            // Only the OrderDetail source is sent back to TrainOrder; every other source goes to
            // TrainOrderList.
            if("OrderDetail".equals(sourcePage)){
                intent=new Intent(this, TrainOrder.class);
            }else {
                intent=new Intent(this, TrainOrderList.class);
            }

            setResult(10,intent);

            this.finish();

        }else if(data!=null) {

            // Other results are read from the pay_result extra, compared without regard to case. A
            // value that is not success, fail or cancel is ignored.
            String paymentResult=data.getExtras().getString("pay_result");

            assert paymentResult != null;

            // A fail or cancel result only shows a toast and logs an event. The screen stays open
            // so the user can pay again before expiry.
            if(paymentResult.equalsIgnoreCase("success")){

                onPaySuccess();

            } else if(paymentResult.equalsIgnoreCase("fail")){

                MobclickAgent.onEvent(context, Count.train_pay_failed);

                Toast.showShortToast(this,"支付遇到问题，请重新支付！");

            } else if(paymentResult.equalsIgnoreCase("cancel")){

                MobclickAgent.onEvent(context, Count.train_pay_failed);

                Toast.showShortToast(this,"用户取消了支付");

            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Branches on the selected channel. A PayType other than these three does nothing after the
     * pay-info reply.
     */
    private void startPayByType(String payInfo){

        // Alipay reads the string from the payInfo field on its worker thread, so the field is set
        // before the thread starts.
        if(selectedPayType == PayType.ALIPAY){

            this.payInfo = payInfo;

            payByAlipay();

        }else if(selectedPayType == PayType.UNION){

            // For UnionPay the pay info is used directly as the transaction number.
            payWithNfcPermission(payInfo);

        }else if(selectedPayType == PayType.WEIXIN){

            // WeChat pay info is a JSON object whose string fields are copied into the payment
            // request.
            Map<String,String> payInfoMap= JasonParsons.parseToStringMap(payInfo);

            payByWeixin(payInfoMap);


        }
    }

    /***********************************************
     * 微信支付
     **********************************************/
    private void payByWeixin(final Map<String,String> params){
        // Runs the WeChat calls on a new thread. Its only UI effect is the not-installed message
        // posted to resultHandler.
        new Thread(){
            public void run() {
                try {

                    String appId=params.get("appId");
                    IWXAPI api = WXAPIFactory.createWXAPI(TrainPay.this, appId, true);
                    api.registerApp(appId);
                    // Payment requires the WeChat app to be installed and to report an API level
                    // at least the SDK's PAY_SUPPORTED_SDK_INT. Otherwise the not-installed
                    // message is posted, even when the app is installed but too old.
                    boolean install = api.isWXAppInstalled();
                    boolean support = install && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                    if (support) {
                        PayReq request = new PayReq();

                        //APPID
                        request.appId = appId;

                        //商户号
                        request.partnerId = params.get("partnerid");

                        //预支付交易会话ID
                        request.prepayId = params.get("prepayid");

                        //扩展字段
                        request.packageValue = params.get("package");

                        request.nonceStr = params.get("nonceStr");

                        //时间戳
                        request.timeStamp = params.get("timeStamp");

                        //签名
                        request.sign = params.get("sign");
                        // The outcome is not returned here. WeChat later delivers the
                        // com.ticket.WEIXIN_PAY broadcast handled by PayResultReceiver.
                        api.sendReq(request);
                    } else {
                        // Code -1 makes resultHandler show obj as a toast.
                        sendResultMessage(-1, "微信未安装！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.start();
    }



    /**
     * Worker threads use this to hand results to resultHandler, whose handleMessage runs on the
     * thread that created it. Since the handler is a field set during activity construction, that
     * thread is the main thread.
     */
    private void sendResultMessage(int type, Object obj){
        Message msg = new Message();

        msg.what = type;
        msg.obj = obj;

        resultHandler.sendMessage(msg);
    }

    /**
     * The grab-ticket detail source returns to its detail screen. Every other source logs a
     * success event and shows TrainPaySucceed, and both routes close this screen.
     */
    private void onPaySuccess() {

        if("GrabTicketOrderDetail".equals(sourcePage)){

            openGrabTicketOrderDetail();

        }else{

            MobclickAgent.onEvent(this, Count.train_pay_success);

            Intent intent = new Intent(this, TrainPaySucceed.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);

            finish();

        }

    }

    /*****************************************************
     * 抢票订单详情界面
     *****************************************************/
    private void openGrabTicketOrderDetail() {

        Intent intent = new Intent(this, GrabTicketOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);

        finish();
    }


    /*************************************
     * 支付宝支付
     **************************************/
    public String payInfo;

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The raw result
     * string comes back as message 3.
     */
    private void payByAlipay() {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TrainPay.this);
                String result = alipay.pay(payInfo, true);

                // Message 3 is parsed in resultHandler, where the status code decides between
                // success, pending and failure.
                sendResultMessage(3, result);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /*********************************************************
     * 银联支付
     *********************************************************/
    private void payByUnionPay(String TN) {

        // The phone-state permission requested at startup must be granted. Without it the user
        // gets a long toast pointing to the settings and no payment starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.showLongToast(this, "银联支付需要您先在设置-应用权限中开启电话权限后才可使用");
        } else {

            // Uses the installed UnionPay app when present; otherwise it launches the payment
            // activity bundled with the SDK. Either way the result comes back through
            // onActivityResult.
            if (UPPayAssistEx.checkInstalled(this)) {
                UPPayAssistEx.startPay(this, null, null, TN, "00");
            } else {
                UPPayAssistEx.startPayByJAR(this, com.unionpay.uppay.PayActivity.class, null, null, TN, "00");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 友盟统计
         */
        MobclickAgent.onResume(this);

        // Reloading on each resume restarts the countdown that onPause stopped, using fresh server
        // time.
        loadOrderDetail();

    }



    @Override
    protected void onPause() {
        super.onPause();

        // Stops ticking while the screen is not visible. onResume starts it again from the
        // server's time.
        countdownHandler.removeCallbacks(countdownTask);

        MobclickAgent.onPause(this);
    }

    /**
     * 处理微信支付结果
     **************************************/

    private class PayResultReceiver extends BroadcastReceiver {

        /**
         * A broadcast without a code extra, or with any code other than 0, is ignored without
         * feedback.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            final int code;
            if (intent.hasExtra("code")) {
                code = intent.getIntExtra("code", -1);
                if (code == 0) {
                    onPaySuccess();
                }
            }
        }
    }

    /**
     * Result handler, created on the main thread, that runs worker-thread outcomes as UI work. The
     * what codes are 3 for the Alipay result string, 5 and 7 to open result screens, and -1 for a
     * text message.
     */
    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    String result = (String) msg.obj;
                    PayResult payResult = new PayResult(result);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {

                            Toast.showShortToast(TrainPay.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.showShortToast(TrainPay.this, "支付遇到问题，请重新支付");

                        }
                    }
                    break;
                // Opens the success screen for result with request code 2, passing the order
                // number.
                case 5: {
                    SuccessTicketResult r = (SuccessTicketResult) msg.obj;
                    Intent intent = new Intent(TrainPay.this, TrainPaySucceed.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivityForResult(intent, 2);

                    break;
                }
                // Opens PayFinish for result with request code 1 and an empty state extra.
                case 7: {
                    Intent intent = new Intent(TrainPay.this, PayFinish.class);
                    intent.putExtra("state", "");
                    startActivityForResult(intent, 1);
                    break;
                }
                // obj is shown with toString, so the sender must put a non-null message in it.
                case -1:
                    Toast.showShortToast(TrainPay.this, msg.obj.toString());
                    break;
            }
        }
    };
}
