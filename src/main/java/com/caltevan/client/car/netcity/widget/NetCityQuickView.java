/*
 * Drives a quick-booking panel for one route. It shows start and end, the chosen shift, the
 * passenger count and prices, and submits once the agreement box is ticked. Shifts are picked in a
 * NetCityChoiceDialog built from quickShift. Its onChoice callback checks seats against the
 * passenger number, stores the shift and the count, and submits straight away when the dialog was
 * opened by submit. Each passenger-count change calls listener.onRePrice. refreshPriceData feeds
 * per-seat prices to refreshPrice, which multiplies them by the count and, on a change, calls
 * listener.onCoupon; refreshCouponData then subtracts the first coupon. Until initShift sets
 * quickShift, getDateList hands the dialog null.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.choice.NetCityChoiceDialog;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.QuickShift;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.CheckLeft;
import com.caltevan.lib.widget.TextImage;

import viewclick.ClickObservables;

import entity.PriceInfo;

import route.AnalyticsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetCityQuickView extends LinearLayout {
    public AppCompatActivity activity;
    public OnClickEnsure listener;
    public QuickShift quickShift;
    public TextImage startText;
    public TextImage endText;
    public TextView priceText;
    public LinearLayout couponLayout;
    public TextView couponBefore;
    public TextView couponPrice;
    public TextView couponAfter;
    public TextImage timeText;
    public TextImage passengerText;
    public CheckLeft protocolCheck;
    public CheckLeft otherCheck;
    /**
     * Used both as the list index of the default contact and coupon, and as the zero threshold in
     * count and price checks.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set to the first coupon of the last non-empty list and cleared by refreshPrice, so it is
     * null after a price change until coupons arrive again.
     */
    public CouponChoiceResult.Coupon mDefaultCoupon;
    public List<Passenger> mContacts = new ArrayList<>();
    /**
     * The total shown to the user: per-seat price times passengerCount, lowered by any coupon
     * deduction in refreshCouponData.
     */
    public double price;
    /**
     * The undiscounted total, per-seat full price times passengerCount; a value of 0 or less hides
     * the struck-through comparison price.
     */
    public double fullPrice;
    /**
     * Starts at 1 and is replaced by whatever the dialog or the contacts report; refreshPrice
     * multiplies by it.
     */
    public int passengerCount = 1;
    public List<CouponChoiceResult.Coupon> mCouponList = new ArrayList<>();
    /**
     * Reset to false by initShift. While it is false, submit opens the shift dialog; once it is
     * true, submit reports onQuickSubmit.
     */
    public boolean shiftPopupShown = false;
    /**
     * Stays null until a choice passes the seat check; refreshPrice and refreshPriceData do
     * nothing while it is null.
     */
    public QuickShift.NetCityChoiceItem selectedShift;
    public NetCityChoiceDialog shiftDialog;

    public NetCityQuickView(AppCompatActivity activity, OnClickEnsure listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        LayoutInflater.from(activity).inflate(R.layout.widget_car_net_city_ensure, this, true);
        startText = findViewById(R.id.net_city_ensure_start);
        endText = findViewById(R.id.net_city_ensure_end);
        priceText = findViewById(R.id.net_city_ensure_price);
        couponLayout = findViewById(R.id.net_city_ensure_coupon_layout);
        couponBefore = findViewById(R.id.net_city_ensure_coupon_before);
        couponPrice = findViewById(R.id.net_city_ensure_coupon_price);
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing become the only
        // flags on the original price.
        couponPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        couponAfter = findViewById(R.id.net_city_ensure_coupon_after);
        timeText = findViewById(R.id.net_city_ensure_time);
        passengerText = findViewById(R.id.net_city_ensure_passenger);
        passengerText.getImageView().setVisibility(GONE);
        protocolCheck = findViewById(R.id.net_city_ensure_check);

        TextView submitButton = findViewById(R.id.net_city_ensure_button);
        otherCheck = findViewById(R.id.net_city_ensure_other);

        View protocolText = findViewById(R.id.net_city_ensure_protocol);
        View needText = findViewById(R.id.net_city_ensure_need);
        protocolText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onProtocol();
            }
        });
        needText.setOnClickListener(v -> {
            if (listener != null) {
                // This key is the same cache key that initShift reads to pre-tick the agreement
                // box.
                listener.onPreProtocol("netQuickProtocol");
            }
        });
        LinearLayout choiceLayout = findViewById(R.id.net_city_choice_layout);
        // throttleFirst passes the first tap and drops any further taps for three seconds, so
        // rapid taps do not stack dialogs.
        ClickObservables.clicks(choiceLayout)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> showShiftPopup(false));
        RxViewUtils.clicks(submitButton, unused -> submit());
    }

    public NetCityQuickView(Context context) {
        super(context);
    }

    public void showShiftPopup(boolean flag) {
        shiftPopupShown = true;
        // Only a dialog whose window is showing gets dismissed; the reference is replaced either
        // way.
        if (shiftDialog != null && shiftDialog.getDialog() != null && shiftDialog.getDialog().isShowing()) {
            shiftDialog.dismiss();
        }
        // getDateList clears every item's checked flag before the dialog gets them, and
        // selectedShift is passed separately as the current pick.
        shiftDialog = new NetCityChoiceDialog(getDateList(), selectedShift);
        shiftDialog.setContacts(passengerCount, mContacts);
        shiftDialog.show(activity.getSupportFragmentManager(), "netCityDialog");
        // The callback captures flag, so only a dialog opened from submit submits by itself after
        // a valid choice.
        shiftDialog.ensureListener = new NetCityChoiceDialog.OnNetCityEnsureListener() {

            @Override
            public void onChoice(QuickShift.NetCityChoiceItem shiftItem, int count, List<Passenger> list) {
                // The dialog's passenger list sets the count when the shift requires named
                // passengers; otherwise the plain number is used. For example, 3 named contacts
                // with count 1 gives 3 when needPassenger is TRUE.
                int newCount = shiftItem.getNeedPassenger() == YesNo.TRUE ? list.size() : count;
                boolean overSeat = false;
                boolean chosen = false;
                // A shift with no seats is rejected without setting overSeat, so the passenger
                // data below is still applied while chosen stays false.
                if (shiftItem.getSeatCount() == 0) {
                    ToastUtil.showShortToast(activity, "无更多余票");
                } else {
                    // More passengers than seats left: keeps only the first contact, resets the
                    // count to 1 and leaves the shift unselected. The passenger data from the
                    // dialog is applied afterwards in the other branches.
                    if (newCount > shiftItem.getSeatCount()) {
                        overSeat = true;
                        ToastUtil.showShortToast(activity, "无更多余票");
                        if (mContacts.size() > 0) {
                            Passenger p = mContacts.get(DEFAULT_INDEX);
                            mContacts.clear();
                            mContacts.add(p);
                        }
                        refreshPassenger(1);
                    } else {
                        refreshShiftData(shiftItem);
                        chosen = true;
                    }
                }
                if (!overSeat) {
                    if (shiftItem.getNeedPassenger() == YesNo.TRUE) {
                        refreshPassenger(list);
                    } else {
                        refreshPassenger(count);
                    }
                }
                // Logged for every choice, rejected ones included.
                recordQuickTime(shiftItem.getDepartureDate());
                // shiftPopupShown is already true at this point, so this submit reaches
                // onQuickSubmit without reopening the dialog.
                if (flag && chosen) {
                    submit();
                }
            }

            @Override
            public void addContact(List<Passenger> contacts, int count) {
                if (listener != null) {
                    if (shiftDialog != null) {
                        listener.onChoicePassenger(count, contacts);
                    }
                }
            }
        };
    }

    public final void submit() {
        // The agreement box is checked first, so neither the dialog nor the submit callback is
        // reached while it is unticked.
        if (protocolCheck.isCheck()) {
            // The first press after initShift opens the dialog with flag true instead of
            // submitting, so a shift is picked before the order goes out.
            if (!shiftPopupShown) {
                showShiftPopup(true);
            } else {
                boolean isOtherCheck = otherCheck.isCheck();
                listener.onQuickSubmit(isOtherCheck);
            }
        } else {
            ToastUtil.showShortToast(activity, "请勾选《用车协议》和《预订须知》");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshPrice(double toPrice, double full) {
        if (selectedShift == null) {
            return;
        }
        // Incoming values are per seat; for example, 35.0 with 2 passengers becomes 70.0.
        toPrice = toPrice * passengerCount;
        full = full * passengerCount;
        // The bit comparison skips the update when both totals equal the stored ones.
        // refreshCouponData may have lowered price, so the same input after a deduction no longer
        // matches, and the coupon is reset and requested again.
        if (Double.doubleToLongBits(toPrice) == Double.doubleToLongBits(price)
                && Double.doubleToLongBits(full) == Double.doubleToLongBits(fullPrice)) {
            return;
        }
        price = toPrice;
        fullPrice = full;
        priceText.setText(TextUtil.subDoubleText(price));

        // Compares the formatted texts rather than the doubles, so the coupon row hides whenever
        // both totals print the same.
        if (fullPrice <= DEFAULT_INDEX || TextUtil.subDoubleText(price).equals(TextUtil.subDoubleText(fullPrice))) {
            couponLayout.setVisibility(GONE);
            couponBefore.setVisibility(GONE);
            couponPrice.setText("");
        } else {
            couponLayout.setVisibility(VISIBLE);
            couponBefore.setVisibility(VISIBLE);
            couponPrice.setText(TextUtil.subDoubleText(fullPrice) + "元");
        }
        // The earlier coupon was computed on the old total and is dropped; onCoupon follows only
        // when passengerCount is above 0.
        mDefaultCoupon = null;
        couponAfter.setText("");
        if (passengerCount > DEFAULT_INDEX) {
            listener.onCoupon();
        }
    }

    public List<Passenger> getContacts() {
        return mContacts;
    }

    public int getCount() {
        return passengerCount;
    }

    public CouponChoiceResult.Coupon getCoupon() {
        return mDefaultCoupon;
    }

    public Map<String, List<QuickShift.NetCityChoiceItem>> getDateList() {
        // Returns null without a quickShift. Otherwise it builds a LinkedHashMap keyed by group
        // date, in the order of the shift groups.
        Map<String, List<QuickShift.NetCityChoiceItem>> dateList = null;
        if (quickShift != null) {
            dateList = new LinkedHashMap<>();
            for (int i = 0; i < quickShift.getShiftList().size(); i++) {
                QuickShift.QuickShiftGroup group = quickShift.getShiftList().get(i);
                // Each shift is unchecked and stamped with its group's date and date text; these
                // are the same item objects the dialog receives.
                for (int j = 0; j < group.getShifts().size(); j++) {
                    ((QuickShift.NetCityChoiceItem) group.getShifts().get(j)).setChecked(false);
                    ((QuickShift.NetCityChoiceItem) group.getShifts().get(j)).setDate(group.getDate());
                    ((QuickShift.NetCityChoiceItem) group.getShifts().get(j)).setDateText(group.getDateText());
                }
                // The map holds a copy of the list, not the group's own list, and a repeated date
                // replaces the earlier group's entry.
                dateList.put(group.getDate(), new ArrayList<>(group.getShifts()));
            }
        }
        return dateList;
    }

    public double getPrice() {
        return price;
    }

    public QuickShift.NetCityChoiceItem getShiftQuickInfo() {
        return selectedShift;
    }

    public void initShift(QuickShift quick, SearchBean start, SearchBean end) {
        // Clearing the flag makes the next submit open the dialog again. selectedShift,
        // passengerCount and the prices are left as they were.
        shiftPopupShown = false;
        this.mContacts.clear();
        this.mCouponList.clear();
        quickShift = quick;
        startText.setText(start.getCityName() + "・" + start.getAddressName());
        endText.setText(end.getCityName() + "・" + end.getAddressName());
        couponLayout.setVisibility(GONE);
        // A non-empty cached value under this key pre-ticks the agreement box.
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(activity, "netQuickProtocol"))) {
            protocolCheck.setCheck(1);
        }
    }

    public void recordChangePassenger(int adultCount, int childCount) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("choice_people", adultCount);
        params.put("choice_ples", childCount);
        BstApiImpl.getInstance().getRecordApi().umRecord(activity, AnalyticsEvent.INTERCITY_QUICK_CHOICE_PERSONAL_COUNT.getType(), params);
    }

    public void recordQuickTime(String begin) {
        long targetTime = DateUtil.getDateTime(begin, "yyyy-MM-dd");
        long todayTime = DateUtil.getDateTime(DateUtil.getTodayDate(), "yyyy-MM-dd");
        boolean isToday = targetTime == todayTime;
        // Treats the times as milliseconds and truncates toward zero: a date two days ahead gives
        // 172800000 / 86400000 = 2, and past dates give negative numbers.
        int afterDay = (int) ((targetTime - todayTime) / (24 * 3600 * 1000));

        HashMap<String, Object> params = new HashMap<>(2);
        params.put("choice_today", isToday ? "yes" : "no");
        params.put("choice_days", afterDay);
        BstApiImpl.getInstance().getRecordApi().umRecord(activity, AnalyticsEvent.INTERCITY_QUICK_DEFAULT_TIME.getType(), params);
    }

    @SuppressLint("SetTextI18n")
    public void refreshCouponData(List<CouponChoiceResult.Coupon> couponList, double price) {
        mCouponList.clear();
        mCouponList.addAll(couponList);
        // An empty list keeps the previous mDefaultCoupon, which is null after refreshPrice.
        if (mCouponList.size() > DEFAULT_INDEX) {
            mDefaultCoupon = mCouponList.get(DEFAULT_INDEX);
        }
        if (mDefaultCoupon != null) {
            couponLayout.setVisibility(VISIBLE);
            double deductMoney;
            if (!TextUtil.isEmptyString(mDefaultCoupon.getDeductAmount())) {
                // Double.parseDouble throws NumberFormatException on a non-numeric amount.
                deductMoney = Double.parseDouble(mDefaultCoupon.getDeductAmount());
            } else {
                deductMoney = 0;
            }
            if (deductMoney > DEFAULT_INDEX) {
                couponAfter.setText("，券已抵扣" + mDefaultCoupon.getDeductAmount() + "元");
                // The deduction comes off the price argument, not the stored total. For example,
                // 50 minus 60 gives -10, which the floor below turns into 0.01.
                this.price = price - deductMoney;
                LogF.w("ncTest", "扣减优惠券金额:" + this.price);
                if (this.price <= 0) {
                    this.price = 0.01;
                }
            } else {
                // With no deduction, this.price keeps its earlier value and the price argument
                // goes unused.
                couponAfter.setText("");
            }
            if (fullPrice <= 0 || TextUtil.subDoubleText(this.price).equals(TextUtil.subDoubleText(fullPrice))) {
                couponBefore.setVisibility(GONE);
                couponPrice.setText("");
            } else {
                couponBefore.setVisibility(VISIBLE);
                couponPrice.setText(TextUtil.subDoubleText(fullPrice) + "元");
            }

            priceText.setText(TextUtil.subDoubleText(this.price));
        }
    }

    public void refreshPassenger(int count) {
        passengerCount = count;
        passengerText.setText(passengerCount + "人乘车");
        if (listener != null) {
            listener.onRePrice();
        }
        // Logged with 0 adults and the count as children.
        recordChangePassenger(0, count);
    }

    public void refreshPassenger(List<Passenger> passengerList) {
        mContacts.clear();
        mContacts.addAll(passengerList);
        refreshPassenger(passengerList.size());
        // A list update therefore logs two events: first (0, n) from the call above, then (n, n).
        recordChangePassenger(passengerList.size(), passengerList.size());
    }

    @SuppressLint("SetTextI18n")
    public void refreshPriceData(PriceInfo priceInfo) {
        if (selectedShift == null)
            return;
        double toPrice;
        double full;
        if (priceInfo == null) {
            // Without price info, the selected shift's own per-seat prices are used.
            toPrice = TextUtil.strToDouble(selectedShift.getPrice());
            full = TextUtil.strToDouble(selectedShift.getFullPrice());
        } else {
            int totalSeat = 0;
            if (!TextUtil.isEmptyString(priceInfo.getSeatNum())) {
                // Integer.parseInt throws NumberFormatException on non-numeric text.
                totalSeat = Integer.parseInt(priceInfo.getSeatNum());
            }
            // The seat count is only ever raised, never lowered, and the open dialog's selection
            // is refreshed to show it.
            if (selectedShift.getSeatCount() < totalSeat) {
                selectedShift.setSeatCount(totalSeat);
                if (shiftDialog != null) {
                    shiftDialog.setSelectedItem(selectedShift);
                }
            }
            toPrice = TextUtil.strToDouble(priceInfo.getPrice());
            full = TextUtil.strToDouble(priceInfo.getFullPrice());
        }
        refreshPrice(toPrice, full);
    }

    public void refreshShiftData(QuickShift.NetCityChoiceItem shift) {
        if (shift == null)
            return;
        selectedShift = shift;
        timeText.setText(shift.getDateLabel() + " " + shift.getStartTime() +
                "-" + shift.getEndTime() + "出发");
    }

    public void setAddContacts(List<Passenger> contacts) {
        if (contacts == null) {
            return;
        }
        // Only the dialog is updated; mContacts and passengerCount stay unchanged until a choice
        // is made or setContacts runs.
        if (shiftDialog != null) {
            shiftDialog.setContacts(contacts.size(), contacts);
        }
    }

    public void setContacts(List<Passenger> contacts) {
        if (contacts == null) {
            return;
        }
        // Replaces mContacts and the count first, which triggers onRePrice, then syncs the dialog
        // with the new values.
        refreshPassenger(contacts);
        if (shiftDialog != null) {
            shiftDialog.setContacts(passengerCount, mContacts);
        }
    }


    /**
     * Callbacks to the owning screen. onRePrice fires on each passenger-count change, and onCoupon
     * fires after refreshPrice applies a new total with at least one passenger.
     */
    public interface OnClickEnsure {
        void onProtocol();

        void onPreProtocol(String key);

        void onQuickSubmit(boolean isOtherCheck);

        void onCoupon();

        void onChoicePassenger(int count, List<Passenger> contacts);

        void onRePrice();
    }
}
