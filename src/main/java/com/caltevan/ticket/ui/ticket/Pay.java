/*
 * Shows the payment page for one order. It loads the available pay channels and the order lines
 * from the network, shows the total, and runs a countdown to the earliest expiry. The user picks a
 * channel, and submitPay asks the server for pay info. The flow then branches by channel: WeChat
 * goes through the WeChat SDK on a worker thread, Alipay runs PayTask on a worker thread with its
 * result posted to messageHandler, and UnionPay returns through onActivityResult. WeChat outcomes
 * arrive as broadcasts to PayResultReceiver. Every success path opens PayFinish through
 * navigateToPayFinish, and a partial wake lock is held from create until onDestroy.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Html;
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
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.SuccessTicketResult;
import com.caltevan.ticket.data.entity.ticket.PayChannelResult;
import com.caltevan.ticket.data.entity.ticket.PayInfoResult;
import com.caltevan.ticket.data.entity.ticket.PayResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.PayGoodsAdapter;
import com.caltevan.ticket.ui.adapter.PayModelAdapter;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.ui.widget.PayInfo;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 支付方式界面
 */
public class Pay extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in create, so they must stay non-private
     * and are null before that call.
     */
    @BindView(R.id.pay_title)
    Title title;
    @BindView(R.id.pay_ticket_info)
    PayInfo payInfoTitle;
    @BindView(R.id.pay_info_ticket)
    MostRecyclerView goodsRecyclerView;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_time_limit)
    TextView payTimeLimit;
    @BindView(R.id.pay_coupon)
    TextView payCoupon;
    @BindView(R.id.pay_total_price)
    TextView totalPrice;
    @BindView(R.id.pay_call_service)
    TextView callView;
    @BindView(R.id.pay_choice_model)
    MostRecyclerView modelListView;
    @BindView(R.id.click_pay)
    TextView pay;
    public String expireTime;
    private String orderId;
    /**
     * Seconds left to pay; the 1080 default (18 minutes) is replaced by loadOrderDetail, which is
     * also the only place that starts the countdown.
     */
    private long remainingTime = 1080L;             //倒计时的秒数
    /**
     * Last split of remainingTime, refreshed on every tick and when details load.
     */
    private long minutes;
    private long seconds;
    private Handler countdownHandler;
    /**
     * Set only when the countdown reaches zero; submitPay refuses to pay while it is true.
     */
    private boolean expired = false;
    /**
     * Source page that decides back navigation in showExpirePopup and is passed to PayFinish as
     * "start"; the default applies when no bundle arrives.
     */
    private String type = "TicketShiftDetail";
    /**
     * Alipay order string stored by handlePayInfo just before payWithAlipay reads it on its worker
     * thread.
     */
    public String payInfo;
    public String amount;
    /**
     * Merchant trade number from the latest pay-info response, forwarded to PayFinish.
     */
    private String outTradeNo;
    /**
     * Partial wake lock acquired in create and released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    private PayModelAdapter payModelAdapter;
    private PayGoodsAdapter goodsAdapter;
    /**
     * Shared with PayModelAdapter; checked flags are changed in place and the adapter is then
     * notified.
     */
    private List<PayChannelResult.PayChannelModel> payChannels = new ArrayList<>();
    /**
     * Stays null until a channel is preselected in setupPayModels or tapped; submitPay rejects
     * null.
     */
    private PayType selectedChannel = null;
    /**
     * Shared by reference with goodsAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<TicketOrderDetailResult.TicketOrderDetailModel> orderDetails = new ArrayList<>();

    /**
     * 每隔1000毫秒更新倒计时一次
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself before repainting. With 125 seconds left it shows 2分5秒,
            // and the next second 2分4秒. The run that sees 0 stops scheduling, shows the expiry
            // text and sets expired.
            if (remainingTime > 0) {
                countdownHandler.postDelayed(countdownTask, 1000);
                minutes = remainingTime / 60;               //剩余分钟数
                seconds = remainingTime % 60;               //剩余秒数
                updateCountdownText(minutes, seconds);
            } else if (remainingTime == 0) {
                countdownHandler.removeCallbacks(countdownTask);
                countdownTask = null;
                payTimeLimit.setText("超出支付期限，请重新购买！");
                expired = true;
            }
            // The decrement also runs after the zero branch, leaving -1, so a stray later run
            // takes neither branch.
            remainingTime--;
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pay);
        ButterKnife.bind(this);
        title.init(R.string.pay_model, this);
        initStatusBar(R.color.title);
        // Without a bundle, neither channels nor details are loaded, so no channel can be chosen
        // and the countdown never starts.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getString("type");
            orderId = bundle.getString("orderId");
            goodsRecyclerView.setVisibility(View.VISIBLE);
            loadPayChannels();
            loadOrderDetail();
        }
        pay.setOnClickListener(this);
        findViewById(R.id.layout_pay_call_service_phone).setOnClickListener(this);
        // Only the first back-arrow click in each 2-second window passes, and it is routed like
        // the hardware back key.
        RxView.clicks(title.getBackView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExpirePopup();
            }
        });

        countdownHandler = new Handler();
        registerPayReceiver();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the page is open, even if the screen
        // turns off.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
        wakeLock.acquire();
        // Despite its name, this call only binds orderDetails to the goods list.
        registerResultReceiver();
        payInfoTitle.setPayInfo("订购业务", "金额", "订单号");
        payInfoTitle.setColor(R.color.text_gray);
        payInfoTitle.setSize(13);

        // The service phone comes from a TourismResult stored through GreenDao; if it is absent or
        // empty, the layout's own text stays and is later dialled by callService.
        GreenDaoManager mManager = GreenDaoManager.getInstance(this);
        TourismResult result = (TourismResult) mManager.getObject(mManager.getDaoSession().getTourismResultDao());
        if (result != null) {
            String phone = result.getValue("serverPhone");
            if (!TextUtil.isEmptyString(phone)) {
                callView.setText(phone);
            }
        }
    }

    private void registerResultReceiver() {
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter = new PayGoodsAdapter(orderDetails);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // Turning off nested scrolling lets the list scroll with the surrounding page instead of
        // on its own.
        goodsRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through the same source-based navigation as the title's back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExpirePopup();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 按来源页面返回
     */
    private void showExpirePopup() {
        // OrderList gets result code 10 before finishing, OrderDetail just finishes, and any other
        // value, including null or the default, returns to the main page with 8.
        if ("OrderList".equals(type)) {
            setResult(10);
            finish();
        } else if ("OrderDetail".equals(type)) {
            finish();
        } else {
            backToMain(8);
        }
    }

    private void setupPayModels() {
        for (int i = 0; i < payChannels.size(); i++) {
            // PayType values are compared by reference, so a channel is preselected when its
            // checked code is the same enum constant as its own code. If several match, the last
            // one wins.
            if (payChannels.get(i) != null && payChannels.get(i).getCheckedChannelCode() == payChannels.get(i).getChannelCode()) {
                selectedChannel = payChannels.get(i).getChannelCode();
                payChannels.get(i).setChecked(true);
                if (selectedChannel != null) {
                    payType.setText("(" + selectedChannel.getValue() + ")");
                }
            } else {
                payChannels.get(i).setChecked(false);
            }
        }
        modelListView.setLayoutManager(new LinearLayoutManager(this));
        payModelAdapter = new PayModelAdapter(this, payChannels);
        // A tap reports the adapter position, which selectChannel uses as an index into
        // payChannels.
        modelListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectChannel(position);
            }
        });
        payModelAdapter.setEnableLoadMore(false);
        modelListView.setAdapter(payModelAdapter);
        modelListView.setNestedScrollingEnabled(false);
    }

    /**
     * 更新剩余支付时间
     *
     * @param minutes
     * @param seconds
     */
    private void updateCountdownText(long minutes, long seconds) {
        String alertText = "请在" + minutes + "分" + seconds + "秒内完成支付，逾期将自动取消预定！";
        String changeText = minutes + "分" + seconds + "秒";
        // The span covers the time part inside the sentence. For 3 minutes 7 seconds, changeText
        // is "3分7秒", found at index 2 after "请在", so the span runs from 2 to 6.
        int start = alertText.indexOf(changeText);
        int end = start + changeText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(alertText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title));
        builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        payTimeLimit.setText(builder);
    }

    private void loadOrderDetail() {
        NetTicket.queryOrderDetail(false, orderId, new SingleCallBack<TicketOrderDetailResult>() {
            @Override
            public void onResult(TicketOrderDetailResult result) {
                // On failure nothing changes and the countdown is not started.
                if (!result.isSucceed()) {
                    return;
                }
                orderDetails.clear();
                List<TicketOrderDetailResult.TicketOrderDetailModel> list = result.getData();
                // The list is already cleared when an empty result returns here, and the adapter
                // is not notified.
                if (list == null || list.size() <= 0) {
                    return;
                }
                orderDetails.addAll(list);
                goodsAdapter.notifyDataSetChanged();
                double total = 0.0;
                // Seeded from the first line, then narrowed to the smallest value over all lines.
                // Lines with 600 and 420 seconds left give 420, shown as 7分0秒.
                remainingTime = DateUtil.getSectionTime(list.get(0).getExpireTime(), list.get(0).getServerTime());
                for (TicketOrderDetailResult.TicketOrderDetailModel model : result.getData()) {
                    // The sum is a double, so a total of 120 is shown as "¥ 120.0" in bold.
                    total += model.getTotalPriceInt();
                    remainingTime = Math.min(DateUtil.getSectionTime(model.getExpireTime(), model.getServerTime()), remainingTime);
                }
                Spanned htmlPriceInfo = Html.fromHtml("<b> ¥ " + total + "</b>");
                totalPrice.setText(htmlPriceInfo);
                minutes = remainingTime / 60;               //剩余分钟数
                seconds = remainingTime % 60;               //剩余秒数
                updateCountdownText(minutes, seconds);
                // Posting at the front runs the first tick at once; it repaints the same value and
                // schedules the next tick one second later.
                countdownHandler.postAtFrontOfQueue(countdownTask);
            }
        });
    }

    /**
     * Reacts to "com.ticket.WEIXIN_PAY" broadcasts. An int "code" of 0 opens PayFinish, -1 shows
     * an error toast and -2 a cancel toast; other values and intents without "code" are ignored.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("code")) {
                int code = intent.getIntExtra("code", -1);
                if (code == 0) {
                    navigateToPayFinish();
                } else if (code == -1) {
                    Toast.showLongToast(Pay.this, "支付出现错误！");
                } else if (code == -2) {
                    Toast.showLongToast(Pay.this, "支付已取消！");
                }
            }
        }
    }

    private PayResultReceiver receiver;

    private void registerPayReceiver() {
        receiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ticket.WEIXIN_PAY");
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes registerPayReceiver and the wake lock taken in create; both are set there before
        // this can run.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    private void loadPayChannels() {
        Map<String, String> params = new HashMap<>();
        params.put("businessCode", "07");
        params.put("tradeType", "APP");
        NetTicket.getPayChannel(params, new SingleCallBack<PayChannelResult>() {
            @Override
            public void onResult(PayChannelResult result) {
                // A failed call or a null channel list leaves the current channels untouched; an
                // empty list skips setupPayModels, so no channel adapter is set.
                if (!result.isSucceed() || result.getChannel() == null) {
                    return;
                }
                payChannels.clear();
                payChannels.addAll(result.getChannel());
                if (payChannels.size() > 0) {
                    setupPayModels();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the pay button and the service-phone row
        // are then handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.click_pay://支付
                submitPay();
                break;
            case R.id.layout_pay_call_service_phone:
                callService();
                break;
        }
    }

    private void callService() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result for the permission. If granted, the number shown in
        // callView is dialled. If denied with "don't ask again", a toast appears; a plain denial
        // does nothing.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            IntentUtil.call(Pay.this, callView.getText().toString());
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Toast.showShortToast(Pay.this, R.string.toast_location_permission_denied);
                        }
                    }
                });
    }

    private void selectChannel(int index) {
        // Works like a radio group: only the tapped row stays checked.
        for (int i = 0; i < payChannels.size(); i++) {
            if (index == i)
                payChannels.get(i).setChecked(true);
            else
                payChannels.get(i).setChecked(false);
        }
        selectedChannel = payChannels.get(index).getChannelCode();
        if (selectedChannel != null) {
            payType.setText("(" + selectedChannel.getValue() + ")");
        }
        // The adapter is refreshed after the flags change so every row redraws its checked state.
        payModelAdapter.notifyDataSetChanged();
    }

    /**
     * 提交支付信息
     */
    private void submitPay() {
        // These checks run in this order: expiry, missing channel, empty order number. Each shows
        // a toast and stops.
        if (expired) {
            Toast.showShortToast(this, "超过支付期限，请重新购买！");
            return;
        }
        if (selectedChannel == null) {
            Toast.showShortToast(this, "请选择支付方式！");
            return;
        }
        if (TextUtil.isEmptyString(orderId)) {
            Toast.showShortToast(this, "支付订单号无效！");
            return;
        }
        // The analytics event is recorded only once all checks pass.
        MobclickAgent.onEvent(this, Count.Count_Pay_Ensure);
        Map<String, String> params = new HashMap<>();
        // The channel code sent is the enum's getTrainType value, not getValue, which is only used
        // for the on-screen label.
        params.put("channelCode", selectedChannel.getTrainType());
        params.put("tradeType", "APP");
        params.put("orderNo", orderId);
        params.put("customerIp", TicketConstant.IP);

        // WeChat needs the info string parsed into key/value pairs; the other channels take it as
        // a raw string through handlePayInfo. Failed responses are dropped silently on both paths.
        if (selectedChannel == PayType.WEIXIN) {
            NetTicket.getPayInfo(params, new SingleCallBack<PayInfoResult>() {
                @Override
                public void onResult(PayInfoResult result) {
                    if (!result.isSucceed()) {
                        return;
                    }
                    outTradeNo = result.getMchTradeNo();
                    payWithWeixin(JasonParsons.parseToMapString(result.getInfo()));
                }
            });
        } else {
            NetTicket.getPayInfo(params, new SingleCallBack<PayInfoResult>() {
                @Override
                public void onResult(PayInfoResult result) {
                    if (!result.isSucceed()) {
                        return;
                    }
                    handlePayInfo(result);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page sessions are opened here and closed in onPause, so the two must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 from any started page is passed on with an intent naming OrderDetail or
        // TicketShiftDetail by source, and this page finishes.
        if (resultCode == 10) {
            Intent intent = new Intent(this, "OrderDetail".equals(type) ? OrderDetail.class : TicketShiftDetail.class);
            setResult(10, intent);
            finish();
        } else if (data != null) {
            Bundle bundle = data.getExtras();
            // Any other result that carries data is read as a "pay_result" string, compared
            // without case to success, fail and cancel; other values are ignored.
            String str = bundle.getString("pay_result");
            assert str != null;
            if (str.equalsIgnoreCase("success")) {
                Toast.showShortToast(this, "支付成功！");
                navigateToPayFinish();
            } else if (str.equalsIgnoreCase("fail")) {
                Toast.showShortToast(this, "支付遇到问题，请重新支付！");
            } else if (str.equalsIgnoreCase("cancel")) {
                Toast.showShortToast(this, "用户取消了支付");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handlePayInfo(PayInfoResult result) {
        // outTradeNo is recorded even for a channel that neither branch below launches.
        outTradeNo = result.getMchTradeNo();
        if (selectedChannel == PayType.ALIPAY) {
            // The field must be set before payWithAlipay, because the worker thread reads it from
            // there.
            payInfo = result.getInfo();
            payWithAlipay();
        } else if (selectedChannel == PayType.UNION) {
            payWithUnion(result.getInfo());
        }
    }

    /**
     * 微信支付
     *
     * @param payInfo 支付所需信息
     */
    private void payWithWeixin(final Map<String, String> payInfo) {
        // The SDK calls run on a new thread. Problems are sent to messageHandler as what -1 so the
        // toast shows on the UI thread, and exceptions are only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The keys mix cases ("appId" against "partnerid" and "prepayid") and must
                    // match the server's JSON exactly; a missing key gives a null field.
                    String appId = payInfo.get("appId");
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(Pay.this, appId, true);
                    msgApi.registerApp(appId);
                    boolean isPaySupported = msgApi.isWXAppInstalled();
                    if (!isPaySupported) {
                        sendResult(-1, "微信未安装！");
                    } else if (!(msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
                        sendResult(-1, "微信版本过低！");
                    } else {
                        PayReq request = new PayReq();
                        request.appId = appId;
                        request.partnerId = payInfo.get("partnerid");
                        request.prepayId = payInfo.get("prepayid");
                        request.packageValue = payInfo.get("package");
                        request.nonceStr = payInfo.get("nonceStr");
                        request.timeStamp = payInfo.get("timeStamp");
                        request.sign = payInfo.get("sign");
                        // Nothing here reports success; the outcome is handled by
                        // PayResultReceiver when a code broadcast arrives.
                        msgApi.sendReq(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Worker threads report through this method so the handling runs where messageHandler was
     * created.
     */
    private void sendResult(int what, Object object) {
        Message message = new Message();
        message.what = what;
        message.obj = object;
        messageHandler.sendMessage(message);
    }

    /**
     * Created with the no-arg Handler during activity construction, so it is bound to that
     * thread's Looper and can touch views and start activities.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 3 carries the raw Alipay result string, 5 a SuccessTicketResult, 7 a plain
            // PayFinish launch and -1 a toast text. Within this class only 3 and -1 are sent.
            switch (msg.what) {
                case 3:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toast.showShortToast(Pay.this, "支付成功");
                        navigateToPayFinish();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        Toast.showShortToast(Pay.this, "支付结果确认中");
                    } else {//失败
                        Toast.showShortToast(Pay.this, "支付遇到问题，请重新支付");
                    }
                    break;
                case 5:
                    SuccessTicketResult result = (SuccessTicketResult) msg
                            .obj;
                    Intent intent = new Intent(Pay.this, PayFinish.class);
                    intent.putExtra("outTradeNo", outTradeNo);
                    intent.putExtra("state", result.getState());
                    intent.putExtra("start", type);
                    // Each PayFinish launch uses its own request code: 2 here, 1 below and 3 in
                    // navigateToPayFinish; onActivityResult checks only resultCode.
                    startActivityForResult(intent, 2);
                    break;
                case 7:
                    Intent finishIntent = new Intent(Pay.this, PayFinish.class);
                    finishIntent.putExtra("state", "");
                    startActivityForResult(finishIntent, 1);
                    break;
                case -1:
                    Toast.showShortToast(Pay.this, msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * 跳转到支付完成页面
     */
    private void navigateToPayFinish() {
        // Shared by the broadcast code 0, Alipay 9000 and UnionPay "success" paths. A result code
        // of 10 from PayFinish is handled in onActivityResult.
        Intent intent = new Intent(this, PayFinish.class);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("orderNo", orderId);
        intent.putExtra("start", type);
        startActivityForResult(intent, 3);
    }

    /**
     * 支付宝支付
     */
    private void payWithAlipay() {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread and hands
        // the result string to messageHandler as code 3.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(Pay.this);
                String result = alipay.pay(payInfo, true);
                sendResult(3, result);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 银联支付
     *
     * @param tn
     */
    private void payWithUnion(String tn) {
        // The phone permission is only checked, never requested; without it the user is asked to
        // grant it in system settings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.showLongToast(this, "银联支付需要您先在设置-应用权限中开启电话权限后才可使用");
            return;
        }
        // The installed UnionPay client is used when present; otherwise the SDK's bundled
        // PayActivity handles the payment. The result returns through onActivityResult.
        if (UPPayAssistEx.checkInstalled(this)) {//已安装银联客户端
            UPPayAssistEx.startPay(this, null, null, tn, "00");
        } else {
            UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tn, "00");
        }
    }
}
