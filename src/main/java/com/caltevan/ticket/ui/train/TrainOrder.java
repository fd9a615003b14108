/*
 * Shows one train ticket order and keeps the screen in step with the server. Each resume fetches
 * the full order detail. The reply refills the ticket list shared with the adapter and goes to
 * updateState, which picks a tip, a button set and, for in-progress states, a delayed check
 * through startDelay. Those checks (requestOrderState, requestTicketState) compare a fresh state
 * with the cached one and, on a difference, fetch the detail again, which closes the loop. An
 * unpaid order with a seat held runs a one-second countdown on countdownHandler instead, and a
 * successful refund request from a ticket row also ends in a detail reload.
 */
package com.caltevan.ticket.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainTicketStateResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.TrainInfoAdapter;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.PriceDetailPopup;
import com.caltevan.ticket.ui.widget.popup.RefundNoticePopup;
import com.caltevan.ticket.ui.widget.popup.RefundPopup;
import com.caltevan.ticket.ui.widget.view.TrainDetailShiftInfo;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the notice link, both advance buttons, the price-detail toggle
 * and the pay button; the title's back arrow and menu use their own listeners.
 */
public class TrainOrder extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.train_order_title)
    public Title title;
    @BindView(R.id.train_order_state_tip)
    public TextView tip;
    @BindView(R.id.train_order_ticket_num)
    public TextView ticketNum;
    @BindView(R.id.click_shift_detail_view)
    public TextView detailView;
    @BindView(R.id.click_shift_detail_pay)
    public TextView buttonPay;
    @BindView(R.id.train_order_recycler)
    public MostRecyclerView mRecyclerView;
    @BindView(R.id.shift_detail_total_price)
    public TextView price;
    @BindView(R.id.train_order_advance_back)
    public TextView advanceBack;
    @BindView(R.id.train_order_advance_continue)
    public TextView advanceContinue;
    @BindView(R.id.train_order_advance_layout)
    public LinearLayout advanceLayout;
    @BindView(R.id.train_order_price_layout)
    public LinearLayout priceLayout;
    @BindView(R.id.train_order_scroll)
    public ScrollView scrollView;
    @BindView(R.id.train_order_shift_info)
    public TrainDetailShiftInfo shiftInfo;
    /**
     * Shown inside the price bar only when couponPrice is set; updateButtons never hides it again
     * once shown.
     */
    @BindView(R.id.shift_detail_coupon)
    TextView priceCouponText;
    /**
     * Hidden when the detail's discount price is empty or exactly "0.00", shown otherwise.
     */
    @BindView(R.id.train_order_coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.train_order_coupon_price)
    TextView couponText;

    /**
     * Read from the "orderNo" extra and sent as the order key by every order request; it stays
     * null if the extra is absent.
     */
    private String orderNo;
    /**
     * Assigned only when a detail reports a non-zero discount, then read by updateButtons and
     * buildPriceDetails; a later detail with no discount leaves the earlier value in place.
     */
    private String couponPrice;//优惠券金额

    /**
     * Partial wake lock taken in create with no timeout and held until onDestroy releases it.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Kept after the first successful fetch so later taps on the notice link open the page without
     * another request.
     */
    private NoticeResult notice;//购票须知

    /**
     * The same list instance the adapter was built with, so handleOrderDetail refills it in place
     * with clear and addAll instead of replacing it, and adapter click positions index straight
     * into it.
     */
    private List<TrainOrderDetail.TrainTicket> tickets = new ArrayList<>();
    private TrainInfoAdapter adapter;//火车票列表适配器
    /**
     * Last state applied by updateState; requestOrderState compares server replies against it and
     * setTip reads it, which is why updateState assigns it before calling any show method.
     */
    private TrainOrderState orderState;//火车订单的状态
    /**
     * Null until the first detail reply arrives; the pay button, toChangeStation, the price bar
     * and the CANCELED branch of updateState all read from it.
     */
    private TrainOrderDetail orderDetail;//火车票详情

    /**
     * These three popups are kept so handleBack can close whichever one is open before it leaves
     * the screen.
     */
    private PriceDetailPopup priceDetailPopup;//费用明细弹窗
    private RefundPopup refundPopup;//退款进度弹窗
    private RefundNoticePopup refundNoticePopup;//退款提示

    /**
     * Built while the activity is constructed on the main thread, so countdown ticks run on the
     * thread that may touch views.
     */
    private Handler countdownHandler = new Handler();

    /**
     * True by default and set true again whenever a detected change triggers a reload; false only
     * when the "from" extra equals "TrainOrderList" and nothing has changed since. handleBack uses
     * it to choose between opening an order list and a plain finish.
     */
    private boolean backToOrderList = true;

    /**
     * Intervals start from the enum defaults and are replaced in create from the cached global
     * config when one exists; each is passed to startDelay as its delay argument.
     */
    private int seatLoopInterval = TrainGlobalConfig.TRAIN_SEAT_LOOP.getDefaultIntValue();
    private int refundLoopInterval = TrainGlobalConfig.TRAIN_REFUND_LOOP.getDefaultIntValue();
    private int exportLoopInterval = TrainGlobalConfig.TRAIN_EXPORT_LOOP.getDefaultIntValue();

    /**
     * 1080 is 18 minutes, but showBookSucceed replaces it from the detail's expire and current
     * times before any tick runs; minutesLeft and secondsLeft are split from it for display.
     */
    private long remainingSeconds = 1080;//支付剩余时间
    private long minutesLeft;
    private long secondsLeft;

    /**
     * Sets up views, extras, the wake lock and the loop intervals but sends no request itself; the
     * first detail fetch comes from onResume, which runs after create.
     */
    @Override
    protected void create(Bundle icicle) {
        setContentView(R.layout.old_activity_train_order);
        // Binding must come first because showExpirePopup and registerResultReceiver use the bound
        // view fields.
        ButterKnife.bind(this);

        showExpirePopup();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("orderNo")){
                orderNo = bundle.getString("orderNo");
            }

            if(bundle.containsKey("from")){//判断从哪个界面跳转过来的 更具名字判断
                String from = bundle.getString("from");
                // Only the exact value "TrainOrderList" turns backToOrderList off; a missing or
                // other value keeps the default true.
                if(from != null && from.equals("TrainOrderList")){
                    backToOrderList = false;
                }
            }

        }
        // Starts with the submit-order color; countdown expiry later switches it to light gray and
        // makes it unclickable.
        buttonPay.setBackgroundColor(ContextCompat.getColor(this, R.color.train_submit_order));

        registerResultReceiver();
        wakeLock = ((PowerManager) getSystemService(
                Context.POWER_SERVICE)).newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
        wakeLock.acquire();


        // Each interval is overridden only when a cached config is present; otherwise the enum
        // defaults from the field initializers stay in use.
        GlobalConfigModel.GlobalConfigResult result = LocalTrainCache.getTrainGlobalConfig(context);
        if(result != null){
            seatLoopInterval = result.getConfigIntValue(TrainGlobalConfig.TRAIN_SEAT_LOOP);
            refundLoopInterval = result.getConfigIntValue(TrainGlobalConfig.TRAIN_REFUND_LOOP);
            exportLoopInterval = result.getConfigIntValue(TrainGlobalConfig.TRAIN_EXPORT_LOOP);
        }
    }
    /**
     * Wires the title bar, where the menu opens online consultation and the back arrow goes to
     * handleBack, registers this activity's onClick for the notice, pay, continue, detail and back
     * views, and turns the state tip into a marquee.
     */
    private void registerResultReceiver() {
        scrollView.smoothScrollTo(0, 20);
        initStatusBar(R.color.title);
        title.initMenu(getResources().getString(R.string.consultation_on_line), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startConsultation();
            }
        });
        findViewById(R.id.train_order_notice).setOnClickListener(this);
        findViewById(R.id.click_shift_detail_pay).setOnClickListener(this);
        advanceContinue.setOnClickListener(this);
        detailView.setOnClickListener(this);
        title.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        findViewById(R.id.train_order_advance_back).setOnClickListener(this);
        setTextMarquee(tip);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key takes the same route as the title's back arrow, so popups close before the
        // screen does.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBack();
        }
        return false;
    }

    /**
     * Sets up the ticket list: a vertical layout manager, an adapter over the shared tickets list,
     * and child-click handling for each row's refund-progress and apply-refund views.
     */
    private void showExpirePopup() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));//设置管理器,传入上下文
        adapter = new TrainInfoAdapter(this, tickets);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            //列表中某一项item中的布局子控件点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Both branches look up the ticket by adapter position in tickets, which is the
                // adapter's own backing list.
                if(view.getId() == R.id.train_info_refund_progress){//退款进度
                    getRefundProcess(tickets.get(position).getTicketNo());
                }else if (view.getId() == R.id.train_info_refund){//申请退票
                    getRefundPrice(tickets.get(position).getTicketNo(), position);
                }
            }
        });
        //根据需要关闭或者开启加载更多功能
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);//设置适配器
        //关闭嵌套滑动，由外层ScrollView处理滑动
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the refund rules and amount for one ticket. If the reply's state differs from the
     * cached ticket state, the screen is out of date, so it reloads the detail instead of offering
     * a refund; otherwise it shows the refund notice, whose confirm applies the refund. A failed
     * reply shows nothing here.
     */
    public void getRefundPrice(final String ticketNo, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketNo", ticketNo);
        //获取火车票退票规则和退票金额
        NetTicket.getTrainRefundTicket(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleRefundPrice((TrainRefundPrice) result);
            }

            private void handleRefundPrice(final TrainRefundPrice result) {
                if(result.isSucceed()){
                    if(result.getState() != tickets.get(position).getState()){//退票状态已改变，刷新订单详情
                        backToOrderList = true;
                        requestOrderDetail();
                    }else{
                        showRefundNotice(ticketNo, result);
                    }
                }
            }
        });
    }
