/*
 * Builds the panel shown while a ride request waits for a car: it inflates its layout, wires click
 * handlers and runs a one-second timer whose ticks drive everything else. Each tick increments
 * seconds, may reveal a dispatch-fee offer stored by setPreAddPrice, and calls refreshStatus.
 * refreshStatus reports elapsed seconds to the OnFindListener, starts a rotating tip list and
 * changes the headline. Vehicle types given to setEnableAppendBiz fill vehicleBizList. addVehicle
 * collects the checked ones and either sends them straight to the listener or first opens a
 * carpool passenger-count popup. stopTimer is what cancels the repeating tick.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineFindBizAdapter;
import com.caltevan.client.car.online.adapter.OnlineVehicleAdapter;
import com.caltevan.client.data.entity.online.CallBusinessInfo;
import com.caltevan.client.data.entity.online.RouteBusinessInfo;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.TextSwitcherView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import touch.AddClickListener;
import touch.RecyclerTouchListener;

import e5.PreAddPrice;

import actions.AddPassengerClickListener;
import actions.PerfectCancelListener;

import callbacks.CarpoolConfirmListener;

import action.AddressChoiceListener;
import action.AgreementToggleListener;

import route.OnlineType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FindView extends LinearLayout {

    public final static int DEFAULT_VALUE = 0;

    public Activity activity;
    public MyHandler handler;

    public LinearLayout behaviorLayout;

    /**
     * Null when the one-argument constructor is used; addVehicle and refreshStatus check it before
     * calling it.
     */
    public OnFindListener listener = null;

    public interface OnFindListener {
        void onCancel();

        void onSeconds(int seconds);

        void onAddVehicle(List<RouteBusinessInfo> list, int carpoolMode);

        void onPrice(RouteBusinessInfo businessInfo);

        void onPrice(CallBusinessInfo businessInfo);

        void addPrices();
    }

    public TextView nameText;
    public TextView reservePriceText;
    public TextSwitcherView tipSwitcher;

    public LinearLayout addLayout;
    public ImageView bgImage;
    public LinearLayout clickLayout;
    public TextView addClickView;

    /**
     * Makes refreshStatus build and start the rotating tip list at most once, either after 30
     * seconds or once reserved.
     */
    public boolean tipShown = false;
    public boolean reserved = false;
    /**
     * Counts timer ticks since construction, one per second; setSeconds can overwrite it.
     */
    public int seconds = 0;
    public FreeInsureView freeInsureView;
    public CarpoolCountPopup carpoolPopup;
    public int carpoolMode;
    /**
     * Set to null by setCarpool when no carpool is needed; addVehicle looks for carpool vehicles
     * only in that null case, and refreshStatus adds the tip to the rotation when it is not empty.
     */
    public String carpoolTip = "";
    public PreAddPrice addPriceInfo;
    /**
     * True while a fee offer in addPriceInfo waits for its seconds threshold; refreshAddSecond
     * shows the offer once and then clears the flag.
     */
    public boolean addPricePending = false;

    public FindView(Activity context, OnFindListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
        handler = new MyHandler(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.include_car_online_find, this, true);

        nameText = (TextView) findViewById(R.id.online_find_name);
        reservePriceText = (TextView) findViewById(R.id.online_price_reserve);
        findViewById(R.id.online_find_price_add_click).setOnClickListener(new AddPassengerClickListener(4,this));
        tipSwitcher = (TextSwitcherView) findViewById(R.id.online_find_tip);
        tipSwitcher.setText("请您耐心等待，我们正在全力为您寻车");
        ((TextView) findViewById(R.id.online_find_cancel)).setOnClickListener(
            new PerfectCancelListener(4,this));
        // The first tick comes one second after construction. timerRunnable and the list fields
        // are field initializers, which Java runs right after super(), so they already exist here.
        handler.postDelayed(timerRunnable, 1000);

        addClickView = (TextView) findViewById(R.id.online_find_add_click);

        addLayout = (LinearLayout) findViewById(R.id.online_find_add_layout);
        clickLayout = (LinearLayout) findViewById(R.id.online_find_click_layout);
        bgImage = (ImageView) findViewById(R.id.online_find_bg);

        bizRecycler = (MostRecyclerView) findViewById(R.id.online_find_recycler);
        bizRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapters hold the final choiceBizList and vehicleBizList, so later updates change
        // those lists in place and then call notifyDataSetChanged.
        bizAdapter = new OnlineFindBizAdapter(choiceBizList);
        bizAdapter.setOnItemChildClickListener(new AddressChoiceListener(14,this));
        bizRecycler.setAdapter(bizAdapter);

        MostRecyclerView vehicleRecycler = (MostRecyclerView) findViewById(R.id.online_find_add_recycler);
        vehicleRecycler.setLayoutManager(new LinearLayoutManager(context));
        vehicleAdapter = new OnlineVehicleAdapter(context, vehicleBizList);
        vehicleRecycler.setAdapter(vehicleAdapter);
        vehicleRecycler.addOnItemTouchListener(new RecyclerTouchListener(this));
        vehicleAdapter.setOnItemChildClickListener(new AgreementToggleListener(12,this));
        RxViewUtils.clicks(addClickView, new AddClickListener(0,this,context));

        behaviorLayout = (LinearLayout) findViewById(R.id.online_find_behavior);
        // The panel starts as a bottom sheet peeking at 350dp.
        setBehavior(Dip.dip2px(350));
        freeInsureView = (FreeInsureView) findViewById(R.id.map_find_free_insure);
    }

    /**
     * Inflates nothing and leaves the handler and all view fields unset; only the two-argument
     * constructor builds the panel.
     */
    public FindView(Context context) {
        super(context);
    }

    /**
     * Adds the checked vehicle types; asks for the passenger count first when a carpool type is chosen.
     */
    public static void addVehicle(FindView view, Activity activity) {
        OnFindListener listener = view.listener;
        if (listener != null) {
            List<RouteBusinessInfo> choiceBiz = view.getChoiceBiz();
            if (choiceBiz.size() == 0) {
                ToastUtil.showShortToast(activity, "请至少选择一个车型追加");
            } else {
                int carpoolMode = view.carpoolMode;
                boolean hasCarpool = false;
                // hasCarpool can become true only when carpoolTip is null; otherwise the checked
                // list goes straight to onAddVehicle.
                if (view.carpoolTip == null) {
                    for (RouteBusinessInfo info : choiceBiz) {
                        if (info.isCarpool()) {
                            hasCarpool = true;
                            break;
                        }
                    }
                }
                if (hasCarpool) {
                    // A popup still open from an earlier tap is dismissed before the new one
                    // replaces it in carpoolPopup.
                    if (view.carpoolPopup != null && view.carpoolPopup.isShowing()) {
                        view.carpoolPopup.dismiss();
                    }
                    CarpoolCountPopup popup = new CarpoolCountPopup(view.activity);
                    // The popup's confirm listener is given this view and the checked list built
                    // above.
                    popup.listener = new CarpoolConfirmListener(view, choiceBiz);
                    if (popup.isShowing()) {
                        popup.dismiss();
                    } else {
                        popup.setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
                        popup.showAtLocation(popup.rootView, Gravity.TOP, 0, 0);
                    }
                    view.carpoolPopup = popup;
                } else {
                    listener.onAddVehicle(choiceBiz, carpoolMode);
                }
            }
        }
    }

    /**
     * Returns a new list of the checked vehicles in display order; when it is empty, addVehicle
     * shows a toast instead of adding anything.
     */
    private List<RouteBusinessInfo> getChoiceBiz() {
        List<RouteBusinessInfo> list = new ArrayList<>();
        for (int i = 0; i < vehicleBizList.size(); i++) {
            if (vehicleBizList.get(i).isCheck()) {
                list.add(vehicleBizList.get(i));
            }
        }
        return list;
    }

    /**
     * Stores carpoolMode for addVehicle. When need is true, it picks one of two tips depending on
     * whether category equals the OFFLINE code and shows that tip at once; otherwise it sets
     * carpoolTip to null.
     */
    public void setCarpool(boolean need, String category, int carpoolMode){
        this.carpoolMode = carpoolMode;
        if(need){
            if(!TextUtil.isEmptyString(category) && category.equals(OnlineType.OFFLINE.getCode())) {
                carpoolTip = "该行程司机可能会组客拼车，可与司机协商车费优惠";
            } else{
                carpoolTip = "该行程司机可能会组客拼车，拼车成功将享受优惠";
            }
            tipSwitcher.setText(carpoolTip);
        }else{
            carpoolTip = null;
        }
    }

    public void setCityNo(String cityNo, boolean carPoolCouponEnable) {
        freeInsureView.setCityNo(cityNo);
        freeInsureView.setVisibility(carPoolCouponEnable ? VISIBLE : GONE);
    }

    /**
     * Removes the pending tick and stops the tip rotation; seconds then stays the same until
     * timerRunnable is posted again.
     */
    public void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        tipSwitcher.stopTimer();
    }

    /**
     * The sheet can be dragged but is not hideable, so a swipe can never dismiss the panel;
     * fitToContents caps the expanded height at the content.
     */
    private void setBehavior(int height) {
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(behaviorLayout);
        behavior.setPeekHeight(height);
        behavior.setFitToContents(true);
        behavior.setHideable(false);
        behavior.setDraggable(true);
    }

    @SuppressLint("")
    public void setReserved(String date) {
        // Marks the request as reserved. Later refreshStatus calls then stop sending onSeconds and
        // start the tip rotation.
        reserved = true;
        nameText.setText("正在为您预约车辆...");
        reservePriceText.setVisibility(View.VISIBLE);
        // With exactly one chosen business, the method stops after the headline and the visible
        // price view; the deadline text and layout changes below apply to any other count.
        if (choiceBizList.size() == 1){
            return;
        }
        // DateUtil turns date into preTime using the given pattern, and that substring is
        // highlighted in blue inside the sentence.
        String preTime = DateUtil.getDateTime(date, "yyyy-MM-dd HH:mm:ss", "");
        String info = "预约结果将在 " + preTime + " 前告知您，请耐心等待";
        reservePriceText.setText(TextUtil.getSpannableString(activity, info, preTime, R.color.blue_3));
        clickLayout.setVisibility(GONE);
        // Uses the same 124dp bottom margin and background image as the no-append case in
        // setEnableAppendBiz.
        setFindRecycleBottom(Dip.dip2px(124));
        bgImage.setVisibility(VISIBLE);
    }

    public OnlineFindBizAdapter bizAdapter;
    public OnlineVehicleAdapter vehicleAdapter;

    public final ArrayList<String> tipList = new ArrayList<>();
    public final ArrayList<RouteBusinessInfo> vehicleBizList = new ArrayList<>();
    public final ArrayList<CallBusinessInfo> choiceBizList = new ArrayList<>();

    private void setFindRecycleBottom(int bottom) {
        // The cast requires the recycler's parent to be a LinearLayout. Only the bottom margin
        // varies; the top margin is reset to 10dp and the sides to 15dp on each call.
        LayoutParams params = (LayoutParams) bizRecycler.getLayoutParams();
        params.topMargin = Dip.dip2px(10);
        params.bottomMargin = bottom;
        params.leftMargin = Dip.dip2px(15);
        params.rightMargin = Dip.dip2px(15);
        bizRecycler.setLayoutParams(params);
    }

    @SuppressLint("")
    public void refreshButton() {
        // The add button is grey when no vehicle is checked and a blue gradient when at least one
        // is.
        int count = 0;
        for (int i = 0; i < vehicleBizList.size(); i++) {
            if (vehicleBizList.get(i).isCheck()) {
                count++;
            }
        }
        if (0 == count) {
            addClickView.setBackgroundResource(R.drawable.car_shape_grey_8_1);
        } else if (0 < count) {
            addClickView.setBackgroundResource(R.drawable.shape_blue_gradient_4);
        }
    }

    public boolean outsideRobbed = false;

    public void setOutSideRobed() {
        // refreshStatus gives this farther-dispatch headline priority over the 30-second one.
        this.outsideRobbed = true;
        refreshStatus();
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
        refreshStatus();
    }

    public void setPreAddPrice(PreAddPrice addprice) {
        // A null argument keeps the previous state. Example: success false with addAmount 5 sets
        // pending; success true hides the fee row through addPriceSuccess; failure with no area
        // info or with addAmount 0 only clears pending.
        if (addprice == null) {
            return;
        }
        this.addPriceInfo = addprice;
        if (!addprice.isSuccess() && addprice.getAreaInfo() != null && addprice.getAreaInfo().getAddAmount() > 0) {
            this.addPricePending = true;
        } else {
            if (addprice.isSuccess()) {
                addPriceSuccess();
            }
            this.addPricePending = false;
        }
    }

    public final Runnable timerRunnable = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // Each tick adds one second, checks the fee offer, refreshes the status and posts
            // itself again for the next second while handler is set.
            seconds++;
            refreshAddSecond();
            refreshStatus();
            if (null != handler){
                handler.postDelayed(timerRunnable, 1000);
            }
        }
    };

    public void refreshAddSecond() {
        // Example: with threshold 60 and addAmount 2.5, the fee row appears with 2.5 on the tick
        // where seconds becomes 61. Clearing pending stops the row from being rebuilt on later
        // ticks.
        if (addPricePending && addPriceInfo.getAreaInfo() != null) {
            if (seconds > addPriceInfo.getAreaInfo().getSecondsThreshold()) {
                float addPrice = addPriceInfo.getAreaInfo().getAddAmount();
                this.addPricePending = false;
                findViewById(R.id.online_find_price_add_layout).setVisibility(View.VISIBLE);
                TextView tv = (TextView) findViewById(R.id.online_find_price_add_text);
                // The pattern #.## keeps up to two decimals and drops trailing zeros, so 5.0 shows
                // as 5 and 2.456 as 2.46.
                DecimalFormat df = new DecimalFormat("#.##");
                String addPTxt = df.format(addPrice);
                String txt = String.format("当前车辆紧张，加%s元调度费扩大寻车范围", addPTxt);
                tv.setText(txt);
            }
        }
    }

    public void addPriceSuccess() {
        // Also stops a pending offer from appearing on a later tick.
        this.addPricePending = false;
        findViewById(R.id.online_find_price_add_layout).setVisibility(View.GONE);
    }

    public final void refreshStatus() {
        if (null != listener) {
            // Elapsed seconds go to the listener only before the request is reserved.
            if (!reserved) {
                listener.onSeconds(seconds);
            }
        }
        // From 30 seconds on, or once reserved, the first call builds the tip list and starts its
        // rotation.
        boolean moreSeconds = seconds >= 30;
        boolean showTip = moreSeconds && !tipShown;
        boolean showReserveTip = reserved && !tipShown;

        if (showTip || showReserveTip) {
            tipShown = true;
            tipList.clear();
            tipList.add("平台正在努力为您派单中");
            tipList.add("当前叫车人数过多，请您耐心等待");
            tipList.add("");
            if (!TextUtil.isEmptyString(carpoolTip)) {
                tipList.add(carpoolTip);
            }
            tipSwitcher.setTextList(tipList);
            tipSwitcher.startTimer();
        }
        // The farther-dispatch headline wins. Before 30 seconds, and without that flag, the
        // headline is left unchanged.
        if (outsideRobbed) {
            nameText.setText("为您从更远的地方调派车辆…");
        } else if (moreSeconds) {
            nameText.setText("附近车少，稍等一会吧…");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEnableAppendBiz(String biz, List<RouteBusinessInfo> list) {
        // A null or empty list hides the append area. Otherwise vehicleBizList is rebuilt from
        // only the entries whose charge way equals biz, so it can end up empty even when list is
        // not.
        if (list == null || list.isEmpty()) {
            addLayout.setVisibility(View.GONE);
            clickLayout.setVisibility(View.GONE);
            setFindRecycleBottom(Dip.dip2px(124));
            bgImage.setVisibility(VISIBLE);
        } else {
            addLayout.setVisibility(View.VISIBLE);
            clickLayout.setVisibility(View.VISIBLE);
            setFindRecycleBottom(Dip.dip2px(10));
            bgImage.setVisibility(GONE);
            vehicleBizList.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChargeWay().equals(biz)) {
                    vehicleBizList.add(list.get(i));
                }
            }
            vehicleAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoiceBiz(List<CallBusinessInfo> list) {
        // Replaces the displayed business list; a null argument simply clears it.
        choiceBizList.clear();
        if (null != list) {
            choiceBizList.addAll(list);
        }
        bizAdapter.notifyDataSetChanged();
    }

    public MostRecyclerView bizRecycler;

}
