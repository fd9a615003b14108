/*
 * Shows one bus ticket order's detail page. It reads an order number from the launching intent,
 * asks the presenter to load the order, and rebuilds a stack of section views from the presenter's
 * shared orderDetail each time the presenter calls notifyDetailData. The bottom action button's
 * meaning is kept in pendingAction, which is set during that rebuild and read by startRefundFlow
 * when the button is tapped, so a rebuild must happen before the button does anything. Static
 * helpers take the activity, build request parameter maps and pass them with callback objects to
 * the presenter's model; the presenter answers through the OrderDetailView methods here for
 * payment, invoices, comments, schedules and pre-sale refunds.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import b6.OrderStatus;
import route.PageType;
import enums.RefundMode;
import b6.RefundShowType;
import enums.ShiftType;

import c6.OrderTipListener;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.AdvertLocation;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.NotifyView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusOrderDetailBinding;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.expand.bus.presenter.BackApplyCallback;
import com.caltevan.ticket.expand.bus.presenter.BusOrderDetailPresenter;
import com.caltevan.ticket.expand.bus.presenter.CommentCallback;
import com.caltevan.ticket.expand.bus.presenter.InvoiceCallback;
import com.caltevan.ticket.expand.bus.presenter.PayForwardCallback;
import com.caltevan.ticket.expand.bus.presenter.ScheduleCallback;
import com.caltevan.ticket.expand.bus.presenter.UnlockCallback;
import com.caltevan.ticket.expand.bus.presenter.UserInfoCallback;
import com.caltevan.ticket.expand.bus.widget.BusOrderCarView;
import com.caltevan.ticket.expand.bus.widget.BusOrderFaceView;
import com.caltevan.ticket.expand.bus.widget.BusOrderPassengerView;
import com.caltevan.ticket.expand.bus.widget.BusOrderPriceView;
import com.caltevan.ticket.expand.bus.widget.BusOrderProtocolView;
import com.caltevan.ticket.expand.bus.widget.BusOrderRefundView;
import com.caltevan.ticket.expand.bus.widget.BusOrderRevenueView;
import com.caltevan.ticket.expand.bus.widget.FaceDialog;
import com.caltevan.ticket.expand.bus.widget.shift.BusOrderInfoView;
import com.caltevan.ticket.expand.pay.BusPayActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;

import hotline.BusHotLineFormatter;

import query.QueryResult;

import submit.CommentSubmitData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import helper.MapHelper;

import popup.ListPopup;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import station.StationListResult;
import enums.BusProtocolType;
import listener.MapAppClickListener;
import util.MapAppUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Acts as the presenter's view, so the presenter and its callbacks drive navigation and popups by
 * calling back into these methods; presenter.orderDetail is the shared order state that many
 * methods here read.
 */
public class BusOrderDetailActivity extends BaseTicketActivity implements BusOrderDetailPresenter.OrderDetailView {

    /**
     * Value of pendingAction when the bottom button has no job; startRefundFlow has no branch for
     * it, so a tap then does nothing.
     */
    public static final int DEFAULT_ACTION = 0;

    /**
     * Set only during a rebuild whose order passes isErrandRefundIdentifyBlank; it keeps the last
     * instance created.
     */
    public BusOrderRefundView refundView;

    /**
     * Comes from the "orderNo" extra or from the "param" extra's map, and stays null when neither
     * supplies it; every reload and request here reuses it.
     */
    public String orderNo;
    public FaceDialog faceDialog;
    /**
     * Dismissed in onDestroy when it is non-null.
     */
    public ListPopup popupWindow = null;
    /**
     * One slot shared by the uncommented and commented popups; each show replaces it and dismisses
     * a visible previous one, and commentSuccessResult and commentFailResult report to whichever
     * instance is current.
     */
    public EvaluatePopup commentPopup;
    /**
     * Codes read by startRefundFlow: 1 opens the refund request page, 2 the errand refund flow, 3
     * cancels a station pre-booking, 4 opens comments; notifyDetailData resets it on every
     * rebuild.
     */
    public int pendingAction = DEFAULT_ACTION;