//申请退票
    public void getRefundTicket(String ticketNo) {
        MobclickAgent.onEvent(this, Count.train_apply_return_ticket);
        Map<String, String> params = new HashMap<>();
        params.put("ticketNo", ticketNo);

        NetTicket.getTrainApplyRefund(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleRefundResult((BaseTrainResult) result);
            }

            private void handleRefundResult(BaseTrainResult result) {
                // A successful refund changes ticket state, so the detail is reloaded and back is
                // pointed at the order list; a failure only records its analytics event.
                if(result.isSucceed()){
                    MobclickAgent.onEvent(context, Count.train_return_ticket_success);
                    backToOrderList = true;
                    requestOrderDetail();
                } else {
                    MobclickAgent.onEvent(context, Count.train_return_ticket_failed);
                }
            }
        });
    }

//获取退款进度条
    public void getRefundProcess(String ticketNo) {
        MobclickAgent.onEvent(context, Count.train_view_refund_progress);
        Map<String, String> params = new HashMap<>();
        params.put("ticketNo", ticketNo);

        NetTicket.getTrainRefundProBar(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleProgress((TrainRefundProgress) result);
            }

            private void handleProgress(final TrainRefundProgress result) {
                // The progress popup appears only for a successful reply; otherwise nothing is
                // shown.
                if(result.isSucceed()){
                    showRefundProgress(result);
                }
            }
        });
    }

