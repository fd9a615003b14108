/*
 * Shows and submits a ticket-grab order. It takes the chosen dates, trains, seats and train from
 * the "bundle" extra, lets the user pick passengers, a contact phone and a speed product, and
 * requires the agreement to be ticked before booking. initCreate copies the bundle into presenter
 * fields, and splitTrains sorts the trains into main and auxiliary lists. requestTrainDetail then
 * asks the model for train details. The notify methods redraw the screen from presenter state.
 * onActivityResult sends the results of the contact picker, passenger picker, login and child
 * screens back into presenter state, and submitOrder checks the form before bookTicket turns
 * presenter state into one request map.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityGrabTrainTicketSubmitBinding;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketSpeedAdapter;
import com.caltevan.ticket.expand.grab.presenter.BookTrainCallBack;
import com.caltevan.ticket.expand.grab.presenter.GrabSubmitPresenter;
import com.caltevan.ticket.expand.grab.presenter.TrainDetailCallBack;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.TrainAddChildActivity;
import com.caltevan.ticket.expand.train.TrainContactActivity;
import com.caltevan.ticket.expand.train.TrainLoginMobileActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.DataUtil;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.ui.widget.AutoSplitTextView;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.ticket.util.RxViewUtils;

import enums.ConfigKey;
import route.PageType;
import login.LoginChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The activity implements GrabTrainView so the presenter can push results back through the notify
 * methods below; nearly all shared state lives in presenter fields, not in the activity.
 */
public class GrabTrainSubmitActivity extends BaseTicketActivity<GrabSubmitPresenter, ActivityGrabTrainTicketSubmitBinding> implements GrabSubmitPresenter.GrabTrainView{

    /**
     * Built on the first choiceSpeed call and reused after that; the back key closes it before it
     * closes the screen.
     */
    public ChoiceGrabTicketSpeedPopup speedPopup;

    /**
     * Starts false unless the cached "train_shift_check" value equals the YesNo.TRUE code;
     * submitOrder will not book while it is false.
     */
    public boolean agreementChecked;

    /**
     * Read from config in initCreate and passed to the passenger picker as the "block" extra.
     */
    public int passengerLimit;

    /**
     * Used as index 0, so the first selected date is the one shown in the header.
     */
    public final static int NO_VALUE=0x0;

    @Override
    public GrabSubmitPresenter initPresenter() {
        // The activity is passed twice, and the new GrabModel is the model later reached through
        // mPresenter.mModel.
        return new GrabSubmitPresenter(this,this,new GrabModel());
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_train_ticket_submit);
        mDataBinding.grabTicketSubmitTitle.setMenuText("抢票说明", R.color.black);
        // Without the bundle the activity finishes, and the else branch skips all setup, so no
        // listeners or requests are made.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null)
            finish();
        else {

            // These four extras fill the presenter fields that every later step reads; "shifts"
            // holds the train entries that splitTrains sorts.
            mPresenter.selectedDates=bundle.getParcelableArrayList("dates");
            mPresenter.selectedSeats=bundle.getParcelableArrayList("shifts");
            mPresenter.seatList=bundle.getParcelableArrayList("sits");
            mPresenter.selectedTrain=bundle.getParcelable("checkedModel");

            // Needs at least one selected date, because get(0) reads its date string for the info
            // header.
            mDataBinding.grabTicketSubmitInfo.setDate(mPresenter.selectedDates.get(NO_VALUE).getDateString());
            mDataBinding.grabTicketSubmitDate.setText(getCheckDate());
            // Must run before getSeatCheck and requestTrainDetail, because both read the main and
            // auxiliary lists and mainTrain that it fills.
            splitTrains();
            mDataBinding.grabTicketSubmitShift.setText(getSeatCheck());
            // The listener rewraps the train text once layout has given the view a width, and then
            // greys the priority tag.
            mDataBinding.grabTicketSubmitShift.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ShiftTextWrapListener());

            mDataBinding.grabTicketSubmitSit.setText(getSeat());

            String check = LocalCache.getSimpleString(this, "train_shift_check");

            // A cached yes pre-ticks the agreement; toggleAgreement does not write this cache
            // back.
            if (YesNo.TRUE.getCode().equals(check)){
                agreementChecked = true;
                mDataBinding.iconGrabAgreement.setImageResource(R.mipmap.icon_checked);
            }

            RxViewUtils.clicks(mDataBinding.clickGrabAgreement, unused ->
                     toggleAgreement());


