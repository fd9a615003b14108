/*
 * Runs the screen where a user fills in and submits a day-charter order for a vehicle package that
 * an earlier screen chose. initCreate reads the chosen city, date, time, days, package and vehicle
 * from the intent extras and fills the header and price bar. It then sends a price query through
 * the presenter's CharterModel, and notifyPrice later draws the price from the presenter's order.
 * The static helpers take the activity as a parameter and read its fields and the presenter's
 * selectedPassenger, selectedPassengers, passengers and order. Listener objects built with this
 * activity drive those helpers, and the presenter calls back through the notify methods of
 * CharterView.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import popup.ContactPopup;
import popup.CharterPricePopup;
import popup.PriceDetailPopup;
import popup.PriceProtocolPopup;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterDayCreateBinding;
import com.caltevan.client.car.charter.presenter.CharterDayCreatePresenter;
import com.caltevan.client.car.charter.presenter.PlaceOrderCallback;
import com.caltevan.client.car.charter.presenter.PriceRuleCallback;
import com.caltevan.client.car.charter.presenter.QueryPriceCallback;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

import route.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import listener.ActivityResultCallback;
import listener.CalendarClickListener;
import p2.ChildBirthdayClickListener;
import listener.ElectronTicketClickListener;
import p2.MoreTipClickListener;

import contact.PassengerDeleteClickListener;

import callback.DeleteConfirmListener;
import callback.PassengerRefreshRunnable;
import callback.PopupRootClickListener;
import callback.TimeInfoPreDrawListener;
import callback.UpdateTimeCallback;

import z2.LoginCodeBackListener;
import z2.TitleBackListener;

import o0.LocationIconClick;

import login.LoginChecker;

import model.CharterModel;

public class CharterDayCreate extends BaseCarActivity<CharterDayCreatePresenter, ActivityCarCharterDayCreateBinding> implements CharterDayCreatePresenter.CharterView{

    public static final int DEFAULT_VALUE = 0;
    /**
     * Only departureLabel starts as an empty string. The other fields stay null until initCreate
     * copies them from the intent extras.
     */
    public String cityName,choiceDate,choiceTime,useDays,productName,departureLabel="";//"cityName 出发",
    public CapacitiesEntity.CapacitiesItem choiceCapacities;
    public CapacitiesEntity.CharterVehicle choiceVehicles;
    public SearchBean addressInfo;

    public ContactPopup contactPopup;
    public TextPopup orderAgainPopup;
    public PriceDetailPopup priceDetailPopup;
    public PriceProtocolPopup priceProtocolPopup;

    public String dayUseInfo = "";
    /**
     * The same list is kept for the activity's lifetime. notifyPrice clears and refills it on
     * every call, so it always holds exactly the two rows of the latest price.
     */
    public final ArrayList<PriceDetailBean> priceItems = new ArrayList<>();
    /**
     * uiHandler runs the delayed PassengerRefreshRunnable posts from the contact popup.
     * callbackHandler is built with an UpdateTimeCallback bound to this activity.
     */
    public MyHandler uiHandler, callbackHandler;

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_day_create);
        uiHandler = new MyHandler(mContext);
        callbackHandler = new MyHandler(mContext, new UpdateTimeCallback(this));

        // The lines after this block dereference choiceVehicles and choiceCapacities without a
        // null check. The activity must therefore be started with the choiceVehicles and
        // choiceCapacities extras present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cityName = bundle.getString("choiceCityName");
            choiceDate = bundle.getString("choiceDate");
            choiceTime = bundle.getString("choiceTime");
            useDays = bundle.getString("useDays");
            productName = bundle.getString("productName");
            choiceCapacities = (CapacitiesEntity.CapacitiesItem) bundle.getSerializable("choiceCapacities");
            choiceVehicles = (CapacitiesEntity.CharterVehicle) bundle.getSerializable("choiceVehicles");
            addressInfo = bundle.getParcelable("addressInfo");
        }
        mDataBinding.charterDayCreateTitle.setTitle(productName);
        mDataBinding.charterDayCreateInfoName.setLeftText("车型・" + choiceVehicles.getVehicleName());
        PicassoUtil.picasso(mContext, choiceCapacities.getImageUrl(),
                R.drawable.trans_icon, mDataBinding.charterDayCreateInfoIcon);
        mDataBinding.charterDayCreateInfoLabel.setText(choiceVehicles.getLabel());

        String dec = "注:如巴士没有行李舱，行李将放在过道 | 可乘" + choiceCapacities.getPassengerNum() + "人・行李" + choiceCapacities.getLuggageNum() + "件";
        mDataBinding.charterDayCreateInfoDec.setText(dec);
       
        //提取时间信息 choiceDate
        // The combined string is reformatted from "yyyy-MM-dd HH:mm" to "MM月dd日 HH:mm". choiceDate
        // and choiceTime must join into the first pattern with a single space.
        String dateInfo = DateUtil.getDateTime(choiceDate + " " + choiceTime,"yyyy-MM-dd HH:mm","MM月dd日 HH:mm");
        // choiceDate is compared as a string with DateUtil's today and tomorrow values, so it must
        // be in the same format as those values for the relative labels to apply. When it matches
        // tomorrow, dateInfo becomes "明天 " followed by choiceTime, for example "明天 09:30", and the
        // formatted month-day text is dropped.
        if (DateUtil.getTodayDate().equals(choiceDate)) {
            dateInfo = "今天 " + choiceTime;
        }
        if (DateUtil.getTomorrowDate().equals(choiceDate)) {
            dateInfo = "明天 " + choiceTime;
        }
        // The one-line header joins the parts as city + "出发・" + days + "日用车・" + dateInfo.
        // departureLabel and dayUseInfo are kept separately so that handleTimeMessage can rebuild
        // the same text with a line break between them.
        dayUseInfo = TextUtil.subZeroAndDot(useDays) + "日用车" + "・" + dateInfo;
        departureLabel = cityName + "出发";
        String info = departureLabel + "・" + dayUseInfo;

        mDataBinding.charterDayCreateInfoTime.setText(info);
        mDataBinding.charterDayCreateSeat.setRightText(choiceCapacities.getSeatName());
        mDataBinding.charterDayCreatePrice.setPayButton("提交订单");
        // Unlike dayUseInfo, the price title uses the raw useDays string without passing it
        // through subZeroAndDot.
        mDataBinding.charterDayCreatePrice.setPriceTitle(useDays + "天共计");
        mDataBinding.charterDayCreatePrice.setDetailText("费用明细");
        // The pre-draw listener gets this activity, so it can act on the time text once it has
        // been laid out.
        mDataBinding.charterDayCreateInfoTime.getViewTreeObserver().addOnPreDrawListener(
                new TimeInfoPreDrawListener(this));

        //查询套餐价格
        HashMap<String, String> priceParams = new HashMap<>(5);
        priceParams.put("productNo", choiceCapacities.getProductNo());
        priceParams.put("capacityNo", choiceCapacities.getCapacityNo());
        priceParams.put("departureDate", choiceDate);
        priceParams.put("departureTime", choiceTime);
        priceParams.put("useDays", useDays);
        // The loading indicator is shown before the request is subscribed. QueryPriceCallback
        // holds the presenter, which receives the price result.
        mPresenter.mView.loading();
        CharterModel model = mPresenter.mModel;
        QueryPriceCallback priceCallback = new QueryPriceCallback(mPresenter);
        // getGlobalBodyParam turns the method name and the parameter map into the string payload.
        // That payload is sent as a JSON body.
        RequestBody priceBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("query_price", priceParams));
        model.setSubscribe(model.api.getCharterPrice(priceBody), priceCallback);

        // Each listener gets an int selector and this activity. The static helpers below are
        // written to take that same activity as their parameter.
        RxViewUtils.clicks(mDataBinding.charterDayCreateInfoName.getNextLayout(), new ElectronTicketClickListener(3, this));
        RxViewUtils.clicks(mDataBinding.charterDayCreateSeat.getNextLayout(), new MoreTipClickListener(4, this));
        RxViewUtils.clicks(mDataBinding.charterDayCreatePassengerButton, new TitleBackListener(2, this));
        RxViewUtils.clicks(mDataBinding.charterDayCreatePassengerDelete, new PassengerDeleteClickListener(1, this));

        mDataBinding.charterDayCreatePrice.setSubmitOnClick(new PopupRootClickListener(0, this));
        RxViewUtils.clicks(mDataBinding.charterDayCreateTipLayout, new LoginCodeBackListener(4, this));

        // This call returns at once while mPresenter.order is still null. The price bar is filled
        // only when notifyPrice runs after order is set.
        notifyPrice();

        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);//字体加粗
        mDataBinding.charterDayCreatePrice.getPriceSubmit().setTypeface(typeface);
    }

    /**
     * 提交订单
     */
    public static void requestPlace(CharterDayCreate context) {
        // A missing package or departure address ends the call silently, with no toast. The two
        // checks after this give the user a toast instead.
        if (context.choiceCapacities == null || context.addressInfo == null) {
            return;
        }
        CharterDayCreatePresenter presenter = context.mPresenter;
        // The checks run in order, so a missing pickup time is reported before a missing contact.
        // Only the first problem found is shown.
        if (TextUtil.isEmptyString(context.choiceTime)) {
            presenter.mView.toast("请选择上车时间");
            return;
        }
        if (presenter.selectedPassenger == null) {
            presenter.mView.toast("请选择联系人");
            return;
        }
        // The capacity of 11 matches the eleven fields put into the order request.
        HashMap<String, String> map = new HashMap<>(11);
        map.put("productNo", context.choiceCapacities.getProductNo());
        map.put("capacityNo", context.choiceCapacities.getCapacityNo());
        map.put("useDays", context.useDays);
        map.put("departureDate", context.choiceDate);
        map.put("departureTime", context.choiceTime);
        map.put("departureAddress", context.addressInfo.getAddress());
        // Coordinates are concatenated onto an empty string, so the map carries them in their
        // default string form.
        map.put("departureLongitude", "" + context.addressInfo.getLongitude());
        map.put("departureLatitude", "" + context.addressInfo.getLatitude());
        map.put("contactName", presenter.selectedPassenger.getName());
        map.put("contactPhone", presenter.selectedPassenger.getPhone());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // loadingNoCancel is used here, where the price and rule requests use loading.
        presenter.mView.loadingNoCancel();
        CharterModel model = presenter.mModel;
        PlaceOrderCallback placeCallback = new PlaceOrderCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("place", map));
        model.setSubscribe(model.api.getCharterPlace(body), placeCallback);
    }

    /**
     * 费用规则：已加载则直接弹出，否则先请求
     */
    public static void showPriceRule(CharterDayCreate context) {
        CharterDayCreatePresenter presenter = context.mPresenter;
        String productNo = context.choiceCapacities.getProductNo();
        // If selectedPassengers already has entries, the protocol popup is built from them with no
        // request. Otherwise the rules for productNo are requested, and PriceRuleCallback handles
        // the response.
        if (presenter.selectedPassengers != null && presenter.selectedPassengers.size() > 0) {
            presenter.mView.showPriceProtocolPopup();
        } else {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("productNo", productNo);
            presenter.mView.loading();
            CharterModel model = presenter.mModel;
            PriceRuleCallback ruleCallback = new PriceRuleCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("contents", map));
            model.setSubscribe(model.api.getPriceRule(body), ruleCallback);
        }
    }

    /**
     * 消息1：出发信息与用车信息换行显示
     */
    public static void handleTimeMessage(CharterDayCreate context, Message message) {
        // Messages with any other what value are ignored. Value 1 turns the header into two lines:
        // departure label on the first, day-use text on the second.
        if (message.what == 1) {
            String info = context.departureLabel + "\n" + context.dayUseInfo;
            context.mDataBinding.charterDayCreateInfoTime.setText(info);
        }
    }

    /**
     * The main activity is opened on the charter main page with the charter business type. Only
     * after it is started does CacheActivity.finishActivity run.
     */
    public static void goToMainPage(CharterDayCreate context) {
        Intent intent = new Intent(context.mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.CHARTER_MAIN.getType());
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        context.customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    public static void clearContacts(CharterDayCreate context) {
        // The presenter receives a new empty list, not null, so clearing the contacts goes through
        // the same path as choosing them.
        context.mPresenter.choosePassengers(new ArrayList<>());
    }

    /**
     * 加载联系人，未登录时先登录
     */
    public static void ensureLoginThenLoad(CharterDayCreate context) {
        boolean isLogin = BstApiImpl.getInstance().getAccountApi().isLogin();
        // When logged in, passengers load right away with true. When not, login is started with a
        // CalendarClickListener bound to this activity, and nothing is loaded here.
        if (isLogin) {
            context.mPresenter.loadPassengers(true);
        } else {
            BstApiImpl.getInstance().getAccountApi().toLogin(
                    new CalendarClickListener(3, context)
            );
        }
    }

    @Override
    public CharterDayCreatePresenter initPresenter() {
        return new CharterDayCreatePresenter(mContext, this, new CharterModel());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyChoicePassenger() {
        // A null selectedPassenger hides the info block and shows the add prompt. Otherwise the
        // name and the phone from TextUtil.getSecretPhone are shown, and the button reads as
        // reselect.
        if (mPresenter.selectedPassenger == null) {
            //选择完空联系人的样式
            mDataBinding.charterDayCreatePassengerInfo.setVisibility(View.GONE);
            mDataBinding.charterDayCreatePassengerText.setText("添加联系人");
        } else {
            mDataBinding.charterDayCreatePassengerInfo.setVisibility(View.VISIBLE);
            mDataBinding.charterDayCreatePassengerText.setText("重选联系人");
            mDataBinding.charterDayCreatePassengerName.setText(mPresenter.selectedPassenger.getName());
            String phone = "手机号  " + TextUtil.getSecretPhone(mPresenter.selectedPassenger.getPhone());
            mDataBinding.charterDayCreatePassengerPhone.setText(phone);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyPrice() {
        if (mPresenter.order == null) {
            return;
        }
        // The bar and the service-fee row use the price after subZeroAndDot. The popup total a few
        // lines below uses the raw getPrice value.
        String price = TextUtil.subZeroAndDot(mPresenter.order.getPrice());
        mDataBinding.charterDayCreatePrice.setPrice(price, ContextCompat.getColor(mContext, R.color.orange_text_6));

        // The free-cancel minutes are turned into a string before CarDateUtil.minuteToHour
        // converts them. The cancel fee and "元起" are added after that text.
        String time = "发车前" + CarDateUtil.minuteToHour("" + mPresenter.order.getFreeCancelMinutes()) + "可免费取消，延时扣除手续费";
        mDataBinding.charterDayCreateCancelProtocol.setText(new StringBuilder(time)
                .append(TextUtil.subZeroAndDot(mPresenter.order.getCancelFee()))
                .append("元起").toString());

        priceItems.clear();
        priceItems.add(new PriceDetailBean("套餐服务费", "", "¥" + price));
        priceItems.add(new PriceDetailBean("套餐包含", productName, "x" + useDays + "天"));
        // A new detail popup is built on every price update and filled from priceItems. It
        // replaces the previous one in the field and in the price bar.
        priceDetailPopup = new PriceDetailPopup(mContext);
        priceDetailPopup.totalText.setText("总计 ¥" + mPresenter.order.getPrice());
        priceDetailPopup.priceItems.clear();
        priceDetailPopup.priceItems.addAll(priceItems);
        priceDetailPopup.adapter.notifyDataSetChanged();
        mDataBinding.charterDayCreatePrice.setDetailCustom(priceDetailPopup);
        mDataBinding.charterDayCreatePrice.setCanClickDetail(true);
    }

    @Override
    public void notifyPassenger() {
        // Each call builds a new contact popup from the presenter's current passengers list and
        // toggles it. Choosing contacts is passed straight on to choosePassengers.
        contactPopup = new ContactPopup(mContext);
        contactPopup.setContacts(mPresenter.passengers);
        contactPopup.contactListener = new BaseContactPopup.OnContactListener() {
            @Override
            public void onChoice(List<Passenger> list) {
                mPresenter.choosePassengers(list);
            }

            @Override
            public void onAdd() {
                //跳转到添加界面
                openAddPassenger(CharterDayCreate.this);
                // The contact popup is closed 500 ms after the add page is started.
                uiHandler.postDelayed(new PassengerRefreshRunnable(2, CharterDayCreate.this), 500L);
            }

            @Override
            public void onEdit(Passenger passenger) {
                // Editing posts its runnable with selector 0, while adding uses 2. Both start the
                // same AddPassengerActivity with request code CHARTER_PASSENGER.
                openEditPassenger(CharterDayCreate.this, passenger);
                uiHandler.postDelayed(new PassengerRefreshRunnable(0, CharterDayCreate.this), 500L);
            }
        };
        contactPopup.togglePopup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        int pageType = PageType.CHARTER_PASSENGER.getType();
        // The result code is checked before the request code, so this page-type result clears the
        // cached passengers and reloads them whichever request started the page.
        if (resultCode == pageType) {
            mPresenter.passengers.clear();
        } else if (requestCode == PageType.CHARTER_DAY.getType()) {
            if (!LoginChecker.isLogin()) {
                return;
            }
        } else if (requestCode == pageType) {
            notifyPassenger();
            return;
        } else {
            return;
        }
        mPresenter.loadPassengers(true);
    }

    /**
     * 给用户的通知
     */
    @Override
    public void notifyShowNoStock(String info) {
        // notifyShowNoStock, notifyShowRefresh and notifyErrorPopup build a new one-button
        // TextPopup in the same way. They differ only in button text and in the listener bound to
        // this activity.
        textPopup = new TextPopup(mContext);
        textPopup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        textPopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), info);
        textPopup.confirmButton.setText("知道了");
        textPopup.onRightListener = new LocationIconClick(4, this);
        textPopup.togglePopup();
    }

    @Override
    public void notifyShowRefresh(String info) {
        textPopup = new TextPopup(mContext);
        textPopup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        textPopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), info);
        textPopup.confirmButton.setText("重新预定");
        textPopup.onRightListener = new ActivityResultCallback(4, this);
        textPopup.togglePopup();
    }

    @Override
    public void notifyOrderAgain(final String orderNo) {
        orderAgainPopup = new TextPopup(mContext);
        orderAgainPopup.setLayoutMode(TextPopup.TITLE_WITH_ONE_CLOSE);
        orderAgainPopup.setBoldTitle(ContextCompat.getColor(mContext, R.color.black), "温馨提示");
        orderAgainPopup.setContent("已经生成未支付的订单\n请先完成支付或取消订单");
        orderAgainPopup.confirmButton.setText("查看订单详情");
        // The listener is given orderNo, so pressing the button acts on the unpaid order that the
        // presenter reported.
        orderAgainPopup.onRightListener = new DeleteConfirmListener(0, this, orderNo);
        orderAgainPopup.togglePopup();
    }

    @Override
    public void notifyErrorPopup(String message) {
        textPopup = new TextPopup(mContext);
        textPopup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        textPopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), message);
        textPopup.confirmButton.setText("我知道了");
        textPopup.onRightListener = new ChildBirthdayClickListener(6, this);
        textPopup.togglePopup();
    }

    @Override
    public void notifyOrderDetail(String orderNo) {
        Intent intent = new Intent(this, CharterOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
    }

    @Override
    public void showPriceProtocolPopup() {
        // No popup is built when selectedPassengers is null or empty. A non-empty list is passed
        // to the popup as its price rules.
        if (mPresenter.selectedPassengers == null || mPresenter.selectedPassengers.size() <= 0) {
            return;
        }
        priceProtocolPopup = new PriceProtocolPopup(mContext);
        priceProtocolPopup.setPriceRules(mPresenter.selectedPassengers);
        // The popup here was just created, and it is shown from the top of its own root view with
        // the picker animation.
        if (priceProtocolPopup.isShowing()) {
            priceProtocolPopup.dismiss();
        } else {
            priceProtocolPopup.setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            priceProtocolPopup.showAtLocation(priceProtocolPopup.rootView, Gravity.TOP, 0, 0);
        }
    }

    public void showVehicleDetailPopup() {
        if (choiceCapacities == null) {
            return;
        }
        // The label joins the seat name, the type name and " 车型：" with the vehicle models. The
        // passenger and luggage counts are passed to the popup separately.
        String label = choiceCapacities.getSeatName() + choiceCapacities.getTypeName() + " 车型：" + choiceCapacities.getVehicleModels();
        CharterPricePopup vehicleDetailPopup = new CharterPricePopup(mContext);
        vehicleDetailPopup.setData(label, choiceCapacities.getPassengerNum(), choiceCapacities.getLuggageNum());
        if (vehicleDetailPopup.isShowing()) {
            vehicleDetailPopup.dismiss();
        } else {
            vehicleDetailPopup.setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            vehicleDetailPopup.showAtLocation(vehicleDetailPopup.rootView, Gravity.TOP, 0 , 0);
        }
    }

    /**
     * 编辑时跳转到编辑联系人的页面
     * {#AddPassengerActivity}
     */
    public static void openEditPassenger(CharterDayCreate context, Passenger passenger) {
        Intent contactEdit = new Intent(context.mContext, AddPassengerActivity.class);
        // The cast requires Passenger to be Serializable. A passenger that is not would make this
        // cast throw before the page opens.
        contactEdit.putExtra("contactInfo", (java.io.Serializable) passenger);
        contactEdit.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        contactEdit.putExtra("pageType", PageType.CHARTER_PASSENGER.getType());
        // The page type is sent both as an extra and as the request code. onActivityResult reacts
        // to that request code.
        context.customStartActivity(contactEdit, PageType.CHARTER_PASSENGER.getType());
    }

    /**
     * 添加联系人直接前往界面
     * {#AddPassengerActivity}
     */
    public static void openAddPassenger(CharterDayCreate context) {
        Intent contactAdd = new Intent(context.mContext, AddPassengerActivity.class);
        contactAdd.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        contactAdd.putExtra("pageType", PageType.CHARTER_PASSENGER.getType());
        context.customStartActivity(contactAdd, PageType.CHARTER_PASSENGER.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the four popups kept in fields are dismissed, and each one only if it was ever
        // created.
        if (priceDetailPopup != null) priceDetailPopup.dismiss();
        if (contactPopup != null) contactPopup.dismiss();
        if (priceProtocolPopup != null) priceProtocolPopup.dismiss();
        if (orderAgainPopup != null) orderAgainPopup.dismiss();
    }
}
