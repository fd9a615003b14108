/*
 * Drives a train-ticket booking screen: it loads one train's seat classes, lets the user pick a
 * seat, passengers, a contact phone, insurance and a coupon, then submits a booking. On start it
 * reads the train, date and station numbers from the launching intent, fetches the train detail,
 * and selects the first seat class that still has tickets. The selected seat then sets the
 * passenger limit, the insurance default, the coupon amount and the booking request. Sub-screens
 * report back through onActivityResult by request code, each updating shared fields such as
 * insuranceModel, insuranceChecked and selectedCoupon, and several of them re-run the coupon
 * match. After a successful booking a popup is shown and a delayed order-state query is scheduled;
 * the query stops the popup once the state is no longer BOOKING, and dismissing the popup opens
 * the order screen.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.CouponMatchResult;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BookTrainTicketResult;
import com.caltevan.ticket.data.entity.train.Coupons;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceModel;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.CupSelect;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.DividerGridItemDecoration;
import com.caltevan.ticket.ui.adapter.TrainDetailSitAdapter;
import com.caltevan.ticket.ui.auth.CouponChoice;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.NoticeDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.BookingPopup;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPassenger;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;
import com.caltevan.ticket.ui.widget.view.TrainDetailMobileTicket;
import com.caltevan.ticket.ui.widget.view.TrainDetailShiftInfo;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TrainDetail extends BaseActivity {

    @BindView(R.id.title_train_detail)
    Title titleView;
    @BindView(R.id.train_detail_shift_info)
    TrainDetailShiftInfo shiftInfoView;
    @BindView(R.id.train_detail_add_passenger)
    TrainDetailAddPassenger addPassengerView;
    @BindView(R.id.train_detail_add_phone)
    TrainDetailAddPhone addPhoneView;
    @BindView(R.id.train_detail_insurance)
    public ChoiceText insuranceView;
    @BindView(R.id.train_detail_coupon)
    ChoiceText couponView;

    @BindView(R.id.train_detail_sits)
    RecyclerView sitView;
    @BindView(R.id.train_detail_mobile_ticket)
    TrainDetailMobileTicket mobileTicketView;
    @BindView(R.id.train_detail_submit)
    TextView submitView;

    /**
     * Seat class the booking and the coupon amount are based on; it stays null if no seat class
     * has tickets, and most handlers read it without a null check.
     */
    private TrainDetailResult.SeatModel selectedSeat;
    /**
     * The same list instance is handed to sitAdapter, so it is always refilled in place with clear
     * and addAll rather than replaced; otherwise the adapter would keep showing the old list.
     */
    private List<TrainDetailResult.SeatModel> seatList = new ArrayList<>();
    private TrainDetailSitAdapter sitAdapter;
    private TrainModel trainModel;
    private BookingPopup bookingPopup;
    private DeletePopup deletePopup;
    private TrainInsuranceModel insuranceModel;
    private DateModel dateModel;
    private NoticeResult notice;
    private NoticeDialog noticeDialog;
    /**
     * Starts true so a default insurance product is included unless the insurance screen returns
     * false; a seat click with a default product sets it back to true.
     */
    private boolean insuranceChecked = true;
    private boolean pendingFlag = false;
    /**
     * Set when the agreement menu is tapped before the notice has loaded, so the notice callback
     * opens the web page instead of only caching the result.
     */
    private boolean agreementPending = false;
    private String contactPhone = "";
    private String orderNo;
    private String fromStationNo = "";
    private String toStationNo = "";
    /**
     * Stays -1 until a login result arrives: 1 after request code 2 and 2 after request code 6.
     * showExpirePopup uses it to choose between contact selection and mobile-ticket login.
     */
    private int loginType = -1;
    private TrainDetailResult trainDetailResult;
    private GlobalConfigModel.GlobalConfigResult globalConfig;
    private CouponMatchResult couponMatchResult;
    private Coupons selectedCoupon;
    /**
     * True when the user has made an explicit choice in the coupon screen. True together with a
     * null selectedCoupon means the user chose no coupon, and matchCoupon keeps that choice.
     */
    private boolean couponSelected = false;
    /**
     * Number of coupons in the latest match result, reused for the hint text when a coupon is
     * picked in the coupon screen.
     */
    private int couponCount = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.train_detail);
        ButterKnife.bind(this);

        initStatusBar(R.color.title);
        // Listeners are attached before any data arrives, so a tap on insurance or coupon before
        // loadTrainDetail finishes reaches handlers whose fields are still null.
        bindClickListeners();
        //默认输入手机号
        addPhoneView.setInputText(MyApplication.getInstance().getUserInfo().getPhone());
        // The extras must be read before loadTrainDetail runs, because that request builds its
        // parameters from dateModel and trainModel; without the "info" extra both stay null.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("info")) {
            trainModel = intent.getParcelableExtra("info");
            dateModel = intent.getParcelableExtra("date");
            fromStationNo = intent.getStringExtra("fromStationNo");
            toStationNo = intent.getStringExtra("toStationNo");
            shiftInfoView.setDate(dateModel);
        }
        // The cached global config supplies the booking timeout for the popup and the delay before
        // the order-state query; it is loaded once here and not refreshed.
        globalConfig = LocalTrainCache.getTrainGlobalConfig(context);
        loadTrainDetail();
        // Despite its name this only requests the booking-agreement notice, so it is usually
        // cached before the menu is tapped.
        registerResultReceiver();
    }

    /**
     * Requests the notice keyed "train_book_doc". When agreementPending is set, a successful
     * result opens its page straight away. Otherwise the notice is only cached, using the check
     * that shows no message on failure.
     */
    private void registerResultReceiver() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "train_book_doc");
        NetTicket.getTrainNotification(map, new SingleCallBack<NoticeResult>(){
            @Override
            public void onResult(NoticeResult notice) {
                if(agreementPending){
                    if(notice.isSucceed()){
                        TrainDetail.this.notice = notice;
                        IntentUtil.startWeb(TrainDetail.this, TrainDetail.this.notice.getTitle(),TrainDetail.this.notice.getHtmlUrl());
                    }
                }else{
                    if(notice.isSucceedWithOutMsg()){
                        TrainDetail.this.notice =notice;
                    }
                }

            }
        });
    }

    /**
     * Called after a login result: it re-fetches the train detail only to learn the mobile-ticket
     * account state, then continues the flow that led to the login. It needs dateModel, trainModel
     * and selectedSeat to be set.
     */
    private void showExpirePopup() {
        Map<String, String> map = new HashMap<>();
        map.put("fromStationNo", fromStationNo);
        map.put("toStationNo", toStationNo);
        map.put("drvDate", dateModel.getDateString());
        map.put("trainNo", trainModel.getTrainNo());
        NetTicket.getTrainDetail(true, map, new SingleCallBack<TrainDetailResult>() {
            @Override
            public void onResult(TrainDetailResult trainDetailResult) {
                // A logged-in account is stored app-wide and on the mobile-ticket view; with
                // loginType 2 that is all, because that login was for the mobile ticket. Otherwise
                // contact selection opens, limited to the seat's remaining ticket count.
                if (trainDetailResult.isSucceed() &&
                        trainDetailResult.getAccountStatus() != null &&
                        !TextUtil.isEmptyString(trainDetailResult.getAccountStatus().getAccountNo()) &&
                        trainDetailResult.getAccountStatus().getIsLogin() == BooleanType.TRUE) {
                    MobileTicketLoginResult ticketLoginResult = new MobileTicketLoginResult();
                    TrainDetailResult.MobileTicketInfo info = trainDetailResult.getAccountStatus();
                    ticketLoginResult.setAccountName(info.getAccountName());
                    ticketLoginResult.setAccountNo(info.getAccountNo());
                    ticketLoginResult.setPhoneStatus(info.getPhoneStatus());
                    ticketLoginResult.setCode("200");
                    MyApplication.getInstance().setMobileTicketLoginInfo(ticketLoginResult);
                    mobileTicketView.setInfoModel(ticketLoginResult);
                    if (loginType != 2) {
                        addPassengerView.startChoiceContact(selectedSeat.getIntSeats());
                    }
                } else {
                    // With no logged-in mobile-ticket account: loginType 2 starts the mobile
                    // login, and any other value goes straight to contact selection.
                    if (loginType == 2) {
                        mobileTicketView.startMobileLogin();
                    } else {
                        addPassengerView.startChoiceContact(selectedSeat.getIntSeats());
                    }
                }
            }
        });
    }

    /**
     * Fetches seat classes for the train and date, keeps those with tickets left, preselects the
     * first, and syncs the mobile-ticket login state with the server's account status.
     */
    private void loadTrainDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("fromStationNo", fromStationNo);
        map.put("toStationNo", toStationNo);
        map.put("drvDate", dateModel.getDateString());
        map.put("trainNo", trainModel.getTrainNo());
        NetTicket.getTrainDetail(true, map, new SingleCallBack<TrainDetailResult>() {
            @Override
            public void onResult(TrainDetailResult trainDetailResult) {
                if (trainDetailResult.isSucceed()) {
                    TrainDetail.this.trainDetailResult = trainDetailResult;
                    shiftInfoView.setShiftData(trainDetailResult.getTrainInfo());
                    //获取座位
                    seatList.clear();
                    // Seats with zero tickets are dropped, so the grid and every index used later
                    // refer only to bookable classes; for example, counts 0, 5, 12 keep the last
                    // two, and the seat with 5 becomes the default.
                    for (TrainDetailResult.SeatModel seat : trainDetailResult.getTrainInfo().getSeatList()) {
                        if (seat.getIntSeats() > 0) {
                            seatList.add(seat);
                        }
                    }
                    //选中座位
                    if (seatList.size() > 0) {
                        //第一个属性默认为true
                        selectedSeat = seatList.get(0);
                        // The passenger view is told how many tickets remain so it can limit the
                        // number of passengers added.
                        addPassengerView.setStandbyTicket(selectedSeat.getIntSeats());
                        selectedSeat.setChecked(true);
                        seatList.set(0, selectedSeat);

                        // Insurance is offered only when the seat has a default product and allows
                        // purchase; the row shows only once passengers exist, since insurance is
                        // priced per passenger.
                        if (selectedSeat.getDefaultInsuranceProduct() != null && selectedSeat.getCanBuyInsurance() == BooleanType.TRUE) {
                            insuranceModel = selectedSeat.getDefaultInsuranceProduct();
                            if (addPassengerView.getContactModels() != null && addPassengerView.getContactModels().size() > 0) {
                                insuranceView.setVisibility(View.VISIBLE);
                                insuranceView.setHintText(insuranceModel.getDesc());
                            } else {
                                insuranceView.setVisibility(View.GONE);
                            }
                        }
                    }

                    setupSitView();

                    // The mobile-ticket account is trusted only if the app user is logged in and
                    // the server reports a non-empty, logged-in account; in every other case any
                    // stored mobile-ticket login is cleared.
                    UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
                    if (userInfoResult != null && userInfoResult.isLogin() &&
                            trainDetailResult.getAccountStatus() != null &&
                            !TextUtil.isEmptyString(trainDetailResult.getAccountStatus().getAccountNo()) &&
                            trainDetailResult.getAccountStatus().getIsLogin() == BooleanType.TRUE) {
                        MobileTicketLoginResult ticketLoginResult = new MobileTicketLoginResult();
                        TrainDetailResult.MobileTicketInfo info = trainDetailResult.getAccountStatus();
                        ticketLoginResult.setAccountName(info.getAccountName());
                        ticketLoginResult.setAccountNo(info.getAccountNo());
                        ticketLoginResult.setPhoneStatus(info.getPhoneStatus());
                        ticketLoginResult.setCode("200");
                        MyApplication.getInstance().setMobileTicketLoginInfo(ticketLoginResult);
                        mobileTicketView.setInfoModel(ticketLoginResult);
                    } else {
                        mobileTicketView.setInfoModel(null);
                        MyApplication.getInstance().setMobileTicketLoginInfo(null);
                    }
                }
            }
        });
    }

    private void bindClickListeners() {
        // Opens the insurance chooser with the seat price, departure station and current product
        // number, or an empty string when none is set. The result comes back under request code 4.
        RxView.clicks(insuranceView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                Intent intent = new Intent(TrainDetail.this, TrainInsurance.class);
                intent.putExtra("price", selectedSeat.getPrice());
                intent.putExtra("stationNo", trainDetailResult.getTrainInfo().getFromStationNo());
                intent.putExtra("no", insuranceModel == null ? "" : insuranceModel.getNo());
                startActivityForResult(intent, 4);
            }
        });

        // Only the submit button is throttled for a full second, so repeated taps in that window
        // cannot send duplicate booking requests.
        RxView.clicks(submitView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                submitOrder();
            }
        });

        RxView.clicks(titleView.getMenuView()).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                MobclickAgent.onEvent(context, Count.Count_Train_Detail_Agreement);
                // If the agreement notice has not loaded yet, the request is repeated with
                // agreementPending set so the page opens when the answer arrives.
                if(notice==null){
                    agreementPending = true;
                    registerResultReceiver();
                }else{
                    IntentUtil.startWeb(TrainDetail.this, notice.getTitle(), notice.getHtmlUrl());
                }
            }
        });

        RxView.clicks(couponView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                // Sends the latest match result and the current coupon id to the coupon chooser,
                // whose answer arrives under request code 8; couponMatchResult is null until a
                // coupon match has succeeded.
                Intent intent = new Intent(TrainDetail.this, CouponChoice.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("couponList", couponMatchResult);
                if (selectedCoupon != null) {
                    bundle.putString("couponChoice", selectedCoupon.getId());
                }
                intent.putExtra("bundle", bundle);
                intent.putExtra("tradType", "火车票");
                startActivityForResult(intent, 8);
            }
        });
        titleView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitPopup();
            }
        });
    }

    /**
     * Checks run in order: a bookable seat exists, at least one passenger, not all passengers are
     * children, the phone is present, then the phone is valid. The first failure shows its message
     * and nothing is sent.
     */
    private void submitOrder() {
        if (seatList != null && seatList.size() > 0) {
            List<Map<String, String>> list = buildPassengerList();
            if (list != null && list.size() > 0) {
                if (allChildPassengers(list)) {
                    showDialogNotice(getString(R.string.child_need_adult));
                } else {
                    contactPhone = addPhoneView.getInputText();
                    if (TextUtil.isEmptyString(contactPhone)) {
                        showDialogNotice("请输入取票人的手机号码");
                    } else {
                        if (TextUtil.isMobileNum(contactPhone)) {
                            MobclickAgent.onEvent(this,Count.Count_Train_Detail_submit);
                            Map<String, Object> map = new HashMap<>();
                            map.put("trainNo", trainModel.getTrainNo());
                            map.put("drvDate", dateModel.getDateString());
                            // Station numbers here come from trainModel, while the detail request
                            // used the station numbers from the intent extras.
                            map.put("seatClass", selectedSeat.getSeatClass().getType());
                            map.put("fromStationNo", trainModel.getFromStationNo());
                            map.put("toStationNo", trainModel.getToStationNo());
                            map.put("contactPhone", contactPhone);
                            map.put("orderType", "0");
                            map.put("journeyType", "1");
                            map.put("acceptNoSeat", "1");
                            // The product number is sent only when insurance is chosen, a product
                            // is known and the seat does not forbid it; otherwise the field is an
                            // empty string.
                            String insurance = insuranceChecked ? insuranceModel != null &&
                                    selectedSeat.getCanBuyInsurance() != BooleanType.FALSE ?
                                    insuranceModel.getNo() : "" : "";
                            map.put("insuranceProductNo", insurance);
                            map.put("contactName", "");
                            map.put("accountNo", mobileTicketView.getAccountNo());
                            map.put("passengers", list);
                            map.put("couponIds", selectedCoupon != null ? selectedCoupon.getId() : "");
                            NetTicket.bookTrainTicket(map, new SingleCallBack<BookTrainTicketResult>() {
                                @Override
                                public void onResult(BookTrainTicketResult result) {
                                    // A failed or null result does nothing here. On success the
                                    // order number is kept for the popup's dismiss handler and for
                                    // the order-state query.
                                    if (result != null && result.isSucceed()) {
                                        // A separate analytics event records bookings whose
                                        // contact phone differs from the logged-in user's phone.
                                        if (!contactPhone.equals(MyApplication.getInstance().getUserInfo().getPhone())) {
                                            MobclickAgent.onEvent(TrainDetail.this, Count.Count_Train_Passenger_Phone_Update);
                                        }
                                        orderNo = result.getOrderNo();
                                        showBookingPopup();
                                        startOrderPolling();
                                    }
                                }
                            });
                        } else {
                            showDialogNotice("请输入正确的手机号码");
                        }
                    }
                }
            } else {
                showDialogNotice(getResources().getString(R.string.add_at_least_one_passenger));
            }
        } else {
            showDialogNotice(getResources().getString(R.string.tickets_have_been_sold_out));
        }
    }

    /**
     * Returns true only if every entry's type equals the child type, and so also for an empty
     * list; callers check that the list is not empty first. Entries with no passenger type hold an
     * empty string, which counts as not a child.
     */
    private boolean allChildPassengers(List<Map<String, String>> list) {
        for (Map<String, String> map : list) {
            if (!map.get("passengerType").equals(TrainPassengerType.CHILD.getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns each passenger into the flat map the booking request expects. A child uses the child
     * id and card type, which were copied from an adult when the child was added under request
     * code 7.
     */
    private List<Map<String, String>> buildPassengerList() {
        List<Map<String, String>> list = new ArrayList<>();
        List<PassengerModel> contactModels = addPassengerView.getContactModels();
        if (contactModels != null && contactModels.size() > 0) {
            for (PassengerModel model : contactModels) {
                Map<String, String> map = new HashMap<>();
                map.put("passengerId", model.getPassengerType() == TrainPassengerType.CHILD ?
                        model.getChildPassengerId() : model.getPassengerId());
                map.put("passengerType", model.getPassengerType() == null ? "" : model.getPassengerType().getType());
                map.put("passengerName", model.getName());
                String cardType = model.getPassengerType() == TrainPassengerType.CHILD ?
                        model.getChildCardType().getTrainType() : model.getCardType().getTrainType();
                map.put("cardType", cardType);
                map.put("cardNo", model.getCardNo());
                map.put("birthday", model.getBirthday());
                // Missing type or sex become empty strings so the request map never holds null for
                // those keys.
                map.put("sex", model.getSex() == null ? "" : model.getSex().getAlias());
                list.add(map);
            }
        }
        return list;
    }

    /**
     * Lays seats out four per row. A click clones the tapped seat, unchecks every original, and
     * puts the checked clone in its place, so exactly one seat is checked and selectedSeat is the
     * object the adapter shows.
     */
    private void setupSitView() {
        sitView.setLayoutManager(new GridLayoutManager(this, 4));
        sitView.addItemDecoration(new DividerGridItemDecoration(4, 0, Dip.dip2px(this, 13)));
        sitAdapter = new TrainDetailSitAdapter(seatList);
        sitView.setAdapter(sitAdapter);
        sitView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(context, Count.Count_Train_Detail_Checked_Sit);
                TrainDetailResult.SeatModel model = seatList.get(position).clone();
                // This is always true for listed seats, since zero-ticket seats were filtered out
                // when loading.
                if (model.getIntSeats() > 0) {
                    if (!model.isChecked()) {
                        model.setChecked(true);
                    }
                    List<TrainDetailResult.SeatModel> middle = new ArrayList<>();
                    for (TrainDetailResult.SeatModel seat : seatList) {
                        seat.setChecked(false);
                        middle.add(seat);
                    }
                    middle.set(position, model);
                    selectedSeat = model;
                    addPassengerView.setStandbyTicket(selectedSeat.getIntSeats());
                    seatList.clear();
                    seatList.addAll(middle);
                    sitAdapter.notifyDataSetChanged();

                    // A new seat with a default product resets insurance to that product and to
                    // checked; a seat without one keeps the earlier insuranceModel and choice.
                    if (selectedSeat.getDefaultInsuranceProduct() != null && selectedSeat.getCanBuyInsurance() == BooleanType.TRUE) {
                        insuranceModel = selectedSeat.getDefaultInsuranceProduct();
                        insuranceChecked = true;
                    }
                    showInsuranceView(addPassengerView.getContactModels());
                    // Coupons are matched again because the total depends on the new seat's price.
                    initCoupon();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 returns a contact URI. The phone read from it is accepted only if it
        // passes the mobile-number check, so a contact without a phone gives an empty string and
        // shows the hint.
        if (requestCode == 1) {//通讯录获取手机号码
            if (data != null && data.getData() != null) {
                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    if (TextUtil.isMobileNum(readContactPhone(cursor))) {
                        addPhoneView.setInputText(readContactPhone(cursor));
                        //读取电话号码成功
                    } else {
                        showDialogNotice(getResources().getString(R.string.train_hint_input_right_phone));
                    }
                }
            }
        } else if (requestCode == 2) {//普通登录
            // Request codes 2 and 6 differ only in the loginType they record before
            // showExpirePopup continues the interrupted flow; nothing happens unless the user is
            // logged in with a token.
            UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
            if (userInfoResult.isLogin() && !TextUtil.isEmptyString(userInfoResult.getUserToken())) {
                addPhoneView.setInputText(MyApplication.getInstance().getUserInfo().getPhone());
                loginType = 1;
                showExpirePopup();
            }
        } else if (requestCode == 3) {//添加乘客
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    // A "type" key means the passenger screen also returns a mobile-ticket login
                    // result, which is shown only if it has an account number but is always handed
                    // to the passenger view.
                    if (bundle.containsKey("type")) {
                        MobileTicketLoginResult ticketLoginResult = bundle.getParcelable("mobile");
                        if (ticketLoginResult != null && !TextUtil.isEmptyString(ticketLoginResult.getAccountNo())) {
                            mobileTicketView.setInfoModel(ticketLoginResult);
                        }
                        addPassengerView.setLoginResult(ticketLoginResult,
                                bundle.getInt("type", -1), bundle.getInt("startType", -1), "TrainDetail");
                    }
                    ArrayList<PassengerModel> list = bundle.getParcelableArrayList("data");
                    if (list != null && list.size() > 0) {
                        addPassengerView.setContactModels(list);
                        MobclickAgent.onEvent(context, Count.train_add_passenger);
                        // The insurance row is refreshed here inline rather than through
                        // showInsuranceView, with the same rules.
                        if (insuranceModel != null) {
                            insuranceView.setVisibility(View.VISIBLE);
                            if (insuranceChecked) {
                                insuranceView.setHintText(insuranceModel.getDesc());
                            } else {
                                insuranceView.setHintText("不购买");
                            }
                        } else {
                            insuranceView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Coupons are matched again even when nothing came back, because the passenger count
            // sets the total.
            initCoupon();
        } else if (requestCode == 4) {// 添加保险
            // A cancelled insurance screen returns no data and leaves the current insurance choice
            // unchanged.
            if (data == null) return;
            MobclickAgent.onEvent(this, Count.Count_Train_Insurance);
            insuranceChecked = data.getBooleanExtra("isInsurance", false);
            insuranceModel = (TrainInsuranceModel) data.getSerializableExtra("data");
            showInsuranceView(addPassengerView.getContactModels());
        } else if (requestCode == 5) {//手机票登录
            if (data != null && data.hasExtra("data")) {
                MobileTicketLoginResult result = data.getParcelableExtra("data");
                int type = data.getIntExtra("type", -1);
                int startType = data.getIntExtra("startType", -1);
                // With no mobile-ticket account and a start type other than 2, the flow falls back
                // to contact selection.
                if (result != null && !TextUtil.isEmptyString(result.getAccountNo())) {
                    mobileTicketView.setInfoModel(result);
                } else if (startType != 2) {
                    addPassengerView.startChoiceContact(selectedSeat.getIntSeats());
                }
                addPassengerView.setLoginResult(result, type, startType, "TrainDetail");
            }
        } else if (requestCode == 6) {
            UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
            if (userInfoResult.isLogin() && !TextUtil.isEmptyString(userInfoResult.getUserToken())) {
                addPhoneView.setInputText(MyApplication.getInstance().getUserInfo().getPhone());
                loginType = 2;
                showExpirePopup();
            }
        } else if (requestCode == 7) {//添加儿童
            if (data != null && data.hasExtra("childData")) {
                PassengerModel model = data.getParcelableExtra("childData");
                ArrayList<PassengerModel> list = addPassengerView.getContactModels();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Each non-child passenger overwrites the child's certificate fields, so the last
                // adult in the list supplies them; with no adult present the child keeps its own
                // fields.
                for (PassengerModel p : list) {
                    if (p.getPassengerType() != TrainPassengerType.CHILD) {
                        model.setChildCardNo("请用" + p.getName() + "的证件取票");
                        model.setCardNo(p.getCardNo());
                        model.setChildCardType(p.getCardType());
                        model.setChildPassengerId(p.getPassengerId());
                    }
                }
                list.add(model);
                addPassengerView.setContactModels(list);
            }
            initCoupon();
        } else if (requestCode == 8) {
            if (data != null) {
                // A true "isCoupon" picks the returned id from the latest match; if no id matches,
                // selectedCoupon stays null and the row is left as it was.
                if (data.hasExtra("isCoupon")) {
                    couponSelected = data.getBooleanExtra("isCoupon", false);
                    if (couponSelected) {
                        selectedCoupon = null;
                        String choiceCoupon = data.getStringExtra("choiceCoupon");
                        for (int i = 0; i < couponMatchResult.getCoupons().size(); i++) {
                            if (choiceCoupon.equals(couponMatchResult.getCoupons().get(i).getId())) {
                                selectedCoupon = couponMatchResult.getCoupons().get(i);
                            }
                        }
                        if (selectedCoupon != null) {
                            couponView.setDescribeText(selectedCoupon.getCpdName());
                            couponView.setHintText(couponCount + "张可用", R.color.text_gray);
                        }
                    } else {
                        // Choosing no coupon is stored as couponSelected true with a null coupon,
                        // which matchCoupon treats as a standing choice of none.
                        couponSelected = true;
                        selectedCoupon = null;
                        couponView.setHintText("不使用", R.color.text_gray);
                        couponView.setDescribeText("");
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The insurance row appears only when there are passengers and a known product; its hint shows
     * the product description when insurance is chosen, and a fixed text otherwise.
     */
    public void showInsuranceView(List<PassengerModel> list) {
        if (list != null && list.size() > 0 && insuranceModel != null) {
            insuranceView.setVisibility(View.VISIBLE);
            if (insuranceChecked) {
                insuranceView.setHintText(insuranceModel.getDesc());
            } else {
                insuranceView.setHintText("不购买");
            }
        } else {
            insuranceView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a contacts cursor already on its row. It returns the contact's last listed phone
     * number with dashes and spaces removed, for example "12-34 56" becomes "123456", or an empty
     * string when the contact has no number.
     */
    private String readContactPhone(Cursor cursor) {
        int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

        String phoneNo = "";
        if (hasPhone > 0) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null,
                    null);
            if (phones != null && phones.moveToFirst()) {
                // Each pass overwrites phoneNo, so with several numbers only the last one is kept.
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return phoneNo.replace("-", "").replace(" ", "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed on to the shared manager, which tells whatever requested
        // them.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * One dialog is created lazily and reused, so each new message replaces the text of the same
     * dialog.
     */
    public void showDialogNotice(String hintText) {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this);
            noticeDialog.setTitleVisible(View.GONE);
            noticeDialog.setContentGravity(Gravity.CENTER);
        }
        noticeDialog.setContentText(hintText);
        noticeDialog.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void showBookingPopup() {
        // An empty config value falls back to the enum's default, which is passed to the popup as
        // its timeout setting.
        String delay = globalConfig.getConfigValue(TrainGlobalConfig.TRAIN_BOOKING_EXCEED_TIME);
        String value;
        if (TextUtil.isEmptyString(delay)) {
            value = TrainGlobalConfig.TRAIN_BOOKING_EXCEED_TIME.getDefaultValue();
        } else {
            value = delay;
        }
        View currentView = getLayoutInflater().inflate(R.layout.popup_booking, null);
        // An earlier popup still showing is dismissed before it is replaced, so only one booking
        // popup exists at a time.
        if (bookingPopup != null && bookingPopup.isShowing()) {
            bookingPopup.dismiss();
        }
        bookingPopup = new BookingPopup(context, currentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bookingPopup.setList(value);
        bookingPopup.showAtLocation(currentView, Gravity.NO_GRAVITY, 0, 0);
        // Dismissal is how the booking screen ends: the pending order-state query is stopped, the
        // order screen opens for orderNo, and cached activities are finished.
        bookingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopDelay();
                Intent intent = new Intent(TrainDetail.this, TrainOrder.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                CacheActivity.finishActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it first closes the notice dialog, otherwise it toggles the
        // leave-confirmation popup, so the screen never closes without confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (noticeDialog != null && noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            } else {
                showExitPopup();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitPopup() {
        View currentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        // The popup is built once and reused; each call toggles it, so a second back press hides
        // it.
        if (deletePopup == null) {
            deletePopup = new DeletePopup(currentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContentText("您的订单还没有提交，\n是否确定离开当前页面?");
            deletePopup.setEnsureButtonText("确定离开");
            deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(context, R.color.text_gray));
            deletePopup.setCancelButtonText("点错了");
            deletePopup.setCancelButtonTextColor(ContextCompat.getColor(context, R.color.title));
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    stopDelay();
                    finish();
                }
            });
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(currentView, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Guards startOrderPolling so that repeated successful submissions schedule the order-state
     * query only once for the lifetime of this screen.
     */
    boolean seatLoopStarted = false;

    private void startOrderPolling() {
        if (!seatLoopStarted) {
            seatLoopStarted = true;
            int seatTime = globalConfig.getConfigIntValue(TrainGlobalConfig.TRAIN_SEAT_LOOP);
            // A configured value of zero, including a missing one, falls back to the enum default.
            int seatDelayTime = seatTime == 0 ? TrainGlobalConfig.TRAIN_SEAT_LOOP.getDefaultIntValue() : seatTime;
            startDelay(new onDelayListener() {
                @Override
                public void delay() {
                    queryOrderState();
                }
            }, seatDelayTime);
        }
    }

    /**
     * Asks for the state of orderNo and stops the booking popup once the order is no longer
     * BOOKING. Failures and BOOKING results leave the popup as it is.
     */
    private void queryOrderState() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        NetTicket.getTrainOrderState(false, map, new SingleCallBack<TrainOrderStateResult>() {
            @Override
            public void onResult(TrainOrderStateResult orderResult) {
                if (orderResult.isSucceedWithOutMsg()) {
                    if (orderResult.getState() != TrainOrderState.BOOKING) {
                        bookingPopup.stop();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //优惠券计算

    public void initCoupon() {
        double amount = 0;
        int count = 0;

        String trainPrice = selectedSeat.getPrice();//获取火车票票价

        if (addPassengerView.getContactModels() != null) {//获取乘客人数
            count = addPassengerView.getContactModels().size();
            //判断下否有票价或者有乘客信息
            if (TextUtil.isEmptyString(selectedSeat.getPrice()) || count == 0) {
                couponView.setVisibility(View.GONE);
                return;

            }
            double trainPriceAmount = Double.parseDouble(trainPrice) * count;
            amount += trainPriceAmount;

            matchCoupon(count, amount);
        }
    }

    //优惠券匹配接口调用
    private void matchCoupon(int count, final double amount) {
        Map<String, Object> param = new HashMap<>();
        List<Map<String, String>> trades = new ArrayList<>();
        Map<String, String> trainTicketParam = new HashMap<>();
        trainTicketParam.put("tradType", "12");
        trainTicketParam.put("count", String.valueOf(count));
        trainTicketParam.put("amount", String.valueOf(amount));
        trades.add(trainTicketParam);
        param.put("trades", trades);
        param.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        NetTicket.getMatchCoupon(param, new SingleCallBack<CouponMatchResult>() {
            @Override

            public void onResult(CouponMatchResult couponMatchResult) {
                if (couponMatchResult.isSucceed()) {
                    couponView.setVisibility(View.VISIBLE);
                    TrainDetail.this.couponMatchResult = couponMatchResult;
                    int successIndex = -1;
                    if (couponMatchResult.getCoupons().size() > 0) {
                        couponCount = couponMatchResult.getCoupons().size();
                        couponView.setHintText(couponCount + "张可用", R.color.text_gray);
                        // An explicit choice of no coupon is kept on every new match, so a changed
                        // price or passenger count does not pick a coupon again.
                        if (couponSelected && selectedCoupon == null) {
                            couponView.setHintText("不使用", R.color.text_gray);
                            couponView.setDescribeText("");
                            return;
                        }
                        // When the server asks for no default selection and nothing is picked,
                        // only the count is shown.
                        if (couponMatchResult.getCupSelect() == CupSelect.NO_SELECT && selectedCoupon == null) {
                            return;
                        }

                        if (selectedCoupon != null) {//选中
                            for (int j = 0; j < couponMatchResult.getCoupons().size(); j++) {
                                Coupons coupons = couponMatchResult.getCoupons().get(j);
                                if (selectedCoupon.getId().equals(coupons.getId())) {
                                    successIndex = j;
                                    break;
                                }
                            }
                            // A previously picked coupon missing from the new match clears the
                            // explicit choice and falls back to index 0.
                            if (successIndex == -1) {//已选券不在匹配结果中
                                couponSelected = false;
                                successIndex = 0;
                            }
                        }
                        // For example, a pick found at index 2 with couponSelected true keeps that
                        // coupon. With no pick, successIndex is -1, so the first coupon becomes
                        // the default. A pick found at index 0, or a missing one, keeps or
                        // defaults to the first coupon unless the server sent NO_SELECT, which
                        // clears the selection.
                        if (couponMatchResult.getCupSelect() != CupSelect.NO_SELECT && successIndex == 0 || successIndex != 0) {
                            if (successIndex != 0 && couponSelected) {//选中
                                selectedCoupon = couponMatchResult.getCoupons().get(successIndex);
                                couponView.setDescribeText(selectedCoupon.getCpdName());
                            } else {//使用默认券
                                selectedCoupon = couponMatchResult.getCoupons().get(0);
                                couponView.setDescribeText(selectedCoupon.getCpdName());
                            }
                        } else {
                            couponSelected = false;
                            selectedCoupon = null;
                        }


                    } else {
                        // An empty match clears any selection and choice, so the next non-empty
                        // match starts from the default rules.
                        couponView.setHintText("无可用", R.color.text_gray);
                        couponView.setDescribeText("");
                        selectedCoupon = null;
                        couponSelected = false;
                    }
                }
            }
        });

    }

}