//获取列车票订单状态
    private void requestOrderState(){
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        NetTicket.getTrainOrderState(false, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleOrderState((TrainOrderStateResult) result);
            }

            private void handleOrderState(TrainOrderStateResult result) {
                if(result.isSucceedWithOutMsg()){
                    // Any change from the cached orderState triggers a full reload, whose
                    // updateState picks the next step; an unchanged state does nothing in this
                    // callback.
                    if(result.getState() != orderState){
                        backToOrderList = true;
                        requestOrderDetail();
                    }
                }
            }
        });
    }

//获取列车票票状态
    private void requestTicketState(){
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("ticketNo", "");

        NetTicket.getTrainTicketState(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleTicketState((TrainTicketStateResult) result);
            }

            private void handleTicketState(TrainTicketStateResult result) {
                if(result.isSucceedWithOutMsg()){
                    // Indexes the reply by ticket number so each cached ticket is matched
                    // regardless of order.
                    Map<String, TrainTicketStateResult.TicketStateInfo> map = new HashMap<>();
                    for (int i = 0 ; i < result.getTickets().size() ; i ++){
                        map.put(result.getTickets().get(i).getTicketNo(), result.getTickets().get(i));
                    }

                    // Example: reply [B BACKED, A BACKING] against cached [A BACKING, B BACKING];
                    // A matches, B differs, so one reload is sent and the return stops the loop,
                    // keeping it to one detail request per reply.
                    for (int i = 0 ; i < tickets.size() ; i ++){
                        if(map.get(tickets.get(i).getTicketNo()).getState() !=  tickets.get(i).getState()){
                            backToOrderList = true;
                            requestOrderDetail();
                            return;
                        }
                    }
                }
            }
        });
    }
