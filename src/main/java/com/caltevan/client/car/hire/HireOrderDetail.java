/*
 * Shows the detail screen of a car-hire order, rebuilds its content column each time the presenter
 * delivers a result, and offers payment, refund, cancellation, evaluation and driver-location
 * actions. initCreate reads the order number from the intent and asks HireDetailPresenter to load
 * the order; the presenter answers through DetailView methods such as notifyDetail,
 * showEvaluateData and showCommentPopup. The section builders read order data from the presenter's
 * orderDetail field rather than from the result passed in. The static helpers take the activity,
 * build request maps and send them through the presenter's HireModel with callbacks that wrap the
 * presenter. The presenter's detailLoaded flag decides in doBack whether result code -2 is
 * reported to the caller.
 */
package com.caltevan.client.car.hire;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import paramutil.ParamMapUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityDetailBinding;
import com.caltevan.client.car.hire.widget.OrderHire;
import com.caltevan.client.car.intercity.DriverLocation;
import com.caltevan.client.car.intercity.presenter.CancelCallback;
import com.caltevan.client.car.intercity.presenter.CommentCallback;
import com.caltevan.client.car.intercity.presenter.HireDetailPresenter;
import com.caltevan.client.car.intercity.presenter.RateCallback;
import com.caltevan.client.car.intercity.presenter.RefundCallback;
import com.caltevan.client.car.intercity.widget.OrderAmount;
import com.caltevan.client.car.intercity.widget.OrderAssign;
import com.caltevan.client.car.intercity.widget.OrderNumber;
import com.caltevan.client.car.intercity.widget.OrderTravel;
import com.caltevan.client.car.intercity.widget.RefundCheckPopup;
import com.caltevan.client.car.intercity.widget.RefundPricePopup;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.entity.hire.HireDetailResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TimeView;

import submit.CommentSubmitData;

import listener.PayListener;
import listener.RefundCheckListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;

import refund.ApplyRefundListener;

import route.OrderStatus2;

import helper.MapHelper;

public class HireOrderDetail extends BaseCarActivity implements HireDetailPresenter.DetailView {

    /**
     * Static, so one value is shared by every instance; initCreate resets it to false on each
     * creation.
     */
    public static boolean mAlive;

    /**
     * Assign section from the last addAssignSection call; it stays null until a type 0 or type 2
     * detail is shown, and showEvaluateData refreshes its driver data.
     */
    public OrderAssign mAssign;

    /**
     * Read from the intent extra "orderNo"; it stays null when the intent carries no extras and is
     * still passed to loadDetail.
     */
    public String mOrderNo;

    /**
     * Evaluation popup currently or last shown; each showCommentPopup or showCommentedPopup call
     * replaces it, and the comment result callbacks act on it only when it is set.
     */
    public EvaluatePopup pop;
    /**
     * Created only for type 1 details; countdownTask writes the remaining time into it.
     */
    public TimeView mTimeView;

    /**
     * 待支付倒计时，定时触发
     */
    public MyHandler mHandler;
    /**
     * Remaining seconds for the pay countdown; notifyDetail overwrites it for type 1, and each
     * countdown tick decrements it.
     */
    public long mSecond = 1080L;
    /**
     * Whole minutes and leftover seconds split from mSecond, so 125 gives 2 and 5, shown as
     * "2分5秒".
     */
    public long minute;
    public long second;