    /**
     * Binds the layout, resolves the order number, starts the first detail load and wires the
     * buttons; the handlers pass the activity to static helpers that read the current state only
     * when tapped.
     */
    @Override
    public void initCreate() {
        // The binding has to exist before any of the binding casts below run.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_order_detail);
        // Drops the default status bar and makes the page immersive, then lets the title view fill
        // the status bar area itself.
        setDefaultStatusBar(false);
        immersiveStatusBar();
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailTitle.setStatusBar(mContext);

        // A direct "orderNo" extra wins over "param": a bundle carrying both uses "orderNo" and
        // never parses "param".
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            if(bundle.containsKey("orderNo")){
                orderNo = bundle.getString("orderNo");
            }else if(bundle.containsKey("param")){
                String param = bundle.getString("param");
                if(!TextUtil.isEmptyString(param)){
                    // The "param" string is parsed into a string map and only its "orderNo" entry
                    // is used; a missing key leaves orderNo null.
                    Map<String, String> paramStringMap = JasonParsons.parseToMapString(param);
                    orderNo = paramStringMap.get("orderNo");
                }
            }
        }
        ((BusOrderDetailPresenter)mPresenter).loadOrderDetail(orderNo);

        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailTitle.setOnBackListener(() -> notifyToBack());
        // Pay-cancel unlocks the order and pay-submit asks for a payment URL; both act on the
        // current orderNo.
        RxViewUtils.clicks(((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailPayCancel, view ->
                unlockOrder(this));
        RxViewUtils.clicks(((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailPaySubmit, view ->
                forwardToPay(this));
        // The same button serves refund, pre-booking cancel and comments, depending on the
        // pendingAction chosen by the latest notifyDetailData.
        RxViewUtils.clicks(((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel, view ->
                startRefundFlow(this));
        RxViewUtils.clicks(((ActivityBusOrderDetailBinding)mDataBinding).busOrderAgain, view ->
                loadScheduleByOrder(this));
        // The dragging view and pull-to-refresh both run the same reload; resetRefresh stops the
        // refresh spinner afterwards.
        RxViewUtils.clicks(((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailDragging, view ->
                reloadDetail(this));
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailRefresh.setOnRefreshListener(() ->
                reloadDetail(this));
    }

    /**
     * Reloads the detail when a started page returns, so the order state shown matches any refund
     * made there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 or the errand page-type value triggers the reload; the refund pages are
        // started with request code 1 and that page-type value.
        if(resultCode == 1 || resultCode == PageType.BUS_ARTIFICIAL.getType()){
            ((BusOrderDetailPresenter)mPresenter).loadOrderDetail(orderNo);
        }
    }

    /**
     * 进入平台支付
     */
    public static void forwardToPay(BusOrderDetailActivity activity){
        // Requests a payment address for the order; PayForwardCallback receives the result through
        // the presenter.
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)activity.mPresenter;
        // Capacity 3 matches the three entries put below.
        HashMap<String, String> params = new HashMap<>(3);
        params.put("tradeType", "APP");
        params.put("orderId", activity.orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        presenter.mModel.getPayForwardUrl(params, new PayForwardCallback(presenter));
    }

    /**
     * 重新加载详情
     */
    public static void reloadDetail(BusOrderDetailActivity activity){
        ((BusOrderDetailPresenter)activity.mPresenter).loadOrderDetail(activity.orderNo);
    }

    /**
     * 解锁订单
     */
    public static void unlockOrder(BusOrderDetailActivity activity){
        // Unlocks the unpaid order; a loading dialog that cannot be cancelled is shown first so
        // the user cannot tap again while the request runs.
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)activity.mPresenter;
        HashMap<String, String> params = new HashMap<>(2);
        params.put("orderNo", activity.orderNo);
        // The token is written under "userToken" here, while the user-info request in
        // showCommentPopup writes it under "userNo".
        MapHelper.putUserToken(params, "userToken");
        presenter.mView.loadingNoCancel();
        presenter.mModel.unlock(params, new UnlockCallback(presenter));
    }

    /**
     * 申请退票
     */
    public static void startRefundFlow(BusOrderDetailActivity activity){
        // Dispatches the bottom button tap on pendingAction, using the order held by the
        // presenter.
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)activity.mPresenter;
        BusOrderDetailInfo orderDetailInfo = presenter.orderDetail;
        // Returns quietly when no detail is loaded yet, e.g. on a tap before the first load
        // completes.
        if(null == orderDetailInfo){
            return;
        }

        // Action 1 opens the refund page with refund type, order number and ticket list, using
        // request code 1 so onActivityResult reloads on return.
        if(activity.pendingAction == 1){
            Bundle bundle = new Bundle();
            bundle.putString("refundType", ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getRefundType());
            bundle.putString("orderId", ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getOrderNo());
            bundle.putParcelableArrayList("tickets", ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getTicketDetails());
            Intent intent = new Intent(activity.mContext, BusRefundActivity.class);
            intent.putExtra("bundle", bundle);
            activity.customStartSingleActivity(intent, 1);
        }else if(activity.pendingAction == 2){
            Intent intent;
            if(((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getErrandRefundMode() == RefundMode.ORDER){
                intent = new Intent(activity.mContext, BusRunRefundActivity.class);
            }else{
                intent = new Intent(activity.mContext, BusArtificialActivity.class);
                intent.putExtra("refundType", ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getRefundType());
            }
            intent.putExtra("orderNo", ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getOrderNo());
            intent.putExtra("pageType",PageType.BUS_ARTIFICIAL.getType());
            activity.customStartSingleActivity(intent, PageType.BUS_ARTIFICIAL.getType());
        }else if(activity.pendingAction == 3){
            // 申请退票
            HashMap<String, String> params = new HashMap<>(3);
            // Joins every ticket number with commas: tickets "A1" and "B2" give "A1,B2," and the
            // trim below turns that into "A1,B2".
            StringBuilder ticketNoStr = new StringBuilder();
            for(BusDetailInfo detailInfo : presenter.orderDetail.getTicketDetails()){
                ticketNoStr.append(detailInfo.getTicketNo()).append(",");
            }
            // The trailing comma is cut only when something was appended; an empty ticket list
            // leaves "" and sends that.
            if(!TextUtil.isEmptyString(ticketNoStr.toString()) && ticketNoStr.length() > 1){
                ticketNoStr = new StringBuilder(ticketNoStr.substring(0, ticketNoStr.length() - 1));
            }
            params.put("ticketNos", ticketNoStr.toString());
            // This branch always sends refundType "0".
            params.put("refundType", "0");
            params.put("userToken",BaseApplication.getInstance().getUserToken());
            // Shows a loading dialog that cannot be cancelled before the request;
            // BackApplyCallback handles the reply.
            presenter.mView.loadingNoCancel();
            presenter.mModel.backApply(params, new BackApplyCallback(presenter));
        }else if(activity.pendingAction == 4){
            // 查看评价
            if(BusHotLineFormatter.canComment(orderDetailInfo.getOrderState(),
                    ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getServerTime(),
                    ((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getDrvTime())){
                // YesNo.TRUE means a comment already exists (commentSuccessResult sets it), so its
                // content is loaded; otherwise the template for a new comment is loaded.
                if(((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getComment() == YesNo.TRUE){
                    ((BusOrderDetailPresenter)activity.mPresenter).loadCommentContent(((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getOrderNo());
                }else{
                    ((BusOrderDetailPresenter)activity.mPresenter).loadCommentTemplate();
                }
            }
        }
    }

    /**
     * Builds the presenter with a fresh BusModel, passing this activity in both of the first two
     * arguments.
     */
    @Override
    public BaseTicketPresenter initPresenter() {
        return new BusOrderDetailPresenter(this, this, new BusModel());
    }

    /**
     * Closing the page only finishes the activity; onBackPressed and the title's back button both
     * lead here.
     */
    @Override
    public void notifyToBack() {
        finish();
    }

    /**
     * Stops the refresh spinner only if it is running, so calling it after a load that did not
     * come from a pull does no harm.
     */
    @Override
    public void resetRefresh() {
        if(((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailRefresh.isRefreshing()){
            ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailRefresh.stopRefresh();
        }
    }

    /**
     * Rebuilds the whole page from presenter.orderDetail; it runs after each load, so every
     * section is created again.
     */
    @Override
    public void notifyDetailData() {
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailLayout.removeAllViews();

        // 设置订单Tip
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderTip.setOrderTip(mContext,
                ((BusOrderDetailPresenter)mPresenter).orderDetail);
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderTip.setOnOnTipListener(new OrderTipListener(this));

        // Read once and used to choose the bottom bar, the button action and the banner.
        OrderStatus orderStatus = ((BusOrderDetailPresenter)mPresenter).orderDetail.getOrderState();

        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailPayLayout.setVisibility(View.GONE);
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderSubmitLayout.setVisibility(View.GONE);
        ((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel.setVisibility(View.GONE);
        // Reset before the checks so an action from an earlier load cannot survive into this one.
        pendingAction = DEFAULT_ACTION;
        // 是否是支付
        boolean isPayView = orderStatus == OrderStatus.UNPAY
                && !((ActivityBusOrderDetailBinding)mDataBinding).busOrderTip.getIsPayOutTime();

        // An unpaid order whose tip reports that payment time ran out falls to the else branch,
        // which shows the submit layout instead of the pay bar.
        if(isPayView){
            ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailPayLayout.setVisibility(View.VISIBLE);
            ((ActivityBusOrderDetailBinding)mDataBinding).busOrderDetailPayPrice.setText("应付:¥"+((BusOrderDetailPresenter)mPresenter).orderDetail.getFormattedTotalPrice());
        }else{
            ((ActivityBusOrderDetailBinding)mDataBinding).busOrderSubmitLayout.setVisibility(View.VISIBLE);

            // 购票成功/已退票
            if((orderStatus == OrderStatus.SELL_SUCCEED || orderStatus == OrderStatus.BACK)
                    && ((BusOrderDetailPresenter)mPresenter).orderDetail.isRefundBlank()
                    && ((BusOrderDetailPresenter)mPresenter).orderDetail.hasPendingTicket()){
                ((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel.setVisibility(View.VISIBLE);
                // Compares the order's show-refund type with REFUND_ARTIFICIAL's type string to
                // pick the errand refund (2) or the normal refund request (1).
                if(RefundShowType.REFUND_ARTIFICIAL.getType().equals(((BusOrderDetailPresenter)mPresenter).orderDetail.getShowRefundType())){
                    // Tapping the button now goes through the errand branch of startRefundFlow.
                    pendingAction = 2;
                    ((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel.setText("跑腿退票");
                }else{
                    // Tapping the button now opens BusRefundActivity through startRefundFlow.
                    pendingAction = 1;
                    ((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel.setText("申请退票");
                }
            }else if(orderStatus == OrderStatus.ALREADY_PAY
                    && ShiftType.SHIFT_BST == ((BusOrderDetailPresenter)mPresenter).orderDetail.getScheduleType()
                    && ((BusOrderDetailPresenter)mPresenter).orderDetail.isRefundBlank()){
                // 车站预订
                pendingAction = 3;
                ((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel.setVisibility(View.VISIBLE);
                ((ActivityBusOrderDetailBinding)mDataBinding).busOrderCancel.setText(getResources().getString(R.string.pre_cancel));
            }
        }

        // 查看评价
        if(((BusOrderDetailPresenter)mPresenter).orderDetail != null
                && BusHotLineFormatter.canComment(orderStatus,
                ((BusOrderDetailPresenter)mPresenter).orderDetail.getServerTime(),
                ((BusOrderDetailPresenter)mPresenter).orderDetail.getDrvTime())){
            // 查看评价
            pendingAction = 4;
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderCancel.setVisibility(View.VISIBLE);
            // The comment check runs after the refund checks, so a commentable order shows the
            // comment button and pendingAction 4, replacing any refund or cancel action chosen
            // above.
            String text;
            // The label switches on whether a comment was already submitted; commentSuccessResult
            // flips the flag without a rebuild.
            if(((BusOrderDetailPresenter)mPresenter).orderDetail.getComment() == YesNo.TRUE){
                text = "查看评价";
            }else{
                text = "评价本次服务";
            }
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderCancel.setText(text);
        }

        // The advert banner loads only for sold, completed, closed or refunded orders.
        if(orderStatus == OrderStatus.SELL_SUCCEED || orderStatus == OrderStatus.COMPLETED
                || orderStatus == OrderStatus.CLOSED || orderStatus == OrderStatus.BACK){
            // Asks the inherited advert helper for the ORDER_DETAIL slot in the ticket business,
            // shown in busOrderBanner.
            initAdvertView(AdvertLocation.ORDER_DETAIL, "", BizType.TICKET.getType(),
                    "", null, ((ActivityBusOrderDetailBinding) mDataBinding).busOrderBanner, null, null, false);
        }
        // Custom shifts hide the book-again button; for other shift types its visibility is left
        // as it is.
        if(((BusOrderDetailPresenter)mPresenter).orderDetail.getScheduleType() == ShiftType.SHIFT_CUSTOM){
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderAgain.setVisibility(View.GONE);
        }

        // 人脸验证
        if(YesNo.TRUE.getValue().equals(((BusOrderDetailPresenter)mPresenter).orderDetail.getFace())){
            // Added only when the face flag equals YesNo.TRUE's value string; it shows the start
            // station name.
            BusOrderFaceView faceView = new BusOrderFaceView(mContext);
            faceView.setStationName(((BusOrderDetailPresenter)mPresenter).orderDetail.getStartStationName());
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(faceView);
            // Tapping the face section reloads the detail after a 500 ms delay through
            // delayRefresh.
            RxViewUtils.clicks(faceView, v -> delayRefresh(this));
        }

        // 班次信息
        BusOrderInfoView busOrderInfoView = new BusOrderInfoView(mContext);
        // The shift section fills the width with 15 dp margins on the left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(Dip.dip2px(15),0,Dip.dip2px(15),0);
        busOrderInfoView.setLayoutParams(params);
        busOrderInfoView.setOrderInfo(((BusOrderDetailPresenter)mPresenter).orderDetail);
        // Handles the shift section's two callbacks: navigation to a destination and opening a
        // station's detail.
        busOrderInfoView.setOnShiftListener(new BusOrderInfoView.OnShiftListener() {
            @Override
            public void onNavi(String endName, LatLng latLng) {
                // 导航：列出已安装的地图应用
                List<String> apps = MapAppUtil.getInstalledMapApps(mContext);
                // With no map app installed the user gets a toast and no picker is shown.
                if (apps.isEmpty()) {
                    toast("没有可用的地图");
                    return;
                }
                // The picker lists the installed map apps; MapAppClickListener gets the same list
                // with the destination name and coordinates to launch the chosen app.
                ListPopup picker = new ListPopup(mContext);
                picker.setItems(apps);
                picker.listener = new MapAppClickListener(BusOrderDetailActivity.this, apps, endName, latLng);
                picker.showPopup();
            }

            @Override
            public void onStation(String stationNo) {
                // 车站详情
                HashMap<String, String> map = new HashMap<>(2);
                map.put("stationNo", stationNo);
                map.put("mapType", "2");
                // Shows loading, then queries the station by number with mapType "2".
                loading();
                ((BusModel) mPresenter.mModel).getStations(map, new SingleCallBack<BaseResult<StationListResult>>() {
                    @Override
                    public void onResult(BaseResult<StationListResult> result) {
                        stopLoading();
                        // Opens the station page with the first station only when the call
                        // succeeded and returned a non-empty list; otherwise loading stops and
                        // nothing else happens.
                        if (result.isSuccess() && result.getBody() != null && result.getBody().getData() != null
                                && !result.getBody().getData().isEmpty()) {
                            Intent intent = new Intent(mContext, BusStationActivity.class);
                            Bundle data = new Bundle();
                            data.putParcelable("data", result.getBody().getData().get(0));
                            intent.putExtra("data", data);
                            customStartSingleActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures go to the inherited netError handler.
                        netError(e);
                    }
                });
            }
        });
        ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(busOrderInfoView);

        // 设置车辆信息
        if(((BusOrderDetailPresenter)mPresenter).orderDetail.getShowTransportInfoEnum().isTrue()){
            // The vehicle section is added only when the order's show-transport flag is true.
            BusOrderCarView orderCarView = new BusOrderCarView(mContext);
            orderCarView.setOrderInfo(((BusOrderDetailPresenter)mPresenter).orderDetail);
            orderCarView.setOnCarClick(new BusOrderCarView.OnCarClick() {
                @Override
                public void onCall(String call) {
                    // Dials the number passed from the vehicle section through the inherited
                    // doCall.
                    doCall(call);
                }

                @Override
                public void onLocation() {
                    // 车辆位置
                    Intent intent = new Intent(mContext, BusDriverLocation.class);
                    // The vehicle location page gets only the order number.
                    intent.putExtra("orderNo", orderNo);
                    customStartSingleActivity(intent);
                }
            });
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(orderCarView);
        }

        // 验证车站预售
        if(((BusOrderDetailPresenter)mPresenter).orderDetail.getScheduleType() == ShiftType.SHIFT_BST
                && ((BusOrderDetailPresenter)mPresenter).orderDetail.getOrderState() == OrderStatus.UNPAY){
            // Station pre-sale orders that are still unpaid get a notice with the station's
            // expected sale date.
            NotifyView notifyView = new NotifyView(mContext);
            // Converts the pre-sale date from "yyyy-MM-dd" into month-day text for the notice.
            String preBookDate = DateUtil.getDateTime(((BusOrderDetailPresenter)mPresenter).orderDetail.getPreSaleDate(),
                    "yyyy-MM-dd", "MM月dd日");
            notifyView.showNotifyText("车站预计" + preBookDate + "售票，开售后优先抢票");
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(notifyView);
        }

        // 乘客信息
        BusOrderPassengerView passengerView = new BusOrderPassengerView(mContext);
        // The passenger section reads its data straight from the order detail.
        passengerView.setPassengerInfo(((BusOrderDetailPresenter)mPresenter).orderDetail);
        ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(passengerView);

        /////////加载优惠//////////
        OrderStatus currentStatus = ((BusOrderDetailPresenter)mPresenter).orderDetail.getOrderState();
        // True for every status except UNPAY, ALREADY_PAY and CLOSED; e.g. SELL_SUCCEED gives true
        // and CLOSED gives false.
        boolean payEnd = currentStatus != OrderStatus.UNPAY && currentStatus != OrderStatus.ALREADY_PAY
                && currentStatus != OrderStatus.CLOSED;
        boolean isOrderDetailHasRevenueData = ((BusOrderDetailPresenter)mPresenter).orderDetail.getRevenueStrategy() != null;
        // The benefit section needs both a finished payment and a revenue strategy on the order.
        if(payEnd && isOrderDetailHasRevenueData){
            BusOrderRevenueView revenueView = new BusOrderRevenueView(mContext, null);
            revenueView.setRevenueInfo(((BusOrderDetailPresenter)mPresenter).orderDetail.getRevenueStrategy());
            revenueView.setOnOrderRevenueListener(new BusOrderRevenueView.OnOrderRevenueListener() {
                @Override
                public void onService() {
                    // The service link opens the ENJOY_TRAVEL protocol, and the insurance link
                    // below opens BUS_INSURANCE_PROTOCOL.
                    jumpToProtocol(BusProtocolType.ENJOY_TRAVEL);
                }

                @Override
                public void onInsure() {
                    jumpToProtocol(BusProtocolType.BUS_INSURANCE_PROTOCOL);
                }
            });
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(revenueView);
        }

        ///////////加载订单费用明细///////////
        BusOrderPriceView priceView = new BusOrderPriceView(mContext);
        // The fee breakdown is always added for every order.
        priceView.setPriceInfo(((BusOrderDetailPresenter)mPresenter).orderDetail);
        ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(priceView);

        //////////////////跑腿退款信息 refundView/////////
        if(((BusOrderDetailPresenter)mPresenter).orderDetail.isErrandRefundIdentifyBlank()){
            // The errand refund section is created and recorded in refundView only when
            // isErrandRefundIdentifyBlank is true.
            refundView = new BusOrderRefundView(mContext);
            refundView.setPriceInfo(((BusOrderDetailPresenter)mPresenter).orderDetail);
            ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(refundView);
        }

        /////////协议模块/////////
        BusOrderProtocolView protocolView = new BusOrderProtocolView(mContext);
        // The protocol section is added last, so it sits at the bottom of the stack.
        protocolView.setOrderDetail(((BusOrderDetailPresenter)mPresenter).orderDetail);
        // The insurance click opens BusInsuranceActivity with isInsureState false, and the
        // protocol click with true.
        protocolView.setOnInsuranceClick(t -> jumpToInsurance(false));
        protocolView.setOnProtocolClick(o -> jumpToInsurance(true));
        // The reimbursement click loads the order's invoice information through loadInvoice.
        protocolView.setOnReimburseClick(t -> loadInvoice(this));
        ((ActivityBusOrderDetailBinding) mDataBinding).busOrderDetailLayout.addView(protocolView);
    }

    @Override
    public void notifyToTakeInvoice(InvoiceInfo invoiceInfo) {
        // Builds a query string from order number, ticket business type and start station number,
        // then appends it to the inherited baseInvoiceUrl.
        String params = "?orderNo=" + orderNo + "&tradeType=" + BizType.TICKET.getType() +
                "&stationNumber=" + ((BusOrderDetailPresenter)mPresenter).orderDetail.getStartStationNo();
        String url = baseInvoiceUrl + params;
        // Opens the invoice page in a web view that has a back action.
        customStartSingleWebWithBack("", url, "");
    }

    @Override
    public void notifyOtherInvoice(InvoiceInfo invoiceInfo) {
        // Opens the invoice choice page with order number, start station and the invoice info.
        Intent intent = new Intent(mContext, BusInvoiceChoiceActivity.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("stationNo",((BusOrderDetailPresenter)mPresenter).orderDetail.getStartStationNo());
        // The cast selects the Serializable putExtra overload; an InvoiceInfo that is not
        // Serializable fails at this cast.
        intent.putExtra("invoiceInfo",(java.io.Serializable) invoiceInfo);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyNormalView(String url) {
        // Shows the reimbursement voucher page at the given address under the title "车票报销凭证".
        jumpToNormal("车票报销凭证", url);
    }

    @Override
    public void showCommentPopup(CommentInfo commentInfo) {
        // Needs both the template and a loaded order; without either nothing is shown.
        if(commentInfo == null || ((BusOrderDetailPresenter)mPresenter).orderDetail == null){
            return;
        }
        // Dismisses a visible earlier popup before replacing the shared instance.
        if(commentPopup != null && commentPopup.isShowing()){
            commentPopup.dismiss();
        }

        commentPopup = new EvaluatePopup(mContext);
        // false selects the form for a new comment; showCommentedPopup passes true for the
        // read-only view.
        commentPopup.switchAdapter(false);
        commentPopup.setUnEvaluateData(commentInfo);
        // On submit the user's phone number is resolved first: from the presenter cache, else from
        // the first stored user row, else from the server.
        commentPopup.submitListener = new EvaluatePopup.OnSubmitListener() {
            @Override
            public void onSubmit(CommentSubmitData submitData) {
                BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)mPresenter;
                String templateNo = commentInfo.getTemplateNo();
                UserInfoResultG userInfo = presenter.userInfo;
                if(userInfo == null){
                    // 本地无用户信息时从服务端获取
                    QueryResult result = presenter.userInfoDao.queryAll();
                    // With no stored user row it fetches user info from the server and returns;
                    // UserInfoCallback carries the template number and submission to finish later.
                    if(result.size <= 0){
                        HashMap<String, String> params = new HashMap<>(1);
                        MapHelper.putUserToken(params, "userNo");
                        presenter.mView.loadingNoCancel();
                        presenter.mModel.getUserInfo(params,
                                new UserInfoCallback(presenter, templateNo, submitData));
                        return;
                    }
                    // Caches the first stored row on the presenter so later submits skip the
                    // query.
                    userInfo = (UserInfoResultG) result.get(0);
                    presenter.userInfo = userInfo;
                }
                // With a phone number known, builds and sends the comment through notifyUserPhone.
                presenter.mView.notifyUserPhone(userInfo.getPhone(), templateNo, submitData);
            }

            @Override
            public void onBack() {
                //获取评价模板
                ((BusOrderDetailPresenter)mPresenter).loadCommentTemplate();
            }

            @Override
            public void onShow() {
                //获取评论对应的内容，显示已评论界面
                ((BusOrderDetailPresenter)mPresenter).loadCommentContent(((BusOrderDetailPresenter)mPresenter).orderDetail.getOrderNo());
            }
        };
        // toggle shows the newly built popup.
        commentPopup.toggle();
    }

    @Override
    public void notifyUserPhone(String phone, String templateNo, CommentSubmitData submitData) {
        // Sends the comment for the order; the station is the rated target and the submission's
        // dimension list carries the scores.
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)mPresenter;
        String commentOrderNo = presenter.orderDetail.getOrderNo();
        String userToken = BaseApplication.getInstance().getUserToken();
        String bizType = BizType.TICKET.getType();
        String stationNo = presenter.orderDetail.getStartStationNo();
        presenter.mView.loadingNoCancel();
        // Capacity 10 matches the ten entries put below.
        HashMap<String, Object> params = new HashMap<>(10);
        params.put("orderNo", commentOrderNo);
        params.put("rateTargetNo", stationNo);
        // "userNo" is filled with the user token value.
        params.put("userNo", userToken);
        params.put("templateNo", templateNo);
        params.put("phone", phone);
        // Sends the fixed values "MANUAL", "1" for anonymity and an empty rate-target phone.
        params.put("sourceType", "MANUAL");
        params.put("isAnonymity", "1");
        params.put("bizType", bizType);
        params.put("commentDimensionList", submitData.getDimensionList());
        params.put("rateTargetPhone", "");
        // CommentCallback reports the outcome through the presenter.
        presenter.mModel.commitComment(params, new CommentCallback(presenter));
    }

    @Override
    public void jumpToStation(MapStationInfo mapStationInfo) {
        // Wraps the station in a Bundle under "data", the same layout the station lookup in
        // notifyDetailData uses.
        Intent intent = new Intent(mContext, BusStationActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("data", mapStationInfo);
        intent.putExtra("data", b);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyNativePay() {
        // SDK channel builds pay through the inherited sdkToPay; otherwise the native pay page
        // opens with this page as its source type.
        if(TicketAppUtil.isSdkChannel()){
            sdkToPay(orderNo);
        }else{
            Intent intent = new Intent(mContext, BusPayActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_DETAIL.getType());
            customStartSingleActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the system handle back first, then finishes through notifyToBack.
        super.onBackPressed();
        notifyToBack();
    }

    @Override
    public void notifyToShiftList(BusShiftInfo shiftInfo, String startTime) {
        // Opens the shift list for the order's start and target cities on the given date;
        // FLAG_ACTIVITY_SINGLE_TOP reuses a list already on top of the stack.
        Intent intent = new Intent(mContext, BusShiftListActivity.class);
        intent.putExtra("startCity",shiftInfo.getStartBusCityInfo());
        intent.putExtra("endCity",shiftInfo.getTargetBusCityInfo());
        intent.putExtra("selectDate", startTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        customStartSingleActivity(intent);
    }

    /**
     * 加载日程详情
     */
    public static void loadScheduleByOrder(BusOrderDetailActivity activity){
        // Cuts the departure time from "yyyy-MM-dd HH:mm" to its date part; ScheduleCallback
        // receives that date with the schedule result.
        String startTime = DateUtil.getDateTime(((BusOrderDetailPresenter)activity.mPresenter).orderDetail.getDrvTime(),
                "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)activity.mPresenter;
        HashMap<String, String> params = new HashMap<>(1);
        params.put("orderNo", presenter.orderDetail.getOrderNo());
        // Shows a loading dialog that cannot be cancelled before asking for the schedule of this
        // order number.
        presenter.mView.loadingNoCancel();
        presenter.mModel.getScheduleByOrderNo(params, new ScheduleCallback(presenter, startTime));
    }

    @Override
    public void notifyToCard(BusShiftInfo shiftInfo, ArrayList<MemberLineResultG> cardData) {
        // Passes the shift and the member line cards to the card page.
        Intent intent = new Intent(mContext, BusShiftCardActivity.class);
        intent.putExtra("shift",shiftInfo);
        intent.putParcelableArrayListExtra("cards",cardData);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyToShiftDetail(BusShiftInfo shiftInfo) {
        Intent intent = new Intent(mContext, BusShiftDetailActivity.class);
        intent.putExtra("shift",shiftInfo);
        customStartSingleActivity(intent);
    }

    @Override
    public void commentSuccessResult() {
        // Marks the order as commented so the next tap loads the existing comment and the next
        // rebuild shows "查看评价".
        if(commentPopup != null){
            commentPopup.showSuccessResult();
        }
        ((BusOrderDetailPresenter)mPresenter).orderDetail.setComment(YesNo.TRUE);
    }

    @Override
    public void commentFailResult() {
        // Only the popup is told; the order's comment flag stays unchanged.
        if(commentPopup != null){
            commentPopup.showFailResult();
        }
    }

    @Override
    public void showCommentedPopup(CommentedInfo commentedInfo) {
        // Returns without showing anything when no comment content arrived.
        if(commentedInfo==null){
            return;
        }
        if(commentPopup != null && commentPopup.isShowing()){
            commentPopup.dismiss();
        }

        commentPopup = new EvaluatePopup(mContext);
        // true selects the read-only view of an existing comment.
        commentPopup.switchAdapter(true);
        commentPopup.setEvaluateData(commentedInfo);

        commentPopup.toggle();
    }

    @Override
    public void onDestroy() {
        // Dismisses both popups if they were created, so they do not outlive the activity.
        super.onDestroy();
        if(popupWindow != null){
            popupWindow.dismiss();
        }

        if(commentPopup != null){
            commentPopup.dismiss();
        }
    }

    /**
     * 延迟刷新订单详情
     */
    public static void delayRefresh(BusOrderDetailActivity activity){
        // Waits 500 ms before reloading the detail.
        new MyHandler(activity.mContext).postDelayed(()->{
            ((BusOrderDetailPresenter)activity.mPresenter).loadOrderDetail(activity.orderNo);
        }, 500);
    }

    /**
     * 加载发票信息
     */
    public static void loadInvoice(BusOrderDetailActivity activity){
        // Does nothing until the order detail is loaded, since the start station number comes from
        // it.
        BusOrderDetailPresenter presenter = (BusOrderDetailPresenter)activity.mPresenter;
        if(presenter.orderDetail != null){
            HashMap<String, String> params = new HashMap<>(4);
            params.put("orderNo", activity.orderNo);
            params.put("tradeType", BizType.TICKET.getType());
            params.put("userNo", BaseApplication.getInstance().getUserToken());
            params.put("stationNumber", presenter.orderDetail.getStartStationNo());
            // Uses the plain loading() dialog here, not the loadingNoCancel variant used by the
            // other requests.
            presenter.mView.loading();
            presenter.mModel.getInvoiceByOrder(params, new InvoiceCallback(presenter));
        }
    }

    /**
     * 跳转保险页面
     */
    public void jumpToInsurance(boolean insurance){
        // isInsureState is false when opened from the insurance click and true from the protocol
        // click; the order's ticket list is always passed.
        Intent intent = new Intent(mContext, BusInsuranceActivity.class);
        intent.putExtra("isInsureState", insurance);
        intent.putParcelableArrayListExtra("ticketDetails", ((BusOrderDetailPresenter)mPresenter).orderDetail.getTicketDetails());
        customStartSingleActivity(intent);
    }

    /**
     * 取消预约购票确认
     */
    @Override
    public void notifyPreRefund(BusRefundInfo preSignInfo) {
        // A non-numeric rate string throws NumberFormatException here; an empty rate or a rate of
        // 0 or less takes the no-fee branch.
        if(!TextUtil.isEmptyString(preSignInfo.getServiceRate()) &&
                Double.parseDouble(preSignInfo.getServiceRate()) > 0){
            // 有手续费
            double serviceCharge = Double.parseDouble(preSignInfo.getServiceRate()) * 100;
            // Turns the rate into a percent: "0.5" becomes 50.0, is formatted by
            // TextUtil.subZeroAndDot and gets "%" added.
            String ratio = TextUtil.subZeroAndDot(serviceCharge) + "%";
            String content = "取消预约购票会收取票价"+ ratio +"的手续费，确认取消吗？";
            TextPopup popup = new TextPopup(BusOrderDetailActivity.this);
            // Shows the text in black with the percent part highlighted in orange.
            popup.setHighlightContent(content, ContextCompat.getColor(this,
                    R.color.black), ContextCompat.getColor(this,
                    R.color.orange_3), ratio);
            // Uses layout mode 1 with "think again" and "confirm" button texts; r2lListener sends
            // the refund for the pre-sign's apply id.
            popup.setLayoutMode(1);
            popup.setButtonTexts(getResources().getString(R.string.think_again), getResources().getString(R.string.insure));
            popup.r2lListener = window -> applyShiftDetail(this, preSignInfo);
            popup.toggle();
        }else{
            // Without a fee, the fixed confirmation string is shown in black and the same apply-id
            // refund is sent.
            TextPopup popup = new TextPopup(BusOrderDetailActivity.this);
            String content = getResources().getString(R.string.insure_cancel_pre_book);
            popup.setContentWithColor(ContextCompat.getColor(this, R.color.black), content);
            popup.setLayoutMode(1);
            popup.setButtonTexts(getResources().getString(R.string.think_again), getResources().getString(R.string.insure));
            popup.r2lListener = window -> applyRevenueDetail(this, preSignInfo);
            popup.toggle();
        }
    }

    /**
     * 确认取消预约
     */
    public static void applyShiftDetail(BusOrderDetailActivity activity, BusRefundInfo preSignInfo){
        ((BusOrderDetailPresenter)activity.mPresenter).backTicket(preSignInfo.getApplyId());
    }

    /**
     * 确认取消预约
     */
    public static void applyRevenueDetail(BusOrderDetailActivity activity, BusRefundInfo preSignInfo){
        ((BusOrderDetailPresenter)activity.mPresenter).backTicket(preSignInfo.getApplyId());
    }

    /**
     * 预售退票成功
     */
    @Override
    public void notifyRefundSucceed() {
        // Opens the pre-sale cancel result page with no extras.
        Intent intent = new Intent(mContext, BusPreCancelActivity.class);
        customStartSingleActivity(intent);
    }
}
