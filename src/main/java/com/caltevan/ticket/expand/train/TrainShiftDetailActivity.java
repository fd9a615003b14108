/*
 * Runs the train order-filling screen, which serves both new bookings and ticket changes
 * (rebooking). initCreate copies the route extras into the presenter, restores the protocol tick
 * in change mode, requests the train detail and wires every click. The presenter then calls back
 * through the view interface: notifyTrainDetail selects the first ticket option and builds the
 * seat grid. From then on, choosing a seat class or changing passengers runs selectTicket, then
 * refreshSeatChoice and refreshCoupon, which in turn calls refreshInsurance and refreshPrice.
 * Submitting goes through validateAndSubmit or onChangeSubmit, then notifyBookingSeating shows the
 * seat popup and starts polling the order state. The activity shares state with the presenter's
 * public fields (passengers, trainInfo, couponDetail, orderNo) and with results returned through
 * onActivityResult.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import enums.ConfigKey;
import route.PageType;
import enums.SeatClass;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.RxViewUtils;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainShiftDetailBinding;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.data.entity.train.SeatPriceItem;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.train.adapter.TrainDetailSitAdapter;
import com.caltevan.ticket.expand.train.presenter.BookChangeCallback;
import com.caltevan.ticket.expand.train.presenter.CouponMatchCallback;
import com.caltevan.ticket.expand.train.presenter.QueryOrderStateCallback;
import com.caltevan.ticket.expand.train.presenter.RefreshTrainDetailCallback;
import com.caltevan.ticket.expand.train.presenter.TrainDetailCallback;
import com.caltevan.ticket.expand.train.presenter.TrainShiftDetailPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import decoration.GridSpacingItemDecoration;

import listener.PassengerChangeListener;
import listener.SitTouchListener;

import login.LoginChecker;

import viewclick.ClickObservables;

import popup.SeatPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 火车票车次详情（填写订单）页面，也用于改签
 */