            mDataBinding.grabTicketSubmitTitle.setOnMenuListener(() -> customStartSingleWeb("", DataUtil.DEFAULT_POLICY_TICKET_NOTICE, BizType.TRAIN.getType()));

            RxViewUtils.clicks(mDataBinding.grabTicketSubmitAddPhone.getAddView(), unused ->
                    pickContact());

            RxViewUtils.clicks(mDataBinding.grabTicketSubmitSpeed, unused -> choiceSpeed(this));

            RxViewUtils.clicks(mDataBinding.grabTicketSubmit, unused -> submitOrder());


            RxViewUtils.clicks(mDataBinding.clickGrabTrainAgreement, unused ->
                    customStartSingleWeb("", DataUtil.DEFAULT_POLICY_TICKET_NOTICE, BizType.TRAIN.getType()));


            // Choosing or adding passengers both open the picker and reload train details; the
            // reload starts at once rather than waiting for the picker's result.
            mDataBinding.grabTicketSubmitAddPassenger.setPassengerChangeListener(new TrainDetailAddPassenger.OnPassengerChangeListener() {
                @Override
                public void onChoice() {
                    openPassengerPicker();
                    mPresenter.loadTrainDetail();
                }

                @Override
                public void onAddPassenger() {
                    openPassengerPicker();
                    mPresenter.loadTrainDetail();
                }

                @Override
                public void onChange(int size) {
                }

                @Override
                public void onAddChild() {
                    openAddChild();
                }
            });

            // Does nothing when splitTrains found no main-type train, so mainTrain stays null.
            requestTrainDetail();
            // The config value must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            passengerLimit = Integer.parseInt(mPresenter.queryConfigValue(ConfigKey.TRAIN_ORDER_PASSENGER_LIMIT.getName()));

