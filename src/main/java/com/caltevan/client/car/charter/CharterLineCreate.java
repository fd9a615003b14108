/*
 * Booking screen for a chartered-car line product: it reads the product, city, date, price and
 * vehicle type from the launching intent, then collects a pickup time, a pickup place and a
 * contact passenger before placing the order. The presenter holds the shared state (the passenger
 * list, the selected passenger and the cached line detail), and the activity reads and writes
 * those fields directly. Network calls go through the presenter's model, and results return
 * through callback objects into the notify methods below. Places and passengers are picked on
 * other screens, and onActivityResult routes their results back by page-type code.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterLineCreateBinding;
import com.caltevan.client.car.charter.presenter.CharterLineCreatePresenter;
import com.caltevan.client.car.charter.presenter.FeeItem;
import com.caltevan.client.car.charter.presenter.LineDetailCallback;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterCarType;
import com.caltevan.client.data.entity.charter.CharterPlaceResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.picker.PickerView;

import route.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import login.LoginChecker;

import model.CharterModel;

import order.OrderDetailClickListener;

import popup.ContactPopup;
import popup.LineDetailPopup;

/**
 * Implements the presenter's view interface, so the presenter and its callbacks drive all UI
 * updates through the notify methods.
 */
public class CharterLineCreate extends BaseCarActivity<CharterLineCreatePresenter, ActivityCarCharterLineCreateBinding>
        implements CharterLineCreatePresenter.CharterView{

    public static final int DEFAULT_VALUE = 0;
    /**
     * Serializable vehicle type passed in by the caller. It supplies the capacity number sent with
     * the order and the fallback price.
     */
    public CharterCarType mTypeInfo;
    public String mProductNo;
    public String mProductName;
    public String mTypeText;
    public String mProductTime;
    public String mCityName;
    public String mCityNo;
    /**
     * Taken from the "price" extra when present; otherwise, when empty, it falls back to
     * mTypeInfo's price, and it stays null if neither exists.
     */
    public String mPrice;

    /**
     * Supplies the bookable hour and minute window, the current date and time used for same-day
     * limits, and the service area passed to the place search.
     */
    public CharterLineConfigResult mProductConfig;

    /**
     * Picker selection key in the form "hour##minute", for example "09点##30分". It is handed back
     * to the picker on each opening and stays empty until a time is first chosen.
     */
    public String mTimeKey = "";
    /**
     * Display and submit form of the chosen time, for example "09:30". submitOrder treats an empty
     * value as no time chosen.
     */
    public String mSelectTime = "";

    /**
     * Pickup place returned by CharterSearch. It stays null until a choice arrives in
     * onActivityResult.
     */
    public SearchBean mSearchBean;
    /**
     * Used to delay dismissing the contact popup after another page is launched.
     */
    public MyHandler mHandler;
    public PickerView mPopupPicker;

    public ContactPopup mContactPopup;

    public TextPopup tipPopup;

    @Override
    public void initCreate() {
        // The binding must be set before any mDataBinding view below is touched.
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_car_charter_line_create);
        mHandler = new MyHandler(mContext);

        mProductNo = getIntent().getStringExtra("productNo");
        mProductName = getIntent().getStringExtra("productName");
        mProductTime = getIntent().getStringExtra("productTime");
        mCityName = getIntent().getStringExtra("cityName");
        mCityNo = getIntent().getStringExtra("cityNo");

        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null && mBundle.containsKey("price")){
            mPrice = getIntent().getStringExtra("price");
        }

        mTypeInfo = (CharterCarType) getIntent().getSerializableExtra("typeInfo");
        // With no type info, mTypeText stays null and the price depends only on the "price" extra.
        if(mTypeInfo != null){
            mTypeText = mTypeInfo.getName() + " | 乘客x"
                    + mTypeInfo.getPassengerCount() + " " +
                    "行李x" + mTypeInfo.getLuggageCount();
            if(TextUtil.isEmptyString(mPrice)){
                mPrice = mTypeInfo.getPrice();
            }
        }

        mProductConfig = (CharterLineConfigResult) getIntent().getSerializableExtra("productConfig");

        mDataBinding.charterLineCreateInfoName.setText(mProductName);
        mDataBinding.charterLineCreateInfoName.setTextBold();
        mDataBinding.charterLineCreateInfoType.setText(mTypeText);
        // Reformats the product date from yyyy-MM-dd into a month-day form before the trailing
        // label is appended.
        mDataBinding.charterLineCreateInfoTime.setText(
                DateUtil.getDateTime(mProductTime,"yyyy-MM-dd","MM月dd日") + "   用车");
        mDataBinding.charterLineCreatePriceView.setPriceTitle("总额：");
        mDataBinding.charterLineCreatePriceView.setPayButton("去支付");
        mDataBinding.charterLineCreatePriceView.setPrice(mPrice);

        List<PriceDetailBean> items = new ArrayList<>();
        // A single fee line carrying the total, prefixed with the yen sign.
        items.add(new PriceDetailBean("线路包车产品","","\u00a5" + mPrice));
        mDataBinding.charterLineCreatePriceView.setCanClickDetail(true);
        mDataBinding.charterLineCreatePriceView.setDetailList(mContext,items);

        // Loads passengers at start with false; the passenger button and a later activity result
        // call it with true.
        mPresenter.loadPassengers(false);

        RxViewUtils.clicks(mDataBinding.charterLineCreatePassengerButton,
                o -> choosePassenger());

        mDataBinding.charterLineCreateProtocol.setOnClickListener(
                v -> showLineDetail());

        RxViewUtils.clicks(mDataBinding.charterLineCreateTime,
                o -> showTimePicker());

        RxViewUtils.clicks(mDataBinding.charterLineCreateAddress,
                o -> openLineSearch());

        mDataBinding.charterLineCreatePriceView.setSubmitOnClick(
                v -> submitOrder());
    }

    /*===================================上车时间选择===========================================*/

    private void showTimePicker(){
        // With no product config the map stays empty, so the picker opens with no entries.
        PickerView pickerView = new PickerView(mContext);
        Map<String,String[]> map = new LinkedHashMap<>();
        if(mProductConfig != null){
            int startHour = mProductConfig.getStartHour();
            int endHour = mProductConfig.getEndHour();
            int startMinute = mProductConfig.getStartMinute();
            int endMinute = mProductConfig.getEndMinute();
            // on the current day the earliest bookable time replaces the configured start
            if(mProductTime.equals(mProductConfig.getCurrentDate()) && mProductConfig.getCurrentTime() != null){
                // Only an "H:M" value with exactly two parts replaces the start; a non-numeric
                // part makes parseInt throw NumberFormatException.
                String[] times = mProductConfig.getCurrentTime().split(":");
                if(times.length == 2){
                    startHour = Integer.parseInt(times[0]);
                    startMinute = Integer.parseInt(times[1]);
                }
            }
            // If the same-day start hour is past endHour, the loop never runs and the picker is
            // empty.
            for(int hour = startHour; hour <= endHour; hour++){
                String hourText = hour + "点";
                // Only the hour is zero-padded; minutes 10 to 50 already have two digits, and
                // minute 0 is written as "00分".
                if(hour < 10){
                    hourText = "0" + hour + "点";
                }
                String[] minutes;
                // A start minute of 0 skips this branch, so that hour is offered in full like any
                // middle hour.
                if(hour == startHour && startMinute > 0){
                    // first hour: only the ten-minute slots after the start minute
                    if(startMinute <= 50){
                        // Rounds the start minute up to the next ten. For startMinute 25: count =
                        // 35/10 = 3 and firstMinute = 60 - 30 = 30, giving 30, 40 and 50. For
                        // startMinute 30: count = 3 and firstMinute = 30, so the 30 slot itself is
                        // included.
                        int count = (60 - startMinute) / 10;
                        int firstMinute = 60 - count * 10;
                        if(hour == endHour){
                            // in the last hour, no slot after the end minute is offered
                            count = endMinute < firstMinute ? 0 : Math.min(count, (endMinute - firstMinute) / 10 + 1);
                        }
                        minutes = new String[count];
                        for(int i = 0; i < count; i++){
                            // Integer addition happens before the string concatenation, so i = 1
                            // and firstMinute = 30 give "40分".
                            minutes[i] = i * 10 + firstMinute + "分";
                        }
                        if(count > 0){
                            map.put(hourText, minutes);
                        }
                    }
                }else{
                    if(hour == endHour){
                        // Includes the end minute's own ten-minute slot: endMinute 45 gives 45/10
                        // + 1 = 5 slots, 00 to 40.
                        int count = endMinute / 10 + 1;
                        minutes = new String[count];
                        for(int i = 0; i < count; i++){
                            if(i == 0){
                                minutes[i] = "00分";
                            }else{
                                minutes[i] = i * 10 + "分";
                            }
                        }
                    }else{
                        minutes = new String[6];
                        for(int i = 0; i < 6; i++){
                            if(i == 0){
                                minutes[i] = "00分";
                            }else{
                                minutes[i] = i * 10 + "分";
                            }
                        }
                    }
                    // LinkedHashMap keeps the hours in ascending insertion order for the picker.
                    map.put(hourText, minutes);
                }
            }
        }

        mPopupPicker = pickerView.setPickerValue(map,mTimeKey,
                (timeKey, time) -> applyTimeSelection(timeKey, time))
                .setTitle("选择上车时间").showDialog();
    }

    private void applyTimeSelection(String timeKey, String time){
        // Stores the pair joined by "##" so the picker receives it back as the current selection
        // on its next opening.
        mTimeKey = timeKey + "##" + time;
        // Drops the one-character unit suffix from each part: "09点" and "30分" become "09:30".
        mSelectTime = timeKey.substring(0,timeKey.length() - 1)
                + ":" + time.substring(0,time.length() - 1);
        mDataBinding.charterLineCreateTime.setRightText(mSelectTime);
        mDataBinding.charterLineCreateTime.setRightColor(ContextCompat.getColor(mContext,R.color.black));
    }


    /*==============================选择出发地点======================================*/

    private void openLineSearch(){
        Intent intent = new Intent(mContext,CharterSearch.class);
        intent.putExtra("pageType",PageType.CHARTER_LINE.getCode());
        intent.putExtra("cityName",mCityName);
        intent.putExtra("cityNo",mCityNo);
        // Reads mProductConfig without a null check, unlike showTimePicker.
        intent.putExtra("serviceArea",mProductConfig.getServiceArea());
        customStartActivity(intent,mPageType);
    }

    /*==============================产品详情===========================================*/

    private void showLineDetail(){
        CharterLineCreatePresenter presenter = mPresenter;
        // Reuses the cached detail if an earlier request stored one in the presenter. Otherwise it
        // shows a loading state and requests it, and LineDetailCallback handles the response.
        if(presenter.lineDetail != null){
            presenter.mView.notifyLineDetail();
        }else{
            HashMap map = new HashMap(1);
            map.put("productNo", mProductNo);
            presenter.mView.loading();
            CharterModel model = presenter.mModel;
            LineDetailCallback callback = new LineDetailCallback(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyParam("line_product", map));
            model.setSubscribe(model.api.getCharterLineDetail(body), callback);
        }
    }

    /*==============================联系人===========================================*/

    private void choosePassenger(){
        if(BstApiImpl.getInstance().getAccountApi().isLogin()){
            // The true argument matches the value used after returning from the main page in
            // onActivityResult.
            mPresenter.loadPassengers(true);
        }else{
            // When not logged in, the login page opens; passengers load on the next tap.
            BstApiImpl.getInstance().getAccountApi().toLogin(intent -> customStartActivity(intent));
        }
    }

    private void openAddPassenger(){
        Intent intent = new Intent(mContext,AddPassengerActivity.class);
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getCode());
        intent.putExtra("pageType",PageType.CHARTER_PASSENGER.getCode());
        // Uses the passenger page code as the request code, and onActivityResult checks for it.
        customStartActivity(intent,PageType.CHARTER_PASSENGER.getCode());
    }

    private void openEditPassenger(Passenger passenger){
        Intent intent = new Intent(mContext,AddPassengerActivity.class);
        // The same launch as openAddPassenger, with the passenger to edit added as a Serializable
        // extra.
        intent.putExtra("contactInfo",(java.io.Serializable) passenger);
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getCode());
        intent.putExtra("pageType",PageType.CHARTER_PASSENGER.getCode());
        customStartActivity(intent,PageType.CHARTER_PASSENGER.getCode());
    }

    /*==============================提交订单===========================================*/

    private void submitOrder(){
        CharterLineCreatePresenter presenter = mPresenter;
        String msg;
        // Checks run in a fixed order (time, then place, then contact), so only the first missing
        // item is reported.
        if(TextUtil.isEmptyString(mSelectTime)){
            msg = "请选择上车时间";
        }else if(mSearchBean == null){
            msg = "请选择上车地点";
        }else if(presenter.selectedPassenger != null){
            HashMap map = new HashMap(11);
            map.put("productNo", mProductNo);
            // mTypeInfo is dereferenced here, so the order needs the typeInfo extra to have been
            // supplied.
            map.put("capacityNo", mTypeInfo.getCapacityNo());
            // useDays is sent as an empty string for line products.
            map.put("useDays", "");
            map.put("departureDate", mProductTime);
            map.put("departureTime", mSelectTime);
            map.put("departureAddress", mSearchBean.getTitle());
            map.put("departureLongitude", mSearchBean.getLongitude());
            map.put("departureLatitude", mSearchBean.getLatitude());
            map.put("contactName", presenter.selectedPassenger.getName());
            map.put("contactPhone", presenter.selectedPassenger.getPhone());
            map.put("userToken", BaseApplication.getInstance().getUserToken());
            // A non-cancellable loading state covers the order request. FeeItem receives the
            // response, which leads to one of the notify methods.
            presenter.mView.loadingNoCancel();
            CharterModel model = presenter.mModel;
            FeeItem callback = new FeeItem(presenter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyParam("place", map));
            model.setSubscribe(model.api.getCharterPlace(body), callback);
            // Returns early so that the toast below runs only when a check has failed.
            return;
        }else{
            msg = "请选择联系人";
        }
        presenter.mView.toast(msg);
    }

    /*==============================回到首页===========================================*/

    private void returnToCharterMain(){
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.CHARTER_MAIN.getCode());
        intent.putExtra("bizNo",BizType.CAR_CHARTER.getCode());
        customStartActivity(intent);
        // Called after launching the main page, so CacheActivity's cleanup runs once the new page
        // has been requested.
        CacheActivity.finishActivity();
    }

    /*=======================================================================*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result carrying the passenger page code only clears the presenter's passenger list.
        // Whatever the request code was, nothing else runs.
        if(resultCode == PageType.CHARTER_PASSENGER.getCode()){
            mPresenter.passengers.clear();
        }else if(requestCode != PageType.CHARTER_MAIN.getCode()){
            // A place chosen in CharterSearch is accepted only when the result intent has extras.
            // A null "choice" parcelable would make getTitle throw.
            if(resultCode == PageType.CHARTER_LINE.getCode()){
                if (data != null && data.getExtras() != null) {
                    mSearchBean = (SearchBean) data.getExtras().getParcelable("choice");
                    mDataBinding.charterLineCreateAddress.setRightColor(ContextCompat.getColor(mContext,R.color.black));
                    mDataBinding.charterLineCreateAddress.setRightText(mSearchBean.getTitle());
                }
                return;
            }
            // Returning from the add or edit passenger page without the passenger result code
            // reopens the contact popup with the current list.
            if(requestCode == PageType.CHARTER_PASSENGER.getCode()){
                notifyPassenger();
            }
            return;
        }else if(!LoginChecker.check()){
            return;
        }
        mPresenter.loadPassengers(true);
    }

    @Override
    public CharterLineCreatePresenter initPresenter() {
        return new CharterLineCreatePresenter(mContext,this,new CharterModel());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyChoicePassenger() {
        // Does nothing when no passenger is selected, so the previous display stays.
        if (mPresenter.selectedPassenger != null) {
            mDataBinding.charterLineCreatePassengerText.setText("重选订车人");
            mDataBinding.charterLineCreatePassengerInfo.setVisibility(View.VISIBLE);
            mDataBinding.charterLineCreatePassengerName.setText(mPresenter.selectedPassenger.getName());
            // Shows the phone in the form produced by TextUtil.getSecretPhone rather than the raw
            // number.
            mDataBinding.charterLineCreatePassengerPhone.setText("手机号  "
                    + TextUtil.getSecretPhone(mPresenter.selectedPassenger.getPhone()));
        }
    }

    @Override
    public void notifyCreateSucceed(CharterPlaceResult orderDetailResult) {
        // Opens the payment web page built from the new order number and the charter business
        // code.
        customStartWeb("",UtilCarActivity.getBasePayUrl(
                orderDetailResult.getOrderNo(),BizType.CAR_CHARTER.getCode()),
                orderDetailResult.getOrderNo(), BizType.CAR_CHARTER.getCode());
    }

    @Override
    public void notifyShowNoStock(String msg) {
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black)
                ,msg);
        popup.rightButton.setText("知道了");
        // The single button closes this booking screen.
        popup.onRightClickListener = () -> finish();
        popup.togglePopup();
        textPopup = popup;
    }

    @Override
    public void notifyShowRefresh(String msg) {
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black)
                ,msg);
        popup.rightButton.setText("重新预定");
        // The single button leaves for the charter main page through returnToCharterMain.
        popup.onRightClickListener = () -> returnToCharterMain();
        popup.togglePopup();
        textPopup = popup;
    }

    @Override
    public void notifyPassenger() {
        // Builds a new popup on every call and holds only the latest one, which onDestroy
        // dismisses.
        mContactPopup = new ContactPopup(mContext);
        mContactPopup.setContacts(mPresenter.passengers);
        mContactPopup.contactListener = new BaseContactPopup.OnContactListener() {
            @Override
            public void onChoice(List<Passenger> list) {
                CharterLineCreatePresenter presenter = mPresenter;
                List<Passenger> passengers = presenter.passengers;
                // Clears every choice flag first, so only passengers in the returned list end up
                // marked.
                for(int i = 0; i < passengers.size(); i++){
                    passengers.get(i).setChoice(false);
                }
                if(list.size() > 0){
                    // The first returned passenger becomes the order contact. An empty list leaves
                    // the previous selectedPassenger in place but unmarked.
                    presenter.selectedPassenger = list.get(0);
                    for(int i = 0; i < passengers.size(); i++){
                        for(int j = 0; j < list.size(); j++){
                            // Matches by id, since the returned objects may not be the same
                            // instances held in the presenter's list.
                            if(passengers.get(i).getId().equals(list.get(j).getId())){
                                passengers.get(i).setChoice(true);
                                break;
                            }
                        }
                    }
                }
                presenter.mView.notifyChoicePassenger();
            }

            @Override
            public void onAdd() {
                openAddPassenger();
                // The popup is dismissed 500 ms after the add page is launched, not at once.
                mHandler.postDelayed(()->{
                    mContactPopup.dismiss();
                },500L);
            }

            @Override
            public void onEdit(Passenger passenger) {
                openEditPassenger(passenger);
                mHandler.postDelayed(()->{
                    mContactPopup.dismiss();
                },500L);
            }
        };
        mContactPopup.showPopup();
    }

    @Override
    public void notifyLineDetail() {
        CharterLineDetailResult lineDetailResult = mPresenter.lineDetail;
        if(lineDetailResult == null){
            return;
        }
        List<CharterLineDetailResult.DetailItem> items = lineDetailResult.getItems();
        if(items != null){
            // If keys repeat, HashMap keeps the last value for each key.
            Map<String,String> detail = new HashMap<>(items.size());
            for(int i = 0;i<items.size();i++){
                detail.put(items.get(i).getKey(),items.get(i).getValue());
            }
            LineDetailPopup popup = new LineDetailPopup(mContext);
            // Each of the four known keys fills its own text view, and keys that are absent leave
            // their view unchanged.
            if(detail.containsKey("usage_method")){
                String value = detail.get("usage_method");
                popup.usageText.setText(value);
            }
            if(detail.containsKey("product_inclusion")){
                String value = detail.get("product_inclusion");
                popup.inclusionText.setText(value);
            }
            if(detail.containsKey("product_not_inclusion")){
                String value = detail.get("product_not_inclusion");
                popup.notInclusionText.setText(value);
            }
            if(detail.containsKey("product_note")){
                String value = detail.get("product_note");
                popup.noteText.setText(value);
            }
            // Dismisses the popup if it is already showing; otherwise it shows it at the top with
            // the picker animation.
            if(popup.isShowing()){
                popup.dismiss();
            }else{
                popup.setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
                popup.showAtLocation(popup.rootView, Gravity.TOP, 0, 0);
            }
        }
    }

    @Override
    public void notifyOrderAgain(String orderNo) {
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TITLE_WITH_ONE_CLOSE);
        popup.setBoldTitle(ContextCompat.getColor(mContext, R.color.black), "温馨提示");
        popup.setContent("已经生成未支付的订单" + "\n" + "请先完成支付或取消订单");
        popup.rightButton.setText("查看订单详情");
        // The button opens the detail page of the existing unpaid order through
        // OrderDetailClickListener.
        popup.onRightClickListener = new OrderDetailClickListener(this,orderNo);
        popup.togglePopup();
        // Stored in tipPopup so that onDestroy can dismiss it.
        this.tipPopup = popup;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any popup still held, so that none stays attached after the activity is
        // destroyed.
        if (null != mContactPopup) mContactPopup.dismiss();
        if (null != mPopupPicker) mPopupPicker.dismiss();
        if (null != tipPopup) tipPopup.dismiss();
    }
}
