/*
 * Shows a booking screen for intercity rides in one of two modes, chosen by the presenter's
 * bizType: quick shared-seat shifts through NetCityQuickView for CAR_INTERCITY, or chartered cars
 * through NetCityHireView for any other type. initCreate copies the launch extras into the
 * presenter and the search fields, adds a map and the matching view, preselects a shift or
 * product, and starts loading the user and passengers. Orders go through checkProtocolThenSubmit,
 * which may show the must-read popup before submitOrder runs. The presenter answers through the
 * NetCityView callbacks, and createSucceed sends the user to payment or to the finish page.
 */
package com.caltevan.client.car.netcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import paramutil.ParamMapUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.ContactActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarOnlineBaseBinding;
import com.caltevan.client.car.hire.HireOrderList;
import com.caltevan.client.car.intercity.IntercityPayFinish;
import com.caltevan.client.car.intercity.QuickOrderList;
import com.caltevan.client.car.netcity.presenter.HireSubmitCallback;
import com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter;
import com.caltevan.client.car.netcity.presenter.PassengerListCallback;
import com.caltevan.client.car.netcity.widget.NetCityHireView;
import com.caltevan.client.car.netcity.widget.NetCityMustPopup;
import com.caltevan.client.car.netcity.widget.NetCityQuickView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.hire.HirePriceInfo;
import com.caltevan.client.data.entity.netcity.CarStockResult;
import com.caltevan.client.data.entity.netcity.HireProductsResult;
import com.caltevan.client.data.entity.netcity.QuickShift;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import query.QueryResult;
import protocol.ProtocolInfo;
import entity.PriceInfo;

import route.AnalyticsEvent;
import route.BizCode;
import route.PageType;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.NetCityModel;

import o4.HireViewListener;
import o4.QuickViewListener;

import collection.MapBuilder;

import s3.ErrorCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

public class NetCityShiftDetail extends BaseCarActivity implements NetCityShiftPresenter.NetCityView {
    /**
     * Created in initCreate and then driven by every lifecycle callback from onStart to onDestroy,
     * so those callbacks rely on initCreate having run first.
     */
    public TxIntercityMap intercityMap;

    /**
     * Only the view matching bizType is created, and the other stays null. refreshQuickPrice,
     * notifyCarData and refreshHirePrice use their view without a null check, so they rely on the
     * presenter calling only the ones that match bizType.
     */
    public NetCityQuickView quickView;
    public NetCityHireView hireView;

    /**
     * Pickup and drop-off points from the "startInfo" and "endInfo" extras. Either may be null,
     * and the hire submit path checks both before building a request.
     */
    public SearchBean startSearch;
    public SearchBean endSearch;

    /**
     * Holds the last phone passed to notifyUserPhone and starts empty. lineCode comes from the
     * "lineCode" extra and is used for both protocol jumps.
     */
    public String userPhone = "";
    public String lineCode = "";

    /**
     * Shared by the pending-payment popup. CAR_INTERCITY opens QuickOrderList; every other type
     * opens HireOrderList with the hire biz code.
     */
    public static void openOrderList(NetCityShiftDetail detail) {
        Intent intent;
        if (((NetCityShiftPresenter) detail.mPresenter).bizType == BizType.CAR_INTERCITY) {
            intent = new Intent(detail.mContext, QuickOrderList.class);
        } else {
            intent = new Intent(detail.mContext, HireOrderList.class);
            intent.putExtra("bizNo", BizCode.HIRE.getCode());
        }
        detail.customStartActivity(intent);
    }

    /**
     * Request code 4 matches pageType 4. onActivityResult picks up the returned phone through
     * result code 4 and submits it as an agency order.
     */
    public static void openPhonePage(NetCityShiftDetail detail) {
        Intent intent = new Intent(detail.mContext, NetCityPhone.class);
        intent.putExtra("pageType", 4);
        detail.customStartActivity(intent, 4);
    }

