/*
 * Booking panel for a chartered intercity trip: it shows the route, the chosen cars, the departure
 * time, the price and a coupon, and drives the order flow through the OnClickEnsure callbacks.
 * initShift resets per-route state, and refreshShiftData installs a shift with one default car and
 * asks for a reprice through onRePrice. Price data enters through refreshPriceData; refreshPrice
 * then recomputes the totals and, when they change, clears the coupon and requests onCoupon, after
 * which refreshCouponData applies the first coupon in the list. The car and time pickers write
 * back into mCarList, mChoiceList and takeTime. submit needs the protocol check and an opened time
 * picker before it calls onHireSubmit.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.hire.HirePriceInfo;
import com.caltevan.client.data.entity.netcity.CapacityResult.CarOrderInfo;
import com.caltevan.client.data.entity.netcity.HireProductsResult;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.CheckLeft;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.picker.PickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import route.AnalyticsEvent;

public class NetCityHireView extends LinearLayout {

    public TextImage startView, endView, passengerView;
    public TextImage timeView;
    public TextView couponBeforeView, couponPriceView, couponAfterView, priceView;
    public LinearLayout couponLayout;
    public CheckLeft protocolCheck, otherCheck;

    public NetCarPopup carPopup;

    /**
     * Builds a car from selectedShift with a count of 1; selectedShift must already be set. Each
     * call returns a new object, so refreshShiftData ends up with separate objects in mCarList and
     * mChoiceList.
     */
    private CarOrderInfo getDefaultCar() {
        CarOrderInfo carOrderInfo = new CarOrderInfo();
        carOrderInfo.setCarTypeName(selectedShift.getCarTypeName());
        carOrderInfo.setCarNo(selectedShift.getCarNo());
        carOrderInfo.setCarId(selectedShift.getCarId());
        carOrderInfo.setPrice(selectedShift.getPrice());
        carOrderInfo.setOriginalPrice(selectedShift.getOriginalPrice());
        carOrderInfo.setCount(1);
        return carOrderInfo;
    }

    public interface OnClickEnsure {
        void onHireCar(boolean isPint);

        void onCoupon();

        void onRePrice(boolean isCar, boolean isPint);// 重新初始化订单价格

        void onPreProtocol(String detail);

        void onProtocol();

        void onHireSubmit(boolean isPint);// 提交订单
    }

    public Activity activity;
    public OnClickEnsure clickListener;

    /**
     * mCarList holds every car offered; mChoiceList holds the chosen cars with their counts. After
     * refreshCarData its entries are the same objects as in mCarList; after refreshShiftData they
     * are separate objects.
     */
    public List<CarOrderInfo> mCarList = new ArrayList<>();
    public List<CarOrderInfo> mChoiceList = new ArrayList<>();
    public HireProductsResult shiftInfo;
    public HireProductsResult.HireShiftItem selectedShift;
    /**
     * Holds the form "HH:mm-H:m" built by getTakeTime (advance time, then the picked time) or the
     * shift's start time; updateDepartureText shows only the part after the dash.
     */
    public String takeTime = "";
    /**
     * Set to true as soon as either picker opens, whether or not a value is picked; submit uses it
     * as its time gate.
     */
    public boolean timePicked = false;
    /**
     * Label of the last picked date plus " - " and hour:minute, passed back to the picker the next
     * time it opens.
     */
    public String selectedTime = "";
    /**
     * Maps each date label shown in the picker back to its raw date; getTimeMap rebuilds it.
     */
    public final HashMap dateLabelMap = new HashMap();
    /**
     * price is the payable total after any coupon, and originalPrice is the undiscounted total;
     * refreshPrice sets both, and refreshCouponData lowers price.
     */
    public double price;
    public double originalPrice;
    public CouponChoiceResult.Coupon mDefaultCoupon;
    public List<CouponChoiceResult.Coupon> mCouponList = new ArrayList<>();

    public NetCityHireView(Context context) {
        super(context);
    }

    public NetCityHireView(Activity activity, OnClickEnsure listener) {
        super(activity);
        this.activity = activity;
        this.clickListener = listener;
        LayoutInflater.from(activity)
                .inflate(R.layout.widget_car_net_city_ensure, this, true);
        startView = findViewById(R.id.net_city_ensure_start);
        endView = findViewById(R.id.net_city_ensure_end);
        priceView = findViewById(R.id.net_city_ensure_price);
        couponLayout = findViewById(R.id.net_city_ensure_coupon_layout);
        couponBeforeView = findViewById(R.id.net_city_ensure_coupon_before);
        couponPriceView = findViewById(R.id.net_city_ensure_coupon_price);
        // The original price is drawn struck through, next to the payable price.
        couponPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        couponAfterView = findViewById(R.id.net_city_ensure_coupon_after);
        timeView = findViewById(R.id.net_city_ensure_time);
        protocolCheck = findViewById(R.id.net_city_ensure_check);
        TextView submitButton = findViewById(R.id.net_city_ensure_button);
        otherCheck = findViewById(R.id.net_city_ensure_other);
        timeView.setIsNext(true);

        findViewById(R.id.net_city_ensure_protocol).setOnClickListener(v -> {// 用车协议
            if (clickListener != null) {
                clickListener.onProtocol();
            }
        });
        // The notes text is each offered car as "【type】：description" run together, then two
        // newlines and the shift remark; shiftInfo must be set before a tap.
        findViewById(R.id.net_city_ensure_need).setOnClickListener(v -> {// 包车需知
            if (clickListener != null) {
                String detail = "";
                for (int i = 0; i < mCarList.size(); i++) {
                    detail += "【" + mCarList.get(i).getCarTypeName() + "】：" + mCarList.get(i)
                            .getDescription();
                }
                detail += "\n\n" + shiftInfo.getRemark();
                clickListener.onPreProtocol(detail);
            }
        });

        passengerView = findViewById(R.id.net_city_ensure_passenger);
        // Both pickers open with isPint true, so confirming a choice also attempts a submit.
        RxViewUtils.clicks(passengerView, o -> {//车辆
            showCarPopup(true);
        });

        RxViewUtils.clicks(timeView, o -> {// 时间
            showTimePopup(true);
        });

        RxViewUtils.clicks(submitButton, o -> {//下单
            submit();
        });
    }

    public static final int ZERO_INDEX = 0;

    /**
     * Clears the time, car and coupon state for a new route, but leaves selectedShift, price,
     * originalPrice and mDefaultCoupon unchanged.
     */
    public void initShift(HireProductsResult shiftInfo,
            SearchBean startSearch,
            SearchBean endSearch) {
        timePicked = false;
        this.takeTime = "";
        this.selectedTime = "";
        mChoiceList.clear();
        mCarList.clear();
        mCouponList.clear();
        this.shiftInfo = shiftInfo;

        startView.setText(startSearch.getCityName() + "・" + startSearch.getTitle());
        endView.setText(endSearch.getCityName() + "・" + endSearch.getTitle());
        couponLayout.setVisibility(View.GONE);

        // 判断是否阅读过协议内容
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(activity, "netHireProtocol"))) {
            protocolCheck.setCheck(1);
        }
    }

    // 选择的车辆信息
    public List<CarOrderInfo> getChoiceCar() {
        return mChoiceList;
    }

    // 获取选择的车辆数
    public int getChoiceCarCount() {
        // Sums the counts of the chosen entries; for example, counts 2 and 1 give 3, and an empty
        // choice gives 0.
        int count = 0;
        for (int i = 0; i < mChoiceList.size(); i++) {
            count += mChoiceList.get(i).getCount();
        }
        return count;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public double getPrice() {
        return price;
    }

    public void refreshPriceData(HirePriceInfo hirePriceInfo,
            boolean isCheckCar,
            boolean isPint) {
        // A null price result skips copying prices, but the totals are still recomputed from the
        // current prices; isCheckCar then opens the car picker.
        if (hirePriceInfo != null) {
            setPrice(hirePriceInfo);
        }
        refreshPrice();
        if (isCheckCar) {
            showCarPopup(isPint);
        }
    }

    public void setPrice(HirePriceInfo priceInfo) {
        // Keyed by car id; with duplicate car ids the later item wins. Prices are copied
        // into both lists by car number, because their entries may be separate objects, as after
        // refreshShiftData.
        Map<String, HirePriceInfo.PriceItem> priceMap = new HashMap<>(priceInfo.getItems()
                .size());
        for (int i = 0; i < priceInfo.getItems()
                .size(); i++) {
            priceMap.put(priceInfo.getItems()
                    .get(i)
                    .getCarId(), priceInfo.getItems()
                    .get(i));
        }
        // Nothing is copied when either the price items or the offered cars are empty.
        if (priceInfo.getItems()
                .size() > 0 && mCarList.size() > 0) {
            for (int i = 0; i < mCarList.size(); i++) {
                // The car id is turned into a string to match the keys built from the price items.
                String carId = String.valueOf(mCarList.get(i)
                        .getCarId());
                if (priceMap.containsKey(carId)) {
                    HirePriceInfo.PriceItem item = priceMap.get(carId);
                    if (item != null) {
                        mCarList.get(i)
                                .setPrice(item.getPrice());
                        mCarList.get(i)
                                .setOriginalPrice(item.getOriginalPrice());
                        for (int j = 0; j < mChoiceList.size(); j++) {
                            // Matching is by car number, so every chosen entry needs a non-null
                            // car number here.
                            if (mChoiceList.get(j)
                                    .getCarNo()
                                    .equals(mCarList.get(i)
                                            .getCarNo())) {
                                mChoiceList.get(j)
                                        .setPrice(item.getPrice());
                                mChoiceList.get(j)
                                        .setOriginalPrice(item.getOriginalPrice());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored coupons with the new list, then applies the first one to the given
     * price.
     */
    public void refreshCouponData(List<CouponChoiceResult.Coupon> couponList, double price) {
        mCouponList.clear();
        mCouponList.addAll(couponList);
        refreshCouponData(price);
    }

    @SuppressLint("SetTextI18n")
    public void refreshCouponData(double price) {
        // The first coupon becomes the default; an empty list keeps the current mDefaultCoupon,
        // which refreshPrice sets to null.
        if (mCouponList.size() > 0) {
            mDefaultCoupon = mCouponList.get(0);
        }

        if (mDefaultCoupon != null) {
            couponLayout.setVisibility(View.VISIBLE);
            double coupon = 0;
            // An empty deduct amount counts as zero; for example, price 200 with deduct "30" gives
            // a payable 170 and the suffix text "，券已抵扣30.0元".
            if (!TextUtil.isEmptyString(mDefaultCoupon.getDeductAmount())) {
                coupon = Double.parseDouble(mDefaultCoupon.getDeductAmount());
            }
            if (coupon > 0) {
                couponAfterView.setText("，券已抵扣" + coupon + "元");
                this.price = price - coupon;
            } else {
                couponAfterView.setText("");
            }
            // The payable price never drops below 0.01; for example, 20 minus a 25 coupon gives
            // 0.01.
            if (this.price <= 0) {
                this.price = 0.01;
            }
            // The struck-through original price shows only when it is positive and its formatted
            // text differs from the payable price's.
            if (this.originalPrice > 0
                    && !TextUtil.subDoubleText(this.price)
                    .equals(TextUtil.subDoubleText(this.originalPrice))) {
                couponPriceView.setText(TextUtil.subDoubleText(this.originalPrice) + "元");
                couponBeforeView.setVisibility(View.VISIBLE);
            } else {
                couponBeforeView.setVisibility(View.GONE);
                couponPriceView.setText("");
            }
            priceView.setText(TextUtil.subDoubleText(this.price));
        }
    }

    public CouponChoiceResult.Coupon getCoupon() {
        return mDefaultCoupon;
    }

    public void refreshCarData(boolean isPriceCar) {
        // Only the first car in mCarList with stock above zero is chosen, with its count reset to
        // 1, so mChoiceList ends with at most one entry, or none if nothing is in stock.
        mChoiceList.clear();
        for (int i = 0; i < mCarList.size(); i++) {
            if (mCarList.get(i)
                    .getStockCount() > 0) {
                CarOrderInfo carOrderInfo = mCarList.get(i);
                carOrderInfo.setCount(1);
                mChoiceList.add(carOrderInfo);
                break;
            }
        }
        updateCarSummary(true, isPriceCar);
    }

    public void refreshShiftData(HireProductsResult.HireShiftItem shiftItem) {
        // A null shift changes nothing.
        if (shiftItem == null) {
            return;
        }

        this.selectedShift = shiftItem;
        // A time already picked survives a shift refresh; only an empty takeTime takes the shift's
        // start time.
        if (TextUtil.isEmptyString(takeTime)) {
            takeTime = selectedShift.getStartTime();
        }
        updateDepartureText();

        mCarList.clear();
        mChoiceList.clear();
        mCarList.add(getDefaultCar());
        mChoiceList.add(getDefaultCar());
        // Repricing is requested with both flags false.
        updateCarSummary(false, false);
    }

    public void refreshShiftDataTime(HireProductsResult.HireShiftItem shiftItem) {
        this.selectedShift = shiftItem;
        updateDepartureText();
    }

    /**
     * setCarData replaces the offered cars with the given list, then reselects the choice through
     * refreshCarData.
     */
    public void setCarData(List<CarOrderInfo> list, boolean isPriceCar) {
        mCarList.clear();
        mCarList.addAll(list);
        refreshCarData(isPriceCar);
    }

    /**
     * Unlike getProductNo, this requires selectedShift to be non-null.
     */
    public String getLineNo() {
        return selectedShift.getLineNo();
    }

    public String getProductNo() {
        return this.selectedShift == null ? "" : selectedShift.getProductNo();
    }

    public final void updateDepartureText() {
        String displayTime = this.takeTime;
        // For example, "07:30-08:00" displays as "08:00", and "07:30-" displays as an empty time;
        // text without a dash is shown as it is.
        if (displayTime != null && displayTime.contains("-")) {
            String[] parts = displayTime.split("-");
            displayTime = parts.length > 1 ? parts[1] : "";
        }
        timeView.setText(selectedShift.getStartCity() + " " + displayTime + "出发");
    }

    public final void updateCarSummary(boolean isCar, boolean isPint) {
        // A single chosen car shows its type name plus model, cut to 8 characters plus "..." when
        // longer; any other count, including zero, shows the total number of cars.
        if (mChoiceList.size() == 1) {
            String carTypeName =
                    mChoiceList.get(0)
                            .getCarTypeName() + mChoiceList.get(
                            ZERO_INDEX)
                            .getCarModel();
            if (carTypeName.length() > 8) {
                carTypeName = carTypeName.substring(0, 8) + "...";
            }
            passengerView.setText(carTypeName);
        } else {
            passengerView.setText("车型・" + getChoiceCarCount() + "辆");
        }
        // The host is always asked to reprice, with both flags passed through unchanged.
        if (clickListener != null) {
            clickListener.onRePrice(isCar, isPint);
        }
    }

    @SuppressLint("SetTextI18n")
    public void refreshPrice() {
        double priceTemp = 0;
        double originalPriceTemp = 0;
        // Sums price times count over the chosen cars; prices are strings, so one that cannot be
        // parsed throws NumberFormatException. For example, "300" × 2 plus "500" × 1 gives 1100.
        for (int i = 0; i < mChoiceList.size(); i++) {
            priceTemp = Arith.add(
                    Arith.mul(Double.parseDouble(mChoiceList.get(i)
                            .getPrice()), mChoiceList.get(i)
                            .getCount()), priceTemp);
            originalPriceTemp = Arith.add(
                    Arith.mul(Double.parseDouble(mChoiceList.get(i)
                            .getOriginalPrice()), mChoiceList.get(i)
                            .getCount()), originalPriceTemp);
        }
        // When both totals match the stored ones bit for bit, the method returns early and the
        // current coupon display stays as it is.
        if (Double.doubleToLongBits(priceTemp) == Double.doubleToLongBits(this.price) && Double.doubleToLongBits(
                originalPriceTemp) == Double.doubleToLongBits(this.originalPrice)) {
            return;
        }
        this.price = priceTemp;
        this.originalPrice = originalPriceTemp;
        priceView.setText(TextUtil.subDoubleText(priceTemp));
        if (this.originalPrice > 0
                && !TextUtil.subDoubleText(this.price)
                .equals(TextUtil.subDoubleText(this.originalPrice))) {
            couponLayout.setVisibility(View.VISIBLE);
            couponBeforeView.setVisibility(View.VISIBLE);
            couponPriceView.setText(TextUtil.subDoubleText(this.originalPrice) + "元");
        } else {
            couponLayout.setVisibility(View.GONE);
            couponBeforeView.setVisibility(View.GONE);
            couponPriceView.setText("");
        }
        // Any applied coupon is dropped, and new coupons are requested only when some car is
        // chosen; clickListener must be non-null on that path.
        mDefaultCoupon = null;
        couponAfterView.setText("");
        if (mChoiceList.size() > 0) {
            clickListener.onCoupon();
        }
    }

    public final void submit() {
        // The checks run in order: protocol first, then time, then submit.
        if (this.protocolCheck.isCheck()) {
            if (!timePicked) {
                // The first submit without an opened picker shows the time picker with isPint
                // true; picking a time calls submit again, and since timePicked is then true, it
                // reaches onHireSubmit.
                showTimePopup(true);
            } else {
                boolean isPick = otherCheck.isCheck();
                clickListener.onHireSubmit(isPick);
            }
        } else {
            ToastUtil.showShortToast(activity, "请勾选《用车协议》和《预订须知》");
        }
    }

    /**
     * 展示时间选择器
     */
    public void showTimePopup(boolean isPint) {
        // timePicked becomes true even if the picker is closed without a choice; with no
        // selectedShift, no picker opens.
        timePicked = true;
        if (selectedShift != null) {
            new PickerView(activity).setPickerThreeValue(getTimeMap(),
                    selectedTime,
                    (date, hour, minute) -> {
                        takeTime = getTakeTime(date, hour, minute);
                        // Rebuilt from dateLabelMap's entry for the picked date, so the picker can
                        // reopen at the same choice.
                        selectedTime =
                                dateLabelMap.get(date) + " - " + hour + ":" + minute;
                        refreshShiftDataTime(selectedShift);
                        recordHireTime(date);
                        if (isPint) {
                            submit();
                        }
                    })
                    .setTitle("请选择用车时间")
                    .showDialog();
        }
    }

    /**
     * Reports whether the picked day is today and how many whole days away it is; for example, two
     * days ahead is 172800000 / 86400000 = 2.
     */
    public void recordHireTime(String date) {
        long chosenDay = DateUtil.getDateTime(date, "yyyy-MM-dd");
        long today = DateUtil.getDateTime(DateUtil.getTodayDate(), "yyyy-MM-dd");
        boolean isToday = chosenDay == today;
        int days = (int) (chosenDay - today) / 86400000;
        HashMap<String, Object> extras = new HashMap<>(2);
        extras.put("choice_today", isToday ? "yes" : "no");
        extras.put("choice_days", days);
        BstApiImpl.getInstance()
                .getRecordApi()
                .umRecord(activity, AnalyticsEvent.INTERCITY_HIRE_DEFAULT_TIME.getType(), extras);
    }

    /**
     * Reports the number of chosen entries and a string made of model, count and "辆" for each
     * entry.
     */
    public void recordChangeCar() {
        StringBuilder models = new StringBuilder();
        for (int i = 0; i < mChoiceList.size(); i++) {
            models.append(mChoiceList.get(i)
                    .getCarModel());
            models.append(mChoiceList.get(i)
                    .getCount());
            models.append("辆");
        }
        HashMap<String, Object> extras = new HashMap<>(2);
        extras.put("choice_model", mChoiceList.size());
        extras.put("choice_models", models.toString());
        BstApiImpl.getInstance()
                .getRecordApi()
                .umRecord(activity, AnalyticsEvent.INTERCITY_HIRE_CHOICE_CAR_COUNT.getType(), extras);
    }

    /**
     * Builds, in insertion order, date label → hour label → minute labels for each shift day. For
     * today, the start is replaced by the hour and minute after the dash in the shift's start
     * time. For example, a start of 9:45 and an end of 11:10 give "09点" with 15 minutes (45–59),
     * "10点" with 60, and "11点" with 11 (00–10).
     */
    public Map<String, Map<String, String[]>> getTimeMap() {
        dateLabelMap.clear();
        Map<String, Map<String, String[]>> map = new LinkedHashMap<>();
        if (shiftInfo != null) {
            for (int i = 0; i < shiftInfo.getShiftItems()
                    .size(); i++) {
                HireProductsResult.HireShiftItem shiftItem =
                        shiftInfo.getShiftItems()
                                .get(i);
                String date = shiftItem.getDate();
                int startHour = shiftItem.getStartHour();
                int startMinute = shiftItem.getStartMinute();
                if (DateUtil.getTodayDate()
                        .equals(date)) {
                    String[] hourMinute = shiftItem.getStartTime()
                            .split("-");
                    if (hourMinute.length > 1) {
                        String[] timeNew = hourMinute[1].split(":");
                        if (timeNew.length > 1) {
                            startHour = Integer.parseInt(timeNew[0]);
                            startMinute = Integer.parseInt(timeNew[1]);
                        }
                    }
                }
                String val = CarDateUtil.getDataCustomForHire(date);
                dateLabelMap.put(val, date);

                Map<String, String[]> hourMap = new LinkedHashMap<>();
                int endHour = shiftItem.getEndHour();
                int endMinute = shiftItem.getEndMinute();
                // A start hour later than the end hour yields no hours for that date.
                for (int hour = startHour; hour < endHour + 1; hour++) {
                    String[] minute;
                    if (hour == startHour) {
                        // When the start and end hours are the same, the minutes run from
                        // startMinute to endMinute; if endMinute is before startMinute, the array
                        // is empty.
                        int stopMinute = hour == endHour ? Math.max(startMinute, endMinute + 1) : 60;
                        minute = new String[(stopMinute - startMinute)];
                        for (int minu = startMinute; minu < stopMinute; minu++) {
                            if (minu < 10) {
                                minute[minu - startMinute] = "0" + minu + "分";
                            } else {
                                minute[minu - startMinute] = "" + minu + "分";
                            }
                        }

                    } else if (hour == endHour) {
                        minute = new String[(endMinute + 1)];
                        for (int minu = 0; minu < endMinute + 1; minu++) {
                            if (minu < 10) {
                                minute[minu] = "0" + minu + "分";
                            } else {
                                minute[minu] = "" + minu + "分";
                            }
                        }
                    } else {
                        minute = new String[(60)];
                        for (int minu = 0; minu < 60; minu++) {
                            if (minu < 10) {
                                minute[minu] = "0" + minu + "分";
                            } else {
                                minute[minu] = "" + minu + "分";
                            }
                        }
                    }
                    hourMap.put((hour < 10 ? "0" + hour : hour + "") + "点", minute);
                }
                map.put(val, hourMap);
            }
        }
        return map;
    }

    /**
     * Returns "advance-chosen", where advance is the chosen time minus the shift's advance
     * minutes; for example, an advance of 30 and a chosen 09:00 give "08:30-09:00". Only a
     * positive advance is applied.
     */
    public String getTakeTime(String date, String h, String m) {
        String time = date + " " + h + ":" + m + ":00";
        int defaultTime = 0;
        if (selectedShift.getAdvanceMinutes() > 0) {
            defaultTime = selectedShift.getAdvanceMinutes() * 60 * 1000;
        }
        long advanceCarTime = DateUtil.getDateTime(time) - defaultTime;
        String advanceTime = DateUtil.getDateTimeString(advanceCarTime, "HH:mm");
        return advanceTime + "-" + h + ":" + m;
    }

    public void showCarPopup(boolean isPint) {
        timePicked = true;
        if (carPopup != null && carPopup.isShowing()) {
            carPopup.dismiss();
        }
        // A new popup gets clones of mCarList, so stepping counts leaves mCarList untouched until
        // the user confirms; collectChosenCars then rebuilds the popup's choice from the cloned
        // counts.
        carPopup = new NetCarPopup(activity);
        carPopup.carList.clear();
        for (CarOrderInfo carOrderInfo : mCarList) {
            carPopup.carList.add(carOrderInfo.clone());
        }
        carPopup.collectChosenCars();
        carPopup.carAdapter.notifyDataSetChanged();
        // On confirm, the chosen cars become the offered list; the time picker opens if no time is
        // set yet, and the order is submitted when isPint is true.
        carPopup.listener = carInfos -> {
            setCarData(carInfos, true);
            if (getChoiceCar().size() > 0
                    && getChoiceCarCount() > 0
                    && TextUtil.isEmptyString(takeTime)) {
                showTimePopup(true);
            }
            if (isPint) {
                submit();
            }
        };
        // A newly created popup is not yet showing, so this branch shows it at the top of its own
        // content view.
        if (carPopup.isShowing()) {
            carPopup.dismiss();
        } else {
            carPopup.showAtLocation(carPopup.contentView, Gravity.TOP, 0, 0);
        }
    }

}
