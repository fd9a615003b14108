/*
 * Collects an adult passenger's name, ID type, card number, optional phone and birthday from an
 * AdultTicketPassengerView and posts them as a new passenger. Three debounced text-change streams
 * keep the add button grey and unclickable until the required fields hold text. A click stream
 * then runs submitPassenger, which checks each field in turn, stops at the first failure with a
 * toast and otherwise sends the form through NetTicket. When the reply succeeds, the hosting
 * AddTicketPassenger activity gets result code 1 and finishes, so the fragment must be hosted by
 * that activity.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.fragment.BaseFragment;
import com.caltevan.ticket.ui.widget.view.AdultTicketPassengerView;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddTicketPassengerAdult extends BaseFragment {

    /**
     * Host activity captured in createView. It is used for toasts and analytics, and after a
     * successful add it is cast to AddTicketPassenger to set the result and finish.
     */
    private       Context                    activity;
    @BindView(R.id.input_add_ticket_passenger_adult)
    AdultTicketPassengerView         inputView;
    @BindView(R.id.click_add_ticket_passenger_adult)
    TextView  clickAddView;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View views = inflater.inflate(R.layout.fragment_ticket_add_passenger_adult,container,false);
        ButterKnife.bind(this,views);
        // The button starts disabled; only the text listeners set up next can enable it.
        clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
        clickAddView.setClickable(false);
        setupListeners();
        // The "limit" argument is read as a raw list and, when it is non-empty, is passed to the
        // input view both as the allowed types and as data. A null or empty list leaves the view's
        // defaults. getArguments() must be non-null here, so the fragment needs an arguments
        // bundle even when no limit applies.
        List list = (List) getArguments().getSerializable("limit");
        if (list!=null && list.size()>0){
            inputView.setTypes(list);
            inputView.setData(list);
        }
        return views;
    }


    /**
     * 监听输入状态
     */
    private void setupListeners() {
        // 监听姓名
        RxTextView.textChanges(inputView.getInputNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    // Passes the typed name through unchanged, or "" when the field is empty.
                    // Because of the debounce, a burst of keystrokes is checked once, 50 ms after
                    // the last one.
                    @Override
                    public String call(CharSequence charSequence) {
                        String targetName = inputView.getInputNameView().getText().toString();
                        if (!TextUtil.isEmptyString(targetName)){
                            return charSequence.toString();
                        }else {
                            return "";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    // Runs on the main thread because of the observeOn above; debounce alone
                    // delivers on a background scheduler, and view updates must happen on the main
                    // thread.
                    @Override
                    public void call(String text) {
                        // Enables the button only when the name and card number are non-empty and
                        // either the type is ID_CARD or a birthday has been chosen. For example, a
                        // passport entry with a name and number but no birthday stays disabled.
                        // Each listener reads the other fields' current text, so the field that
                        // changed last decides the button state.
                        if (!TextUtil.isEmptyString(text)
                                && !TextUtil.isEmptyString(inputView.getInputCardNoView().getText().toString())
                                && (inputView.getIdType() == IdType.ID_CARD ||
                                !TextUtil.isEmptyString(inputView.getChoiceBirthday()))){
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        }else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // 监听证件号码
        RxTextView.textChanges(inputView.getInputCardNoView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        String targetName = inputView.getInputCardNoView().getText().toString();
                        if (!TextUtil.isEmptyString(targetName)){
                            return charSequence.toString();
                        }else {
                            return "";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        // Same rule as the name listener, triggered by card-number edits instead.
                        if (!TextUtil.isEmptyString(text)
                                && !TextUtil.isEmptyString(inputView.getInputNameView().getText().toString())
                                && (inputView.getIdType() == IdType.ID_CARD ||
                                !TextUtil.isEmptyString(inputView.getChoiceBirthday()))){
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        }else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // 监听生日
        RxTextView.textChanges(inputView.getChoiceBirthdayView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        // The pass-through here depends on the card-number field, not the birthday
                        // field: with an empty card number the birthday text becomes "" and the
                        // button is disabled.
                        String targetName = inputView.getInputCardNoView().getText().toString();
                        if (!TextUtil.isEmptyString(targetName)){
                            return charSequence.toString();
                        }else {
                            return "";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        // Unlike the other two checks, this one does not look at the ID type: any
                        // non-empty birthday together with a name and card number enables the
                        // button.
                        if (!TextUtil.isEmptyString(text)
                                && !TextUtil.isEmptyString(inputView.getInputNameView().getText().toString())
                                &&  !TextUtil.isEmptyString(inputView.getInputCardNoView().getText().toString())){
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        }else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });


        /**添加人**/
        RxView.clicks(clickAddView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each click runs the full validation; the button's clickable flag is the
                        // only gate before it.
                        submitPassenger();
                    }
                });
    }


    /**
     * 提交之前验证参数是否规范
     */
    private void submitPassenger(){
        // The checks run in this order and return after the first failing toast, so the user sees
        // one error at a time: empty name, name format, empty card number, card format for the
        // type, phone format, then missing birthday.
        String name = inputView.getInputName();
        if (TextUtil.isEmptyString(name)){
            Toast.showShortToast(activity, R.string.toast_name_is_null);
            return;
        }
        if (!TextUtil.isName(name)){
            Toast.showShortToast(activity, R.string.toast_name_is_wrong);
            return;
        }
        String cardNo = inputView.getInputCardNumber();
        if (TextUtil.isEmptyString(cardNo)){
            Toast.showShortToast(activity, R.string.toast_card_number_is_null);
            return;
        }
        IdType idType = inputView.getIdType();
        // ID_CARD requires exactly 18 characters that also pass isCardNumber, so a 15-character
        // number is rejected here.
        if (idType== IdType.ID_CARD && (cardNo.length()!=18 || !TextUtil.isCardNumber(cardNo))){
            Toast.showShortToast(activity, R.string.toast_card_number_is_wrong);
            return;
        }
        // PASSPORT requires isCardNumber and at least two characters; other ID types are only
        // required to be non-empty.
        if (idType == IdType.PASSPORT && ( !TextUtil.isCardNumber(cardNo) || cardNo.length()<2)){
            Toast.showShortToast(activity, R.string.toast_card_number_is_wrong);
            return;
        }
        String phone = inputView.getInputPhone();
        // The phone is optional: only a non-empty value is format-checked.
        if (!TextUtil.isEmptyString(phone)){
            if (!TextUtil.isMobileNum(phone)){
                Toast.showShortToast(activity, R.string.toast_phone_is_wrong);
                return;
            }
        }
        String birthday = inputView.getBirthdayStr();
        // A birthday is required for every type except ID_CARD; for ID_CARD, whatever the view
        // returns is still sent.
        if (idType != IdType.ID_CARD){
            if (TextUtil.isEmptyString(birthday)){
                Toast.showShortToast(activity, R.string.toast_birthday_is_null);
                return;
            }
        }
        // The analytics event is recorded once validation passes and before the request, so it
        // counts submissions, not successful additions.
        MobclickAgent.onEvent(activity, Count.Count_Own_Contact_Add_Submit);
        // passengerType is always ADULT here, and cardType carries the train-side code of the
        // chosen IdType.
        Map<String, String> map = new HashMap<>();
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("name", name);
        map.put("phone", phone);
        map.put("cardNo", cardNo);
        map.put("cardType", idType.getTrainType());
        map.put("birthday", birthday);
        map.put("passengerType", TicketPassengerType.ADULT.getType());
        NetTicket.addPassenger(map, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                // 添加成功，返回结果并关闭页面
                if (result.isSucceed()){
                    // Only a succeeding result reaches this point. Result code 1 with an empty
                    // intent reports the addition to the host's caller; on failure the form stays
                    // open with the entered values.
                    Intent intent = new Intent();
                    ((AddTicketPassenger)activity).setResult(1, intent);
                    ((AddTicketPassenger)activity).finish();
                }
            }
        });
    }


    public void hideSoftInput(){
        // Delegates to the input view, so the host can dismiss the keyboard without touching the
        // fragment's views.
        inputView.hideInput();
    }
}
