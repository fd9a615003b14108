/*
 * Shows one train ticket order and keeps it current. It reads the order number and a change flag
 * from the launching Intent and asks the presenter to load the order. It redraws the passenger
 * list, title, tip, bottom bar and other-info views whenever the presenter calls
 * notifyOrderDetail. Each of those calls cancels any pending delayed query through stopDelay and,
 * while the order is still being seated, ticketed or refunded, schedules a new order-state or
 * ticket-state query after a configured interval. Static helpers that take the activity serve
 * listeners and popups: each builds a parameter map and hands it to the presenter's model with a
 * callback bound to the presenter. doBack is shared by the title back button and the hardware back
 * key.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import enums.ChangePriceType;
import enums.ConfigKey;
import enums.GrabOrderStatus;
import enums.GrabRefundStatus;
import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.enums.AdvertLocation;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainOrderBinding;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.RefundTicketQuery;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.bus.widget.BusRefundPopup;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.adapter.TrainInfoAdapter;
import com.caltevan.ticket.expand.train.presenter.ApplyRefundCallback;
import com.caltevan.ticket.expand.train.presenter.CancelChangeCallback;
import com.caltevan.ticket.expand.train.presenter.ConfirmChangeCallback;
import com.caltevan.ticket.expand.train.presenter.OrderStateCallback;
import com.caltevan.ticket.expand.train.presenter.PayForwardUrlCallback;
import com.caltevan.ticket.expand.train.presenter.TicketStateCallback;
import com.caltevan.ticket.expand.train.presenter.TrainOrderPresenter;
import com.caltevan.ticket.expand.train.widget.RefundPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;

import listener.TrainBottomClickListener;
import listener.TrainInfoClickListener;

/**
 * 火车票订单详情
 */