    @Override
    public final void initCreate() {
        // The binding has to be set before any of the layout views below are touched.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.fragment_car_online_base);
        NetCityShiftPresenter presenter = (NetCityShiftPresenter) mPresenter;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a "bizNo" extra, the presenter keeps the bizType it was built with.
            if (bundle.containsKey("bizNo")) {
                String bizNo = bundle.getString("bizNo");
                presenter.bizType = BizType.fromCode(bizNo);
            }

            startSearch = bundle.getParcelable("startInfo");
            endSearch = bundle.getParcelable("endInfo");
            if (bundle.containsKey("lineCode")) {
                lineCode = bundle.getString("lineCode");
            }
            // The quick shift is read only for CAR_INTERCITY and the hire shift only for CAR_HIRE.
            // For any other code neither is set, and the hire view is given a null shift.
            if (presenter.bizType == BizType.CAR_INTERCITY && bundle.containsKey("quickShift")) {
                presenter.lineInfo = (QuickShift) bundle.getSerializable("quickShift");
            } else if (presenter.bizType == BizType.CAR_HIRE) {
                presenter.shiftInfo = (HireProductsResult) bundle.getSerializable("hireShift");
            }
        }

        ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeTitle.setVisibility(View.VISIBLE);
        ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeTitle.setTitle("网约城际");
        ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeTitle.setOnBackListener(() -> NetCityShiftDetail.this.finish());

        intercityMap = new TxIntercityMap(mContext);
        ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeLayout.addView(intercityMap);
        stopLocation();
        intercityMap.addDefaultMarkPopup(startSearch, endSearch);

        if (presenter.bizType == BizType.CAR_INTERCITY) {
            if (quickView == null) {
                quickView = new NetCityQuickView(mContext, new QuickViewListener(this));
            }
            quickView.initShift(presenter.lineInfo, startSearch, endSearch);
            // Pick the first shift that is on sale with seats left, else the very first shift
            QuickShift.Shift shiftDetail = null;
            QuickShift quickShift = presenter.lineInfo;
            if (quickShift != null) {
                List<QuickShift.DateShift> dateShifts = quickShift.getDateShifts();
                if (dateShifts != null) {
                    // The label lets one break leave both loops at the first match. With dates D1
                    // (all shifts off sale) and D2 (first shift on sale with 3 seats), the D2
                    // shift is picked and gets D2's date and label.
                    search:
                    for (int i = 0; i < dateShifts.size(); i++) {
                        QuickShift.DateShift dateShift = dateShifts.get(i);
                        // Each DateShift is expected to return a non-null shift list.
                        for (int j = 0; j < dateShift.getShifts().size(); j++) {
                            QuickShift.Shift shift = dateShift.getShifts().get(j);
                            if (shift.getCanSale() == YesNo.TRUE && shift.getRemainSeat() > 0) {
                                shift.setDepartDate(dateShift.getDepartDate());
                                shift.setDateLabel(dateShift.getDateLabel());
                                shiftDetail = shift;
                                break search;
                            }
                        }
                    }
                    // This fallback shift does not get departDate or dateLabel copied onto it. It
                    // stays null if the first date's shift list is empty.
                    if (shiftDetail == null && dateShifts.size() > 0 && !dateShifts.get(0).getShifts().isEmpty()) {
                        shiftDetail = dateShifts.get(0).getShifts().get(0);
                    }
                }
            }
            // shiftDetail is still null when there is no line info or no dates, and the view
            // receives that null.
            quickView.refreshShiftData(shiftDetail);
            // The seat count starts at one passenger.
            quickView.refreshPassenger(1);
            ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeBusiness.addView(quickView);
        } else {
            // This branch serves every non-intercity type. It preselects the first product, or
            // null when the product list is missing or empty.
            if (hireView == null) {
                hireView = new NetCityHireView(mContext, new HireViewListener(this));
            }
            hireView.initShift(presenter.shiftInfo, startSearch, endSearch);
            HireProductsResult.Product product = null;
            HireProductsResult hireShift = presenter.shiftInfo;
            if (hireShift != null) {
                List<HireProductsResult.Product> products = hireShift.getProducts();
                if (products != null && products.size() > 0) {
                    product = products.get(0);
                }
            }
            hireView.refreshShiftData(product);
            ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeBusiness.addView(hireView);
        }

        // The user is looked up in three places, in order: the presenter's field, then the first
        // cached record, then a network load. The load passes false, so notifyUserPhone will not
        // submit an order.
        UserInfoResultG userInfo = presenter.userInfo;
        if (userInfo == null) {
            QueryResult userList = presenter.userInfoCache.loadAll();
            if (userList.size <= 0) {
                presenter.loadUserInfo(false);
            } else {
                userInfo = (UserInfoResultG) userList.get(0);
                presenter.userInfo = userInfo;
                presenter.mView.notifyUserPhone(userInfo.getPhone(), false);
            }
        } else {
            presenter.mView.notifyUserPhone(userInfo.getPhone(), false);
        }