            // The phone is only prefilled for a logged-in user; otherwise the field starts empty.
            if (LoginChecker.isLogin())
                mPresenter.loadUserPhone();


        }

    }

    /**
     * Each date's display text is added with a leading comma, and substring(1) drops the first
     * comma: A and B become ",A,B" and then "A,B". A null or empty list gives "".
     */
    private String getCheckDate() {
        StringBuilder builder = new StringBuilder();
        List<TrainDateInfo> dates = mPresenter.selectedDates;
        if (dates != null && dates.size() > 0) {
            for (TrainDateInfo info : mPresenter.selectedDates) {
                builder.append(",");
                builder.append(info.getDisplayDate());
            }
            if (builder.length() > 0) {
                builder = new StringBuilder(builder.substring(1, builder.length()));
            }
        }
        return builder.toString().trim();
    }

    // 按类型拆分主车次与备选车次
    private void splitTrains() {
        // Check type 1 goes to the auxiliary list and 2 to the main list; any other type is
        // dropped. Both lists are cleared first, so calling it again does not duplicate entries.
        // mainTrain ends as a copy of the last main-type entry.
        ArrayList<TrainResult.TrainInfo> mainTrains = mPresenter.mainTrains;
        mainTrains.clear();
        ArrayList<TrainResult.TrainInfo> auxTrains = mPresenter.auxTrains;
        auxTrains.clear();
        for (TrainResult.TrainInfo info : mPresenter.selectedSeats) {
            if (info.getCheckType() == 1) {
                auxTrains.add(info);
                continue;
            }
            if (info.getCheckType() == 2) {
                mainTrains.add(info);
                mPresenter.mainTrain = info.copy();
            }
        }
    }

    /**
     * Main trains come first, each tagged "(优先)" only when auxiliary trains exist, followed by
     * auxiliary trains joined with commas. Main G1 with auxiliaries G3 and G5 gives
     * "G1(优先),G3,G5"; with no auxiliaries it gives just "G1".
     */
    private String getSeatCheck() {
        StringBuilder builder = new StringBuilder();
        for (TrainResult.TrainInfo info : mPresenter.mainTrains) {
            builder.append(info.getTrainNo());
            if (mPresenter.auxTrains.size() > 0) {
                builder.append("(优先)");
            }
        }
        for (TrainResult.TrainInfo info : mPresenter.auxTrains) {
            builder.append(",");
            builder.append(info.getTrainNo());
        }
        return builder.toString().trim();
    }

    /**
     * Joins the seat names with commas in the same way as getCheckDate; a null or empty list gives
     * "".
     */
    private String getSeat() {
        StringBuilder builder = new StringBuilder();
        List<TrainShiftSeatInfo> seats = mPresenter.seatList;
        if (seats != null && seats.size() > 0) {
            for (TrainShiftSeatInfo info : mPresenter.seatList) {
                builder.append(",");
                builder.append(info.getSeatName());
            }
            if (builder.length() > 0) {
                builder = new StringBuilder(builder.substring(1, builder.length()));
            }
        }
        return builder.toString().trim();
    }

    /**
     * Builds the query from mainTrain's stations and number, the drive date that
     * GrabSubmitPresenter.getDrvDate builds from all selected dates, and the presenter's maximum
     * ticket price. It shows the loading state and gives the result to a TrainDetailCallBack that
     * holds the presenter.
     */
    private void requestTrainDetail() {
        if (mPresenter.mainTrain != null) {
            HashMap<String, String> map = new HashMap<>(5);
            map.put("fromStationNo", mPresenter.mainTrain.getFromStationNo());
            map.put("toStationNo", mPresenter.mainTrain.getToStationNo());
            map.put("drvDate", GrabSubmitPresenter.getDrvDate(mPresenter.selectedDates));
            map.put("trainNo", mPresenter.mainTrain.getTrainNo());
            map.put("maxTicketPirce", String.valueOf(mPresenter.getMaxTicketPrice()));
            loading();
            mPresenter.mModel.getTrainDetail(map, new TrainDetailCallBack(mPresenter));
        }
    }

    /**
     * Request code 6 is the code the first branch of onActivityResult checks for the picked
     * contact.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        customStartActivity(intent, 6);
    }

    /**
     * With no account chosen and the FORBIDDEN_AGENT_BUY config equal to the YesNo.TRUE code, the
     * user is sent to mobile login under request code 5, and the passenger list is not opened.
     */
    public void openPassengerPicker() {
        if (mPresenter.selectedAccount == null && YesNo.TRUE.getCode().equals(mPresenter.queryConfigValue(ConfigKey.FORBIDDEN_AGENT_BUY.getName()))) {
            Intent loginIntent = new Intent(mContext, TrainLoginMobileActivity.class);
            loginIntent.putExtra("pageType", 5);
            customStartActivity(loginIntent, 5);
            return;
        }
        // Needs trainDetail to be loaded, because its account info is sent along with the current
        // passengers and the passenger limit.
        Intent intent = new Intent(mContext, TrainContactActivity.class);
        intent.putExtra("checkedContact", (Serializable)mDataBinding.grabTicketSubmitAddPassenger.getContactModels());
        intent.putExtra("otherAccount", mPresenter.trainDetail.getAccountInfo());
        intent.putExtra("block", passengerLimit);
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
        // The request code equals the page-type code, but onActivityResult matches this picker's
        // reply on resultCode.
        customStartActivity(intent, PageType.TRAIN_PASSENGER_CHOICE.getCode());

    }

    /**
     * The reply is matched by the TRAIN_SHIFT_DETAIL_CHILD resultCode and handled by
     * addChildFromNative.
     */
    public void openAddChild() {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getCode());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_CHILD.getCode());
        customStartActivity(intent, PageType.TRAIN_SHIFT_DETAIL_CHILD.getCode());
    }

    /**
     * The reply carries an AddPassengerResult, matched by the TRAIN_SHIFT_DETAIL_OTHER_CHILD
     * resultCode and handled by addChildFromOthers.
     */
    public void openAddOtherChild() {
        Intent intent = new Intent(mContext, TrainAddChildActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getCode());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getCode());
        customStartActivity(intent, PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getCode());
    }

    /**
     * Rebuilds the speed list as copies, with only the entry whose product number matches
     * selectedSpeedItem marked checked, then shows the popup at the top of the root view. It
     * dismisses the popup first if it is already showing.
     */
    private void choiceSpeed(GrabTrainSubmitActivity grabTrainSubmitActivity) {
        if(speedPopup == null){
            View contentView = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_speed, null);
            speedPopup = new ChoiceGrabTicketSpeedPopup(grabTrainSubmitActivity, contentView);
            speedPopup.listener = this::selectSpeed;
        }

        List<TrainDetail.SpeedInfo> modelList = new ArrayList<>();
        for (int i = 0; i < mPresenter.passengers.size(); i++) {
            TrainDetail.SpeedInfo model = mPresenter.passengers.get(i).copy();
            boolean check = mPresenter.selectedSpeedItem != null && model.getProductNo().equals(mPresenter.selectedSpeedItem.getProductNo());
            model.setChecked(check);
            modelList.add(model);
        }
        // The presenter list is refilled in place, so the popup's speedList and an adapter built
        // on it earlier keep pointing to the same list.
        mPresenter.passengers.clear();
        mPresenter.passengers.addAll(modelList);
        speedPopup.speedList = mPresenter.passengers;
        // The adapter is created once; on later calls notifyDataSetChanged redraws the refilled
        // list.
        if (speedPopup.speedAdapter == null) {
            speedPopup.speedAdapter = new ChoiceGrabTicketSpeedAdapter(speedPopup.speedList);
            speedPopup.speedListView.setAdapter(speedPopup.speedAdapter);
        } else {
            speedPopup.speedAdapter.notifyDataSetChanged();
        }
        if (speedPopup.isShowing())
            speedPopup.dismiss();
        speedPopup.showAtLocation(mDataBinding.getRoot(), Gravity.TOP, 0, 0);
    }

    /**
     * Stores the choice, shows its name, and replaces every entry with a copy that is checked only
     * when its product number matches. The popup shows these flags when choiceSpeed next refreshes
     * the adapter.
     */
    private void selectSpeed(TrainDetail.SpeedInfo model) {
        mPresenter.selectedSpeedItem = model;
        mDataBinding.grabTicketSubmitSpeed.setRightText(model.getName());
        if (mPresenter.passengers != null && mPresenter.passengers.size() > 0) {
            for (int i = 0; i < mPresenter.passengers.size(); i++) {
                TrainDetail.SpeedInfo info = mPresenter.passengers.get(i).copy();
                info.setChecked(model.getProductNo().equals(mPresenter.passengers.get(i).getProductNo()));
                mPresenter.passengers.set(i, info);
            }
        }
    }

    /**
     * Flips the flag and swaps the checkbox icon to match.
     */
    private void toggleAgreement(){
        agreementChecked = !agreementChecked;
        mDataBinding.iconGrabAgreement.setImageResource(agreementChecked ? R.mipmap.icon_checked : R.mipmap.ticket_icon_check_normal);

    }

    /**
     * Builds one map per passenger. Every child gets the card type and number of the first adult
     * in the list. With adult card X and one child, both maps carry X; if there is no adult,
     * children get empty strings, and the check below rejects the order.
     */
    private void submitOrder(){
        List<Passenger> contactModels = mDataBinding.grabTicketSubmitAddPassenger.getContactModels();
        List<Map<String, Object>> passengerList = new ArrayList<>();
        String adultCardNo = "";
        String adultCardType = "";
        for (Passenger passenger : contactModels) {
            if (passenger.getPassengerType() == PassengerType.ADULT) {
                adultCardNo = passenger.getCardInfo().getCardNo();
                adultCardType = passenger.getCardInfo().getCardType().getCode();
                break;
            }
        }
        if (contactModels.size() > 0) {
            for (Passenger passenger : contactModels) {
                Map<String, Object> map = new HashMap<>(7);
                map.put("passengerId", passenger.getPassengerId());
                map.put("passengerType", passenger.getTypeCode());
                map.put("passengerName", passenger.getName());
                // 儿童乘客使用成人的证件信息
                map.put("cardType", passenger.getPassengerType() == PassengerType.CHILD ? adultCardType : passenger.getCardInfo().getCardType().getCode());
                map.put("cardNo", passenger.getPassengerType() == PassengerType.CHILD ? adultCardNo : passenger.getCardInfo().getCardNo());
                // Every passenger is sent with these same fixed birthday and sex values.
                map.put("birthday", "0001-01-01 00:00:00");
                map.put("sex", "M");
                passengerList.add(map);
            }
        }
        // Checks run in this order: at least one passenger, an adult whenever a child is present,
        // a non-empty phone, a valid mobile number, the agreement ticked. The speed product is
        // checked in bookTicket.
        if (passengerList.size() > 0){
            boolean hasAdult = false;
            boolean hasChild = false;
            for (Map<String, Object> item : passengerList) {
                // Only a passenger with the adult type code counts as an adult here.
                if (Objects.equals(item.get("passengerType"), PassengerType.CHILD.getCode())) {
                    hasChild = true;
                } else if (Objects.equals(item.get("passengerType"), PassengerType.ADULT.getCode())) {
                    hasAdult = true;
                }
            }
            // A list that has children but no passenger with the adult type code is rejected with
            // the child-needs-adult popup.
            if (hasChild && !hasAdult) {
                showPopup(mContext.getString(R.string.child_need_adult));
                return;
            }
            String phone = mDataBinding.grabTicketSubmitAddPhone.getInputText();
            if (TextUtil.isEmptyString(phone)){
                toast("请完善抢票信息");
                return;
            }
            if (!TextUtil.isMobileNum(phone)){
                toast("请输入正确的手机号码");
                return;
            }
            if (!agreementChecked){
                toast("请阅读并确认协议须知");
                return;
            }
            // bookTicket still rejects the order when no speed product is chosen.
            bookTicket(phone, passengerList);
            return;
        }
        // Reached only when no passengers were chosen.
        showPopup("请完善抢票信息");
    }

    /**
     * Needs a chosen speed product, a loaded trainDetail, and a non-empty seatList. The main seat
     * class is the first seat's, and all seat classes, that first one included, also go into
     * auxSeatClass.
     */
    private void bookTicket(String phone, List<Map<String, Object>> passengerList) {
        if (mPresenter.selectedSpeedItem == null) {
            showPopup("请完善抢票信息");
            return;
        }
        HashMap<String, Object> map = new HashMap<>(18);
        // trainNo, drvDate and the stations come from the loaded train detail, while the grab
        // stations come from the train passed in through the bundle.
        TrainDetail.ShiftInfo shiftInfo = mPresenter.trainDetail.getShiftInfo();
        map.put("trainNo", shiftInfo.getTrainNo());
        map.put("drvDate", mPresenter.trainDetail.getShiftInfo().getDrvDate());
        map.put("seatClass", mPresenter.seatList.get(0).getSeatClass().getCode());
        map.put("fromStationNo", shiftInfo.getFromStationNo());
        map.put("toStationNo", shiftInfo.getToStationNo());
        map.put("contactPhone", phone);
        map.put("orderType", "1");
        map.put("journeyType", "1");
        map.put("acceptNoSeat", "1");
        String accountNo = mPresenter.trainDetail.getAccountInfo().getAccountNo();
        // The account number is only sent when the detail carries a non-empty one.
        if (!TextUtil.isEmptyString(accountNo)) {
            map.put("accountNo", accountNo);
        }
        map.put("passengers", passengerList);
        StringBuilder trainNos = new StringBuilder();
        for (TrainResult.TrainInfo info : mPresenter.auxTrains) {
            trainNos.append(",");
            trainNos.append(info.getTrainNo());
        }
        // The leading comma is stripped only when more than the comma is present: G3 and G5 give
        // ",G3,G5" and then "G3,G5"; no auxiliary trains give "".
        map.put("auxTrainNo", trainNos.length() > 1 ? trainNos.substring(1, trainNos.length()) : trainNos.toString());
        StringBuilder seatClasses = new StringBuilder();
        List<TrainShiftSeatInfo> seats = mPresenter.seatList;
        if (seats != null && seats.size() > 0) {
            for (TrainShiftSeatInfo info : mPresenter.seatList) {
                seatClasses.append(",");
                seatClasses.append(info.getSeatClass().getCode());
            }
            if (seatClasses.length() > 0) {
                seatClasses = new StringBuilder(seatClasses.substring(1, seatClasses.length()));
            }
        }
        map.put("auxSeatClass", seatClasses.toString());
        StringBuilder ticketTimes = new StringBuilder();
        List<TrainDateInfo> dates = mPresenter.selectedDates;
        if (dates != null && dates.size() > 0) {
            for (TrainDateInfo info : mPresenter.selectedDates) {
                ticketTimes.append(",");
                ticketTimes.append(info.getDateString());
            }
            if (ticketTimes.length() > 0) {
                ticketTimes = new StringBuilder(ticketTimes.substring(1, ticketTimes.length()));
            }
        }
        map.put("auxTicketTime", ticketTimes.toString());
        TrainDetail.SpeedInfo speedInfo = mPresenter.selectedSpeedItem;
        map.put("speedProductNo", speedInfo == null ? "" : speedInfo.getProductNo());
        map.put("grabCloseTime", "");
        map.put("grabFromStationNo", mPresenter.selectedTrain.getFromStationNo());
        map.put("grabToStationNo", mPresenter.selectedTrain.getToStationNo());
        // The request map goes to the model, and BookTrainCallBack receives the reply together
        // with the presenter.
        mPresenter.mModel.bookTrainTicket(map, new BookTrainCallBack(mPresenter));
    }

    /**
     * Back closes the open speed popup first and only finishes the activity on a second press.
     * Every key returns true, so no key event reaches the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean hasShowPop = false;
            if (speedPopup != null && speedPopup.isShowing()){
                speedPopup.dismiss();
                hasShowPop = true;
            }
            if (!hasShowPop)
                finish();
        }

        return true;
    }

    /**
     * Branches are tested in order and the first match wins; some match on requestCode and others
     * on resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {

                    // The picked contact's first row is read by queryPhoneNumber, and the cursor
                    // is closed right after.
                    cursor.moveToFirst();

                    String phone = queryPhoneNumber(cursor);
                    cursor.close();

                    // An empty or non-mobile number leaves the field unchanged and shows the hint
                    // popup.
                    if (TextUtil.isMobileNum(phone)) {
                        mDataBinding.grabTicketSubmitAddPhone.setInputText(phone);
                    } else {
                        showPopup(getResources().getString(R.string.train_hint_input_right_phone));

                    }


                }
            }
        }else if(resultCode == PageType.TRAIN_PASSENGER_CHOICE.getCode()){

            if(data == null)
                return ;
            // The chosen account returned by the passenger picker is kept as selectedAccount, and
            // details are reloaded with it.
            mPresenter.selectedAccount = (TrainDetail.AccountInfo)data.getExtras().getSerializable("mobileTicketInfo");

            // The returned list replaces the passengers shown in the widget before details are
            // reloaded.
            List<Passenger> models = (List<Passenger>) data.getExtras().getSerializable("choiceList");
            mDataBinding.grabTicketSubmitAddPassenger.setContactData(models);

            mPresenter.loadTrainDetail();
        }else if(requestCode == PageType.TRAIN_PASSENGER_LOGIN.getCode()){
            mPresenter.loadUserPhone();
            // After a login both the phone prefill and the train details are reloaded.
            mPresenter.loadTrainDetail();
        }else if(resultCode == PageType.TRAIN_SHIFT_DETAIL_CHILD.getCode()){

            // Nothing is added when the reply holds no "passengerData".
            Passenger passenger = (Passenger)data.getSerializableExtra("passengerData");
            if(passenger == null)
                return ;

            addChildFromNative(passenger, mDataBinding.grabTicketSubmitAddPassenger.getContactModels());
        }else if(resultCode == PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getCode()){

            AddPassengerResult result = (AddPassengerResult)data.getSerializableExtra("passengerData");
            if(result == null)
                return ;

            addChildFromOthers(result, mDataBinding.grabTicketSubmitAddPassenger.getContactModels());
        }else if(resultCode == 5){

            if(data == null || data.getExtras() == null)
                return ;

            // The login result is turned into an account marked as bound and becomes
            // selectedAccount, so later openPassengerPicker calls skip the login redirect.
            Login12306Result result = (Login12306Result) data.getExtras().getSerializable("data");
            if(result == null)
                return ;

            TrainDetail.AccountInfo account = new TrainDetail.AccountInfo();
            account.setUserName(result.getUserName());
            account.setAccountNo(result.getAccountNo());
            account.setBound(YesNo.TRUE);
            account.setPhone(result.getPhone());
            mPresenter.selectedAccount = account;
            mPresenter.loadTrainDetail();

        }
    }

    /**
     * Returns "" when the contact has no phone. Otherwise it looks up the phone rows for the
     * contact's "_id" and keeps the last row's "data1" value, then removes dashes and spaces:
     * "123-456 78" becomes "12345678".
     */
    private String queryPhoneNumber(Cursor cursor) {
        String phone = "";
        if (cursor.getInt(cursor.getColumnIndex("has_phone_number")) > 0) {
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "contact_id=?", new String[]{contactId}, null);
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                // 取该联系人的最后一个号码
                while (!phoneCursor.isAfterLast()) {
                    phone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                    phoneCursor.moveToNext();
                }
                if (!phoneCursor.isClosed()) {
                    phoneCursor.close();
                }
            }
        }
        return phone.replace("-", "").replace(" ", "");
    }

    /**
     * Takes the card type from the first passenger whatever that passenger's type is. The card
     * number is replaced with a pickup note naming that passenger. An empty list shows the
     * child-needs-adult popup and adds nothing.
     */
    private void addChildFromNative(Passenger passenger, List<Passenger> contactModels) {
        CardType cardType = null;
        String cardNo = null;
        // 儿童使用第一位乘客的证件取票
        for (Passenger first : contactModels) {
            cardType = first.getCardInfo().getCardType();
            cardNo = "请使用" + first.getName() + "的证件取票";
            break;
        }
        if (cardType == null) {
            showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        List<Passenger.CardInfo> cardList = new ArrayList<>();
        cardList.add(new Passenger.CardInfo(cardType, cardNo));
        passenger.setCardList(cardList);
        notifyAddChild(passenger);
    }

    /**
     * Works like addChildFromNative, but first builds a child Passenger from the returned name and
     * passenger id.
     */
    private void addChildFromOthers(AddPassengerResult result, List<Passenger> contactModels) {
        CardType cardType = null;
        String cardNo = null;
        for (Passenger first : contactModels) {
            cardType = first.getCardInfo().getCardType();
            cardNo = "请使用" + first.getName() + "的证件取票";
            break;
        }
        if (cardType == null) {
            showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        Passenger passenger = new Passenger();
        passenger.setName(result.getName());
        passenger.setPassengerType(PassengerType.CHILD);
        passenger.setPassengerId(result.getPassengerId());
        List<Passenger.CardInfo> cardList = new ArrayList<>();
        cardList.add(new Passenger.CardInfo(cardType, cardNo));
        passenger.setCardList(cardList);
        notifyAddChild(passenger);
    }

    /**
     * Shows totalPrice after TextUtil.subZeroAndDot with a "¥" prefix, shows the chosen speed's
     * name again if there is one, and refreshes the header with the shift info and the first
     * selected date.
     */
    @Override
    public void notifyTrainDetail() {
        String code = TextUtil.subZeroAndDot(mPresenter.totalPrice);
        String pricess = "¥" + code;
        mDataBinding.trainGrabService.setText(pricess);
        TrainDetail.SpeedInfo speedInfo = mPresenter.selectedSpeedItem;
        if (speedInfo != null)
            mDataBinding.grabTicketSubmitSpeed.setRightText(speedInfo.getName());

        mDataBinding.grabTicketSubmitInfo.setShiftData(mPresenter.trainDetail.getShiftInfo(), mPresenter.selectedDates.get(NO_VALUE).getDateString());

    }

    /**
     * Children built by addChildFromNative and addChildFromOthers reach the passenger widget
     * through this method.
     */
    @Override
    public void notifyAddChild(Passenger passenger) {
        mDataBinding.grabTicketSubmitAddPassenger.addPassenger(passenger);
    }

    /**
     * Passes the pay token, order number and jump flag to customStartSingleWeb, the same method
     * the agreement links call.
     */
    @Override
    public void notifyToPay(String payToken, String orderNo, String needJump) {

        customStartSingleWeb(payToken,orderNo,needJump);
    }

    /**
     * Opens the native pay screen for the order and tags it with the GRAB_ORDER_SUBMIT page type.
     */
    @Override
    public void notifyToNativePay(String orderNo) {
        Intent intent = new Intent(mContext, TrainPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", PageType.GRAB_ORDER_SUBMIT.getCode());
        customStartSingleActivity(intent);
    }


    /**
     * Fills the phone field with the phone that loadUserPhone produced.
     */
    @Override
    public void notifyUserPhone(String phone) {
        mDataBinding.grabTicketSubmitAddPhone.setInputText(phone);
    }

    // 将"(优先)"标记为灰色
    private SpannableStringBuilder dealWithAdult(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (text.contains("(优先)")) {
            int indexOf = text.indexOf("(优先)");
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ticket_grey_1)),
                    indexOf, indexOf + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Runs once: the listener removes itself first, so setting the new text does not trigger it
     * again.
     */
    public final class ShiftTextWrapListener implements ViewTreeObserver.OnGlobalLayoutListener{

        @Override
        public void onGlobalLayout() {

            mDataBinding.grabTicketSubmitShift.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Reflows the train text to the view's width; an empty result keeps the text set in
            // initCreate.
            String result = AutoSplitTextView.splitText(mDataBinding.grabTicketSubmitShift);

            if (!TextUtil.isEmptyString(result))
                mDataBinding.grabTicketSubmitShift.setText(dealWithAdult(result));

        }
    }

}