public class TrainOrderActivity extends BaseTicketActivity<TrainOrderPresenter, ActivityTrainOrderBinding> implements TrainOrderPresenter.TrainView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Built in initCreate over the presenter's passenger list, the same list notifyOrderDetail
     * scans, so it redraws only when notifyDataSetChanged is called there.
     */
    public TrainInfoAdapter adapter;
    /**
     * Replaced on every showRefundNoticePopup call; applyRefund dismisses it, and doBack closes it
     * if it is still open.
     */
    public BusRefundPopup busRefundPopup;
    /**
     * Built anew in each showRefundProcessPopup call; kept only so doBack can dismiss it.
     */
    public RefundPopup refundPopup;

    /**
     * Set by showChangeLimitPopup, while cancelChangePopup is set by doBack's cancel prompt;
     * doBack dismisses either one if it is showing.
     */
    public TextPopup changeTipPopup;
    public TextPopup cancelChangePopup;

    /**
     * Starts as the Intent extra, but notifyOrderDetail overwrites it from the passengers' flags,
     * so after the first refresh it reflects the loaded order rather than the caller.
     */
    public boolean isChange = false;//是否改签

    //刷新间隔时间
    public int seatLoopInterval = ConfigKey.TRAIN_SEAT_LOOP.getDefaultIntValue();//配置间隔时间
    /**
     * These defaults hold only until initCreate replaces all three with values parsed from the
     * presenter's configuration; they are passed to startDelay as the delay.
     */
    public int refundLoopInterval = ConfigKey.TRAIN_REFUND_LOOP.getDefaultIntValue();//退票间隔时间
    public int exportLoopInterval = ConfigKey.TRAIN_EXPORT_LOOP.getDefaultIntValue();//配置间隔时间


    /**
     * The extras are read before loadOrderDetail is called, so the presenter's orderNo is already
     * set when loading starts.
     */
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_train_order);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // If the extra is missing, orderNo keeps whatever value the presenter already holds.
            if(bundle.containsKey("orderNo")){
                mPresenter.orderNo = bundle.getString("orderNo");
            }
            if(bundle.containsKey("isChange")){
                isChange = bundle.getBoolean("isChange",false);
            }
        }

        // Integer.parseInt throws NumberFormatException unless the configured text is a plain
        // decimal integer, for example "30" becomes 30, and that exception would abort initCreate.
        seatLoopInterval = Integer.parseInt(mPresenter.getTrainDisplayName(ConfigKey.TRAIN_SEAT_LOOP));
        refundLoopInterval = Integer.parseInt(mPresenter.getTrainDisplayName(ConfigKey.TRAIN_REFUND_LOOP));
        exportLoopInterval = Integer.parseInt(mPresenter.getTrainDisplayName(ConfigKey.TRAIN_EXPORT_LOOP));

        //加载数据
        mPresenter.loadOrderDetail(true);

        mDataBinding.trainOrderRecycler
                .setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter is attached after loadOrderDetail is called; it shows the list's current
        // contents and picks up later changes only through notifyOrderDetail.
        adapter = new TrainInfoAdapter(mContext,mPresenter.passengers);
        mDataBinding.trainOrderRecycler.addOnItemTouchListener(
                new TrainInfoClickListener(this));
        adapter.setEnableLoadMore(false);
        mDataBinding.trainOrderRecycler.setAdapter(adapter);
        // Disabling nested scrolling makes the list move as part of trainOrderScroll instead of
        // scrolling on its own.
        mDataBinding.trainOrderRecycler.setNestedScrollingEnabled(false);
        mDataBinding.trainOrderScroll.smoothScrollTo(0,20);

        //title栏咨询文案内容
        mDataBinding.trainOrderTitle.setMenuText(
                getResources().getString(R.string.consultation_on_line),
                R.color.black
        );


        // The title menu and the floating button reach the same feedback call through
        // openFeedBackFromOrder and openFeedBack.
        mDataBinding.trainOrderTitle
                .setOnMenuListener(()-> openFeedBackFromOrder(this));

        RxViewUtils.clicks(mDataBinding.trainOrderDragging,
                v -> openFeedBack(this));

        // Routing the title back button through doBack gives it the same popup dismissal and
        // change-cancel prompt as the hardware back key.
        mDataBinding.trainOrderTitle
                .setOnBackListener(()-> doBack());

        //订单倒计计时结束
        mDataBinding.trainOrderTipView
                .setOnTimeOverListener(() -> setBottomTimeOver(this));

        //订单底部功能操作
        mDataBinding.trainOrderBottomView
                .setOnBottomListener(new TrainBottomClickListener(this));

        //订单其他信息功能操作
        mDataBinding.trainOrderOtherView
                .setOnOtherListener(() -> openProtocol(this));

    }

    /**
     * 设置底部倒计时结束
     */
    public static void setBottomTimeOver(TrainOrderActivity activity){
        // Invoked when the tip view's countdown ends, so that the bottom bar can react to the
        // expired order.
        activity.mDataBinding.trainOrderBottomView.setTimeOver();
    }

    /**
     * Presenter callback after order data arrives: it recomputes isChange, pushes the detail into
     * every sub-view, sets the title, restarts the delayed query and loads the advert banner for
     * finished or in-ticketing states.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyOrderDetail() {
        // Cancels any pending delayed query before the views are rebuilt.
        stopDelay();

        //是否存在改签的乘客
        boolean hasChange = false;
        // For example, with two passengers where only the second has getIsChange() == YesNo.TRUE,
        // the loop stops at the second and isChange becomes true; with none it becomes false, even
        // if the Intent said true.
        for (int i = 0; i < mPresenter.passengers.size(); i++) {
            if (mPresenter.passengers.get(i).getIsChange() == YesNo.TRUE) {
                hasChange = true;
                break;
            }
        }
        isChange = hasChange;

        adapter.setDetailData(mPresenter.orderDetail,
                mPresenter.getChangeTimeTip());
        adapter.notifyDataSetChanged();

        //订单其他信息
        mDataBinding.trainOrderOtherView
                .setDetailData(mPresenter.orderDetail,isChange);

        mDataBinding.trainOrderTipView
                .setDetailData(mPresenter.orderDetail,isChange);

        //订单状态标题
        GrabOrderStatus titleStatus = mPresenter.orderDetail.getOrderState();
        // The title starts as the status name, and only BOOKING and BOOK_SUCCEED with a change get
        // different text.
        String title = titleStatus.getName();
        if (titleStatus == GrabOrderStatus.BOOKING) {
            if (isChange) {
                title = title + "";
            }
        } else if (titleStatus == GrabOrderStatus.BOOK_SUCCEED && isChange) {
            title = "";
        }
        mDataBinding.trainOrderTitle.setTitle(title);

        mDataBinding.trainOrderBottomView.setDetailData(mContext,mPresenter.orderDetail,isChange);

        //主动刷新间隔
        boolean isRefresh = false;
        // isRefresh becomes true for REFUND_TICKET, or for TICKET_EXPORTED when at least one
        // passenger is in GrabRefundStatus.BACKING.
        GrabOrderStatus status = mPresenter.orderDetail.getOrderState();

        stopDelay();
        if (status == GrabOrderStatus.TICKET_EXPORTED) {
            boolean isRefund = false;
            for (int i = 0; i < mPresenter.passengers.size(); i++) {
                if (mPresenter.passengers.get(i).getState() ==
                        GrabRefundStatus.BACKING) {
                    isRefund = true;
                    break;
                }
            }
            if (isRefund) {
                isRefresh = true;
            }
        }

        if (status == GrabOrderStatus.REFUND_TICKET) {
            isRefresh = true;
        }
        // The statuses are exclusive, so at most one delay is scheduled: BOOKING and
        // TICKET_EXPORTING query order state with their own intervals, and the refund cases query
        // ticket state; for example, TICKET_EXPORTED with one BACKING passenger calls
        // queryTicketState after refundLoopInterval.
        if (status == GrabOrderStatus.BOOKING) {//刷新占位
            startDelay(() -> queryOrderState(this), seatLoopInterval);
        } else if (status == GrabOrderStatus.TICKET_EXPORTING) {//刷新出票中
            startDelay(() -> queryOrderState(this), exportLoopInterval);
        } else if (isRefresh) {//退票
            startDelay(() -> queryTicketState(this), refundLoopInterval);
        }

        /**
         * 订单详情广告位
         */
        if(mPresenter.orderDetail.getOrderState() == GrabOrderStatus.TICKET_EXPORTED //出票成功
                || mPresenter.orderDetail.getOrderState() == GrabOrderStatus.REFUND_TICKET//退票中
                || mPresenter.orderDetail.getOrderState() == GrabOrderStatus.BACKED //退票成功
                || mPresenter.orderDetail.getOrderState() == GrabOrderStatus.REFUND_FAIL//退票失败
                || mPresenter.orderDetail.getOrderState() == GrabOrderStatus.TICKET_EXPORTING //出票中
                ){
            // Runs only for the five listed states; for any other state the banner is left as it
            // was.
            initAdvertView(AdvertLocation.ORDER_DETAIL,"", BizType.TRAIN.getType(),"",
                    null,mDataBinding.trainOrderBanner,null,null,false);
        }
    }
    /**
     * 查询订单状态
     */
    public static void queryOrderState(TrainOrderActivity activity){
        // Capacity 1 matches the single entry; the response goes to an OrderStateCallback holding
        // the presenter, not this activity.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("orderNo", activity.mPresenter.orderNo);
        activity.mPresenter.mModel.getTrainOrderState(map, new OrderStateCallback(activity.mPresenter));
    }
    /**
     * 查询车票状态
     */
    public static void queryTicketState(TrainOrderActivity activity){
        // Used by the refund poll; like queryOrderState, it reports back through a callback bound
        // to the presenter.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", activity.mPresenter.orderNo);
        map.put("ticketNo", "");
        activity.mPresenter.mModel.getTrainTicketState(map, new TicketStateCallback(activity.mPresenter));
    }

    /**
     * super.onKeyUp is never called and every key returns false, so the back key's behaviour comes
     * entirely from doBack.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
           doBack();
        }
        return false;
    }

    /**
     * A change order in which no passenger is ChangePriceType.LOW_TO_HIGH is confirmed directly
     * with trainConfirmChange and returns early; otherwise, including every ordinary order, it
     * fetches a payment forward URL.
     */
    @Override
    public final void notifyPay() {
        if(isChange){
            boolean isHighChange = false;
            for(int i = 0; i < mPresenter.passengers.size();i++){
                if(mPresenter.passengers.get(i).getChangeType() == ChangePriceType.LOW_TO_HIGH){
                    isHighChange = true;
                    break;
                }
            }
            if(!isHighChange){
                //确认改签
                HashMap<String, String> map = new HashMap<>(1);
                map.put("orderNo", mPresenter.orderNo);
                mPresenter.mView.loading();
                mPresenter.mModel.trainConfirmChange(map, new ConfirmChangeCallback(mPresenter));
                return;
            }
        }
        //获取支付地址
        HashMap<String, String> map = new HashMap<>(3);
        map.put("tradeType", "APP");
        map.put("orderId", mPresenter.orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // The payment URL request uses loadingNoCancel, while the change confirmation above uses
        // loading.
        mPresenter.mView.loadingNoCancel();
        mPresenter.mModel.getPayForwardUrl(map, new PayForwardUrlCallback(mPresenter));
    }

    /**
     * Stops the delayed query before leaving and finishes, so back from the success page does not
     * return here.
     */
    @Override
    public final void jumpToChangeSuccess() {
        stopDelay();
        Intent intent = new Intent(this,TrainChangeSuccessActivity.class);
        intent.putExtra("orderNo",mPresenter.orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public final TrainOrderPresenter initPresenter() {
        return new TrainOrderPresenter(mContext,this,new TrainModel());
    }
    /**
     * title在线咨询
     */
    public static void openFeedBackFromOrder(TrainOrderActivity activity) {
        activity.pushToFeedBack("","",
                activity.mPresenter.orderNo,BizType.TRAIN.getType());
    }

    /**
     * 悬浮咨询
     */
    public static void openFeedBack(TrainOrderActivity activity) {
        activity.pushToFeedBack("","",
                activity.mPresenter.orderNo,BizType.TRAIN.getType());
    }

    /**
     * 协议列表
     */
    public static void openProtocol(TrainOrderActivity activity) {
        // Opens the protocol list for the train business type.
        Intent intent = new Intent(activity.mContext, ProtocolListActivity.class);
        intent.putExtra("", BizType.TRAIN.getType());
        intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
        activity.customStartActivity(intent);
    }

    /**
     * 改签列表选取跳转
     */
    public static void startChangeShiftList(TrainOrderActivity activity,int key) {
        // key is an index into the presenter's passenger list, and a value outside its range
        // throws IndexOutOfBoundsException before anything else runs.
        TrainOrder.TrainOrderItem item =
                activity.mPresenter.passengers.get(key);
        activity.stopDelay();
        Intent intent = new Intent(activity.mContext, TrainShiftListActivity.class);
        TrainCityInfo startCity = new TrainCityInfo();
        startCity.setAlias(activity.mPresenter.orderDetail.getStartStation());
        // Alias and station name are both filled with the order's station name, and the station
        // number comes from the station code.
        startCity.setStationName(activity.mPresenter.orderDetail.getStartStation());
        startCity.setStationNo(activity.mPresenter.orderDetail.getStartStationCode());

        TrainCityInfo endCity = new TrainCityInfo();
        endCity.setAlias(activity.mPresenter.orderDetail.getEndStation());
        endCity.setStationName(activity.mPresenter.orderDetail.getEndStation());
        endCity.setStationNo(activity.mPresenter.orderDetail.getEndStationCode());
        intent.putExtra("startCity", startCity);
        intent.putExtra("endCity", endCity);
        intent.putExtra("isHighSpeed", false);
        intent.putExtra("changePresenter",item);
        intent.putExtra("isChange", true);
        // Reformats the passenger's departure time from "yyyy-MM-dd HH:mm:ss" to its "yyyy-MM-dd"
        // date part.
        intent.putExtra("selectDate", DateUtil.getDateTime(item.getDepartTime(),"yyyy-MM-dd HH:mm:ss"
        ,"yyyy-MM-dd"));
        // True only when the order's departure is more than 2 × 86400000 ms (48 hours) after now:
        // departure 72 hours away gives true, 24 hours away gives false.
        intent.putExtra("isChangeStation",
                DateUtil.getDateTime(activity.mPresenter.orderDetail.getDepartTime())
                        - System.currentTimeMillis() > 2 * 86400000);
        // The shift list is started with request code 22.
        activity.customStartActivity(intent, 22);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the order on every resume, so returning from payment, change or refund pages
        // shows fresh state.
        mPresenter.loadOrderDetail(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the tip view's countdown is cancelled here; the delayed query is stopped in
        // onDestroy and on navigation.
        mDataBinding.trainOrderTipView.cancelThread();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the delayed query and the countdown so neither runs after the activity is gone.
        stopDelay();
        mDataBinding.trainOrderTipView.cancelThread();
        mDataBinding.trainOrderAdvent.onDestroy();
    }

    /**
     * 取消成功
     */
    @Override
    public final void notifyCancelSuccess() {
        // Called after the presenter reports a successful cancel; it simply closes the page.
        finish();
    }

    /**
     * 开始再次购票
     *
     */
    public static void startRebuy(TrainOrderActivity activity) {
        // Buys the same route again: the stations keep their order, go as parcelables in a Bundle
        // to the main activity with the rebuy page type, and CacheActivity.finishActivity is then
        // called.
        activity.stopDelay();
        TrainCityInfo startCity = new TrainCityInfo();
        startCity.setAlias(activity.mPresenter.orderDetail.getStartStation());
        startCity.setStationName(activity.mPresenter.orderDetail.getStartStation());
        startCity.setStationNo(activity.mPresenter.orderDetail.getStartStationCode());

        TrainCityInfo endCity = new TrainCityInfo();
        endCity.setAlias(activity.mPresenter.orderDetail.getEndStation());
        endCity.setStationName(activity.mPresenter.orderDetail.getEndStation());
        endCity.setStationNo(activity.mPresenter.orderDetail.getEndStationCode());
        Bundle bundle = new Bundle();
        bundle.putParcelable("startStation",startCity);
        bundle.putParcelable("endStation",endCity);
        Intent intent = new Intent(activity.mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_RE_BUY.getType());
        intent.putExtras(bundle);
        activity.customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * 跳转出发地顺路返程查询页面
     *
     */
    public static void startBookBack(TrainOrderActivity activity) {
        // Books the return trip: start and end stations are swapped, put directly as extras, and
        // bookBack is set to true.
        activity.stopDelay();
        TrainCityInfo startCity = new TrainCityInfo();
        startCity.setAlias(activity.mPresenter.orderDetail.getEndStation());
        startCity.setStationName(activity.mPresenter.orderDetail.getEndStation());
        startCity.setStationNo(activity.mPresenter.orderDetail.getEndStationCode());

        TrainCityInfo endCity = new TrainCityInfo();
        endCity.setAlias(activity.mPresenter.orderDetail.getStartStation());
        endCity.setStationName(activity.mPresenter.orderDetail.getStartStation());
        endCity.setStationNo(activity.mPresenter.orderDetail.getStartStationCode());

        Intent intent = new Intent(activity.mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_RE_BUY.getType());
        intent.putExtra("startStation",startCity);
        intent.putExtra("endStation",endCity);
        intent.putExtra("bookBack",true);
        activity.customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * 办理退票
     */
    public static void applyRefund(TrainOrderActivity activity, String ticketNo) {
        // busRefundPopup must be non-null here; that holds because this is wired as the
        // left-button action of the popup stored in showRefundNoticePopup.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("ticketNo", ticketNo);
        activity.mPresenter.mView.loading();
        activity.mPresenter.mModel.getTrainApplyRefund(map, new ApplyRefundCallback(activity.mPresenter));
        activity.busRefundPopup.dismiss();
    }

    @Override
    public final void showRefundNoticePopup(RefundTicketQuery query, String ticketNo) {
        BusRefundPopup popup = new BusRefundPopup(this);
        String unit = "" + query.getRefundTitle();
        popup.priceText.setText(unit);
        View rootView = popup.contentView;
        ((TextView) rootView.findViewById(R.id.refund_ticket_price_title)).setText("");

        //退票费用明细
        ArrayList<PriceDetailBean> list = new ArrayList<>();
        list.add(new PriceDetailBean("", "" + query.getTicketPrice(), ""));
        list.add(new PriceDetailBean("预计退票手续费", "" + query.getRefundFee(), ""));
        list.add(new PriceDetailBean("", "" + query.getRefundAmount(), ""));
        popup.refundItems.clear();
        popup.refundItems.addAll(list);
        popup.refundAdapter.notifyDataSetChanged();

        ((TextView) rootView.findViewById(R.id.popup_refund_tip)).setText("");
        popup.leftListener = () -> applyRefund(this, ticketNo);
        // Toggles the popup: it is dismissed if already showing, otherwise shown with gravity 48,
        // which is Gravity.TOP.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(rootView, 48, 0, 0);
        }
        // Stored even when the toggle dismissed it, so applyRefund and doBack always act on the
        // latest notice.
        busRefundPopup = popup;
    }
    /**
     * 展示退票流程
     */
    @Override
    public final void showRefundProcessPopup(RefundInfo refundInfo) {
        // The popup's dialog action queries order state again, so the page can refresh when the
        // process popup is used.
        refundPopup = new RefundPopup(this, refundInfo, mPresenter.orderDetail.getRefundStatus());
        refundPopup.dialogListener = () -> queryOrderState(this);
        if (refundPopup.isShowing()) {
            refundPopup.dismiss();
        }
        // Shown with gravity 16, which is Gravity.CENTER_VERTICAL, after any showing instance has
        // been dismissed.
        refundPopup.showAtLocation(refundPopup.contentView, 16, 0, 0);
    }



    /**
     * The orderNo argument is not used; the order number comes from orderDetail, and the request
     * code equals the MAIN_TRAIN_ORDER_DETAIL type value that onActivityResult checks.
     */
    @Override
    public final void notifyNativePay(String orderNo) {
        stopDelay();
        Intent intent = new Intent(this, TrainPayActivity.class);
        intent.putExtra("orderNo", mPresenter.orderDetail.getOrderNo());
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_DETAIL.getType());
        intent.putExtra("isChange",isChange);
        customStartActivity(intent, PageType.MAIN_TRAIN_ORDER_DETAIL.getType());
    }

    @Override
    public final void notifyWebPay(String forwardUrl) {
        // Opens the returned payment URL in a single web page under the train business type.
        customStartSingleWeb("",forwardUrl, BizType.TRAIN.getType());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, so any returning page that sets this type value as
        // its result causes a reload.
        if (resultCode == PageType.MAIN_TRAIN_ORDER_DETAIL.getType()) {
            mPresenter.loadOrderDetail(true);
        }
    }


    /**
     * 取消改签
     */

    public static void cancelChange(TrainOrderActivity activity) {
        // Sends only the order number, shows a loading indicator, and lets CancelChangeCallback
        // handle the outcome through the presenter.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("orderNo", activity.mPresenter.orderNo);
        activity.mPresenter.mView.loading();
        activity.mPresenter.mModel.trainCancelChange(map, new CancelChangeCallback(activity.mPresenter));
    }

    /**
     * 改签限制说明
     */
    public static void showChangeLimitPopup(TrainOrderActivity activity,int key) {
        // Warns about the change limits before continuing; confirming opens the shift list for the
        // same passenger index.
        TextPopup popup = new TextPopup(activity);
        popup.setContentWithColor(ContextCompat.getColor(activity.mContext,R.color.black),
                "每张车票只能改签1次，且只能提交3次改签占座。");
        popup.setLayoutMode(0);
        popup.setButtonTexts("","");
        popup.onConfirmListener = () -> startChangeShiftList(activity, key);
        popup.togglePopup();
        activity.changeTipPopup = popup;
    }

    /**
     * Closes the first open popup in this order: cancel prompt, change tip, refund process, refund
     * notice. With none open it stops the delayed query and navigates: presenter changeFlag true
     * opens the order list and calls CacheActivity.finishActivity; otherwise a change still in
     * BOOKING or BOOK_SUCCEED asks whether to cancel; otherwise it finishes, opening the order
     * list first when mPageType is TRAIN_SHIFT_DETAIL.
     */
    public final void doBack() {
        if (cancelChangePopup != null && cancelChangePopup.isShowing()) {
            cancelChangePopup.dismiss();
        } else if (changeTipPopup != null && changeTipPopup.isShowing()) {
            changeTipPopup.dismiss();
        } else if (refundPopup != null && refundPopup.isShowing()) {
            refundPopup.dismiss();
        } else if (busRefundPopup != null && busRefundPopup.isShowing()) {
            busRefundPopup.dismiss();
        }else {
            boolean isCanChange = mPresenter.changeFlag;
            // The query is stopped even when only the cancel prompt appears, so polling resumes
            // only on the next notifyOrderDetail.
            stopDelay();
            if (!isCanChange) {
                if(isChange && (mPresenter.orderDetail.getOrderState() == GrabOrderStatus.BOOK_SUCCEED
                 || mPresenter.orderDetail.getOrderState()== GrabOrderStatus.BOOKING)){
                    //返回时提示取消改签
                    TextPopup popup = new TextPopup(this);
                    popup.setContentWithColor(ContextCompat.getColor(mContext,R.color.black),
                            "你确定要取消该改签订单吗？返回后自动取消");
                    popup.setLayoutMode(5);
                    popup.setButtonTexts("","");
                    popup.onConfirmListener = () -> cancelChange(this);
                    popup.togglePopup();
                    cancelChangePopup = popup;
                }else {
                    if(mPageType == PageType.TRAIN_SHIFT_DETAIL.getType()) {
                        stopDelay();
                        customStartActivity(new Intent(mContext, TrainOrderListActivity.class));
                        finish();
                    }else{
                       finish();
                    }
                }
            } else {
                startActivity(new Intent(this, TrainOrderListActivity.class));
                CacheActivity.finishActivity();
            }
            // Runs on every navigation path, including the cancel prompt, turning off the
            // transition animation.
            overridePendingTransition(0, 0);
        }
    }

}