        // Loads saved passengers for the quick view's contacts. The loading indicator shows first.
        // Success goes through PassengerListCallback and failure goes to ErrorCallback tagged 1.
        HashMap<String, String> passengerParams = new HashMap<>(2);
        ParamMapUtil.putUserParam(passengerParams, "userNo", "needCheck", "false");
        presenter.mView.loading();
        presenter.mModel.getPassengerList(passengerParams, new PassengerListCallback(presenter), new ErrorCallback(presenter, 1));
    }

    /**
     * Shows the popup when "netCityMust" is empty or more than 14 days old, which is
     * 14×24×60×60×1000 = 1,209,600,000 ms. A value stored 15 days ago shows the popup; one stored
     * 3 days ago submits directly. A non-numeric value makes parseLong throw
     * NumberFormatException.
     */
    public final void checkProtocolThenSubmit(String phone, boolean isAgency) {
        String netCityMust = LocalCache.getSimpleString(mContext, "netCityMust");
        if (!TextUtil.isEmptyString(netCityMust)) {
            long lastDay = Long.parseLong(netCityMust);
            if (System.currentTimeMillis() - lastDay > 14L * 24 * 60 * 60 * 1000) {
                showMustPopup(phone, isAgency);
            } else {
                submitOrder(phone, isAgency);
            }
        } else {
            showMustPopup(phone, isAgency);
        }
    }

    /**
     * The intercity path hands the order to the presenter. The hire path builds the JSON request
     * here. Both record an analytics event afterward, including when hire validation stops with a
     * toast.
     */
    public final void submitOrder(String phone, boolean isAgency) {
        NetCityShiftPresenter presenter = (NetCityShiftPresenter) mPresenter;
        if (presenter.bizType == BizType.CAR_INTERCITY) {
            if (quickView != null) {
                // Contacts are sent only when the chosen shift's isChoice is TRUE; otherwise null
                // goes in their place.
                if (quickView.getShiftQuickInfo().getIsChoice() == YesNo.TRUE) {
                    presenter.submitOrder(startSearch, endSearch, phone, quickView.getCount(), quickView.getShiftQuickInfo().getShiftNo(), quickView.getContacts(), quickView.getCoupon());
                } else {
                    presenter.submitOrder(startSearch, endSearch, phone, quickView.getCount(), quickView.getShiftQuickInfo().getShiftNo(), null, quickView.getCoupon());
                }
                // Records whether this is an agency order and how many seats were booked.
                int count = quickView.getCount();
                HashMap<String, Object> recordParams = new HashMap<>(2);
                recordParams.put("agency_amount", !isAgency ? "no" : "yes");
                recordParams.put("order_amount", count);
                BstApiImpl.getInstance().getRecordApi()
                        .umRecord(presenter.mContext, AnalyticsEvent.INTERCITY_QUICK_CREATE_ORDER.getType(), recordParams);
            }
        } else {
            if (hireView != null) {
                String takeTime = hireView.getTakeTime();
                String productNo = hireView.getProductNo();
                List<CarStockResult.CarOrderInfo> choiceCar = hireView.getChoiceCar();
                CouponChoiceResult.Coupon coupon = hireView.getCoupon();
                // Checks run in order: pickup, drop-off, at least one car, then phone. The first
                // one that fails shows a toast and no request is sent.
                if (startSearch == null) {
                    ToastUtil.showShortToast(presenter.mContext, R.string.please_select_up);
                } else if (endSearch == null) {
                    ToastUtil.showShortToast(presenter.mContext, R.string.please_select_down);
                } else if (choiceCar.size() == 0) {
                    ToastUtil.showShortToast(presenter.mContext, "请选择车辆");
                } else if (TextUtil.isMobileNum(phone)) {
                    // Starts from productNo and contactPhone, then adds the addresses and
                    // coordinates of both ends.
                    HashMap<String, Object> params = new HashMap<>(MapBuilder.of(13, "productNo", productNo, "contactPhone", phone));
                    params.put("fromAddress", startSearch.getAddress());
                    params.put("fromLongitude", startSearch.getLongitude());
                    params.put("fromLatitude", startSearch.getLatitude());
                    params.put("toAddress", endSearch.getAddress());
                    params.put("toLongitude", endSearch.getLongitude());
                    params.put("toLatitude", endSearch.getLatitude());
                    // One ticket entry per booked seat of each chosen car
                    List<Object> tickets = new ArrayList<>();
                    for (int i = 0; i < choiceCar.size(); i++) {
                        IdentityHashMap<String, Object> ticket = new IdentityHashMap<>(choiceCar.get(i).getCount());
                        for (int j = 0; j < choiceCar.get(i).getCount(); j++) {
                            ticket.put("capacityNo", choiceCar.get(i).getCapacityNo());
                            tickets.add(ticket);
                        }
                    }
                    params.put("tickets", tickets);
                    // The coupon is always sent as an object holding a couponIds list, which is
                    // empty when no coupon is chosen.
                    HashMap<String, Object> couponParams = new HashMap<>(1);
                    List<Object> couponIds = new ArrayList<>();
                    if (coupon != null) {
                        couponIds.add(coupon.getCouponId());
                    }
                    couponParams.put("couponIds", couponIds);
                    params.put("coupon", couponParams);
                    params.put("insuranced", Boolean.FALSE);
                    params.put("userToken", BaseApplication.getInstance().getUserToken());
                    params.put("departTime", takeTime);
                    // The loading state cannot be cancelled, so the user cannot dismiss it while
                    // the create request is pending.
                    presenter.mView.loadingNoCancel();
                    NetCityModel model = presenter.mModel;
                    HireSubmitCallback callback = new HireSubmitCallback(presenter);
                    // Wraps params under "place" with getGlobalBodyObjectParam and posts the
                    // result as JSON. HireSubmitCallback handles the response.
                    RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                            model.getGlobalBodyObjectParam("place", params));
                    model.setSubscribe(model.hireApi.submitHireCreate(body), callback);
                } else if (presenter.userInfo == null) {
                    presenter.loadUserInfo(true);
                } else {
                    ToastUtil.showShortToast(presenter.mContext, R.string.please_fill_contact_number);
                }
                // The analytics count here is the number of chosen cars, not seats.
                int choiceCarCount = hireView.getChoiceCarCount();
                HashMap<String, Object> recordParams = new HashMap<>(2);
                recordParams.put("agency_amount", !isAgency ? "no" : "yes");
                recordParams.put("order_amount", choiceCarCount);
                BstApiImpl.getInstance().getRecordApi()
                        .umRecord(presenter.mContext, AnalyticsEvent.INTERCITY_HIRE_CREATE_ORDER.getType(), recordParams);
            }
        }
    }

    /**
     * onProtocol asks the presenter for the current line's protocol, using the quick line code or
     * the hire line number. The result comes back through notifyToQuickProtocol or
     * notifyToHireProtocol. onSubmit goes on to submitOrder with the captured phone and agency
     * flag.
     */
    public final void showMustPopup(String phone, boolean isAgency) {
        NetCityMustPopup mustPopup = new NetCityMustPopup(mContext, ((NetCityShiftPresenter) mPresenter).bizType);
        mustPopup.listener = new NetCityMustPopup.OnPopupListener() {
            @Override
            public final void onProtocol() {
                NetCityShiftPresenter presenter = (NetCityShiftPresenter) mPresenter;
                if (presenter.bizType == BizType.CAR_INTERCITY) {
                    // Skips the protocol load when there is no quick view or no selected shift
                    // info.
                    if (quickView != null && quickView.getShiftQuickInfo() != null) {
                        presenter.loadQuickProtocol(quickView.getShiftQuickInfo().getLineCode());
                    }
                } else {
                    if (hireView != null) {
                        presenter.loadHireProtocol(hireView.getLineNo());
                    }
                }
            }

            @Override
            public final void onSubmit() {
                submitOrder(phone, isAgency);
            }
        };
        // Dismisses the popup if it is showing; otherwise shows it anchored to the top.
        if (mustPopup.isShowing()) {
            mustPopup.dismiss();
        } else {
            mustPopup.showAtLocation(mustPopup.contentView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Sends the current choices, biz code and block, requires at least one passenger, and turns
     * off child and student options. The result returns under the INTERCITY_PASSENGER request
     * code.
     */
    public final void openContactPicker(int block, List<Passenger> choiceList) {
        Intent intent = new Intent(mContext, ContactActivity.class);
        intent.putExtra("contactList", (Serializable) choiceList);
        intent.putExtra("bizNo", ((NetCityShiftPresenter) mPresenter).bizType.getCode());
        intent.putExtra("block", block);
        intent.putExtra("minCount", 1);
        intent.putExtra("isCanBuyChild", false);
        intent.putExtra("isShowStudent", false);
        customStartActivity(intent, PageType.INTERCITY_PASSENGER.getCode());
    }

    /**
     * The pay URL is built from the order number and biz code, and the biz code is also passed
     * separately.
     */
    public final void openPayPage(String orderNo) {
        customStartWeb("", UtilCarActivity.getBasePayUrl(orderNo, ((NetCityShiftPresenter) mPresenter).bizType.getCode()), orderNo,
                ((NetCityShiftPresenter) mPresenter).bizType.getCode());
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The activity is both the presenter's context and its view.
        return new NetCityShiftPresenter(this, this, new NetCityModel());
    }

    @Override
    public final void notifyUserPhone(String userPhone, boolean isConfirm) {
        this.userPhone = userPhone;
        if (isConfirm) {
            if (quickView != null) {
                checkProtocolThenSubmit(userPhone, false);
            }
        }
    }

    @Override
    public final void notifyPassenger(List<Passenger> passengerList) {
        if (quickView != null) {
            quickView.setContacts(passengerList);
        }
    }

    @Override
    public final void notifyToQuickProtocol(ProtocolInfo useInfo) {
        jumpToProtocol(lineCode, BizType.CAR_INTERCITY.getCode(), useInfo);
    }

    @Override
    public final void notifyToHireProtocol(ProtocolInfo useInfo) {
        jumpToProtocol(lineCode, BizType.CAR_HIRE.getCode(), useInfo);
    }

    @Override
    public final void notifyCarData(List<CarStockResult.CarOrderInfo> carList, boolean loading) {
        hireView.setCarData(carList, loading);
    }

    @Override
    public final void refreshQuickPrice(PriceInfo priceInfo) {
        quickView.refreshPriceData(priceInfo);
    }

    @Override
    public final void refreshHirePrice(HirePriceInfo priceInfo, boolean carChange, boolean couponNo) {
        hireView.refreshPriceData(priceInfo, carChange, couponNo);
    }

    @Override
    public final void notifyBaseCouponData(List<CouponChoiceResult.Coupon> couponList, double couponMaxFee) {
        if (((NetCityShiftPresenter) mPresenter).bizType == BizType.CAR_INTERCITY) {
            quickView.refreshCouponData(couponList, couponMaxFee);
        } else {
            hireView.refreshCouponData(couponList, couponMaxFee);
        }
    }

    @Override
    public final void waitPayPopup() {
        // A two-button prompt about an unpaid order. The right button opens the matching order
        // list.
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        String message = getString(R.string.have_order_to_pay);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), message);
        popup.setButtonTexts(getString(R.string.cancel), getString(R.string.go_to_order_detail));
        popup.rightListener = v -> openOrderList(this);
        popup.togglePopup();
    }

    @Override
    public final void createSucceed(double totalFee, String orderNo) {
        if (((NetCityShiftPresenter) mPresenter).bizType == BizType.CAR_INTERCITY) {
            LocalCache.writeSimpleString(mContext, "netQuickProtocol", "1");
        } else {
            LocalCache.writeSimpleString(mContext, "netHireProtocol", "1");
            if (hireView.getPrice() > 0) {
            } else {
                Intent intent = new Intent(mContext, IntercityPayFinish.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("bizNo", ((NetCityShiftPresenter) mPresenter).bizType.getCode());
                customStartActivity(intent);
                CacheActivity.finishActivity();
                return;
            }
        }
        openPayPage(orderNo);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4 is read as a returned phone and submitted as an agency order. The
        // passenger-picker result is checked only when that first branch does not match.
        if (resultCode == 4 && data != null && data.getExtras() != null) {
            String userPhone = data.getExtras().getString("phone");
            checkProtocolThenSubmit(userPhone, true);
        } else if (quickView != null && requestCode == PageType.INTERCITY_PASSENGER.getCode()
                && data != null && data.getExtras() != null) {
            // The "choice" extra is cast to a passenger list without a check.
            List<Passenger> choiceList = (List<Passenger>) data.getExtras().getSerializable("choice");
            quickView.setAddContacts(choiceList);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each lifecycle call is passed on to the map after the superclass call.
        intercityMap.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        intercityMap.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        intercityMap.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        intercityMap.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the quick or hire view from the layout container.
        intercityMap.onDestroy();
        ((FragmentCarOnlineBaseBinding) mDataBinding).onlineHomeBusiness.removeAllViews();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back sets result 3 and finishes the activity. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3);
            finish();
        }
        return false;
    }
}
