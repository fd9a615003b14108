/*
 * Builds and submits a chartered intercity car order: the user picks a departure window, one or
 * more vehicles, pick-up and drop-off points and a contact phone, then agrees to the service terms
 * and pays. The activity holds the on-screen choices (times, addresses, total price) while
 * CreateHirePresenter holds the shift list, available and chosen cars, the coupon and line areas,
 * and calls back into this view through the CreateQuickView methods. Steps are gated in order: a
 * time must be picked before cars, and cars before addresses or coupons. Once time, cars and both
 * addresses are known, each change re-runs queryPrice, and price changes re-run coupon matching.
 */
package com.caltevan.client.car.hire;

import query.QueryResult;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponResult;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCreateIntercityBinding;
import com.caltevan.client.car.hire.presenter.CreateHirePresenter;
import com.caltevan.client.car.hire.presenter.CreateOrderCallback;
import com.caltevan.client.car.hire.presenter.MatchCouponCallback;
import com.caltevan.client.car.hire.presenter.QueryPriceCallback;
import com.caltevan.client.car.hire.presenter.RefundRuleCallback;
import com.caltevan.client.car.hire.presenter.UserInfoCallback;
import com.caltevan.client.car.hire.widget.HireCreateAddress;
import com.caltevan.client.car.intercity.IntercityPayFinish;
import com.caltevan.client.car.intercity.widget.CarPopup;
import com.caltevan.client.car.intercity.widget.CreateHireCar;
import com.caltevan.client.car.intercity.widget.CreateOtherView;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.car.intercity.widget.CreatePhone;
import com.caltevan.client.car.intercity.widget.CreateShift;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.CapacityResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.picker.PickerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import address.AddressPoint;

import dao.DaoHelper;


import route.BizCode;
import route.PageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;

import protocol.ProtocolInfo;

import entity.CreateResult;
import entity.LineAreaResult;

/**
 * describe：包车下单
 */
public class CreateHireActivity extends BaseCarActivity implements CreateHirePresenter.CreateQuickView {

    /**
     * Pick-up point; set by the address page (request code 0), by updateStartAddress from the line
     * area or current location, and cleared when the car choice resets with more than one shift.
     */
    public AddressPoint startAddress;
    /**
     * Drop-off point; set by the address page (request code 1) or by notifyEndPoint.
     */
    public AddressPoint endAddress;
    public CreateShift shiftView;                              //班次选择widget
    public CreateOtherView otherView;
    public CreateHireCar carWidget;
    public CreatePhone phoneView;
    public HireCreateAddress addressWidget;
    public LocationBean currentLocation;
    /**
     * Index of the first shift and of the start-address page; openAddressPage passes it as the
     * type and request code, so onActivityResult code 0 means the pick-up point.
     */
    public static final int DEFAULT_INDEX = 0;
    public CarPopup carPopup;
    public PickerView pickerView;                              //时间选择器
    public TextPopup protocolPopup;
    /**
     * Departure window as "HH:mm-HH:mm", built by the picker callback; empty until a time is
     * picked, which blocks car, address and order steps.
     */
    public String pickUpTime;
    public MyHandler handler;
    public int pendingState = 0;
    /**
     * Order total in yuan, recomputed by refreshPrice and showPrice; after showPrice it is net of
     * the coupon and decides in createSucceed whether a payment page opens.
     */
    public double totalPrice = 0;

    @Override
    public final BaseCarPresenter initPresenter() {
        // The presenter gets this activity both as context and as its view, plus a fresh HireModel
        // that builds and sends the network requests.
        return new CreateHirePresenter(this, this, new HireModel());
    }

    @Override
    public final void initCreate() {
        // The intercity create layout is reused; each section widget below is added to
        // intercityCreateLayout in order, so the add order is the on-screen order.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_create_intercity);
        ActivityCarCreateIntercityBinding binding = (ActivityCarCreateIntercityBinding) mDataBinding;
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        handler = new MyHandler(mContext);
        isDefaultStatus = false;
        binding.intercityCreateTitle.setStatusBar(this);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // The caller passes the shift list under "hireShift" and the booking day under "date"
            // as "yyyy-MM-dd", which showPicker compares with today.
            if (extras.containsKey("hireShift")) {
                presenter.shiftInfos = extras.getParcelableArrayList("hireShift");
                presenter.bookDate = extras.getString("date");
                // Later code reads shiftInfos.get(DEFAULT_INDEX) unguarded, so an empty or null
                // list ends the activity here before any widget is built.
                if (null == presenter.shiftInfos || presenter.shiftInfos.size() == 0) {
                    toast("班次数据异常");
                    finish();
                    return;
                } else {
                    // lineNos is rebuilt from scratch so it lists exactly one line number per
                    // shift, in shift order.
                    presenter.lineNos.clear();
                    for (int i = 0; i < presenter.shiftInfos.size(); i++) {
                        presenter.lineNos.add(presenter.shiftInfos.get(i).getLineNo());
                    }
                }
            }
        }
        //立即支付点击
        binding.intercityCreatePay.setSubmitOnClick(v -> {
            submitOrder();
        });
        //设置不跳订单详情
        binding.intercityCreatePay.setCanClickDetail(false);
        //派车时间
        shiftView = new CreateShift(this);
        // The last argument tells the shift widget whether there is only one shift, which the
        // widget uses to present it as fixed.
        shiftView.setShiftData(presenter.bookDate, presenter.shiftInfos.get(DEFAULT_INDEX), presenter.shiftInfos.size() == 1);
        binding.intercityCreateLayout.addView(shiftView);
        // With a single shift the line is known at once, so its area loads now; with several,
        // loading waits until a car is chosen and reSetCarData(true) runs.
        if (presenter.shiftInfos.size() == 1) {
            presenter.loadLineArea(DEFAULT_INDEX, presenter.shiftInfos.get(DEFAULT_INDEX).getLineNo());
        }
        //呼叫车辆
        carWidget = new CreateHireCar(this);
        // Both car-widget taps route through the static helpers, which check the time-before-car
        // order.
        carWidget.setTakeTime(v -> {
            selectTime(this);
        });