    @Override
    public final void initCreate() {
        // The binding must exist before any of the casts below use it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_detail);
        mHandler = new MyHandler(mContext);
        isDefaultStatus = false;
        mAlive = false;
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailTitle.setStatusBar(this);
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailTitle.setOnBackListener(() -> doBack());
        // Guards against an intent without extras, which leaves mOrderNo null.
        if (getIntent().getExtras() != null)
            mOrderNo = getIntent().getExtras().getString("orderNo");
        ((HireDetailPresenter) mPresenter).loadDetail(mOrderNo);
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderEvaluate.setOnClickListener(v -> evaluateFirstVehicle(this));
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderDetailRefresh.setOnRefreshListener(() -> loadOrderDetail(this));
        // Clicks on the dragging view open the refund check popup for the order's tickets.
        RxViewUtils.clicks(((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailDragging, o -> showRefundCheckPopup(this));
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The other methods cast mPresenter to HireDetailPresenter, so the presenter created here
        // must keep that type.
        return new HireDetailPresenter(mContext,this,new HireModel());
    }

    @Override
    public final void commentSuccessResult() {
        // The result can arrive when no popup was ever created, hence the null check.
        if(pop != null)  pop.showSuccessResult();
    }

    @Override
    public final void commentFailResult() {
        if(pop != null) pop.showFailResult();
    }

    @Override
    public final void resetRefresh() {
        // Stops the pull-to-refresh spinner only while it is spinning.
        if (((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderDetailRefresh.isRefreshing())
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderDetailRefresh.stopRefresh();
    }

    /**
     * Marks the detail as changed so doBack reports -2, then reloads the order to show its new
     * state.
     */
    @Override
    public final void refundSucceed() {
        ((HireDetailPresenter) mPresenter).detailLoaded = true;
        ToastUtil.showShortToast(mContext,R.string.refund_success);
        ((HireDetailPresenter) mPresenter).loadDetail(mOrderNo);
    }



    /**
     * The type picks the layout: 1 adds a countdown and the pay bar, 0 adds a waiting assign
     * section, 2 adds driver data plus refund or evaluation, and 3 adds tips and the service
     * phone. Only the title comes from result, so the presenter must update orderDetail before
     * calling this method.
     */
    @Override
    public final void notifyDetail(HireDetailResult result, int type) {
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailTitle.setTitle(result.getOrderStatus().getName());
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.removeAllViews();
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailPay.setVisibility(View.GONE);
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderRefund.setVisibility(View.GONE);
        // The column is cleared and the pay and refund bars are hidden first, so repeated calls do
        // not stack sections.
        if(type == 1){
            // 待支付：倒计时与支付栏
            mTimeView = new TimeView(this);
            // The difference is treated as seconds, and the next lines split it the same way each
            // countdown tick does.
            mSecond = DateUtil.getSectionTime(((HireDetailPresenter) mPresenter).orderDetail.getEndTime(),((HireDetailPresenter) mPresenter).orderDetail.getStartTime());
            minute = mSecond / 60;
            second = mSecond % 60;
            mTimeView.setText(minute + "分" + second + "秒");
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(mTimeView);
            // Removing any pending tick before posting keeps a reload from starting a second
            // chain, which would make the countdown run twice per second.
            mHandler.removeCallbacks(countdownTask);
            mHandler.postAtFrontOfQueue(countdownTask);
            // The order of these calls sets the top-to-bottom order of the sections on screen.
            addTravelSection();
            addHireSection();
            addAmountSection();
            addSupplierSection();
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailPay.setVisibility(View.VISIBLE);
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailPay.setPayText(((HireDetailPresenter) mPresenter).orderDetail.getPayText());
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailPay.setOnPayListener(new PayListener(this));
        }else if(type == 0){
            // With false, the assign section only shows its waiting state and no driver data.
            addAssignSection(false);
            addTravelSection();
            addHireSection();
            addAmountSection();
            addOrderNumberSection();
            addSupplierSection();
        }else if(type == 2){
            addAssignSection(true);
            addTravelSection();
            addHireSection();
            addAmountSection();
            addOrderNumberSection();
            addSupplierSection();
            // Unfinished orders get the refund button, and completed orders instead query the
            // comment state of each vehicle.
            if(result.getOrderStatus() != OrderStatus2.COMPLETE){
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderRefund.setVisibility(View.VISIBLE);
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderRefund.findViewById(R.id.intercity_order_refund);
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderRefund.setText(R.string.apply_refund);
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderRefund.setOnClickListener(new ApplyRefundListener(2,this));
            }else{
                // Each non-null vehicle starts its own request, and RateCallback receives the
                // index i to tell the replies apart; loading is shown once per request.
                if(((HireDetailPresenter) mPresenter).orderDetail.getVehiclesInfos() != null)
                    for(int i=0;i<((HireDetailPresenter) mPresenter).orderDetail.getVehiclesInfos().size();i++){
                        HireDetailPresenter presenter = (HireDetailPresenter) mPresenter;
                        VehiclesInfo info = presenter.orderDetail.getVehiclesInfos().get(i);
                        if (info != null) {
                            // 查询每辆车的评价状态
                            HashMap<String, Object> map = new HashMap<>(4);
                            ArrayList<Object> orderNoList = new ArrayList<>();
                            orderNoList.add(presenter.buildCommentOrderNo(info));
                            map.put("orderNoList", orderNoList);
                            map.put("rateTargetNo", "" + info.getRateTargetNo());
                            map.put("rateTargetPhone", "");
                            map.put("userNo", BaseApplication.getInstance().getUserToken());
                            presenter.mView.loading();
                            presenter.mModel.getCommentResult(map, new RateCallback(presenter, i));
                        }
                    }
            }
        }else if(type == 3){
            // 已取消
            if(result.getOrderStatus() != OrderStatus2.UNLOCK){
                // The refund notice appears for every status except UNLOCK.
                TextView tips = new TextView(this);
                tips.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(10));
                tips.setTextColor(ContextCompat.getColor(this, R.color.orange_3));
                // The text size uses pixel units with a dip-to-pixel conversion, which gives the
                // same result as a 14dp size.
                tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14));
                tips.setBackgroundResource(R.color.trans_orange_3);
                tips.setText(R.string.amount_return_seven_day_1);
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(tips);
            }
            addTravelSection();
            addHireSection();
            addAmountSection();
            addOrderNumberSection();
            addSupplierSection();
            // The service phone number is appended to the localized prompt text.
            TextView number = new TextView(this);
            number.setPadding(Dip.dip2px(16), Dip.dip2px(12), Dip.dip2px(16), Dip.dip2px(12));
            number.setTextColor(ContextCompat.getColor(this, R.color.light_grey));
            number.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
            number.setText(getString(R.string.pleas_call_customer_service) + ((HireDetailPresenter) mPresenter).orderDetail.getServicePhone());
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(number);
        }
    }

    @Override
    public final void showEvaluateData() {
        // With exactly one vehicle, the bottom button shows its evaluation state. With zero or
        // several vehicles, that state goes to the assign section instead.
        if(((HireDetailPresenter) mPresenter).orderDetail.getVehiclesInfos().size() == 1) {
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderEvaluate.setVisibility(View.VISIBLE);
            if (((HireDetailPresenter) mPresenter).orderDetail.getVehiclesInfos().get(0).isEvaluate())
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderEvaluate.setText("查看评价");
            else
                ((ActivityCarIntercityDetailBinding) mDataBinding).intercityOrderEvaluate.setText("评价本次服务");
        }else{
            // mAssign is null when the last layout was type 1 or type 3, which add no assign
            // section.
            if(mAssign != null)
                mAssign.setDriverData(((HireDetailPresenter) mPresenter).orderDetail.getVehiclesInfos(),((HireDetailPresenter) mPresenter).orderDetail.getOrderStatus(),BizType.CAR_HIRE.getCode(),"" + ((HireDetailPresenter) mPresenter).orderDetail.getVehicleCount());
        }
    }

    @Override
    public final void showRefundPricePopup(String price, List<PriceDetailBean> priceDetailBeans, List<TicketInfo> ticketInfos) {
        // The popup's left button refunds the whole ticket list passed in.
        RefundPricePopup popup = new RefundPricePopup(this,priceDetailBeans,price);
        popup.leftListener = () -> refundTickets(this, ticketInfos);
        // Works as a toggle: a popup that is showing is dismissed, otherwise it is shown anchored
        // at the top of its own content view.
        if(popup.isShowing()){
            popup.dismiss();
        }else{
            popup.showAtLocation(popup.contentView,Gravity.TOP,0,0);
        }
    }

    /**
     * Lists the order's tickets with the service phone, and RefundCheckListener handles the
     * choice. A null or empty ticket list only shows a toast.
     */
    public static void showRefundCheckPopup(HireOrderDetail detail) {
        List<TicketInfo> ticketInfos = ((HireDetailPresenter) detail.mPresenter).orderDetail.getTicketList();
        if (ticketInfos != null && !ticketInfos.isEmpty()) {
            RefundCheckPopup popup = new RefundCheckPopup(detail, ticketInfos, ((HireDetailPresenter) detail.mPresenter).orderDetail.getServicePhone());
            popup.listener = new RefundCheckListener(detail);
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                popup.showAtLocation(popup.contentView, Gravity.TOP, 0, 0);
            }
        }else{
            detail.toast("无可退车辆");
        }
    }

