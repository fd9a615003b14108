/*
 * Bottom panel for confirming a ride request: a list of business options, the contact phone,
 * departure time, toll notice and a submit button. setEnsureTabs rebuilds businessList from a
 * RoutePriceInfo. For immediate trips it restores ticks from a cached selection, then calls
 * refreshButton to recount checkedCount, which submit relies on. The reset methods store contact,
 * proxy phone and preTime, which feed getSubmitReq and getPriceReq. isProxy and isReserved depend
 * only on whether proxyPhone and preTime are non-empty. Button clicks are forwarded to
 * OnClickEnsure. submit asks for a passenger count through CarpoolCountPopup when any checked
 * business is carpool, and otherwise subscribes with count 1.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineVehicleAdapter;
import com.caltevan.client.data.entity.online.RouteBusinessInfo;
import com.caltevan.client.data.entity.online.RoutePriceInfo;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TextImage;

import action.VehicleChildClickAction;

import request.CachedBusiness;
import request.PriceRequest;
import request.SubmitRequest;

import route.BusinessType;

import daychoice.VehicleTouchListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class EnsureViewTab extends LinearLayout {
    /**
     * The last popup created by submit; it is kept so a later submit or onDestroy can dismiss it.
     */
    public CarpoolCountPopup carpoolPopup;
    /**
     * A non-empty value makes isProxy true, which switches the phone and contact name used in
     * getSubmitReq.
     */
    public String proxyPhone;
    public String contactPhone;
    public String contactName;
    /**
     * Either empty or in yyyy-MM-dd HH:mm:ss form; a non-empty value makes isReserved true.
     */
    public String preTime;
    /**
     * Cleared and refilled in place by setEnsureTabs, so the reference handed to the adapter in
     * the constructor stays the same object.
     */
    public final ArrayList<RouteBusinessInfo> businessList = new ArrayList<>();
    public OnClickEnsure listener = null;
    /**
     * Recomputed only by refreshButton. submit reads it without recounting, so refreshButton must
     * run after checks change.
     */
    public int checkedCount = 0;
    public Activity activity;
    public LinearLayout tabLayout;
    public RecyclerView recycler;
    public ImageView loadingImage;
    public FrameLayout loadingLayout;
    public TextView submitText;
    public LinearLayout phoneLayout;
    public TextView phoneText;
    public ImageView locationImage;
    public ImageView feedbackImage;
    public TextView resetReqText;
    public TextImage timeText;
    public LinearLayout tollFeeLayout;
    public TextView tollFeeText;
    public AnimationDrawable loadingAnimation;
    public OnlineVehicleAdapter adapter;
    public FreeInsureView freeInsureView;

    /**
     * Every listener call below is null-checked, so a null listener makes these buttons do
     * nothing.
     */
    public EnsureViewTab(Activity activity, OnClickEnsure listener) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.include_car_online_ensure_tab, this, true);
        tabLayout = (LinearLayout) findViewById(R.id.online_ensure_tab);
        recycler = (RecyclerView) findViewById(R.id.online_ensure_recycler);
        loadingImage = (ImageView) findViewById(R.id.online_ensure_loading);
        loadingLayout = (FrameLayout) findViewById(R.id.online_ensure_loading_layout);
        submitText = (TextView) findViewById(R.id.online_ensure_submit);
        phoneLayout = (LinearLayout) findViewById(R.id.online_ensure_phone_layout);
        phoneText = (TextView) findViewById(R.id.online_ensure_phone);
        locationImage = (ImageView) findViewById(R.id.online_ensure_location);
        feedbackImage = (ImageView) findViewById(R.id.online_map_feedback);
        resetReqText = (TextView) findViewById(R.id.online_ensure_reset_req);
        timeText = (TextImage) findViewById(R.id.online_ensure_time);
        tollFeeLayout = (LinearLayout) findViewById(R.id.online_ensure_toll_fee);
        tollFeeText = (TextView) findViewById(R.id.online_ensure_toll_fee_text);
        RxViewUtils.clicks(phoneLayout, o -> {
            if (this.listener != null) {
                this.listener.onPhone();
            }
        });
        RxViewUtils.clicks(resetReqText, o -> {
            if (this.listener != null) {
                this.listener.resetReqPrice();
            }
        });
        RxViewUtils.clicks(timeText, o -> {
            if (this.listener != null) {
                this.listener.onPreTime();
            }
        });
        // submit reads listener and checkedCount at click time.
        RxViewUtils.clicks(submitText, o -> submit(this));
        RxViewUtils.clicks(locationImage, o -> {
            if (this.listener != null) {
                this.listener.onZoomRoute();
            }
        });
        RxViewUtils.clicks(feedbackImage, o -> {
            if (this.listener != null) {
                this.listener.onMapFeedback();
            }
        });
        (loadingAnimation = (AnimationDrawable) loadingImage.getDrawable()).start();
        // The adapter is constructed over businessList, which setEnsureTabs fills later.
        recycler.setLayoutManager(new LinearLayoutManager(this.activity));
        adapter = new OnlineVehicleAdapter(this.activity, businessList);
        recycler.setAdapter(adapter);
        // The item touch listener and child click action both receive this tab.
        recycler.addOnItemTouchListener(new VehicleTouchListener(this));
        adapter.setOnItemChildClickListener(new VehicleChildClickAction(13, this));
        freeInsureView = (FreeInsureView) findViewById(R.id.map_ensure_free_insure);
    }

    /**
     * Inflates no layout and finds no views; the methods that touch views need the Activity
     * constructor.
     */
    public EnsureViewTab(Context context) {
        super(context);
    }

    // 提交叫车：含拼车业务时先选择乘车人数
    public static void submit(EnsureViewTab tab) {
        // With no listener, nothing happens, not even the toast.
        OnClickEnsure listener = tab.listener;
        if (listener != null) {
            // A checkedCount of zero falls through to the toast below.
            if (tab.checkedCount != 0) {
                List<RouteBusinessInfo> choiceBiz = tab.getChoiceBiz();
                Iterator<RouteBusinessInfo> iterator = choiceBiz.iterator();
                int hasCarpool;
                // hasCarpool becomes 1 as soon as one chosen business isCarpool, and stays 0 if
                // none is.
                while (true) {
                    if (!iterator.hasNext()) {
                        hasCarpool = 0;
                        break;
                    }
                    if (iterator.next().isCarpool()) {
                        hasCarpool = 1;
                        break;
                    }
                }
                if (hasCarpool != 0) {
                    Activity activity = tab.activity;
                    // If the activity is null or finishing, the method still returns, so no
                    // request is sent.
                    if (activity != null && !activity.isFinishing()) {
                        // Dismisses any earlier popup so only one is on screen.
                        PopupWindow oldPopup = tab.carpoolPopup;
                        if (oldPopup != null && oldPopup.isShowing()) {
                            tab.carpoolPopup.dismiss();
                        }
                        CarpoolCountPopup popup = new CarpoolCountPopup(tab.activity);
                        // The callback captures choiceBiz as it was when submit ran, and always
                        // sends fullCar false with the picked count.
                        popup.listener = count -> listener.onSubscribe(tab.getSubmitReq(choiceBiz, false, count));
                        if (popup.isShowing()) {
                            popup.dismiss();
                        } else {
                            popup.setAnimationStyle(R.style.PickerDialogStyle);
                            // At offset 0,0 and with the full-screen size, the popup covers the
                            // screen.
                            popup.showAtLocation(popup.rootView, Gravity.TOP, 0, 0);
                        }
                        // Stored for onDestroy and the next submit.
                        tab.carpoolPopup = popup;
                    }
                    return;
                }
                // With no carpool business, the request goes straight out with count 1.
                listener.onSubscribe(tab.getSubmitReq(choiceBiz, false, 1));
                return;
            }
            ToastUtil.showShortToast(tab.activity, "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u4e1a\u52a1");
        }
    }

    @SuppressLint("SetTextI18n")
    public void refreshButton() {
        // Counts ticked entries into checkedCount, then styles the button. Zero uses the pressed
        // background and the single confirm label. One uses the gradient with that same label.
        // More uses the gradient and a label with the count between two fixed texts; for example,
        // three ticks puts 3 in the middle.
        int i = 0;
        checkedCount = 0;
        while (true) {
            ArrayList<RouteBusinessInfo> businessList = this.businessList;
            if (i >= businessList.size()) {
                break;
            }
            if (businessList.get(i).isCheck()) {
                checkedCount++;
            }
            i++;
        }
        int count = checkedCount;
        View button;
        int background;
        TextView buttonText;
        String text;
        if (count == 0) {
            button = this.submitText;
            background = R.drawable.shape_blue_press_4;
            button.setBackgroundResource(background);
            buttonText = this.submitText;
            text = "\u786e\u8ba4\u547c\u53eb";
        } else if (count != 1) {
            this.submitText.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            buttonText = this.submitText;
            text = new StringBuilder("\u540c\u65f6\u547c\u53eb").append(checkedCount).append("\u79cd\u8f66\u578b").toString();
        } else {
            button = this.submitText;
            background = R.drawable.shape_blue_gradient_4;
            button.setBackgroundResource(background);
            buttonText = this.submitText;
            text = "\u786e\u8ba4\u547c\u53eb";
        }
        buttonText.setText(text);
    }

    public void resetPreTime(String preTime) {
        // An empty value clears preTime, making isReserved false, and shows a fixed label.
        if (TextUtil.isEmptyString(preTime)) {
            this.preTime = "";
            timeText.setText("\u73b0\u5728\u51fa\u53d1");
        } else {
            this.preTime = preTime;
            // The default label shows month, day and time. The day-relative check below may
            // replace it with a fixed prefix followed by the time only.
            String dateTime = DateUtil.getDateTime(preTime, "yyyy-MM-dd HH:mm:ss", "MM\u6708dd\u65e5 HH:mm");
            String timeOnly = DateUtil.getDateTime(preTime, "yyyy-MM-dd HH:mm:ss", " HH:mm");
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = format.parse(preTime);
                if (date != null) {
                    // Only the results 0 and 1 change the label; any other value keeps the
                    // month-day form.
                    int sectionDay = DateUtil.getSectionDay(date);
                    StringBuilder builder;
                    if (sectionDay == 0) {
                        builder = new StringBuilder("\u4eca\u5929");
                        builder.append(timeOnly);
                        dateTime = builder.toString();
                    } else if (sectionDay == 1) {
                        builder = new StringBuilder("\u660e\u5929");
                        builder.append(timeOnly);
                        dateTime = builder.toString();
                    }
                }
            } catch (Exception e) {
                // A parse failure still sets the month-day label computed above.
                e.printStackTrace();
            }
            timeText.setText(dateTime);
        }
    }

    /**
     * Returns a new list of the checked entries in display order; it is empty when none are
     * checked.
     */
    private List<RouteBusinessInfo> getChoiceBiz() {
        ArrayList<RouteBusinessInfo> list = new ArrayList<>();
        int i = 0;
        while (true) {
            ArrayList<RouteBusinessInfo> businessList = this.businessList;
            if (i >= businessList.size()) {
                return list;
            }
            if (businessList.get(i).isCheck()) {
                list.add(businessList.get(i));
            }
            i++;
        }
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Carries only the timing and proxy flags, derived from preTime and proxyPhone.
     */
    public PriceRequest getPriceReq() {
        PriceRequest request = new PriceRequest();
        request.setPreTime(preTime);
        request.setProxy(isProxy());
        request.setReserved(isReserved());
        return request;
    }

    /**
     * In proxy mode the contact name is sent empty and proxyPhone is used; otherwise contactName
     * and contactPhone are sent. fullCar and count pass through unchanged.
     */
    public SubmitRequest getSubmitReq(List<RouteBusinessInfo> list, boolean fullCar, int count) {
        SubmitRequest request = new SubmitRequest();
        request.setContactName(isProxy() ? "" : contactName);
        request.setPhone(isProxy() ? proxyPhone : contactPhone);
        request.setReserved(isReserved());
        request.setProxy(isProxy());
        request.setPreTime(preTime);
        request.setCount(count);
        request.setFullCar(fullCar);
        request.setBusinessList(list);
        return request;
    }

    // 新选项与已勾选项须同为网约车或同为非网约车
    public boolean isCanCheckMany(int position) {
        // True when every checked entry falls on the same side of ONLINE as the entry at position.
        // For example, if the position is ONLINE and one checked entry is not, the result is
        // false. An unchecked list always gives true.
        ArrayList<RouteBusinessInfo> businessList = this.businessList;
        int online = BusinessType.typeOf(businessList.get(position).getBusinessType()) == BusinessType.ONLINE ? 1 : 0;
        for (int i = 0; i < businessList.size(); i++) {
            RouteBusinessInfo info = businessList.get(i);
            if (info.isCheck() && online != (BusinessType.typeOf(info.getBusinessType()) == BusinessType.ONLINE ? 1 : 0)) {
                return false;
            }
        }
        return true;
    }

    // 列表中的业务须同为网约车或同为非网约车
    public boolean isCanCheckMany(List<RouteBusinessInfo> list) {
        // firstOnline is -1 until the first entry sets it; a later entry that differs returns
        // false. An empty or single-entry list returns true.
        int i = 0;
        int firstOnline = -1;
        while (true) {
            int size = list.size();
            int online = 1;
            if (i >= size) {
                return true;
            }
            if (BusinessType.typeOf(list.get(i).getBusinessType()) != BusinessType.ONLINE) {
                online = 0;
            }
            if (firstOnline == -1) {
                firstOnline = online;
            } else if (firstOnline != online) {
                return false;
            }
            i++;
        }
    }

    public boolean isProxy() {
        return !TextUtil.isEmptyString(proxyPhone);
    }

    public boolean isReserved() {
        return !TextUtil.isEmptyString(preTime);
    }

    /**
     * Only the popup needs closing; a null popup is skipped.
     */
    public void onDestroy() {
        PopupWindow popup = this.carpoolPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Sends the current checks with the caller's fullCar and count, without the empty-selection
     * toast or the carpool popup.
     */
    public void priceFullCar(boolean fullCar, int count) {
        OnClickEnsure listener = this.listener;
        if (listener != null) {
            listener.onSubscribe(getSubmitReq(getChoiceBiz(), fullCar, count));
        }
    }

    /**
     * Overwrites contactName and the shown phone, but leaves proxyPhone alone, so isProxy stays
     * true if a proxy phone was set earlier.
     */
    public void resetContactData(String contactPhone, String contactName) {
        this.contactPhone = contactPhone;
        this.contactName = contactName;
        phoneText.setText(contactPhone);
    }

    /**
     * A non-empty proxyPhone switches getSubmitReq to the proxy phone with an empty contact name.
     */
    public void resetProxyPhone(String proxyPhone, String contactName) {
        this.proxyPhone = proxyPhone;
        this.contactName = contactName;
        phoneText.setText(proxyPhone);
    }

    public void setCityNo(TargetModel model) {
        // Shows the insurance view only when the model reports free insurance, and passes it the
        // city number either way.
        freeInsureView.setVisibility(model.isFreeInsure() ? View.VISIBLE : View.GONE);
        freeInsureView.setCityNo(model.getCityNo());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEnsureTabs(RoutePriceInfo info) {
        // Also stops the loading animation, because results have arrived.
        this.tabLayout.removeAllViews();
        loadingAnimation.stop();
        ArrayList<RouteBusinessInfo> businessList = this.businessList;
        // Emptied even when info is null, which leaves an empty list.
        businessList.clear();
        ArrayList<CachedBusiness> cachedList = new ArrayList<>();
        ArrayList<RouteBusinessInfo> routeList = new ArrayList<>();
        if (info != null) {
            double tollFee = info.getMotorwayAmountValue();
            // The toll notice appears only for a positive fee, formatted by
            // TextUtil.subZeroAndDot.
            if (tollFee > 0.0) {
                String tollText = "\u672c\u6b21\u884c\u7a0b\u53ef\u80fd\u4ea7\u751f\u989d\u5916\u9ad8\u901f\u8def\u6865\u8d39\u7528\uff0c\u9884\u8ba1"
                        + TextUtil.subZeroAndDot(tollFee) + "\u5143\uff0c\u9700\u53e6\u884c\u652f\u4ed8";
                tollFeeText.setText(tollText);
                tollFeeLayout.setVisibility(View.VISIBLE);
            } else {
                tollFeeLayout.setVisibility(View.GONE);
            }
            if (info.getBusinesses() != null && info.getBusinesses().size() > 0) {
                routeList.addAll(info.getBusinesses());
            }
        }
        // The cached selection is used only for immediate trips; a reserved trip keeps the
        // server's checked flags.
        if (!isReserved()) {
            // 读取上次勾选的业务缓存
            String simpleString = LocalCache.getSimpleString(activity, "onlineCheckBizNos");
            LogF.w("ONLINE_LOG_BUSINESS", "\u7f13\u5b58\u83b7\u53d6\uff1a" + simpleString);
            if (!TextUtil.isEmptyString(simpleString)) {
                // The cache holds JSON entries joined by ##, and each is parsed into a
                // CachedBusiness.
                String[] entries = simpleString.split("##");
                for (String entry : entries) {
                    cachedList.add(JasonParsons.parseToObject(entry, CachedBusiness.class));
                }
            }
            // The cache is kept only if at least one offered bizNo appears in it. If none match,
            // cachedList is cleared and the server flags apply.
            int matched = 0;
            for (int i = 0; i < routeList.size(); i++) {
                RouteBusinessInfo routeInfo = routeList.get(i);
                for (int j = 0; j < cachedList.size(); j++) {
                    if (Objects.equals(routeInfo.getBizNo(), cachedList.get(j).getBizNo())) {
                        matched = 1;
                        break;
                    }
                }
            }
            if (matched == 0) {
                cachedList.clear();
            }
        }
        // If the offered list mixes ONLINE and non-ONLINE businesses, cached ticks are dropped.
        if (!isReserved() && !isCanCheckMany(routeList)) {
            cachedList.clear();
        }
        for (int i = 0; i < routeList.size(); i++) {
            RouteBusinessInfo routeInfo = routeList.get(i);
            // With no cache, an entry is checked only when its checked field is the string "1".
            if (cachedList.size() == 0) {
                routeList.get(i).setCheck("1".equals(routeInfo.getChecked()));
            } else {
                routeList.get(i).setCheck(false);
                routeList.get(i).setCheckCarpool(false);
                // A null bizNo becomes an empty string so equals can be called on it.
                String bizNo = routeInfo.getBizNo() == null ? "" : routeInfo.getBizNo();
                int firstPosition = 0;
                for (int j = 0; j < cachedList.size(); j++) {
                    if (bizNo.equals(cachedList.get(j).getBizNo())) {
                        if (firstPosition == 0) {
                            firstPosition = i;
                        }
                        routeList.get(i).setCheck(true);
                        // An entry found in the cache is ticked, and its carpool flag follows the
                        // cached fullCar being "1".
                        routeList.get(i).setCheckCarpool("1".equals(cachedList.get(j).getFullCar()));
                    }
                }
                if (firstPosition > 0) {
                    RecyclerView recycler = this.recycler;
                    if (recycler != null) {
                        recycler.scrollToPosition(firstPosition);
                    }
                }
            }
            // Every route entry is added, ticked or not, in server order.
            businessList.add(routeList.get(i));
        }
        // Must run after the list is filled so checkedCount and the button label match the new
        // ticks.
        refreshButton();
        // The tab layout stays emptied and hidden; the recycler shows the options.
        this.tabLayout.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
        loadingLayout.setVisibility(View.GONE);
        RecyclerView recycler = this.recycler;
        if (recycler != null) {
            // Runs last and moves the list to the top.
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Clears preTime, which makes isReserved false, without changing the text on timeText.
     */
    public void setSupportReserved(boolean supported) {
        preTime = "";
        timeText.setVisibility(supported ? View.VISIBLE : View.GONE);
    }

    /**
     * The retry text is the one wired to resetReqPrice.
     */
    public void showNetError() {
        loadingImage.setVisibility(View.GONE);
        resetReqText.setVisibility(View.VISIBLE);
    }

    /**
     * Receives all user actions from this tab.
     */
    public interface OnClickEnsure {
        void onMapFeedback();

        void onPhone();

        void onPreTime();

        void onPrice(final RouteBusinessInfo info, final boolean checked);

        void onSubscribe(final SubmitRequest request);

        void onZoomRoute();

        void resetReqPrice();
    }
}