//获取火车票详情 全部刷新
    private void requestOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        NetTicket.getTrainOrderDetail(true, params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleOrderDetail((TrainOrderDetail) result);
            }

            private void handleOrderDetail(TrainOrderDetail result) {
                if (result.isSucceed()) {
                    orderDetail = result;
                    tickets.clear();
                    tickets.addAll(result.getTrainTickets());
                    adapter.setName(result.getTrainTickets());
                    adapter.notifyDataSetChanged();//添加/修改 notify（通知)

                    // Visibility follows getDiscountPrice, but the amount shown is getCouponPrice;
                    // for example a discount of "5.00" with coupon "5" shows "- ¥5".
                    if(TextUtil.isEmptyString(result.getDiscountPrice()) || result.getDiscountPrice().equals("0.00")){//判断优惠券价格
                        couponLayout.setVisibility(View.GONE);
                    }else {
                        couponPrice = result.getCouponPrice();
                        couponText.setText("- ¥" + couponPrice);
                        couponLayout.setVisibility(View.VISIBLE);
                    }

                    updateState(result.getState());
                    shiftInfo.setShiftData(result);

                }
            }
        });
    }

    //获取通知和条例 回调接口
    private void requestNotice(){
        Map<String, String> params = new HashMap<>();
        params.put("key", "train_book_doc");

        NetTicket.getTrainNotification(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleNotice((NoticeResult) result);
            }

            private void handleNotice(NoticeResult result) {
                if(result.isSucceed()){
                    notice = result;
                    IntentUtil.startWeb(context, notice.getTitle(), notice.getHtmlUrl());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.train_order_notice:
                MobclickAgent.onEvent(context, Count.Count_Train_Detail_Agreement);
                if(notice == null){
                    requestNotice();
                }else{
                    IntentUtil.startWeb(this, notice.getTitle(), notice.getHtmlUrl());
                }
                break;
            case R.id.train_order_advance_continue:
                backToMain(5);
                break;

            case R.id.train_order_advance_back:
                toChangeStation();
                break;

            case R.id.click_shift_detail_view:
                togglePriceDetail();
                break;
            // Hands the order number to TrainPay and finishes this screen so it is not left under
            // TrainPay in the back stack; it reads orderDetail, which exists once a detail reply
            // has arrived.
            case R.id.click_shift_detail_pay:
                MobclickAgent.onEvent(context, Count.train_click_pay);
                Intent intent = new Intent(context, TrainPay.class);
                intent.putExtra("orderNo", orderDetail.getOrderNo());
                intent.putExtra("from", "TrainOrder");
                startActivity(intent);
                finish();
                break;
        }
    }

    //以原到达站为出发站返回首页
    private void toChangeStation(){
        TrainTarget go = new TrainTarget();
        go.setAlias(orderDetail.getToStation());
        go.setStationName(orderDetail.getToStation());
        go.setStationNo(orderDetail.getToStationNo());

        TrainTarget come = new TrainTarget();
        come.setAlias(orderDetail.getFromStation());
        come.setStationName(orderDetail.getFromStation());
        come.setStationNo(orderDetail.getFromStationNo());

        // The order's arrival station becomes startStation and its departure station becomes
        // endStation, so an A to B order opens the search as B to A.
        Bundle bundle = new Bundle();
        bundle.putParcelable("startStation", go);
        bundle.putParcelable("endStation", come);
        backToMain(6, bundle);
    }

    /**
     * Back closes one open popup at a time, checking price detail, then refund progress, then
     * refund notice; only when none is showing does it leave the screen, stop any delayed check
     * with stopDelay and suppress the transition animation.
     */
    private void handleBack(){
        if(priceDetailPopup != null && priceDetailPopup.isShowing()){
            priceDetailPopup.dismiss();
        }else if(refundPopup != null && refundPopup.isShowing()){
            refundPopup.dismiss();
        }else if(refundNoticePopup != null && refundNoticePopup.isShowing()){
            refundNoticePopup.dismiss();
        }else{
            // When true it opens TrainOrderList and then calls CacheActivity.finishActivity;
            // otherwise it just finishes back to whatever opened this screen.
            if(backToOrderList){
                Intent intent = new Intent(this, TrainOrderList.class);
                startActivity(intent);
                CacheActivity.finishActivity();
            }else {
                finish();
            }
            stopDelay();
            overridePendingTransition(0,0);
        }
    }

    /**
     * Clears the countdown and any pending delayed check first, so only the new state's timer
     * runs. For CANCELED the order state alone is not enough, and the detail's stateEx chooses
     * between book failure, export failure, grab failure and a plain cancel. The title is set from
     * the state name last, for every state.
     */
    private void updateState(TrainOrderState state){
        countdownHandler.removeCallbacks(countdownRunnable);
        stopDelay();
        orderState = state;
        if(orderState == TrainOrderState.BOOKING){
            showBooking();
        }else if(orderState == TrainOrderState.BOOK_SUCCEED){
            showBookSucceed();
        }else if(orderState == TrainOrderState.TICKET_EXPORTING){
            showExporting();
        }else if(orderState == TrainOrderState.TICKET_EXPORTED){
            showExported();
        }else if(orderState == TrainOrderState.REFUND_TICKET){
            showRefunding();
        }else if(orderState == TrainOrderState.BACKED){
            showBacked();
        }else if(orderState == TrainOrderState.REFUND_FAIL){
            showRefundFailed();
        }else if(orderState == TrainOrderState.CANCELED){
            TrainTicketState detailState = orderDetail.getStateEx();
            if(detailState == TrainTicketState.BOOK_FAILED){
                showBookFailed();
            }else if(detailState == TrainTicketState.TICKET_EXPORT_FAILED){
                showExportFailed();
            }else if(detailState == TrainTicketState.GRAB_FAILED){
                // Same red refund tip and buttons as showExportFailed, but without its analytics
                // event or toast.
                setTip(TIP_RED, getResources().getString(R.string.export_fail_back) + " ¥"
                        + orderDetail.getTradePrice() + getResources().getString(R.string.export_fail_back_time));
                updateButtons(BUTTONS_ADVANCE_BACK);
            }else{
                showCanceled();
            }
        }

        title.setTitle(orderState.getName());
    }

    /**
     * Waiting for a seat: gray tip, no buttons, and requestOrderState handed to startDelay with
     * seatLoopInterval.
     */
    private void showBooking() {
        setTip(TIP_GRAY, getResources().getString(R.string.booking_for_wait));
        updateButtons(BUTTONS_NO);
        startDelay(new onDelayListener() {
            @Override
            public void delay() {
                requestOrderState();
            }
        }, seatLoopInterval);
    }

    private void showBookFailed() {
        MobclickAgent.onEvent(this, Count.train_lock_ticket_failed);
        // The server's failure reason is appended to the fixed prefix; only the continue button
        // stays visible.
        setTip(TIP_RED, "占座失败，" + orderDetail.getBookFailedReason());
        updateButtons(BUTTONS_ADVANCE_BACK);
    }

    /**
     * Seat held but unpaid: shows the pay bar and starts the countdown from server times, so a
     * resume recomputes the remaining time rather than continuing an old count.
     */
    private void showBookSucceed(){
        setTip(TIP_RED, "");
        updateButtons(BUTTONS_PRICE);

        // The result is treated as whole seconds, e.g. 425 gives 7 minutes 5 seconds. The tip is
        // drawn once here, then postAtFrontOfQueue runs the first tick ahead of other queued
        // messages.
        remainingSeconds = DateUtil.getSectionTime(orderDetail.getExpireTime(), orderDetail.getCurrentTime());
        minutesLeft = remainingSeconds / 60;
        secondsLeft = remainingSeconds % 60;
        updateCountdownTip();
        countdownHandler.postAtFrontOfQueue(countdownRunnable);
    }

    private void showExporting() {
        setTip(TIP_RED, getResources().getString(R.string.pay_succeed_to_export));
        // Paid and waiting for issue: no buttons, and requestOrderState handed to startDelay with
        // exportLoopInterval.
        updateButtons(BUTTONS_NO);
        startDelay(new onDelayListener() {
            @Override
            public void delay() {
                requestOrderState();
            }
        }, exportLoopInterval);
    }

    private void showExportFailed() {
        MobclickAgent.onEvent(this, Count.train_buy_ticket_failed);
        setTip(TIP_RED, getResources().getString(R.string.export_fail_back) + " ¥"
                + orderDetail.getTradePrice() + getResources().getString(R.string.export_fail_back_time));
        updateButtons(BUTTONS_ADVANCE_BACK);
        Toast.showShortToast(this, getResources().getString(R.string.export_fail));
    }

    private void showExported(){
        MobclickAgent.onEvent(this, Count.train_buy_ticket_success);
        setTip(TIP_RED, getResources().getString(R.string.export_succeed_take_ticket));
        updateButtons(BUTTONS_ADVANCE_CONTINUE);
        // setTip always hides ticketNum, so it can only be made visible after setTip has run.
        ticketNum.setVisibility(View.VISIBLE);
        ticketNum.setText(getResources().getString(R.string.take_ticket_number)
                + ": " + orderDetail.getOutTicketNo());

        // Refund checks are scheduled only while some ticket is BACKING; with none, an exported
        // order schedules no delayed check.
        boolean isBacking = false;
        for (int i = 0 ; i < tickets.size() ; i ++){
            if(tickets.get(i).getState() == TrainTicketState.BACKING){
                isBacking = true;
                break;
            }
        }
        if(isBacking){
            startDelay(new onDelayListener() {
                @Override
                public void delay() {
                    requestTicketState();
                }
            }, refundLoopInterval);
        }
    }

    private void showRefunding() {
        // Refund in progress: tip hidden, continue button only, and requestTicketState handed to
        // startDelay with refundLoopInterval.
        setTip(TIP_NO, "");
        updateButtons(BUTTONS_ADVANCE_BACK);
        startDelay(new onDelayListener() {
            @Override
            public void delay() {
                requestTicketState();
            }
        }, refundLoopInterval);
    }

    /**
     * Like showRefundFailed and showCanceled: tip hidden, continue button only, and nothing
     * scheduled.
     */
    private void showBacked() {
        setTip(TIP_NO, "");
        updateButtons(BUTTONS_ADVANCE_BACK);
    }

    private void showRefundFailed() {
        setTip(TIP_NO, "");
        updateButtons(BUTTONS_ADVANCE_BACK);
    }

    private void showCanceled(){
        setTip(TIP_NO, "");
        updateButtons(BUTTONS_ADVANCE_BACK);
    }

    /**
     * Button modes for updateButtons: none, continue only, both advance buttons, and the price bar
     * with the pay button.
     */
    private static final int BUTTONS_NO = 0;
    private static final int BUTTONS_ADVANCE_BACK = 1;
    private static final int BUTTONS_ADVANCE_CONTINUE = 2;
    private static final int BUTTONS_PRICE = 3;
    private void updateButtons(int type){
        if(type == BUTTONS_NO){
            advanceLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }else if (type == BUTTONS_ADVANCE_BACK){
            // In this mode advanceBack is hidden, so only continue shows, drawn in the
            // submit-order color.
            advanceLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            advanceLayout.setVisibility(View.VISIBLE);
            advanceBack.setVisibility(View.GONE);
            advanceContinue.setTextColor(ContextCompat.getColor(context, R.color.train_submit_order));
        }else if (type == BUTTONS_ADVANCE_CONTINUE){
            // Both advance buttons show, with continue drawn in black.
            advanceLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            advanceLayout.setVisibility(View.VISIBLE);
            advanceBack.setVisibility(View.VISIBLE);
            advanceContinue.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
        }else if (type == BUTTONS_PRICE){
            // Reads orderDetail and couponPrice, so both must be set before this mode runs; the
            // coupon text is made visible here but never hidden.
            advanceLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);
            price.setText(" ¥" + orderDetail.getTradePrice());
            buttonPay.setText(getResources().getString(R.string.pay_now));

            if(!TextUtil.isEmptyString(couponPrice)){
                priceCouponText.setVisibility(View.VISIBLE);
                priceCouponText.setText("(已优惠 ¥" + couponPrice + ")");
            }
        }
    }

    private static final int TIP_NO = 0;
    private static final int TIP_GRAY = 1;
    private static final int TIP_RED = 2;
    /**
     * Every call hides ticketNum first. TIP_NO hides the tip and ignores info; TIP_GRAY and
     * TIP_RED differ in background color.
     */
    private void setTip(int type, String info){
        ticketNum.setVisibility(View.GONE);
        if(type == TIP_NO){
            tip.setVisibility(View.GONE);
        }else if(type == TIP_GRAY){
            tip.setVisibility(View.VISIBLE);
            tip.setBackgroundColor(ContextCompat.getColor(this, R.color.text_green_train_info));
            tip.setText(info);
        }else if(type == TIP_RED){
            tip.setVisibility(View.VISIBLE);
            tip.setBackgroundColor(ContextCompat.getColor(this, R.color.tip_background));
            // Text color changes only for a CANCELED order: text_red_train_info when any ticket is
            // BOOK_FAILED, white otherwise. Other states keep the previous text color.
            if(orderState == TrainOrderState.CANCELED){
                boolean isBookFail = false;
                for (TrainOrderDetail.TrainTicket ticket : tickets){
                    if(ticket.getState() == TrainTicketState.BOOK_FAILED){
                        isBookFail = true;
                        break;
                    }
                }
                tip.setTextColor(ContextCompat.getColor(this, isBookFail ? R.color.text_red_train_info : R.color.WHITE));
            }
            tip.setText(info);
        }
    }

    private void showRefundProgress(TrainRefundProgress result){
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_refund_process, null);
        // A new popup is built for every reply with the order's stateEx and replaces the field;
        // its confirm only dismisses it.
        refundPopup = new RefundPopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, result, orderDetail.getStateEx());
        refundPopup.setOnDialogListener(new RefundPopup.OnDialogListener() {
            @Override
            public void confirm() {
                refundPopup.dismiss();
            }
        });

        if (refundPopup.isShowing()) {
            refundPopup.dismiss();
        } else {
            refundPopup.showAtLocation(contentView,
                    Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    //退款提示弹窗
    private void showRefundNotice(final String ticketNo, TrainRefundPrice result){
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_refund_notice, null);
        // Closes a notice still on screen before the field is replaced, so no earlier popup is
        // left open without a reference.
        if(refundNoticePopup != null && refundNoticePopup.isShowing()){
            refundNoticePopup.dismiss();
        }
        refundNoticePopup = new RefundNoticePopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, result);
        refundNoticePopup.setOnDialogListener(new RefundNoticePopup.OnDialogListener() {
            @Override
            public void confirm() {
                // The refund is requested before dismissing; its outcome arrives later through
                // getRefundTicket's callback.
                getRefundTicket(ticketNo);
                refundNoticePopup.dismiss();
            }
        });
        refundNoticePopup.showAtLocation(contentView, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * Rebuilds the rows on every tap, so the count and coupon follow the latest detail. The popup
     * is created lazily and nulled on each dismiss, so every opening builds a new one. The arrow
     * on detailView points down while it is open and up when it is closed.
     */
    private void togglePriceDetail(){
        MobclickAgent.onEvent(this, Count.train_view_fee_details);
        List<PriceDetailModel> models = buildPriceDetails();
        if(models != null && models.size() > 0){
            if (priceDetailPopup == null){
                LayoutInflater layoutInflater = getLayoutInflater();//LayoutInflater主要的作用就是获取一个View对象，getLayoutInflator(XXX)然后再将其加入到所在的布局中。
                View view = layoutInflater.inflate(R.layout.popup_price_detail, null);
                priceDetailPopup = new PriceDetailPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A dismiss from anywhere, such as handleBack or countdown expiry, still resets
                // the arrow and drops the reference.
                priceDetailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if(detailView != null){
                            detailView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.up, 0);
                            if(priceDetailPopup != null){
                                priceDetailPopup = null;
                            }
                        }
                    }
                });
            }
            priceDetailPopup.setList(models);
            if(priceDetailPopup.isShowing()){
                priceDetailPopup.dismiss();
                priceDetailPopup = null;
                detailView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.up, 0);
            }else{
                priceDetailPopup.showAtLocation(priceLayout, Gravity.START | Gravity.TOP, 0, 0);
                detailView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.down, 0);
            }
        }
    }

    /**
     * Builds the rows: ticket count, summed ticket price, insurance when any ticket is insured,
     * and coupon when couponPrice is set. For example, tickets priced 100, 100 and 50 with two
     * insured give a total of 250 and an insurance row of the first ticket's insurance price x 2.
     */
    private List<PriceDetailModel> buildPriceDetails(){
        List<PriceDetailModel> models = new ArrayList<>();
        PriceDetailModel priceDetailModel = new PriceDetailModel();
        priceDetailModel.setName(getResources().getString(R.string.train_ticket_count));
        priceDetailModel.setPrice(tickets.size() + getResources().getString(R.string.unit_ticket));
        models.add(priceDetailModel);

        double totalPrice = 0;
        int insuranceNumber = 0;
        for (int i = 0 ; i < tickets.size() ; i ++){
            if(tickets.get(i).getIsInsurance() == BooleanType.TRUE){
                insuranceNumber ++;
            }
            totalPrice += tickets.get(i).getTicketPriceInt();
        }

        priceDetailModel = new PriceDetailModel();
        priceDetailModel.setName("火车票总价");
        priceDetailModel.setPrice(" ¥" + TextUtil.subZeroAndDot(totalPrice));
        models.add(priceDetailModel);

        if(insuranceNumber > 0){
            priceDetailModel = new PriceDetailModel();
            priceDetailModel.setName(getResources().getString(R.string.insurance));
            // The first ticket's insurance price stands for every insured passenger; tickets is
            // non-empty here because insuranceNumber is above zero.
            priceDetailModel.setPrice(" ¥" + tickets.get(0).getInsurancePrice());
            priceDetailModel.setNumber(" x " + insuranceNumber + getResources().getString(R.string.unit_person));
            models.add(priceDetailModel);
        }

        if(!TextUtil.isEmptyString(couponPrice)){
            priceDetailModel = new PriceDetailModel();
            priceDetailModel.setName(getResources().getString(R.string.coupon));
            priceDetailModel.setPrice("- ¥" + couponPrice);
            models.add(priceDetailModel);
        }
        return models;
    }

    /**
     * Initializes the customer-service SDK on each tap and opens its conversation screen only on
     * success; a failure shows a short toast.
     */
    private void startConsultation() {
        MQManager.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                Intent intent = new Intent(TrainOrder.this, MQConversationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String message) {
                Toast.showShortToast(TrainOrder.this, "init failure");
            }
        }
            );
    }

    /**
     * While time is left, each tick reposts itself one second later, and remainingSeconds is
     * decremented at the end, so the tick shows the value from before the decrement: from 65 it
     * shows 1分5秒, then 1分4秒 on the next tick. At zero it stops ticking, marks the order expired,
     * disables the pay button and schedules requestOrderState with delay 10, so a changed server
     * state reloads the screen.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if(remainingSeconds > 0){
                countdownHandler.postDelayed(countdownRunnable, 1000); // 1秒后再次运行
                minutesLeft = remainingSeconds / 60;
                secondsLeft = remainingSeconds % 60;
                updateCountdownTip();
            } else if (remainingSeconds <= 0){
                countdownHandler.removeCallbacks(countdownRunnable);
                countdownRunnable = null;

                if(priceDetailPopup != null && priceDetailPopup.isShowing()){
                    priceDetailPopup.dismiss();
                    priceDetailPopup = null;
                }
                tip.setText("订单已失效，请重新购票！");
                buttonPay.setClickable(false);
                buttonPay.setFocusable(false);
                buttonPay.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));

                startDelay(new onDelayListener() {
                    @Override
                    public void delay() {
                        requestOrderState();
                    }

                }, 10);
                adapter.notifyDataSetChanged();

            }
            remainingSeconds--;
        }
    };

    /**
     * Colors only the time part: the span runs from the end of first to the start of second. For
     * example, 17 and 5 give 占座成功，需要在17分5秒内完成支付 with 17分5秒 colored, and seconds are not
     * zero-padded. The local tip shadows the field, hence this.tip below.
     */
    private void updateCountdownTip(){
        String first = "占座成功，需要在";
        String second = "内完成支付";
        String tip = first + minutesLeft + "分" + secondsLeft + "秒" + second;
        SpannableStringBuilder style = new SpannableStringBuilder(tip);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red_train_info)),
                first.length(), tip.indexOf(second), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        this.tip.setText(style);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BaseActivity.onDestroy has stopped the polling; this stops the countdown so no callback
        // touches this destroyed screen. It also releases the wake lock taken in create.
        countdownHandler.removeCallbacks(countdownRunnable);
        if (wakeLock != null){
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads the detail on every resume, which reapplies the state and restarts the countdown
        // from server times after onPause stopped it.
        requestOrderDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops countdown ticks while the screen is hidden; onResume recomputes the remaining time
        // rather than resuming this count.
        countdownHandler.removeCallbacks(countdownRunnable);
        MobclickAgent.onPause(this);
    }

    /**
     * @param tv 需要设置的控件
     */
    public static void setTextMarquee(TextView tv) {
        // Marquee scrolling needs single-line text and a selected view, so all of these are set
        // together; a null view is ignored.
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }
}