    /**
     * 退票
     */
    public static void refundTickets(HireOrderDetail detail, List<TicketInfo> ticketInfos){
        // Builds the refund request: the token under "userToken", the order number from
        // orderDetail, and a "details" list with one ticketNo and dispatchNo pair per ticket. For
        // example, two tickets give a list of two maps.
        HireDetailPresenter presenter = (HireDetailPresenter) detail.mPresenter;
        HashMap<String, Object> map = new HashMap<>(3);
        MapHelper.putToken(map, "userToken");
        map.put("orderNo", presenter.orderDetail.getOrderNo());
        ArrayList<HashMap<String, String>> details = new ArrayList<>();
        for (int i = 0; i < ticketInfos.size(); i++) {
            HashMap<String, String> item = new HashMap<>(2);
            String ticketNo = ticketInfos.get(i).getTicketNo();
            item.put("ticketNo", ticketNo);
            item.put("dispatchNo", ticketInfos.get(i).getDispatchNo());
            details.add(item);
        }
        map.put("details", details);
        presenter.mView.loading();
        RefundCallback callback = new RefundCallback(presenter);
        HireModel model = presenter.mModel;
        // The map is wrapped as a JSON body under the "refundByCar" method name and sent to
        // refundHireOrder, and RefundCallback handles the reply.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyObjectParam("refundByCar", map));
        model.setSubscribe(model.hireApi.refundHireOrder(body), callback);
    }