        carWidget.setCarView(v -> {
            selectCar(this);
        });
        binding.intercityCreateLayout.addView(carWidget);
        //上下车点
        addressWidget = new HireCreateAddress(this);
        addressWidget.hideTimeView();
        addressWidget.setOnAddressClick(new HireCreateAddress.OnAddressClick() {
            @Override
            public void onClickStart() {
                // The second argument is also the request code, so onActivityResult sees 0 for
                // pick-up and 1 for drop-off.
                openAddressPage(CreateHireActivity.this, DEFAULT_INDEX);
            }

            @Override
            public void onClickEnd() {
                openAddressPage(CreateHireActivity.this, 1);
            }

            @Override
            public void onStartNavi() {

            }

            @Override
            public void onChangeStart(PointBean addressStart) {

            }

            @Override
            public void onChangeEnd(PointBean addressEnd) {

            }
        });
        binding.intercityCreateLayout.addView(addressWidget);
        //下单人联系方式
        phoneView = new CreatePhone(this);
        phoneView.setContactListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 4 is handled in onActivityResult, which reads the chosen contact's
            // phone through getContactPhone.
            startActivityForResult(intent, 4);
        });
        binding.intercityCreateLayout.addView(phoneView);
        //其他：行程协议,优惠券
        otherView = new CreateOtherView(this);
        // A non-empty "hireProtocol" cache entry means the terms were accepted before;
        // createSucceed writes it, so after one successful order the box starts ticked.
        String protocolCache = LocalCache.getSimpleString(mContext, "hireProtocol");
        otherView.setCheck(!TextUtil.isEmptyString(protocolCache));
        otherView.setOnProtocolListener(new CreateOtherView.OnProtocolListener() {
            @Override
            public void onProtocol() {

            }

            @Override
            public void onRule() {

            }

            @Override
            public void onNotes() {

            }
        });
        otherView.setCouponListener(v -> {
            openCouponChoice(this);
        });
        //默认联系手机号：先取本地用户信息，没有再查询
        UserInfoResultG userInfo = presenter.userInfo;
        if (null == userInfo) {
            DaoHelper<UserInfoResultG, UserInfoResultGDao> userInfoDao = presenter.userInfoDao;
            QueryResult<UserInfoResultG> userList;
            // queryAll runs only when the DAO is present; the assignment inside the condition
            // keeps the result for the get(0) below.
            if (null != userInfoDao && (userList = userInfoDao.queryAll()).count > 0) {
                userInfo = userList.get(0);
                presenter.mView.notifyUserPhone(userInfo.getPhone());
            } else {
                HashMap<String, String> map = new HashMap<>(1);
                map.put("userToken", BaseApplication.getInstance().getUserToken());
                presenter.mView.loading();
                HireModel model = presenter.mModel;
                UserInfoCallback callback = new UserInfoCallback(presenter);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        model.getGlobalBodyParam("getByCondition", map));
                model.setSubscribe(model.commonApi.getByCondition(body), callback);
            }
        } else {
            presenter.mView.notifyUserPhone(userInfo.getPhone());
        }
        binding.intercityCreateLayout.addView(otherView);
        // pendingState is reset to 0 at each create.
        pendingState = 0;
        handler.postDelayed(() -> {
        }, 500L);

        // Loads the bookable time range; selectTime and showPicker need presenter.hireShift, which
        // this load is expected to fill.
        presenter.loadAbleTime();
    }

    /**
     * 打开优惠券选择
     */
    public static void openCouponChoice(CreateHireActivity parent) {
        // Needs at least one chosen car: the coupon request is priced from the current totalPrice
        // and tied to the line of the first chosen car, since all chosen cars share the line the
        // picker offered.
        CreateHirePresenter presenter = (CreateHirePresenter) parent.mPresenter;
        if (presenter.chosenCars.size() == 0) {
            parent.toast("请先选择车辆");
            return;
        }
        //任取其一即可
        CapacityResult.CarOrderInfo orderInfo = presenter.chosenCars.get(0);
        CouponRequest couponRequest = presenter.buildCouponRequest(BizType.CAR_HIRE.getType(),
                parent.totalPrice, orderInfo.getLineNo());

        Intent couponIntent = new Intent(parent.mContext, CouponChoice.class);
        couponIntent.putExtra("couponRequest", couponRequest);
        // Passing the current coupon id lets the coupon page mark the one already applied.
        if (null != presenter.coupon) {
            couponIntent.putExtra("choiceId", presenter.coupon.getId());
        }
        couponIntent.putExtra("pageType", 3);
        // Request code 3 brings the result back to onActivityResult, which applies or clears the
        // coupon.
        parent.transferStartActivity(couponIntent, 3);
    }

    /**
     * 上下车点
     *
     * @param type 0上车点，1下车点
     */
    public static void openAddressPage(CreateHireActivity parent, int type) {
        // Requires a departure time and a chosen car; the city shown on the address page is the
        // start city for type 0 and the end city otherwise, taken from the shift of the first
        // chosen car's line.
        CreateHirePresenter presenter = (CreateHirePresenter) parent.mPresenter;
        if (TextUtil.isEmptyString(parent.pickUpTime)) {
            parent.toast("请先选择出行时间");
            return;
        }
        if (presenter.chosenCars.size() == 0) {
            parent.toast("请先选择车辆");
            return;
        }
        CapacityResult.CarOrderInfo orderInfo = presenter.chosenCars.get(0);
        String lineNo = orderInfo.getLineNo();
        HireShiftResult.HireShiftInfo shiftInfo = presenter.findShiftInfo(lineNo);
        Intent addressIntent = new Intent(parent, HireIntercityAddress.class);
        addressIntent.putExtra("startPoint", parent.startAddress);
        addressIntent.putExtra("endPoint", parent.endAddress);
        addressIntent.putExtra("cityName", type == DEFAULT_INDEX ? shiftInfo.getStartName() : shiftInfo.getEndName());
        addressIntent.putExtra("pageType", type);
        addressIntent.putExtra("lineNo", orderInfo.getLineNo());
        // The type doubles as the request code, so the result lands in the 0 or 1 branch of
        // onActivityResult, which then calls queryPrice.
        parent.transferStartActivity(addressIntent, type);
    }

    /**
     * 查询线路退款规则
     */
    public static void queryRefundRule(CreateHireActivity parent) {
        // Uses the first shift's line number and notice code; with an empty shift list nothing is
        // sent. RefundRuleCallback receives the notice code to pair with the rule result.
        CreateHirePresenter presenter = (CreateHirePresenter) parent.mPresenter;
        if (!presenter.shiftInfos.isEmpty()) {
            String noticeCode = presenter.shiftInfos.get(0).getNoticeCode();
            String lineNo = presenter.shiftInfos.get(0).getLineNo();
            HashMap<String, String> hashMap = new HashMap<>(1);
            hashMap.put("lineNo", lineNo);

            presenter.mView.loading();
            HireModel model = presenter.mModel;
            RefundRuleCallback callback = new RefundRuleCallback(presenter, noticeCode);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyParam("queryLineRefundRule", hashMap));
            model.setSubscribe(model.hireApi.queryLineRefundRuleV1(body), callback);
        }
    }

    public final void submitOrder() {
        // Until the terms box is ticked, a consent popup replaces the order; tapping the right
        // button ticks the box and calls submitOrder again, which this time passes the gate.
        if (!otherView.isCheck()) {
            int textColor = ContextCompat.getColor(this, R.color.dim);
            int clickColor = ContextCompat.getColor(this, R.color.blue_8);
            TextPopup textPopup = new TextPopup(this);
            textPopup.setLayoutMode(TextPopup.TITLE_TWO_BUTTON);
            textPopup.titleText.setText("服务协议及隐私保护");
            String intro = "为了更好的为您提供服务，保障您的合法权益，请您阅读并同意以下协议";
            String[] protocols = {"《城际包车用车协议》", "《预订须知》"};
            // The two protocol titles are passed again to setClickableContent so those parts of
            // the text render in clickColor.
            String content = intro + protocols[0] + "、" + protocols[1];
            textPopup.setClickableContent(content, textColor, clickColor, textView -> {

            }, protocols);
            textPopup.contentText.setGravity(Gravity.START);
            textPopup.setButtonTexts("不同意", "同意");
            textPopup.rightListener = view -> {
                otherView.setCheck(true);
                submitOrder();
            };
            textPopup.togglePopup();
            protocolPopup = textPopup;
            return;
        }
        //立即支付
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        AddressPoint start = startAddress;
        AddressPoint end = endAddress;
        String phone = phoneView.getPhone();
        String time = pickUpTime;
        if (TextUtil.isEmptyString(time)) {
            presenter.mView.toast("请先选择出行时间");
            return;
        }
        List<CapacityResult.CarOrderInfo> chosenCars = presenter.chosenCars;
        Context context;
        int tipRes;
        // Checks run in order: cars, pick-up, drop-off, then phone; each failing branch only picks
        // a message, and the single toast at the end shows it. The successful branch returns early
        // so no toast appears.
        if (chosenCars.size() == 0) {
            context = presenter.mContext;
            tipRes = R.string.please_select_car;
        } else if (start == null) {
            context = presenter.mContext;
            tipRes = R.string.please_select_up;
        } else if (end == null) {
            context = presenter.mContext;
            tipRes = R.string.please_select_down;
        } else if (TextUtil.isMobileNum(phone)) {
            // Product number and addresses come from the first chosen car because all chosen cars
            // share one product and line.
            CapacityResult.CarOrderInfo orderInfo = chosenCars.get(0);
            HashMap<String, Object> map = new HashMap<>(14);
            map.put("productNo", orderInfo.getProductNo());
            map.put("contactPhone", phone);
            map.put("fromAddress", start.getName());
            map.put("fromLongitude", start.getLongitude());
            map.put("fromLatitude", start.getLatitude());
            map.put("toAddress", end.getName());
            map.put("toLongitude", end.getLongitude());
            map.put("toLatitude", end.getLatitude());
            //每辆车对应一张票
            ArrayList<Object> tickets = new ArrayList<>();
            for (int i = 0; i < chosenCars.size(); i++) {
                IdentityHashMap<String, Object> ticket = new IdentityHashMap<>();
                for (int j = 0; j < chosenCars.get(i).getNumber(); j++) {
                    ticket.put("capacityNo", chosenCars.get(i).getCapacityNo());
                    tickets.add(ticket);
                }
            }
            map.put("tickets", tickets);
            HashMap<String, Object> couponMap = new HashMap<>(1);
            // couponIds is sent as an empty list when no coupon is applied, keeping the request
            // shape the same.
            ArrayList<Object> couponIds = new ArrayList<>();
            if (presenter.getCoupon() != null) {
                couponIds.add(presenter.getCoupon().getId());
            }
            couponMap.put("couponIds", couponIds);
            map.put("coupon", couponMap);
            map.put("insuranced", Boolean.FALSE);
            map.put("userToken", BaseApplication.getInstance().getUserToken());
            // departTime carries the whole window string, for example "14:10-14:40".
            map.put("departTime", time);
            map.put("source", "");
            presenter.mView.loading();
            HireModel model = presenter.mModel;
            CreateOrderCallback callback = new CreateOrderCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyObjectParam("place", map));
            // CreateOrderCallback reports back to the presenter, which leads to createSucceed or
            // waitPayPopup on this view.
            model.setSubscribe(model.hireApi.submitHireCreate(body), callback);
            return;
        } else {
            context = presenter.mContext;
            tipRes = R.string.please_fill_contact_number;
        }
        ToastUtil.showShortToast(context, tipRes);
    }


    /**
     * 刷新价格
     */
    @Override
    public final void refreshPrice() {
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // Sums price times number over the chosen cars with Arith; for example "120.5" x 2 plus
        // "80" x 1 gives 321.0.
        totalPrice = 0f;
        for (int i = 0; i < presenter.chosenCars.size(); i++) {
            totalPrice = Arith.add(
                    Arith.mul(
                            Double.parseDouble(
                                    presenter.chosenCars.get(i).getPrice()),
                            presenter.chosenCars.get(i).getNumber()
                    ), totalPrice
            );
        }
        // With cars chosen, the coupon match request decides the coupon and MatchCouponCallback
        // takes the result; with none, coupon state and the price surcharge source are cleared and
        // the price shown at once.
        if (presenter.chosenCars.size() > 0) {
            CapacityResult.CarOrderInfo orderInfo = presenter.chosenCars.get(0);
            //添加匹配
            CouponRequest couponRequest = presenter.buildCouponRequest(BizType.CAR_HIRE.getType(), totalPrice, orderInfo.getLineNo());
            HashMap<String, Object> map = new HashMap<>(4);
            map.put("orderTime", couponRequest.orderTime);
            map.put("orderAmount", couponRequest.orderAmount);
            map.put("tradeType", couponRequest.tradeType);
            HashMap<String, Object> attachArgs = new HashMap<>(1);
            // The line number goes under "coupon_line" so matching is limited to coupons valid for
            // this line.
            attachArgs.put("coupon_line", couponRequest.attachArgs.couponLine);
            map.put("attachArgs", attachArgs);
            presenter.mView.loading();
            HireModel model = presenter.mModel;
            MatchCouponCallback callback = new MatchCouponCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyObjectParam("matchCoupon", map));
            model.setSubscribe(model.commonApi.matchCoupon(body), callback);
        } else {
            presenter.coupons.clear();
            presenter.coupon = null;
            otherView.hideCoupon();
            presenter.source = "";
            showPrice();
        }
    }

    public static void selectCar(CreateHireActivity parent) {
        CreateHirePresenter presenter = (CreateHirePresenter) parent.mPresenter;
        // Cars depend on the departure window, so a time is required first.
        if (TextUtil.isEmptyString(parent.pickUpTime)) {
            ToastUtil.showShortToast(parent.mContext, R.string.please_select_pick_up_time);
            return;
        }
        // Reuses the previously loaded cars when there are any, so counts picked earlier show
        // again; otherwise cars are loaded for the current window.
        if (presenter.selectedCars.size() > 0) {
            parent.showCarPopup();
        } else {
            presenter.loadCapacities(parent.pickUpTime);
        }
    }

    public static void selectTime(CreateHireActivity parent) {
        CreateHirePresenter presenter = (CreateHirePresenter) parent.mPresenter;
        // Without the shift time range the picker cannot be built, so the range is loaded first.
        if (null == presenter.hireShift) {
            presenter.loadAbleTime();
        } else {
            parent.showPicker();
        }
    }


    @Override
    public final void showCarPopup() {
        // Only one car popup is kept; an old one still showing is closed before a new one replaces
        // it.
        if ((null != carPopup) && carPopup.isShowing()) {
            carPopup.dismiss();
        }
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        CarPopup capacityPopup = new CarPopup(mContext);
        capacityPopup.seatFilter = 0;
        capacityPopup.carList.clear();
        capacityPopup.allCars.clear();
        HashMap<Integer, String> seatMap = new HashMap<>(presenter.selectedCars.size());
        for (CapacityResult.CarOrderInfo orderInfo : presenter.selectedCars) {
            // The popup lists get the objects returned by clone(), not the presenter's own
            // entries, and are only copied back through popupListener.
            capacityPopup.carList.add(orderInfo.clone());
            capacityPopup.allCars.add(orderInfo.clone());
            // seatMap is used as a set of distinct seat types; the value is never read.
            seatMap.put(TextUtil.strToInt(orderInfo.getSeatType()), "1");
        }
        //多种座位数时显示座位分类
        ArrayList<TabBean> tabList = new ArrayList<>();
        // Seat tabs appear only when more than one seat type exists; type 10 is labelled as a bus,
        // and an "all" tab with number "0" is put first and preselected, which sets seatFilter to
        // 0.
        if (seatMap.size() > 1) {
            tabList.clear();
            for (Integer seat : seatMap.keySet()) {
                tabList.add(seat == 10 ? new TabBean("巴士", "" + seat)
                        : new TabBean(seat + "座", "" + seat));
            }
            capacityPopup.seatTab.setVisibility(View.VISIBLE);
            tabList.add(0, new TabBean("全部", "0"));
            capacityPopup.seatTab.setAlterList(true, tabList, (com.caltevan.lib.inter.OnChoiceListener) tab -> {
                capacityPopup.seatFilter = TextUtil.strToInt(tabList.get(tab).getTabNo());
                capacityPopup.filterCars();
            });
            capacityPopup.seatTab.choiceItem("0", true);
        } else {
            capacityPopup.seatTab.setVisibility(View.GONE);
        }
        capacityPopup.adapter.notifyDataSetChanged();
        // On confirm the popup's list becomes the chosen cars, the car text is built, for example
        // "7座<carName>2辆,5座<carName>1辆", and reSetCarData(true) refreshes the price and loads the
        // line area.
        capacityPopup.popupListener = list -> {
            presenter.chosenCars.clear();
            presenter.chosenCars.addAll(list);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < presenter.chosenCars.size(); i++) {
                CapacityResult.CarOrderInfo orderInfo = presenter.chosenCars.get(i);
                builder.append(orderInfo.getSeatCount()).append("座").append(orderInfo.getCarName())
                        .append(orderInfo.getNumber()).append("辆");
                if (i != presenter.chosenCars.size() - 1) {
                    builder.append(",");
                }
            }
            carWidget.setCarText(builder.toString());
            //按已选车辆重置可选车辆的数量
            presenter.selectedCars.clear();
            // Each available car's count is zeroed and then set from the matching chosen car via
            // isSameCar, so selectedCars mirrors availableCars with the current counts for the
            // next popup.
            for (int i = 0; i < presenter.availableCars.size(); i++) {
                CapacityResult.CarOrderInfo car = presenter.availableCars.get(i);
                car.setNumber(0);
                for (int j = 0; j < presenter.chosenCars.size(); j++) {
                    if (presenter.availableCars.get(i).isSameCar(presenter.chosenCars.get(j))) {
                        car.setNumber(presenter.chosenCars.get(j).getNumber());
                    }
                }
                presenter.selectedCars.add(car);
            }
            presenter.mView.reSetCarData(true);
        };

        if (capacityPopup.isShowing()) {
            capacityPopup.dismiss();
        } else {
            capacityPopup.showAtLocation(capacityPopup.contentView, Gravity.TOP, 0, 0);
        }
        carPopup = capacityPopup;
    }

    @Override
    public final void showPicker() {
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // Returns silently if the time range has not loaded; selectTime loads it in that case.
        if (null == presenter.hireShift) {
            return;
        }
        PickerView pickerView = new PickerView(mContext);
        Map<String, String[]> map = new LinkedHashMap<>();
        String startHour;
        String startMinute;
        //当天可选时间从当前时间加提前量与班次开始时间中取较晚者
        if (new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(presenter.bookDate)) {
            int advance = presenter.hireShift.getAdvanceMinute() * 60 * 1000;
            long earliest = System.currentTimeMillis() + advance;
            String dateTimeString = DateUtil.getDateTimeString(Math.max(earliest,
                    DateUtil.getDateTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " "
                            + presenter.hireShift.getStartHour() + ":" + presenter.hireShift.getStartMinute() + ":00")));
            startHour = DateUtil.getDateTime(dateTimeString, "yyyy-MM-dd HH:mm:ss", "HH");
            startMinute = DateUtil.getDateTime(dateTimeString, "yyyy-MM-dd HH:mm:ss", "mm");
        } else {
            startHour = "" + presenter.hireShift.getStartHour();
            startMinute = "" + presenter.hireShift.getStartMinute();
        }
        int firstHour = Integer.parseInt(startHour);
        // With the shift ending at 18 and first hour 14, hourCount is 5 (14 to 18); a first hour
        // past the end hour gives zero or less and ends with a toast.
        int hourCount = presenter.hireShift.getEndHour() - firstHour + 1;
        if (hourCount <= 0) {
            toast("当天已无可选时间");
            return;
        }
        String[] hours = new String[hourCount];
        for (int i = 0; i < hourCount; i++) {
            hours[i] = TextUtil.firstZero("" + (firstHour + i), 2) + "时";
        }
        for (int i = 0; i < hourCount; i++) {
            String[] minutes;
            // The first hour starts at the first minute (40 gives 40 to 59, 20 entries), the last
            // hour runs 00 to the end minute, and middle hours list all 60; the i == 0 branch is
            // checked first, so with one hour the list runs to 59.
            if (i == 0) {
                int firstMinute = Integer.parseInt(startMinute);
                int minuteCount = 60 - firstMinute;
                minutes = new String[minuteCount];
                for (int j = 0; j < minuteCount; j++) {
                    minutes[j] = TextUtil.firstZero("" + (firstMinute + j), 2) + "分";
                }
            } else if (i == hourCount - 1) {
                int lastMinute = presenter.hireShift.getEndMinute();
                minutes = new String[lastMinute + 1];
                for (int j = 0; j <= lastMinute; j++) {
                    minutes[j] = TextUtil.firstZero("" + j, 2) + "分";
                }
            } else {
                minutes = new String[60];
                for (int j = 0; j < 60; j++) {
                    minutes[j] = TextUtil.firstZero("" + j, 2) + "分";
                }
            }
            // LinkedHashMap keeps the hour keys in ascending order for the picker columns.
            map.put(hours[i], minutes);
        }
        //创建
        this.pickerView = pickerView.setPickerValue(map, (String date, String value) -> {
            // The last character, the 时 or 分 unit, is cut off: "14时" and "40分" give "14" and "40".
            String sHour = date.substring(0, date.length() - 1);
            String sMinute = value.substring(0, value.length() - 1);
            String pickedTime = presenter.bookDate + " " + sHour + ":" + sMinute + ":00";
            int advance = presenter.hireShift.getAdvanceMinute() * 60 * 1000;
            // The window ends at the picked time and starts the advance earlier: a pick of 14:40
            // with a 30-minute advance yields pickUpTime "14:10-14:40", after which cars are
            // reloaded for that window.
            String dateTime = DateUtil.getDateTimeString(DateUtil.getDateTime(pickedTime) - advance,
                    "HH:mm");
            pickUpTime = dateTime + "-" + sHour + ":" + sMinute;
            carWidget.setTimeText(pickUpTime);
            presenter.loadCapacities(pickUpTime);
        }).showDialog();
        this.pickerView.setTitle(getString(R.string.please_select_start_time));
    }

    @Override
    public final void notifyUserPhone(String phone) {
        // The phone may arrive from a callback before phoneView is built during initCreate, so a
        // null widget is skipped.
        if (null != phoneView) {
            phoneView.setPhone(phone);
        }
    }

    @Override
    public final void reSetShowCarPopup() {
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // With several shifts the chosen line can change, so addresses and the shift widget's
        // invoice info are cleared before the car popup reopens.
        if (presenter.shiftInfos.size() > 1) {
            startAddress = null;
            endAddress = null;
            addressWidget.setAddressStart(startAddress);
            addressWidget.setAddressEnd(endAddress);
            if (null != shiftView) {
                shiftView.reSetInvoice(null);
            }
        }
        carWidget.setCarHint(getString(R.string.please_choose));
        showCarPopup();
    }

    @Override
    public final void reSetCarData(boolean isNeedLineArea) {
        // The price is refreshed first so coupon matching and the price bar follow the new car
        // list.
        refreshPrice();
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // With no car chosen the widgets fall back to the first shift and empty brand info;
        // addresses are cleared only when several shifts exist, because a single shift fixes the
        // line.
        if (presenter.chosenCars.size() == 0) {
            if (null != shiftView) {
                shiftView.reSetData(null, presenter.shiftInfos.get(DEFAULT_INDEX),
                        presenter.shiftInfos.size() == 1);
            }
            otherView.setHireBrandShow(null, null);
            carWidget.setCarHint("请选择");
            if (presenter.shiftInfos.size() > 1) {
                startAddress = null;
                endAddress = null;
                addressWidget.setAddressStart(startAddress);
                addressWidget.setAddressEnd(endAddress);
                if (null != shiftView) {
                    shiftView.reSetInvoice(null);
                }
            }
        } else {
            CapacityResult.CarOrderInfo orderInfo = presenter.chosenCars.get(0);
            // The shift is found by the first chosen car's line number and drives both the shift
            // widget and the brand display.
            HireShiftResult.HireShiftInfo shiftInfo = presenter.findShiftInfo(orderInfo.getLineNo());
            if (null != shiftView) {
                shiftView.reSetData(orderInfo, shiftInfo, presenter.shiftInfos.size() == 1);
            }
            if (null != otherView) {
                otherView.setHireBrandShow(orderInfo, shiftInfo);
            }
            if (isNeedLineArea) {
                presenter.loadLineArea(DEFAULT_INDEX, orderInfo.getLineNo());
            }

        }
    }

    @Override
    public final void showPrice() {
        ActivityCarCreateIntercityBinding binding = (ActivityCarCreateIntercityBinding) mDataBinding;
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // The price detail can be opened only while at least one car is chosen.
        binding.intercityCreatePay.setCanClickDetail(presenter.chosenCars.size() > 0);

        List<PriceDetailBean> priceDetailBeans = new ArrayList<>();
        // The total is rebuilt here as in refreshPrice, with one detail row per chosen car showing
        // price and count.
        totalPrice = 0f;
        for (int i = 0; i < presenter.chosenCars.size(); i++) {
            String title = presenter.chosenCars.get(i).getSeatCount() + "座" +
                    presenter.chosenCars.get(i).getCarName();
            String price = "¥" + TextUtil.subZeroAndDot(presenter.chosenCars.get(i).getPrice());
            String count = "x" + presenter.chosenCars.get(i).getNumber() + "辆";
            priceDetailBeans.add(new PriceDetailBean(title, price, count));
            totalPrice = Arith.add(
                    Arith.mul(
                            Double.parseDouble(
                                    presenter.chosenCars.get(i).getPrice()),
                            presenter.chosenCars.get(i).getNumber()
                    ), totalPrice
            );
        }
        binding.intercityCreatePay.setCoupon("");
        String couponString = presenter.getCoupon() != null ? presenter.getCoupon().getAmount() : "";
        // A missing or empty coupon amount counts as 0, so the detail row can show while the "已优惠"
        // note stays hidden.
        double couponPrice = !TextUtil.isEmptyString(couponString) ? Double.parseDouble(couponString) : 0d;
        if (presenter.getCoupon() != null) {
            priceDetailBeans.add(new PriceDetailBean(getString(R.string.coupon_amount), "-¥"
                    + TextUtil.subZeroAndDot(presenter.getCoupon().getAmount()), ""));
            if (couponPrice > 0) {
                binding.intercityCreatePay.setCoupon("(已优惠¥"
                        + TextUtil.subZeroAndDot(presenter.getCoupon().getAmount()) + ")");
            }
        }
        String remark = "";
        // source is a per-car surcharge for distant pick-up or drop-off points; only a positive
        // value adds the remark.
        if (!TextUtil.isEmptyString(presenter.source)) {
            double source = Double.parseDouble(presenter.source);
            if (source > 0f) {
                remark = "*您所选的上下车点较远，每辆车上浮" + TextUtil.subZeroAndDot(source) + "元";
            }
        }
        binding.intercityCreatePay
                .setDetailList(this, priceDetailBeans, remark);
        if (presenter.getCoupon() != null) {
            // The coupon is subtracted with a floor of 0.01: 321 minus 30 gives 291, while 321
            // minus 400 gives 0.01, so a couponed order still goes to payment.
            totalPrice = Arith.sub(totalPrice, couponPrice);
            if (totalPrice <= 0f) {
                totalPrice = 0.01;
            }
        }
        // Without a coupon an empty car list leaves the total at 0, shown as "0".
        if (totalPrice > 0) {
            binding.intercityCreatePay.setPrice(TextUtil.subZeroAndDot(totalPrice));
        } else {
            binding.intercityCreatePay.setPrice("0");
        }
    }

    @Override
    public final void notifyToProtocol(ProtocolInfo protocol, String title) {
        jumpToProtocol(title,BizType.CAR_HIRE.getType(),protocol);
    }

    @Override
    public final void refreshCoupon(boolean isMatch, int size) {
        // isMatch false hides the coupon row; a match with no usable coupons shows it as
        // unavailable; otherwise the presenter's coupon and the count are shown.
        if (isMatch) {
            if (size > 0) {
                otherView.setCoupon(((CreateHirePresenter) mPresenter).getCoupon(), size);
            } else {
                otherView.unAbleCoupon();
            }
        } else {
            otherView.hideCoupon();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 are the address pages; only these two, with data, fall through to
        // queryPrice at the end. A null data intent falls to the final else branch, which returns.
        if (requestCode == 0 && null != data) {
            Bundle extras = data.getExtras();
            if (null == extras) {
                return;
            }
            startAddress = (AddressPoint) extras.getSerializable("address");
            addressWidget.setAddressStart(startAddress);

        } else if (requestCode == 1 && null != data) {
            Bundle extras = data.getExtras();
            if (null == extras) {
                return;
            }
            endAddress = (AddressPoint) extras.getSerializable("address");
            addressWidget.setAddressEnd(endAddress);

        } else if (requestCode == 3 && null != data) {
            if (null == data.getExtras()) {
                return;
            }
            CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
            // A "notUsed" flag set to true clears the coupon; a false flag is ignored, and either
            // way no "usedCoupon" is read.
            if (data.hasExtra("notUsed")) {
                boolean notUsed = data.getExtras().getBoolean("notUsed", false);
                if (notUsed) {
                    presenter.coupon = null;
                    presenter.setCoupon(false, null);
                }
                return;
            }
            if (data.hasExtra("usedCoupon")) {
                CouponChoiceResult.Coupon coupon = (CouponChoiceResult.Coupon) data.getExtras().getSerializable("usedCoupon");
                presenter.setCoupon(true, coupon);
            }
            return;
        } else if (requestCode == 4) {
            if (null != data && null != data.getData()) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null,
                        null, null);
                if (null != cursor) {
                    cursor.moveToFirst();
                    // getContactPhone runs twice here, once to check and once to set, and each
                    // call runs its own phone query.
                    if (TextUtil.isMobileNum(getContactPhone(cursor))) {
                        phoneView.setPhone(getContactPhone(cursor));
                    } else {
                        ToastUtil.showShortToast(mContext, R.string.please_enter_correct_mobile_number);
                    }
                }
            }
            return;
        } else {
            // Any other code returns; returning from the payment page opens the hire order list.
            if (requestCode == PageType.PAGE_PAY.getCode()) {
                //支付
                jumpToOrderDetail();
            }
            return;
        }
        queryPrice();

    }

    /**
     * 通过Cursor获取手机号
     *
     * @param cursor cursor
     * @return 手机号
     */
    public final String getContactPhone(Cursor cursor) {
        // HAS_PHONE_NUMBER is read from the picked contact row; with 0 no phone query runs and the
        // result is "".
        int phoneNum = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
        String phoneResult = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            // 获得联系人phone
            Cursor phones = getContentResolver().
                    query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                            new String[]{String.valueOf(contactId)},
                            null);
            if (null != phones && phones.moveToFirst()) {
                // 遍历所有电话号码
                while (!phones.isAfterLast()) {
                    phoneResult = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        // Dashes and spaces are removed so the isMobileNum check sees digits only, for example
        // "123-456 789" becomes "123456789".
        return phoneResult.replace("-", "").replace(" ", "");
    }

    @Override
    public final void waitPayPopup() {
        // Shown when the presenter finds an unpaid order; the right button opens the hire order
        // list.
        TextPopup textPopup = new TextPopup(mContext);
        textPopup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        String waitPay = getString(R.string.have_order_to_pay);
        textPopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), waitPay);
        textPopup.setButtonTexts(getString(R.string.cancel), getString(R.string.go_to_order_detail));
        textPopup.rightListener = (v) -> {
            jumpToOrderDetail();
        };
        textPopup.togglePopup();
    }

    @Override
    public final void createSucceed(CreateResult result) {
        //记录已同意协议
        LocalCache.writeSimpleString(mContext, "hireProtocol", "1");
        // A positive total opens the payment web page for the new order; a zero total skips
        // payment, opens the finish page and closes the cached activities.
        if (totalPrice > 0) {
            customStartWeb("", UtilCarActivity.getBasePayUrl(result.getOrderNo(), BizType.CAR_HIRE.getType()),
                    result.getOrderNo(), BizType.CAR_HIRE.getType());
        } else {
            Intent intent = new Intent(this, IntercityPayFinish.class);
            intent.putExtra("orderNo", result.getOrderNo());
            intent.putExtra("bizNo", BizType.CAR_HIRE.getType());
            transferStartActivity(intent);
            CacheActivity.finishActivity();
        }
    }

    /**
     * Opens the hire order list page, not a single order's detail.
     */
    public final void jumpToOrderDetail() {
        Intent orderIntent = new Intent(mContext, HireOrderList.class);
        orderIntent.putExtra("bizNo", BizCode.HIRE.getType());
        transferStartActivity(orderIntent);
    }

    public final void queryPrice() {

        // Returns quietly until time, both addresses and at least one car are set, so it can be
        // called after every change.
        if (TextUtil.isEmptyString(pickUpTime)) {
            return;
        }
        if (null == startAddress || null == endAddress) {
            return;
        }
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        List<CapacityResult.CarOrderInfo> chosenCars = presenter.chosenCars;
        if (chosenCars.size() == 0) {
            return;
        }
        CapacityResult.CarOrderInfo orderInfo = chosenCars.get(0);
        // pickUpTime "14:10-14:40" splits into "14:10" and "14:40", the chartered time start and
        // end.
        String[] times = pickUpTime.split("-");
        HashMap<String, Object> map = new HashMap<>(10);
        map.put("productNo", orderInfo.getProductNo());
        map.put("lineNo", orderInfo.getLineNo());
        map.put("upLat", "" + startAddress.getLatitude());
        map.put("upLng", "" + startAddress.getLongitude());
        map.put("downLat", "" + endAddress.getLatitude());
        map.put("downLng", "" + endAddress.getLongitude());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("packTimeStart", times[0]);
        map.put("packTimeEnd", times[1]);
        ArrayList<Object> capacities = new ArrayList<>();
        // Each chosen car is sent once with its count as a string, unlike submitOrder, which
        // repeats a ticket per vehicle.
        for (int i = 0; i < chosenCars.size(); i++) {
            HashMap<String, Object> capacity = new HashMap<>(2);
            capacity.put("capacityNo", chosenCars.get(i).getCapacityNo());
            capacity.put("number", "" + chosenCars.get(i).getNumber());
            capacities.add(capacity);
        }
        map.put("capacites", capacities);
        presenter.mView.loading();
        HireModel model = presenter.mModel;
        QueryPriceCallback callback = new QueryPriceCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                model.getGlobalBodyObjectParam("query_price", map));
        model.setSubscribe(model.hireApi.getHireQueryPrice(body), callback);
    }

    /**
     * 通知下车点
     *
     * @param endPoint 下车点
     */
    @Override
    public final void notifyEndPoint(AddressPoint endPoint) {
        // The presenter supplies the drop-off point; the price is re-queried because the
        // destination changed.
        this.endAddress = endPoint;
        //更新下车点
        addressWidget.setAddressEnd(endAddress);
        queryPrice();
    }

    @Override
    public final void notifyDepartureArea() {
        ActivityCarCreateIntercityBinding binding = (ActivityCarCreateIntercityBinding) mDataBinding;
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // Old ranges are removed first so only the current line's areas are drawn; each non-null
        // area group becomes one polygon from its stations' coordinates.
        binding.intercityMapWidget.removeRanger();
        if (null != presenter.lineArea && null != presenter.lineArea.getAreaList()) {
            for (LineAreaResult.AreaGroup areaGroup : presenter.lineArea.getAreaList()) {
                if (null == areaGroup) {
                    continue;
                }
                ArrayList<LatLng> latLngCollection = new ArrayList<>();
                for (int i = 0; i < areaGroup.getStations().size(); i++) {
                    LineAreaResult.AreaStation areaStation = areaGroup.getStations().get(i);
                    LatLng latLng = new LatLng(areaStation.getLatitude(), areaStation.getLongitude());
                    latLngCollection.add(latLng);
                }
                binding.intercityMapWidget.initRanger(latLngCollection);
            }
        }
        // Runs after the polygons are drawn because updateStartAddress tests the current location
        // against them.
        updateStartAddress();
    }

    //更新上车点
    public final void updateStartAddress() {
        CreateHirePresenter presenter = (CreateHirePresenter) mPresenter;
        // A point from the line area wins; otherwise the current location is used only when it
        // lies inside a drawn polygon, and outside them the pick-up display is cleared.
        AddressPoint point = CreateHirePresenter.toEndPoint(presenter.lineArea);
        if (null != point) {
            startAddress = point;
            addressWidget.setAddressStart(startAddress);
            queryPrice();
            return;
        }
        if (null == currentLocation) {
            return;
        }
        if (((ActivityCarCreateIntercityBinding) mDataBinding).intercityMapWidget.isInPolyGons(
                new LatLng(currentLocation.getLatAsDouble(),
                        currentLocation.getLngAsDouble()))
        ) {
            // The trailing true is passed to AddressPoint for a point built from the current
            // location.
            startAddress = new AddressPoint(currentLocation.getLatAsDouble(), currentLocation.getLngAsDouble(),
                    currentLocation.getTitle(), currentLocation.getAddress(), true);
            addressWidget.setAddressStart(startAddress);
            queryPrice();
        } else {
            addressWidget.setAddressStart(null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Open popups and the picker are dismissed, and pending handler messages removed, so
        // nothing runs or stays attached after the activity is gone.
        if (null != shiftView) {
            shiftView.onDestroy();
        }
        if (null != carPopup) {
            carPopup.dismiss();
        }
        if (null != pickerView) {
            pickerView.dismiss();
        }
        if (null != protocolPopup) {
            protocolPopup.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
