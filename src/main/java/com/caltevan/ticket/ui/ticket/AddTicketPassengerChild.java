/*
 * Collects a child passenger's name and ID-card number from a TicketChildPassengerView and posts
 * them as a new passenger. Two debounced text streams keep the submit button disabled until both
 * fields hold text. A click runs submitPassenger, which validates the fields, derives the birthday
 * from the ID number and sends the form through NetTicket. On success it sets result code 1 on the
 * hosting AddTicketPassenger and finishes it. The ID type is fixed to ID_CARD and the phone is
 * sent empty.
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
import com.caltevan.ticket.ui.widget.TicketChildPassengerView;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddTicketPassengerChild extends BaseFragment {

    @BindView(R.id.click_ticket_add_passenger_child)
    TextView addView;

    @BindView(R.id.input_ticket_add_passenger_child)
    TicketChildPassengerView inputView;
    /**
     * Host activity taken in createView, used for toasts and analytics, and cast to
     * AddTicketPassenger after a successful add.
     */
    private  Context activity;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View views = inflater.inflate(R.layout.fragment_ticket_add_passenger_child,container,false);
        ButterKnife.bind(this,views);
        setupListeners();
        return views;
    }


    /**
     * 监听页面
     */
    private void setupListeners() {
        // The button is disabled first, so it can only be enabled by the text listeners below.
        addView.setBackgroundResource(R.drawable.shape_blue_unclick);
        addView.setClickable(false);

        //点击提交
        RxView.clicks(addView).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitPassenger();
            }
        });

        // 姓名改变
        RxTextView.textChanges(inputView.getInputNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    // Forwards the name text, or "" when the field is empty, once 50 ms pass
                    // without further edits.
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
                    @Override
                    public void call(String text) {
                        // Runs on the main thread because of the observeOn; the button is enabled
                        // only when both the name and the card number are non-empty.
                        if (!TextUtil.isEmptyString(text)
                                && !TextUtil.isEmptyString(inputView.getInputCardNo())){
                            addView.setBackgroundResource(R.drawable.selector_blue);
                            addView.setClickable(true);
                        }else {
                            addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            addView.setClickable(false);
                        }
                    }
                });

        // 证件号改变
        RxTextView.textChanges(inputView.getInputCardNoView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        String targetName = inputView.getInputCardNo();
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
                        // Mirror of the name check, driven by card-number edits.
                        if (!TextUtil.isEmptyString(text)
                                && !TextUtil.isEmptyString(inputView.getInputName())){
                            addView.setBackgroundResource(R.drawable.selector_blue);
                            addView.setClickable(true);
                        }else {
                            addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            addView.setClickable(false);
                        }
                    }
                });
    }


    private void submitPassenger(){
        // The checks run in this order: name present, name format, card number present, then 18
        // characters passing isCardNumber. The first failure shows a toast and returns.
        String name = inputView.getInputName();
        if (TextUtil.isEmptyString(name)){
            Toast.showShortToast(activity, R.string.toast_name_is_null);
            return;
        }
        if (!TextUtil.isName(name)){
            Toast.showShortToast(activity, R.string.toast_name_is_wrong);
            return;
        }
        String cardNo = inputView.getInputCardNo();
        if (TextUtil.isEmptyString(cardNo)){
            Toast.showShortToast(activity, R.string.toast_card_number_is_null);
            return;
        }
        // Children are accepted only with an ID card, so the type is fixed instead of being read
        // from the view.
        IdType idType = IdType.ID_CARD;
        // The 18-character requirement also keeps the birthday substrings below within range.
        if (cardNo.length()!=18 || !TextUtil.isCardNumber(cardNo)){
            Toast.showShortToast(activity, R.string.toast_card_number_is_wrong);
            return;
        }

        MobclickAgent.onEvent(activity, Count.Count_Own_Contact_Add_Submit);
        Map<String, String> map = new HashMap<>();
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("name", name);
        map.put("phone", "");
        map.put("cardNo", cardNo);
        // The birthday sent below is built from the characters at indices 6 to 13 of the number.
        // For example, if those characters are 20150309, the value sent is 2015-03-09.
        map.put("cardType", idType.getTrainType());
        // 身份证号中获取生日
        map.put("birthday", cardNo.substring(6,10) + "-" + cardNo.substring(10, 12) + "-"
                + cardNo.substring(12, 14));
        // passengerType is always CHILD here.
        map.put("passengerType", TicketPassengerType.CHILD.getType());
        NetTicket.addPassenger(map, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                // Only a succeeding result closes the page; on failure the form stays as entered.
                if (result.isSucceed()){
                    Intent intent = new Intent();
                    ((AddTicketPassenger)activity).setResult(1, intent);
                    ((AddTicketPassenger)activity).finish();
                }
            }
        });
    }


    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        // Delegates to the input view so the host activity can dismiss the keyboard.
        inputView.hideInput();
    }
}