    /**
     * 取消订单二次确认
     */
    public static void showCancelConfirm(HireOrderDetail detail) {
        // Two-button popup; the right button, labelled with the ensure text, runs cancelOrder, and
        // toggle shows the popup.
        TextPopup tp = new TextPopup(detail.mContext);
        tp.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        String content = detail.getString(R.string.is_cancel_order);
        tp.setContentWithColor(ContextCompat.getColor(detail.mContext, R.color.black), content);
        tp.setButtonTexts(detail.getString(R.string.cancel), detail.getString(R.string.ensure));
        tp.onRightClickListener = () -> cancelOrder(detail);
        tp.toggle();
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(HireOrderDetail detail) {
        // Unlike refundTickets, this uses the order number from the intent rather than the one in
        // orderDetail.
        HireDetailPresenter presenter = (HireDetailPresenter) detail.mPresenter;
        String orderNo = detail.mOrderNo;
        HashMap<String, String> map = new HashMap<>(2);
        // The map holds the token under "userToken" and the order number under "orderNo". It is
        // sent as the JSON body of the "cancel" call, and CancelCallback also receives the order
        // number.
        ParamMapUtil.putTokenAndValue(map, "userToken", "orderNo", orderNo);
        presenter.mView.loading();
        HireModel model = presenter.mModel;
        CancelCallback callback = new CancelCallback(presenter, orderNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyParam("cancel", map));
        model.setSubscribe(model.hireApi.cancelHireOrder(body), callback);
    }

    /**
     * 下拉刷新，延迟重新加载订单详情
     */
    public static void loadOrderDetail(HireOrderDetail detail) {
        // The reload runs 500 ms after the pull gesture, and resetRefresh later stops the spinner.
        new MyHandler(detail.mContext).postDelayed(() -> reloadDetail(detail), 500L);
    }

    public static void reloadDetail(HireOrderDetail detail) {
        ((HireDetailPresenter) detail.mPresenter).loadDetail(detail.mOrderNo);
    }

    /**
     * 待支付订单倒计时，开启定时任务
     */
    public Runnable countdownTask = new Runnable() {
        // Each run with time left posts the next run 1000 ms later and shows the remaining time;
        // the decrement follows either branch. Starting at 2, the first run shows 0分2秒, the next
        // shows 0分1秒, and the third hits zero. If the start value is below zero, neither branch
        // runs, nothing is posted again, and the view keeps its first text.
        @Override
        public void run() {
            if (mSecond > 0) {
                mHandler.postDelayed(countdownTask, 1000);
                minute = mSecond / 60;
                second = mSecond % 60;
                mTimeView.setText(minute + "分" + second + "秒");
            } else if (mSecond == 0) {
                // At zero, the countdown stops, shows the buy-again text, marks the detail as
                // changed and leaves the screen.
                mHandler.removeCallbacks(countdownTask);
                countdownTask = null;
                mTimeView.setOutTime(getString(R.string.please_buy_again));
                ((HireDetailPresenter) mPresenter).detailLoaded = true;
                doBack();
            }
            mSecond--;
        }
    };

    /**
     * Used by the bottom button, which showEvaluateData makes visible only when there is a single
     * vehicle.
     */
    public static void evaluateFirstVehicle(HireOrderDetail detail){
        detail.handleVehicleAction(((HireDetailPresenter) detail.mPresenter).orderDetail.getVehiclesInfos().get(0));
    }

    /**
     * Ignores a null comment info and dismisses any visible popup before creating a new one in
     * unevaluated mode. Its listener reloads the template on back, loads saved content on show,
     * and posts the comment on submit.
     */
    @Override
    public final void showCommentPopup(final CommentInfo commentInfo, final VehiclesInfo vehiclesInfo) {
        if (commentInfo == null)
            return;
        if (pop != null && pop.isShowing())
            pop.dismiss();
        pop = new EvaluatePopup(mContext);
        pop.switchAdapter(false);
        pop.setUnEvaluateData(commentInfo);
        pop.submitListener = new EvaluatePopup.OnSubmitListener() {
            @Override
            public void onBack() {
                ((HireDetailPresenter) mPresenter).loadCommentTemplate(vehiclesInfo);
            }

            @Override
            public void onShow() {
                ((HireDetailPresenter) mPresenter).loadCommentContent(vehiclesInfo);
            }

            @Override
            public void onSubmit(final CommentSubmitData submitData) {
                HireDetailPresenter presenter = (HireDetailPresenter) mPresenter;
                presenter.mView.loading();
                HashMap<String, Object> map = new HashMap<>(10);
                map.put("orderNo", presenter.buildCommentOrderNo(vehiclesInfo));
                map.put("rate_target_no", vehiclesInfo.getRateTargetNo());
                map.put("userNo", BaseApplication.getInstance().getUserToken());
                // Template number, source type, anonymity flag and the empty target phone are
                // fixed values. Only the order number, rate target, user, phone and rated
                // dimensions change per submission.
                map.put("templateNo", "20210714103242686OA1o");
                map.put("phone", presenter.orderDetail.getPhone());
                map.put("sourceType", "MANUAL");
                map.put("isAnonymity", "1");
                map.put("bizType", BizType.CAR_HIRE.getCode());
                map.put("commentDimensionList", submitData.getDimensionList());
                map.put("rateTargetPhone", "");
                // The reply is handled by CommentCallback, which receives the rated vehicle.
                presenter.mModel.commitComment(map, new CommentCallback(presenter, vehiclesInfo));
            }
        };
        pop.toggle();
    }

    /**
     * Read-only mode for an existing comment; a null input leaves the current popup untouched.
     */
    @Override
    public final void showCommentedPopup(CommentedInfo commentedInfo) {
        if (commentedInfo == null)
            return;
        if (pop != null && pop.isShowing())
            pop.dismiss();
        pop = new EvaluatePopup(mContext);
        pop.switchAdapter(true);
        pop.setEvaluateData(commentedInfo);
        pop.toggle();
    }

    /**
     * A vehicle already rated loads its saved comment, and an unrated one loads the comment
     * template.
     */
    public final void handleVehicleAction(VehiclesInfo info) {
        if (info.isEvaluate())
            ((HireDetailPresenter) mPresenter).loadCommentContent(info);
        else
            ((HireDetailPresenter) mPresenter).loadCommentTemplate(info);
    }

    /**
     * A new OrderAssign replaces mAssign on each call, and the vehicle list is logged as JSON.
     */
    public final void addAssignSection(boolean load) {
        mAssign = new OrderAssign(this);
        List<VehiclesInfo> assigns = ((HireDetailPresenter) mPresenter).orderDetail.getVehiclesInfos();
        LogF.w("vehiclesInfos",JasonParsons.parseToString(assigns));
        // Driver data and the call, location and evaluate actions are attached only when load is
        // true and the list is not empty; otherwise the section shows its waiting state.
        if (load && assigns.size()>0){
            mAssign.setDriverData(assigns,((HireDetailPresenter) mPresenter).orderDetail.getOrderStatus(),BizType.CAR_HIRE.getCode(),"" + ((HireDetailPresenter) mPresenter).orderDetail.getVehicleCount());
            mAssign.setOnAssignListener(new OrderAssign.OnAssignListener() {
                @Override
                public void call(String phone) {
                    doCall(phone);
                }

                @Override
                public void location(String assign, String unionId) {
                    // The assign value is passed on as the vehicle number used to find the
                    // dispatch number.
                    startDriverLocation(HireOrderDetail.this, assign, unionId);
                }

                @Override
                public void evaluate(VehiclesInfo info) {
                    boolean alive = mAlive;
                    handleVehicleAction(info);
                }
            });
        }else {
            mAssign.setWaiting();
        }
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(mAssign);

    }

    /**
     * Takes the dispatch number from the first ticket whose vehicle number matches. It stays an
     * empty string when no ticket matches.
     */
    public static void startDriverLocation(HireOrderDetail detail, String vehicleNo, String unionId){
        List<TicketInfo> tickets = ((HireDetailPresenter) detail.mPresenter).orderDetail.getTicketList();
        String dispatchNo = "";
        for(int i=0;i<tickets.size();i++){
            if(tickets.get(i).getVehicleNo().equals(vehicleNo)){
                dispatchNo = tickets.get(i).getDispatchNo();
                break;
            }
        }
        Intent intent = new Intent(detail.mContext,DriverLocation.class);
        intent.putExtra("orderNo",detail.mOrderNo);
        intent.putExtra("vehicleNo",vehicleNo);
        // The union id travels under the key "coordinateNo".
        intent.putExtra("coordinateNo",unionId);
        intent.putExtra("dispatchNo",dispatchNo);
        intent.putExtra("bizNo", BizType.CAR_HIRE.getCode());
        detail.transferStartActivity(intent);
    }

    public final void addTravelSection() {
        HireDetailResult orderDetail = ((HireDetailPresenter) mPresenter).orderDetail;
        OrderTravel travel = new OrderTravel(this);
        // City and address are joined with one space, for both start and end.
        travel.setStartAddress(orderDetail.getStartCity() + " " + orderDetail.getStartAddress());
        travel.setEndAddress(orderDetail.getEndCity() + " " + orderDetail.getEndAddress());
        travel.hideTimeView();
        travel.setTime(orderDetail.getTravelDate(), orderDetail.getTravelTime());
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(travel);
    }

    public final void addHireSection() {
        HireDetailResult orderDetail = ((HireDetailPresenter) mPresenter).orderDetail;
        OrderHire orderHire = new OrderHire(this);
        // Ticket rows come straight from the order's ticket list.
        orderHire.setHireData(orderDetail.getTicketList());
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(orderHire);
    }

    public final void addAmountSection() {
        HireDetailResult orderDetail = ((HireDetailPresenter) mPresenter).orderDetail;
        // The amount section is skipped when the ticket list is empty.
        if (orderDetail.getTicketList().size() > 0) {
            OrderAmount fee = new OrderAmount(this);
            fee.setHireAmountData(orderDetail);
            fee.setPhone(orderDetail.getPhone());
            ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(fee);
        }
    }

    public final void addSupplierSection() {
        TextView supplier = new TextView(this);
        supplier.setPadding(Dip.dip2px(16), Dip.dip2px(10), Dip.dip2px(16), 0);
        supplier.setTextColor(ContextCompat.getColor(this, R.color.grey_text_7));
        supplier.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
        // Supplier and carrier share one line, separated by spaces.
        supplier.setText("供应商：" + ((HireDetailPresenter) mPresenter).orderDetail.getSupplierName() +
                "     承运方：" + ((HireDetailPresenter) mPresenter).orderDetail.getCarrierName());
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(supplier);
    }


    public final void addOrderNumberSection() {
        HireDetailResult orderDetail = ((HireDetailPresenter) mPresenter).orderDetail;
        OrderNumber number = new OrderNumber(this);
        // Shows the order number together with the order time.
        number.setNumberDate(orderDetail.getOrderNo(), orderDetail.getOrderTime());
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailLayout.addView(number);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from a started activity triggers a reload; any other code is ignored.
        if (resultCode == 1) {
            ((HireDetailPresenter) mPresenter).loadDetail(mOrderNo);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps the countdown from touching the view after destruction.
        mHandler.removeCallbacks(countdownTask);
        ((ActivityCarIntercityDetailBinding) mDataBinding).intercityDetailAdvent.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key up through doBack, and the method returns false without
        // calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            doBack();
        return false;
    }

    public final void doBack() {
        // Result -2 is set only when detailLoaded is true, which refundSucceed and countdown
        // expiry both ensure; otherwise no result is set here.
        if (((HireDetailPresenter) mPresenter).detailLoaded)
            setResult(-2);
        this.finish();
    }
}