public class TrainShiftDetailActivity extends BaseTicketActivity
        implements TrainShiftDetailPresenter.TrainShiftDetailView {

    /**
     * Comes only from the isChange extra. When true, the price bar, coupon and insurance rows stay
     * hidden, refreshPrice returns at once and refreshAccount hides the other-account view.
     */
    public boolean changeMode;                         //是否改签
    /**
     * Assigned in notifyBookingSeating. notifyBookingStop reads its handler and hide runnable, so
     * that callback relies on this having been assigned first.
     */
    public SeatPopup seatPopup;
    /**
     * Stays null until an insurance is adopted. It can be adopted from notifyInsurancePrice, from
     * the selected ticket's own insurance, from the insurance page result, or when the insurance
     * popup is accepted. When it is non-null with a positive price, refreshPrice adds that price
     * once per passenger.
     */
    public TrainInsurance insuranceInfo;               //保险信息
    /**
     * Departure month parsed in notifyTrainDetail, so a month part "03" becomes 3.
     * openPassengerChoice compares it, as the string "3", against the STUDENT_MONTH config list.
     * It stays 0 until the detail has loaded.
     */
    public int travelMonth = 0;

    /**
     * Set to the first option when the detail loads. selectTicket later changes it only to a
     * non-sold-out option. validateAndSubmit, onChangeSubmit, refreshSeatChoice and submitOrder
     * call methods on it without a null check, so they expect the detail to have loaded with at
     * least one option.
     */
    public TrainDetail.TicketOption selectedTicket;    //当前选中的票类
    /**
     * Created in notifyTrainDetail only when there is at least one ticket option. selectTicket
     * calls notifyDataSetChanged on it after moving the checked flag.
     */
    public TrainDetailSitAdapter seatAdapter;

    /**
     * Starts true and is overwritten by the "isInsurance" extra from the insurance page. When
     * false, notifyInsurancePrice shows "不购买" and no insurance number is sent with the booking.
     */
    public boolean insuranceEnabled = true;
    /**
     * Set in initCreate when the ticket being changed has passenger type STUDENT, and cleared by
     * buyAdultTicket. onChangeSubmit uses it to limit the allowed seat classes.
     */
    public boolean isStudentTicket;            //改签的是否是学生票
    /**
     * Parsed in initCreate from config. Integer.parseInt throws NumberFormatException if the
     * config value is not a plain integer. It is handed to the passenger picker as the "block"
     * extra.
     */
    public int passengerLimit;                 //乘车人数量上限

    /**
     * Written only in refreshCoupon, and only when the coupon row is shown, so it keeps its last
     * value otherwise. openCouponChoice reuses it. refreshPrice computes its own local total
     * instead.
     */
    public double totalPrice = 0;   //车票总价（票价*人数），用于匹配优惠券
    /**
     * Holds only the leave-confirmation popup from doBack, so onDestroy can dismiss it. The other
     * popups are kept in local variables.
     */
    public TextPopup popup;

    public static final int ZERO_CODE = 0;

    /**
     * Both submit paths refuse to book until this is true. In change mode it can be restored from
     * LocalCache in initCreate. toggleProtocolCheck flips it together with the tick icon.
     */
    public boolean protocolChecked = false;
    /**
     * Once set, later notifyBookingSeating calls reuse the running delay instead of scheduling
     * another queryOrderState loop.
     */
    public boolean seatLoopStarted = false;    //是否已经开启了循环查询订单状态

    @Override
    public final void initCreate() {
        // The binding must be set here first, because every later step casts mDataBinding to
        // ActivityTrainShiftDetailBinding.
        mDataBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_train_shift_detail);

        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailTitle
                .setMenuText(getResources().getString(R.string.ticket_book_protocol), R.color.black);

        // The presenter comes from initPresenter. The route fields are written directly onto it,
        // because the detail, coupon, insurance and change requests all read them from there.
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        //获取传递的参数
        Intent intent = getIntent();
        // The four route fields are copied only when a trainNo extra exists. The detail request
        // below sends whatever values the presenter holds either way.
        if(intent!=null&&intent.hasExtra("trainNo")) {
            presenter.trainNo = intent.getStringExtra("trainNo");
            presenter.drvDate = intent.getStringExtra("date");
            presenter.fromStationNo = intent.getStringExtra("fromStationNo");
            presenter.toStationNo = intent.getStringExtra("toStationNo");
        }

        // Change mode swaps the title, shows the change tip and the change protocol text, and
        // hides the insurance protocol link and the price bar in favour of the change submit
        // button.
        if (intent != null && intent.hasExtra("isChange")) {
            changeMode = intent.getBooleanExtra("isChange", false);

            if (changeMode) {
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailTitle.setTitle("填写订单(改签)");
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailChangeTip.setVisibility(View.VISIBLE);
                //如果是改签，获得需要改签的车票信息
                if (intent.hasExtra("changePresenter")) {
                    //传递进来的改签信息
                    presenter.changeTicket = (TrainOrder.TrainOrderItem) intent.getSerializableExtra("changePresenter");
                    // A null changeTicket, or one with a non-student passenger type, leaves
                    // isStudentTicket false.
                    if(presenter.changeTicket!=null&&presenter.changeTicket.getPassengerType() == PassengerType.STUDENT){
                        isStudentTicket = true;
                    }
                }
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailPreProtocol.setText("火车票改签协议");
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAnd.setVisibility(View.GONE);
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsuranceProtocol.setVisibility(View.GONE);
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailSubmitPrice.setVisibility(View.GONE);
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailSubmitChange.setVisibility(View.VISIBLE);
            }
        }

        // The protocol tick is restored only in change mode, so a new booking always starts
        // unticked. The change-specific key is checked first, and the normal booking key is the
        // fallback. Either value must equal YesNo.TRUE's value.
        if (changeMode) {
            String checked = LocalCache.getSimpleString(mContext, "train_shift_change_check");
            if (YesNo.TRUE.getValue().equals(checked)) {
                //表明已经勾选过了
                protocolChecked = true;
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailCheck.setImageResource(R.mipmap.ticket_icon_checked);
            }
            else {
                //普通预订协议是否勾选过
                String normalChecked = LocalCache.getSimpleString(mContext, "train_shift_check");
                if (YesNo.TRUE.getValue().equals(normalChecked)) {
                    protocolChecked = true;
                    ((ActivityTrainShiftDetailBinding) mDataBinding)
                            .trainShiftDetailCheck.setImageResource(R.mipmap.ticket_icon_checked);
                }
            }
        }

        // The phone is requested only for a logged-in user, and the presenter delivers it through
        // notifyUserPhone.
        if (LoginChecker.isLogin()) {
            //如果已经登录，获取用户的手机号，填充。
            presenter.loadUserPhone();
        }

        String limitStr = presenter.findConfigValue(ConfigKey.TRAIN_ORDER_PASSENGER_LIMIT.getName());
        // A missing or non-numeric TRAIN_ORDER_PASSENGER_LIMIT value makes this throw during
        // creation.
        passengerLimit = Integer.parseInt(limitStr);

        //查询车次详情
        HashMap<String, String> detailParams = new HashMap<>(4);
        // The keys here match the refresh request in onActivityResult, which rebuilds the same map
        // for RefreshTrainDetailCallback.
        detailParams.put("fromStationNo", presenter.fromStationNo);
        detailParams.put("toStationNo", presenter.toStationNo);
        detailParams.put("drvDate", presenter.drvDate);
        detailParams.put("trainNo", presenter.trainNo);
        // The loading state is raised before the request. TrainDetailCallback, which holds the
        // presenter, handles the response.
        presenter.mView.loading();
        presenter.mModel.getTrainDetail(detailParams, new TrainDetailCallback(presenter));

        //选择保险
        ClickObservables.clicks(((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsurance)
                .throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(aVoid -> openInsurance());
        //提交订单
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailSubmitPrice
                .setSubmitOnClick(v -> validateAndSubmit());

        // The change submit button is only made visible in change mode, so in practice
        // onChangeSubmit runs only for rebooking.
        RxViewUtils.clicks(((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailSubmitChange, v -> onChangeSubmit());

        //勾选协议
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailProtocolCheck.setOnClickListener(v -> toggleProtocolCheck());
        //返回
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailTitle
                .setOnBackListener(()->doBack());
        // The insurance protocol link, the booking protocol link and the title menu all open the
        // same protocol list.
        ClickObservables.clicks(((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsuranceProtocol)
                .throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(aVoid -> openProtocolList());

        //火车票预订服务协议
        ClickObservables.clicks(((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailPreProtocol)
                .throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(aVoid -> openProtocolList());

        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailTitle
                .setOnMenuListener(()->openProtocolList());


        //选择手机通讯录联系人
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPhone
                .setOnChoicePhone(()->{
                    // Opens the system contact picker. Request code 6 is the branch in
                    // onActivityResult that reads the picked phone number.
                    Intent phoneIntent = new Intent(Intent.ACTION_PICK,
                            Uri.parse("content://contacts/people"));
                    startActivityForResult(phoneIntent, 6);
                });

        // The coupon row is hidden by refreshCoupon until a priced ticket and at least one
        // passenger exist.
        ClickObservables.clicks(((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailCoupon)
                .throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(aVoid -> openCouponChoice());

        // Change mode hands the ticket being changed to the passenger view, which needs
        // changeTicket to have been read above.
        if (changeMode) {
            //改签
            ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger
                    .setChange(presenter.changeTicket);
        }

        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailAddPassenger.setPassengerChangeListener(new PassengerChangeListener(this));

        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailOtherAccount
                .setOnOtherLoginListener(this::openLoginMobile);
    }

    /**
     * 查询订单状态
     */
    public final void queryOrderState() {
        // The request goes out only while the presenter still has a view, and
        // QueryOrderStateCallback handles the reply. The map holds just the orderNo that the
        // booking stored on the presenter.
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        if (presenter.mView != null) {
            HashMap<String, String> params = new HashMap<>(1);
            params.put("orderNo", presenter.orderNo);
            presenter.mView.loading();
            presenter.mModel.getTrainOrderState(params, new QueryOrderStateCallback(presenter));
        }
    }

    /**
     * 返回键
     */
    public final void doBack() {
        // Each call builds a new popup. The left button ("确定离开") finishes the activity, and the
        // right button only closes the popup.
        TextPopup popup = new TextPopup(TrainShiftDetailActivity.this);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black)
                ,"您的订单还没有提交，\n是否确定离开当前页面?");
        popup.setLayoutMode(1);
        popup.setButtonTexts("确定离开","点错了");
        popup.leftListener = v -> finish();
        popup.togglePopup();
        // Kept in the field so onDestroy can dismiss it if it is still showing.
        this.popup = popup;
    }

    /**
     * 打开优惠券选择
     */
    public final void openCouponChoice() {
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        // The coupon request is built from the current passengers and the totalPrice field that
        // refreshCoupon last computed, which is ticket price times passengers and excludes
        // insurance and fees.
        CouponRequest request = presenter.buildCouponRequest(
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels(),totalPrice);
        Intent couponIntent = new Intent(mContext, CouponChoice.class);
        couponIntent.putExtra("couponRequest", request);
        // The id of the coupon already applied is passed so the picker can mark it.
        if(presenter.couponDetail!=null) {
            couponIntent.putExtra("choiceId", presenter.couponDetail.getId());
        }
        couponIntent.putExtra("pageType", 8);
        // The picker's reply comes back under result code 8, which onActivityResult turns into
        // setCoupon.
        customStartActivity(couponIntent, 8);
    }

    /**
     * Offers a way out when a student ticket meets an unsupported seat class. The left button has
     * no listener and only closes the popup, while the right button switches to an adult ticket
     * for ticketInfo.
     */
    public final void showStudentPopup(TrainDetail.TicketOption ticketInfo){
        TextPopup popup = new TextPopup(TrainShiftDetailActivity.this);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black)
                ,"学生票只支持购买硬座、硬卧、二等座、无座等座席优惠。当前选择了不支持的座席。请返回修改座席，或购买全价成人票。");
        popup.setLayoutMode(1);
        popup.setButtonTexts("返回修改坐席","购买成人票");
        popup.rightListener = v -> buyAdultTicket(ticketInfo);
        popup.togglePopup();
    }

    /**
     * 改为购买成人票
     */
    public final void buyAdultTicket(TrainDetail.TicketOption ticketInfo) {
        // The student flag is cleared and the passengers are switched to adult before selectTicket
        // reruns the seat, coupon, insurance and price refresh chain.
        isStudentTicket = false;
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.setContactAdult();
        selectTicket(ticketInfo);
    }

    /**
     * 切换协议勾选状态
     */
    public final void toggleProtocolCheck() {
        // Only the flag and the icon change here. The value is read at submit time.
        protocolChecked = !protocolChecked;
        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailCheck.setImageResource(protocolChecked ?
                R.mipmap.ticket_icon_checked : R.mipmap.ticket_icon_check_normal);
    }
    /**
     * 校验并提交订单
     */
    public final void validateAndSubmit() {
        // The checks run in this order, and the first failure picks the popup text: no ticket
        // options means "sold out", no passenger maps means "add one", no adult means "child needs
        // adult", then an empty phone, then an invalid phone. An unticked protocol only shows a
        // toast. Every path that books or queries insurance returns before showPopup.
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        String tip = null;
        if(presenter.passengers!=null&&presenter.passengers.size()>0){
            List<Map<String,String>> contacts =
                    presenter.buildPassengerMaps(((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels());
            if(contacts.size()>0){
                if(presenter.hasAdultPassenger(contacts)) {
                    String phone = ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPhone.getInputText();
                    //判断是否空
                    if (TextUtil.isEmptyString(phone)) {
                        tip = "请输入取票人的手机号码";
                    } else if (!TextUtil.isMobileNum(phone)) {
                        tip = "请输入正确的手机号码";
                    } else if (!protocolChecked) {
                        //如果没有勾选
                        toast("请阅读并确认协议须知");
                        return;
                    } else {
                        //需要先查询保险
                        boolean needQueryInsurance = !changeMode && selectedTicket.getInsuranceAvailable() == YesNo.TRUE &&
                                (!insuranceEnabled || insuranceInfo == null || TextUtil.isEmptyString(insuranceInfo.getNo()));
                        if (needQueryInsurance) {
                            //需要查询保险
                            presenter.loadInsurance(selectedTicket != null ? selectedTicket.getPriceText() : "",
                                    presenter.trainInfo.getShiftInfo().getStationNo(),true);
                        } else {
                            // The insurance number stays empty unless insurance is enabled, one is
                            // held, and the ticket is not explicitly marked FALSE for insurance.
                            String insuranceNo = "";
                            if (insuranceEnabled && insuranceInfo != null&& selectedTicket.getInsuranceAvailable() != YesNo.FALSE) {
                                //如果选择了保险
                                insuranceNo = insuranceInfo.getNo();
                            }
                            // The arguments are seat class code, pickup phone, insurance number,
                            // other-account number, chosen seats, coupon id (or empty), then the
                            // passenger maps. The cast assumes buildPassengerMaps returns an
                            // ArrayList, otherwise a ClassCastException follows.
                            presenter.bookTicket(selectedTicket.getSeatClass().getCode(),
                                    ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPhone.getInputText(),
                                    insuranceNo,
                                    ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailOtherAccount.getAccountNo(),
                                    ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailChoiceSeat.getChoiceSeat(),
                                    presenter.couponDetail!=null?presenter.couponDetail.getId():"",
                                    (ArrayList<Map<String, String>>) contacts);
                        }
                        return;
                    }
                }else{
                    tip = getResources().getString(R.string.child_need_adult);
                }
            }else{
                tip = getResources().getString(R.string.add_at_least_one_passenger);
            }
        }else{
            tip = getResources().getString(R.string.tickets_have_been_sold_out);
        }
        // Reached only when a check above left a tip.
        showPopup(tip);
    }

    /**
     * 打开协议列表
     * 包括保险协议和预订协议
     */
    public final void openProtocolList() {
        // One protocol list for train business covers both the insurance and the booking protocol
        // links.
        Intent listIntent = new Intent(mContext, ProtocolListActivity.class);
        listIntent.putExtra("bizType", BizType.TRAIN.getValue());
        listIntent.putExtra("type", ProtocolListType.PROTOCOL.getValue());
        customStartActivity(listIntent);
    }

    /**
     * 打开保险
     */
    public final void openInsurance() {
        // Without a selected ticket the tap does nothing.
        if (selectedTicket != null) {
            Intent insuranceIntent = new Intent(mContext, TrainInsuranceActivity.class);
            String ticketPrice = selectedTicket == null ? "" : selectedTicket.getPriceText();
            insuranceIntent.putExtra("price", ticketPrice);
            // The station number comes from trainInfo, so this needs the train detail to have
            // loaded.
            insuranceIntent.putExtra("stationNo",
                    ((TrainShiftDetailPresenter) mPresenter).trainInfo.getShiftInfo().getStationNo());
            insuranceIntent.putExtra("no", insuranceInfo != null ? insuranceInfo.getNo() : "");
            // The insurance page's reply is handled in onActivityResult under result code 4, which
            // updates insuranceEnabled and insuranceInfo.
            startActivityForResult(insuranceIntent, 4);
        }
    }

    /**
     * 新增儿童乘车人
     */
    public final void openAddChild() {
        // The same PageType value is both the pageType extra and the request code.
        // onActivityResult matches it as a result code and copies the first passenger's card type
        // onto the new child.
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getValue());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_CHILD.getValue());
        customStartActivity(intent, PageType.TRAIN_SHIFT_DETAIL_CHILD.getValue());
    }

    /**
     * 新增其他儿童乘车人
     */
    public final void openOtherChild() {
        // The result carries an AddPassengerResult rather than a Passenger, so onActivityResult
        // builds the child Passenger from its fields.
        Intent intent = new Intent(mContext, TrainAddChildActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getValue());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getValue());
        customStartActivity(intent, PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getValue());
    }

    /**
     * 根据乘车人数量刷新座位选择
     */
    public final void updateChoiceSeat(int count) {
        // The seat picker is shown only when count is above zero and the selected ticket allows
        // seat choice, and then it gets the new count. A count of 0, no ticket, or no seat choice
        // hides it.
        if (count > 0) {
            if (selectedTicket != null && selectedTicket.getSeatChoiceAvailable() == YesNo.TRUE) {
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailChoiceSeat.setVisibility(View.VISIBLE);
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailChoiceSeat.setTicketCount(count);
                return;
            }
        }
        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailChoiceSeat.setVisibility(View.GONE);
    }

    /**
     * 预定并提交改签任务
     */
    public final void onChangeSubmit() {
        //如果是学生票，同时选择了不支持的座席，进行弹窗提示，不允许提交。
        SeatClass selectedSeatClass = selectedTicket.getSeatClass();
        // In change mode a student ticket may only move to EDZ, YZ, YW or WZ. Any other class
        // shows a popup and stops, and unlike showStudentPopup there is no adult fallback.
        boolean studentNotSupport = isStudentTicket&&(selectedSeatClass!=SeatClass.EDZ
                &&selectedSeatClass!=SeatClass.YZ&&selectedSeatClass!=SeatClass.YW&&selectedSeatClass!=SeatClass.WZ);
        if(studentNotSupport){
            showChangeStudentPopup();
        }else {
            // The phone is read here but only checked after the protocol tick and the passenger
            // checks below.
            String phone = ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPhone.getInputText();
            if (!protocolChecked) {
                toast("请阅读并确认协议须知");
            } else {
                TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
                List<Map<String, String>> contacts = presenter.buildPassengerMaps(
                        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels());
                // The seat class code becomes the seatClass parameter of the change request.
                String seatNo = selectedTicket.getSeatClass().getCode();

                String seats = ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailChoiceSeat.getChoiceSeat();
                String tip = null;
                // Uses the same chain as validateAndSubmit, except the protocol tick is checked
                // before passengers and no insurance or coupon takes part.
                if (presenter.passengers != null && presenter.passengers.size() > 0) {
                    if (contacts.size() > 0) {
                        if (presenter.hasAdultPassenger(contacts)) {
                            if (TextUtil.isEmptyString(phone)) {
                                tip = "请输入取票人的手机号码";
                            } else if (!TextUtil.isMobileNum(phone)) {
                                tip = "请输入正确的手机号码";
                            } else {
                                //改签
                                HashMap<String, Object> changeParams = new HashMap<>(8);
                                // In change mode changeTicket must be non-null here, since its
                                // ticket number is read without a check.
                                changeParams.put("ticketNo", presenter.changeTicket.getTicketNo());
                                // The route comes from the presenter fields set in initCreate, so
                                // the change targets the train shown on this screen.
                                changeParams.put("trainNo", presenter.trainNo);
                                changeParams.put("drvDate", presenter.drvDate);
                                changeParams.put("seatClass", seatNo);
                                changeParams.put("fromStationNo", presenter.fromStationNo);
                                changeParams.put("toStationNo", presenter.toStationNo);
                                changeParams.put("contactPhone", phone);
                                changeParams.put("chooseSeats", seats);
                                // The loading state is raised, and BookChangeCallback handles the
                                // change booking response.
                                presenter.mView.loading();
                                presenter.mModel.bookChangeTrainTicket(changeParams,
                                        new BookChangeCallback(presenter));
                                return;
                            }
                        } else {
                            // These tip strings are the same resources validateAndSubmit uses,
                            // read through the presenter's context.
                            tip = presenter.mContext.getResources().getString(R.string.child_need_adult);
                        }
                    } else {
                        tip = presenter.mContext.getResources().getString(R.string.add_at_least_one_passenger);
                    }
                } else {
                    tip = presenter.mContext.getResources().getString(R.string.tickets_have_been_sold_out);
                }
                // Reached only when one of the checks above set a tip.
                presenter.mView.showPopup(tip);
            }
        }
    }

    /**
     * 学生票改签弹窗
     */
    public final void showChangeStudentPopup(){
        // Layout mode 0 with an empty left label gives a single acknowledgement button, and having
        // no listener it only closes.
        TextPopup popup = new TextPopup(TrainShiftDetailActivity.this);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black)
                ,"学生票改签只支持购买硬座、硬卧、二等座、无座等座席。当前选择了不支持的座席。");
        popup.setLayoutMode(0);
        popup.setButtonTexts("","我知道了");
        popup.togglePopup();
    }

    /**
     * 打开乘车人选择
     */
    public final void openPassengerChoice() {
        // The passengers already added are sent so the picker can show them as checked.
        Intent contactIntent = new Intent(mContext, TrainContactActivity.class);
        contactIntent.putExtra("checkedContact",
                (Serializable) ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailAddPassenger.getContactModels());
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        //出行月份是否在学生票可购买月份内
        String month = "" + travelMonth;
        String studentMonths = presenter.findConfigValue(ConfigKey.STUDENT_MONTH.getName());
        boolean isStudentDate = false;
        if (!TextUtil.isEmptyString(studentMonths)) {
            String[] months = studentMonths.split(",");
            for (int i = 0; i < months.length; i++) {
                if (month.equals(months[i])) {
                    isStudentDate = true;
                    break;
                }
            }
        }
        contactIntent.putExtra("isStudentDate", isStudentDate);
        //当前座席是否支持学生票
        boolean isStudentCanBuy = false;
        if (selectedTicket != null) {
            SeatClass seatClass = selectedTicket.getSeatClass();
            // These are the same four seat classes onChangeSubmit allows for student tickets.
            isStudentCanBuy = seatClass == SeatClass.YZ || seatClass == SeatClass.EDZ
                    || seatClass == SeatClass.WZ || seatClass == SeatClass.YW;
        }
        contactIntent.putExtra("isStudentCanBuy", isStudentCanBuy);
        // The current other-account info is passed along, and the picker may return an updated one
        // under "mobileTicketInfo".
        contactIntent.putExtra("otherAccount",presenter.trainDetailItem);
        contactIntent.putExtra("block", passengerLimit);
        contactIntent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getValue());
        // The reply arrives with this PageType value as result code, carrying "choiceList" and
        // possibly "mobileTicketInfo".
        customStartActivity(contactIntent, PageType.TRAIN_PASSENGER_CHOICE.getValue());
    }

    /**
     * 选中车票，需要刷新的数据包括：
     * 座位选择，保险，优惠券和金额
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void selectTicket(TrainDetail.TicketOption ticketOption) {
        // Every option is unchecked except the one whose seat class matches a non-sold-out
        // ticketOption. If ticketOption is sold out, all options end unchecked and selectedTicket
        // keeps its previous value. For example, with YZ selected, choosing a sold-out YW unchecks
        // both and leaves YZ as selectedTicket.
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        for (int i = 0; i < presenter.passengers.size(); i++) {
            //票类信息
            TrainDetail.TicketOption ticketInfo = presenter.passengers.get(i);
            if (ticketOption.getSeatClass().equals(ticketInfo.getSeatClass()) &&
                    !ticketOption.isSoldOut()) {
                selectedTicket = ticketOption;
                presenter.passengers.get(i).setChecked(true);
            } else {
                presenter.passengers.get(i).setChecked(false);
            }
        }
        // The grid is redrawn first, and then the dependent views are refreshed for the new
        // ticket.
        seatAdapter.notifyDataSetChanged();
        refreshSeatChoice();
        //刷新可用优惠券信息
        refreshCoupon();
    }

    /**
     * 刷新座位选择信息
     */
    public final void refreshSeatChoice(){
        //刷新座位选择控件
        if (selectedTicket.getSeatChoiceAvailable() == YesNo.TRUE) {
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailChoiceSeat.setSeatType(selectedTicket.getSeatType());
            // The picker is shown only with at least one passenger, and it gets that count as the
            // number of seats to choose.
            int passengers = ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailAddPassenger.getPassengersCount();
            if (passengers > 0) {
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailChoiceSeat.setVisibility(View.VISIBLE);
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailChoiceSeat.setTicketCount(passengers);
            } else {
                //如果乘车人数量是0，不显示座位选择
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailChoiceSeat.setVisibility(View.GONE);
            }
        } else {
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailChoiceSeat.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新优惠券信息
     */
    public final void refreshCoupon(){
        //重新查询保险
        refreshInsurance();
        // refreshInsurance has already run above, whatever the coupon outcome, and refreshPrice
        // runs at the end in every case.
        int passengers = ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailAddPassenger.getPassengersCount();
        //在票类型，票价等信息不完善的情况下，不显示优惠券等
        if (changeMode || selectedTicket == null || TextUtil.isEmptyString(selectedTicket.getPriceText()) ||
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels() == null ||
                passengers == 0) {
            //如果是改签，不显示。
            ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailCoupon.setVisibility(View.GONE);
        } else {
            // The price text must parse as a double, otherwise NumberFormatException is thrown. A
            // price "54.5" with 2 passengers gives a totalPrice of 109.0.
            double ticketPrice = Double.parseDouble(selectedTicket.getPriceText());
            //计算所有乘车人票总价，优惠券暂时以票总价为准，不包括保险和其他费用。
            totalPrice = ticketPrice * passengers;
            TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
            CouponRequest request = presenter.buildCouponRequest(((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailAddPassenger.getContactModels(),totalPrice);
            // The coupon request is flattened into plain maps, one map per passenger card, for the
            // getMatchCoupon call.
            HashMap<String, Object> couponParams = new HashMap<>(4);
            couponParams.put("orderTime", request.orderTime);
            couponParams.put("orderAmount", request.orderAmount);
            couponParams.put("tradeType", request.tradeType);
            List<Map<String, Object>> cardList = new ArrayList<>();
            for (int i = 0; i < request.cardList.size(); i++) {
                Map<String, Object> card = new HashMap<>(3);
                card.put("cardType", request.cardList.get(i).cardType);
                card.put("cardNumber", request.cardList.get(i).cardNumber);
                card.put("cardName", request.cardList.get(i).cardName);
                cardList.add(card);
            }
            couponParams.put("cardList", cardList);
            // CouponMatchCallback handles the reply, and the presenter reports the match through
            // notifyCouponDetail.
            presenter.mView.loading();
            presenter.mModel.getMatchCoupon(couponParams, new CouponMatchCallback(presenter));
        }
        //刷新金额
        refreshPrice();
    }

    /**
     * 设置优惠券基础信息
     * @param coupon coupon
     */
    public final void setCoupon(CouponChoiceResult.Coupon coupon) {
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailCoupon
                .setCenterText(coupon != null ? coupon.getTitle() : "");
        ((TrainShiftDetailPresenter) mPresenter).couponDetail = coupon;
        // A null coupon clears both the title and the presenter's couponDetail, so the price is
        // recalculated without a discount.
        refreshPrice();
    }

    /**
     * 刷新金额
     */
    public final void refreshPrice() {
        // In change mode the price bar is hidden and left untouched.
        if (changeMode) {
            return;
        }
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        int passengers = ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailAddPassenger.getPassengersCount();
        // This local total shadows the totalPrice field. The field keeps the ticket-only amount
        // for coupon matching, while this one includes insurance, fees and the discount.
        double totalPrice = 0;
        // For example, price 100, 2 passengers, insurance 20, service fee 5 and coupon "10" give
        // 200 + 40 + 10 − 10 = 240. The "车票总价" row shows 200 because it is added before insurance.
        if (passengers > 0 && selectedTicket != null) {
            double ticketPrice = selectedTicket.getPriceValue();
            totalPrice = ticketPrice * passengers;
            List<PriceDetailBean> dialogList = new ArrayList<>();
            //车票数量
            dialogList.add(new PriceDetailBean("车票数量",""+passengers,"张"));
            dialogList.add(new PriceDetailBean("车票总价","¥"+totalPrice,""));
            // Insurance is charged per passenger, and only when its price is positive.
            if (insuranceInfo != null && insuranceInfo.getPriceValue() > 0) {
                //计算保险费用
                totalPrice += insuranceInfo.getPriceValue() * passengers;
                dialogList.add(new PriceDetailBean("行程保障", "¥"
                        +insuranceInfo.getPrice(),"*"+passengers));

            }
            //计算服务费用
            totalPrice += passengers*presenter.trainInfo.getServiceFee();
            // The service fee comes from trainInfo and is charged per passenger whether or not
            // insurance was chosen.
            dialogList.add(new PriceDetailBean("快速出票服务", "¥"
                    +presenter.trainInfo.getServiceFee(),"*"+passengers));

            //优惠券抵扣
            double couponDeductibleAmount = presenter.couponDetail != null ?
                    TextUtil.strToDouble(presenter.couponDetail.getAmount()) : 0;
            //如果可抵扣金额大于0，显示优惠券金额
            if (couponDeductibleAmount > 0) {
                // The coupon amount is parsed again with strToDouble and subtracted once, not per
                // passenger.
                totalPrice -= TextUtil.strToDouble(presenter.couponDetail.getAmount());
                // The discount row and the "已优惠" label appear only when the parsed amount is
                // positive.
                dialogList.add(new PriceDetailBean("优惠抵扣", "-¥"+presenter.couponDetail.getAmount(),""));
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailSubmitPrice
                        .setCoupon("已优惠：¥" + presenter.couponDetail.getAmount() + "元");
            } else {
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailSubmitPrice
                        .setCoupon("");
            }

            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSubmitPrice
                    .setDetailList(mContext,dialogList);
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSubmitPrice
                    .setCanClickDetail(true);
        }else{
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSubmitPrice
                    .setCanClickDetail(false);
        }
        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailSubmitPrice.setPrice(TextUtil.subZeroAndDot(totalPrice));
    }

    /**
     * 提交订单
     */
    public final void submitOrder() {
        // Books with no validation, using the current insurance, coupon and passengers. Both
        // insurance popup buttons call it after validateAndSubmit's checks have passed.
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        String insuranceNo = "";
        // This uses the same insurance rule as validateAndSubmit, so declining the popup sends an
        // empty number when no insurance is held.
        if (insuranceEnabled && insuranceInfo != null && selectedTicket.getInsuranceAvailable() != YesNo.FALSE) {
            //如果选择了保险
            insuranceNo = insuranceInfo.getNo();
        }
        presenter.bookTicket(selectedTicket.getSeatClass().getCode(),
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPhone.getInputText(),
                insuranceNo,
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailOtherAccount.getAccountNo(),
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailChoiceSeat.getChoiceSeat(),
                presenter.couponDetail!=null?presenter.couponDetail.getId():"",
                (ArrayList<Map<String, String>>) presenter.buildPassengerMaps(((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailAddPassenger.getContactModels()));
    }


    @Override
    public final BaseTicketPresenter initPresenter() {
        // The presenter gets this activity twice and a new TrainModel. Its mModel and mView fields
        // are what the request code above uses.
        return new TrainShiftDetailPresenter(this,this,new TrainModel());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the leave-confirmation popup is dismissed here.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * 显示保险弹窗
     * @param insurance 保险信息
     */
    @Override
    public final void showInsurancePopup(TrainInsurance insurance) {
        // The message is built from the offered insurance's coverage and price.
        String contentTitle = "温馨提示：购买乘意险，出行更安全，"+
                insurance.getCoverage()+"万元保障仅需"+insurance.getPrice()+"元";
        TextPopup popup = new TextPopup(this);
        popup.setLayoutMode(1);
        popup.setContentWithColor(ContextCompat.getColor(this, R.color.black), contentTitle);
        popup.setButtonTexts("放弃","好的");
        // Accepting enables insurance and adopts the offered insurance before submitting, so its
        // number goes into the booking.
        popup.rightListener = v -> {
            insuranceEnabled = true;
            insuranceInfo = insurance;
            submitOrder();
        };
        // Declining submits without changing any state, so whatever insuranceEnabled and
        // insuranceInfo hold at that moment decides the insurance number.
        popup.leftListener = v -> submitOrder();
        popup.togglePopup();
    }

    /**
     * 添加儿童乘车人
     */
    @Override
    public final void notifyAddChild(Passenger passenger) {
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.addPassenger(passenger);
    }

    /**
     * 通知保险价格
     */
    @Override
    public final void notifyInsurancePrice(TrainInsurance insurance) {
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsurance.setVisibility(View.VISIBLE);
        // While insurance is on, a choice already made is kept. Otherwise the presenter's
        // insurance is adopted if it is enabled, or else the ticket's own insurance if its display
        // text is not empty. Each adoption refreshes the price.
        if (insuranceEnabled) {
            //没有关闭
            if (insurance.getEnabled() == YesNo.TRUE && insuranceInfo == null) {
                //保险可用且还没有选择过保险才赋值
                insuranceInfo = insurance;
                //刷新订单总价
                refreshPrice();
            }
            // An insuranceInfo just adopted above also takes this branch, so its display text is
            // shown.
            if (insuranceInfo != null) {
                //已经选择过保险
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsurance.setRightText(insuranceInfo.getDisplay());
            } else {
                // Used only when the presenter's insurance was not enabled and nothing had been
                // chosen before.
                if(selectedTicket!=null&&!TextUtil.isEmptyString(selectedTicket.getInsurance().getDisplay())) {
                    insuranceInfo = selectedTicket.getInsurance();
                    refreshPrice();
                    ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsurance.setRightText(selectedTicket.getInsurance().getDisplay());
                }
            }
        } else {
            //关闭了保险
            ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsurance.setRightText("不购买");
        }
    }

    /**
     * 通知账号信息
     */
    @Override
    public final void notifyTrainDetailForContact() {
        // Called after the detail refresh that follows a login, so the account row picks up the
        // new trainDetailItem.
        refreshAccount();
    }

    /**
     * 刷新12306账户信息
     */
    public final void refreshAccount(){
        // Runs on every result that touches the other account, and is also called from
        // notifyTrainDetail.
        LogF.e("onActivityResult","refreshAccount");
        // The account row is shown only when the account API reports a login and this is not a
        // change. It shows trainDetailItem, or an empty model when that is null.
        if (BstApiImpl.getInstance().getAccountApi().isLogin() && !changeMode) {
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailOtherAccount
                    .setVisibility(View.VISIBLE);
            TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
            if (BstApiImpl.getInstance().getAccountApi().isLogin() &&
                    presenter.trainDetailItem != null) {
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailOtherAccount
                        .setInfoModel(presenter.trainDetailItem);
            } else {
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailOtherAccount
                        .setInfoModel(null);
            }
        } else {
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailOtherAccount
                    .setVisibility(View.GONE);
        }
    }

    /**
     * 刷新保险
     */
    public final void refreshInsurance(){
        //刷新保险
        if (!changeMode && selectedTicket != null && selectedTicket.getInsurance() != null &&
                selectedTicket.getInsuranceAvailable() == YesNo.TRUE) {
            // Insurance is queried only once at least one passenger exists. Otherwise the
            // insurance row is hidden. The protocol block below follows the same passenger rule
            // even in change mode.
            if (((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels() != null &&
                    ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels().size() > 0) {

                //查询保险
                TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
                // The false flag is the quiet query used while editing. validateAndSubmit passes
                // true before booking.
                presenter.loadInsurance(selectedTicket == null ? "" : selectedTicket.getPriceText(),
                        presenter.trainInfo.getShiftInfo().getStationNo(),false);
            } else {
                //还没有填写乘车人
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailInsurance.setVisibility(View.GONE);
            }
        }
        //刷新协议
        if (((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels() != null &&
                ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPassenger.getContactModels().size() > 0) {
            ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailProtocolLayout.setVisibility(View.VISIBLE);
        } else {
            //没有乘车人则不显示协议
            ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailProtocolLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 填充用户手机号
     */
    @Override
    public final void notifyUserPhone(String phone) {
        ((ActivityTrainShiftDetailBinding) mDataBinding).trainShiftDetailAddPhone.setInputText(phone);
    }

    /**
     * The "可用" count is taken from the presenter's couponResult list, so it reflects the whole
     * match response rather than the single coupon passed in.
     */
    @Override
    public final void notifyCouponDetail(boolean exist, CouponChoiceResult.Coupon couponDetail) {
        //1.刷新可用优惠券信息
        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailCoupon.setVisibility(View.VISIBLE);
        // The row is made visible even when no coupon matched, and then it shows "无可用".
        if (exist) {
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailCoupon
                    .setRightText(((TrainShiftDetailPresenter) mPresenter).couponResult.getCouponList().size() + "张可用");
        } else {
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailCoupon.setRightText("无可用");
        }
        //2.优惠券信息
        setCoupon(couponDetail);
    }

    /**
     * Any pending hide is cancelled, the popup is marked stopped, the state view for its current
     * index is shown, and the hide is re-posted to run 200 ms later.
     */
    @Override
    public final void notifyBookingStop() {
        SeatPopup popup = seatPopup;
        Runnable hideRunnable = popup.hideRunnable;
        Handler handler = popup.handler;
        handler.removeCallbacks(hideRunnable);
        popup.stopped = true;
        popup.getStateView(popup.stateIndex).setVisibility(View.VISIBLE);
        handler.postDelayed(popup.hideRunnable, 200L);
    }

    @Override
    public final void notifyTrainDetail() {
        // The shift info and drive date fill the header, so trainInfo must be set by the time this
        // runs.
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        //基础信息
        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailInfo.setShiftData(presenter.trainInfo.getShiftInfo(),
                presenter.drvDate);
        ((ActivityTrainShiftDetailBinding) mDataBinding)
                .trainShiftDetailSubmitPrice.setPriceTitle("合计：");
        //票类列表
        if (presenter.passengers.size() > 0) {
            //默认选中第一个票类
            selectedTicket = presenter.passengers.get(0);
            // The first option becomes selected and checked by default, but sold-out status is not
            // checked here.
            presenter.passengers.get(0).setChecked(true);

            // The departure time must match "yyyy-MM-dd HH:mm:ss", otherwise the "MM" month cannot
            // be parsed. A month part "11" gives travelMonth 11.
            travelMonth =  Integer.parseInt( DateUtil.getDateTime(presenter.trainInfo.getShiftInfo().getDepartTime(),
                    "yyyy-MM-dd HH:mm:ss", "MM"));

            //座位选择
            refreshSeatChoice();
            //保险
            refreshInsurance();
            //票类设置
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSits.setLayoutManager(new GridLayoutManager(this, 4));
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSits.addItemDecoration(new GridSpacingItemDecoration(4,
                    Dip.dip2px(13)));
            // The adapter wraps the presenter's list directly, so selectTicket's setChecked calls
            // show after notifyDataSetChanged. SitTouchListener receives this activity to handle
            // grid taps.
            seatAdapter = new TrainDetailSitAdapter(presenter.passengers);
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSits.setAdapter(seatAdapter);
            ((ActivityTrainShiftDetailBinding) mDataBinding)
                    .trainShiftDetailSits.addOnItemTouchListener(new SitTouchListener(this));
        }
        //刷新账户及合计价格
        refreshAccount();
        // The account row and the total are refreshed even when no ticket options came back. In
        // that case the total shows 0 and the detail list cannot be opened.
        refreshPrice();
    }

    @Override
    public final void notifyBookingSeating() {
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
        // The config value must hold at least four comma-separated numbers, because the loop below
        // reads exactly four, paired with the popup's seatNames.
        String text = presenter.findConfigValue(ConfigKey.TRAIN_BOOKING_EXCEED_TIME.getName());
        SeatPopup popup = new SeatPopup(mContext);
        //填充数据
        List<SeatPriceItem> priceItems = new ArrayList<>();
        String[] seats =text.split(",");
        for(int i=0;i<4;i++){
            SeatPriceItem seatPriceItem = new SeatPriceItem();
            seatPriceItem.setTitle(popup.seatNames[i]);
            seatPriceItem.setPrice(Double.parseDouble(seats[i]));
            priceItems.add(seatPriceItem);
        }
        List<SeatPriceItem> seatList = popup.seatList;
        seatList.clear();
        seatList.addAll(priceItems);
        popup.adapter.notifyDataSetChanged();
        // If the popup is already showing it is dismissed, which also fires the dismiss listener
        // set below. Otherwise it is shown at the top of its anchor view.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(popup.anchorView, Gravity.TOP, 0, 0);
        }
        seatPopup = popup;
        // On dismiss, polling stops, the order page opens with the order number and change flag,
        // and then CacheActivity.finishActivity runs.
        popup.setOnDismissListener(()->{
            //停止轮询
            stopDelay();
            Intent orderIntent = new Intent(mContext, TrainOrderActivity.class);
            orderIntent.putExtra("orderNo", ((TrainShiftDetailPresenter) mPresenter).orderNo);
            orderIntent.putExtra("isChange", changeMode);
            orderIntent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL.getValue());
            customStartActivity(orderIntent);
            CacheActivity.finishActivity();
        });
        // The polling interval is read from TRAIN_SEAT_LOOP and must parse as an integer.
        // startDelay receives queryOrderState as the repeated task.
        if(!seatLoopStarted) {
            seatLoopStarted = true;
            //如果还没有启动延时，则启动延时
            String notifyTime = presenter.findConfigValue(ConfigKey.TRAIN_SEAT_LOOP.getName());
            int notifyTimeInt = Integer.parseInt(notifyTime);
            startDelay(() -> {
                //轮询订单状态
                queryOrderState();
            }, notifyTimeInt);
        }
    }

    /**
     * 页面返回结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are tried in order, and the first match wins. The contact pick is matched
        // by request code 6, most others by result code, and the plain login by request code.
        LogF.e("onActivityResult",resultCode+"");
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                // The picked contact row is queried, and moveToFirst positions it before
                // getPhoneFromContact reads its columns.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // A number that fails the mobile check is not filled in, and a hint popup
                    // appears instead.
                    if(TextUtil.isMobileNum(getPhoneFromContact(cursor))) {
                        ((ActivityTrainShiftDetailBinding) mDataBinding)
                                .trainShiftDetailAddPhone.setInputText(getPhoneFromContact(cursor));
                    }else{
                        showPopup(getResources().getString(R.string.train_hint_input_right_phone));
                    }
                }
            }
        } else if(resultCode == PageType.TRAIN_PASSENGER_CHOICE.getValue()){
            // An updated account from the passenger picker replaces trainDetailItem, and the
            // account row is refreshed.
            if(data != null &&data.hasExtra("mobileTicketInfo")){
                ((TrainShiftDetailPresenter) mPresenter).trainDetailItem = (TrainDetail.AccountInfo)
                        data.getExtras().getSerializable("mobileTicketInfo");
                refreshAccount();
            }
            //添加选中的乘车人人员
            if(data != null &&data.hasExtra("choiceList")){
                // The returned choice list replaces the passenger view's contact data.
                List<Passenger> accountInfos = (List<Passenger>)
                        data.getExtras().getSerializable("choiceList");
                ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailAddPassenger.setContactData(accountInfos);
            }
        }else if (resultCode == 4) {
            //重新刷新保险信息
            insuranceEnabled = data.getBooleanExtra("isInsurance", false);
            // This can be null, for example when insurance was turned off. The price is recomputed
            // first, then the insurance is queried again.
            insuranceInfo = (TrainInsurance) data.getSerializableExtra("data");
            refreshPrice();
            refreshInsurance();
        }else if(requestCode == PageType.TRAIN_PASSENGER_LOGIN.getValue()){
            //刷新12306信息
            TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
            // Rebuilds the same detail request as initCreate but with RefreshTrainDetailCallback,
            // then reloads the user phone after login.
            HashMap<String, String> detailParams = new HashMap<>(4);
            detailParams.put("fromStationNo", presenter.fromStationNo);
            detailParams.put("toStationNo", presenter.toStationNo);
            detailParams.put("drvDate", presenter.drvDate);
            detailParams.put("trainNo", presenter.trainNo);
            presenter.mView.loading();
            presenter.mModel.getTrainDetail(detailParams, new RefreshTrainDetailCallback(presenter));
            presenter.loadUserPhone();
        }else if(resultCode == PageType.TRAIN_SHIFT_DETAIL_CHILD.getValue()){
            // The child reuses the card type of the first passenger in the list. The tip tells the
            // user to collect tickets with that passenger's card.
            Passenger passenger = (Passenger) data.getSerializableExtra("passengerData");
            if(passenger!=null){
                //使用首个乘车人的证件添加儿童
                TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
                List<Passenger> contacts = ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailAddPassenger.getContactModels();
                Iterator<Passenger> iterator = contacts.iterator();
                CardType cardType = null;
                String cardTip;
                if (iterator.hasNext()) {
                    Passenger adult = iterator.next();
                    cardType = adult.getCard().getCardType();
                    cardTip = "请使用" + adult.getName() + "的证件取票";
                } else {
                    cardTip = null;
                }
                // With no passengers yet, or a first passenger with no card type, the child is
                // refused with the child-needs-adult popup.
                if (cardType == null) {
                    presenter.mView
                            .showPopup(presenter.mContext.getString(R.string.child_need_adult));
                } else {
                    List<Passenger.Card> cards = new ArrayList<>();
                    cards.add(new Passenger.Card(cardType, cardTip));
                    passenger.setCardList(cards);
                    passenger.setIdCardNo(passenger.getCardNo());
                    presenter.mView.notifyAddChild(passenger);
                }
            }
        }else if(resultCode == PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getValue()) {
            // A new Passenger is built from the name, birthday and card number in the result, with
            // type CHILD and the first passenger's card type.
            AddPassengerResult passenger = (AddPassengerResult) data.getSerializableExtra("passengerData");
            if (passenger != null) {
                //使用首个乘车人的证件添加儿童
                TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) mPresenter;
                List<Passenger> contacts = ((ActivityTrainShiftDetailBinding) mDataBinding)
                        .trainShiftDetailAddPassenger.getContactModels();
                Iterator<Passenger> iterator = contacts.iterator();
                CardType cardType = null;
                String cardTip;
                if (iterator.hasNext()) {
                    Passenger adult = iterator.next();
                    cardType = adult.getCard().getCardType();
                    cardTip = "请使用" + adult.getName() + "的证件取票";
                } else {
                    cardTip = null;
                }
                if (cardType == null) {
                    presenter.mView
                            .showPopup(presenter.mContext.getString(R.string.child_need_adult));
                } else {
                    Passenger child = new Passenger();
                    child.setName(passenger.getName());
                    child.setPassengerType(PassengerType.CHILD);
                    child.setBirthday(passenger.getBirthday());
                    List<Passenger.Card> cards = new ArrayList<>();
                    cards.add(new Passenger.Card(cardType, cardTip));
                    child.setCardList(cards);
                    child.setIdCardNo(passenger.getCardNo());
                    presenter.mView.notifyAddChild(child);
                }
            }
        } else if (resultCode == 8) {
            //优惠券选择
            if (data.getExtras() == null) {
                // Without extras the coupon state is left unchanged.
                return;
            }
            // "notUsed" takes precedence over "usedCoupon". A "notUsed" value of false leaves the
            // current coupon in place.
            if (data.hasExtra("notUsed")) {
                //不使用优惠券
                if (data.getExtras().getBoolean("notUsed", false)) {
                    setCoupon(null);
                }
            } else if (data.hasExtra("usedCoupon")) {
                //选择了优惠券，显示优惠券金额。
                CouponChoiceResult.Coupon coupon = (CouponChoiceResult.Coupon)
                        data.getExtras().getSerializable("usedCoupon");
                // The chosen coupon is stored on the presenter by setCoupon, which then
                // recalculates the price.
                setCoupon(coupon);
            }
        } else if(resultCode == PageType.TRAIN_PASSENGER_LOGIN_OTHER.getValue()){
            //刷新12306信息
            if(data!=null&&data.getExtras()!=null){
                // The login result is turned into an AccountInfo marked as logged in (YesNo.TRUE).
                // It is stored on the presenter, removePassenger is called on the passenger view,
                // and the account row is refreshed.
                Login12306Result login12306Result = (Login12306Result)data.getExtras()
                        .getSerializable("data");
                if(login12306Result!=null) {
                    TrainDetail.AccountInfo accountInfo = new TrainDetail.AccountInfo();
                    accountInfo.setAccount(login12306Result.getAccount());
                    accountInfo.setName(login12306Result.getName());
                    accountInfo.setLoginState(YesNo.TRUE);
                    accountInfo.setMobile(login12306Result.getMobile());
                    ((TrainShiftDetailPresenter) mPresenter).trainDetailItem = accountInfo;
                    ((ActivityTrainShiftDetailBinding) mDataBinding)
                            .trainShiftDetailAddPassenger.removePassenger();
                    refreshAccount();
                }
            }
        }
    }

    /**
     * 获取手机号
     * @param cursor cursor
     * @return 手机号
     */
    public final String getPhoneFromContact(Cursor cursor) {
        // Expects the cursor to be on a contact row. A contact with no phone number yields "".
        // When several numbers exist, the loop keeps the last one.
        String phone = "";
        //取得电话号码(可能存在多个号码)
        int phoneNum = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (phoneNum > 0) {
            //获得联系人的ID号
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //获得联系人的电话号码列表
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, "contact_id=" + contactId, null, null);
            // The selection string is built by appending the contact id to "contact_id=".
            if (phones != null&&phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        // Dashes and spaces are stripped, so "12-34 56" becomes "123456" before the caller's
        // mobile check.
        phone = phone.replace("-", "");
        phone = phone.replace(" ", "");
        return phone;
    }

    /**
     * 打开12306账户登录页面
     */
    public final void openLoginMobile() {
        // The login page's reply is matched by this PageType value as result code and turned into
        // a new AccountInfo.
        Intent loginIntent = new Intent(mContext, TrainLoginMobileActivity.class);
        loginIntent.putExtra("pageType",PageType.TRAIN_PASSENGER_LOGIN_OTHER.getValue());
        customStartActivity(loginIntent, PageType.TRAIN_PASSENGER_LOGIN_OTHER.getValue());
    }

    /**
     * 返回键处理
     * @param keyCode keyCode
     * @param event event
     * @return boolean
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key shows the leave confirmation; other keys are passed on to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            doBack();
            // Returning true consumes the key so the activity does not close before the user
            // confirms.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
