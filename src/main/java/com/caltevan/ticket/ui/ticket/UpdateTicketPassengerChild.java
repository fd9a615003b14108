/*
 * Edits an existing child passenger. create loads the "contact" passenger into the form,
 * registerResultReceiver enables the submit button once both name and card number are filled, and
 * showExpirePopup validates and posts the update through NetTicket.updatePassengerV2. Child
 * records here always use an 18-character ID card number, and the birthday comes from the stored
 * passenger or else from that number. On success the keyboard is hidden and the activity finishes
 * with result code 1.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.TicketChildPassengerView;
import com.caltevan.ticket.util.SoftInput;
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

/**
 * 修改儿童乘车人
 */
public class UpdateTicketPassengerChild extends BaseActivity {

    /**
     * Form view holding the name and card number inputs.
     */
    @BindView(R.id.input_ticket_update_passenger_child)
    TicketChildPassengerView inputView;

    /**
     * Submit button, greyed until both fields contain text.
     */
    @BindView(R.id.click_ticket_update_passenger_child)
    TextView addView;

    /**
     * Record being edited; it supplies the rider number, group number, self flag and stored
     * birthday for the request.
     */
    private TicketPassengerModel passenger;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.update_ticket_passenger_child);
        ButterKnife.bind(this);
        initStatusBar();

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            passenger = bundle.getParcelable("contact");
            if (passenger != null) {
                inputView.setChildData(passenger);
            }
        }
        // Registered after setChildData, so prefilled text reaches the button logic only through
        // the current value that textChanges emits on subscribe.
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        // Starts disabled; only the two text streams below can enable it.
        addView.setBackgroundResource(R.drawable.shape_blue_unclick);
        addView.setClickable(false);

        // Every click runs the full validation in showExpirePopup before any request.
        RxView.clicks(addView)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        onAddClicked(null);
                    }

                    public void onAddClicked(Void v) {
                        showExpirePopup();
                    }
                });

        // Name stream: debounced by 50 ms, mapped to "" when the field is empty, and handled on
        // the main thread because the handler changes views.
        RxTextView.textChanges(inputView.getInputNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence text) {
                        return TextUtil.isEmptyString(inputView.getInputNameView().getText().toString()) ? "" : text.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String name) {
                        updateAddButtonByName(name);
                    }

                    // Needs only a name and a card number; this form has no ID type or birthday to
                    // check.
                    private void updateAddButtonByName(String name) {
                        if (!TextUtil.isEmptyString(name) && !TextUtil.isEmptyString(inputView.getInputCardNo())) {
                            addView.setBackgroundResource(R.drawable.selector_blue);
                            addView.setClickable(true);
                        } else {
                            addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            addView.setClickable(false);
                        }
                    }
                });

        // Card number stream, using the same pipeline as the name stream.
        RxTextView.textChanges(inputView.getInputCardNoView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence name) {
                        return TextUtil.isEmptyString(inputView.getInputCardNo()) ? "" : name.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cardNo) {
                        updateAddButtonByCardNo(cardNo);
                    }

                    private void updateAddButtonByCardNo(String cardNo) {
                        // Mirrors the name check, so whichever field changed last decides the
                        // button state.
                        if (!TextUtil.isEmptyString(cardNo) && !TextUtil.isEmptyString(inputView.getInputName())) {
                            addView.setBackgroundResource(R.drawable.selector_blue);
                            addView.setClickable(true);
                        } else {
                            addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            addView.setClickable(false);
                        }
                    }
                });
    }

    /**
     * Validates name presence, name format, card presence and card format in that order; the first
     * failure shows a toast and returns.
     */
    private void showExpirePopup() {
        String name = inputView.getInputName();
        if (TextUtil.isEmptyString(name)) {
            Toast.showShortToast(this, R.string.toast_name_is_null);
            return;
        }

        if (!TextUtil.isName(name)) {
            Toast.showShortToast(this, R.string.toast_name_is_wrong);
            return;
        }

        String cardNo = inputView.getInputCardNo();
        if (TextUtil.isEmptyString(cardNo)) {
            Toast.showShortToast(this, R.string.toast_card_number_is_null);
            return;
        }

        // The number must be exactly 18 characters and pass isCardNumber, because cardType is
        // always sent as ID_CARD.
        if (cardNo.length() != 18 || !TextUtil.isCardNumber(cardNo)) {
            Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
            return;
        }

        // A stored birthday is kept. Only an empty one is rebuilt from characters 6 to 13 of the
        // number; for example, if those characters are 20150320, the birthday becomes 2015-03-20.
        String birthday = passenger.getBirthday();
        if (TextUtil.isEmptyString(birthday)) {
            birthday = cardNo.substring(6, 10) + "-" +
                    cardNo.substring(10, 12) + "-" +
                    cardNo.substring(12, 14);
        }

        MobclickAgent.onEvent(this, Count.Count_Own_Contact_Add_Submit);
        Map<String, String> map = new HashMap<>();
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("name", name);
        map.put("cardNo", cardNo);
        // Card type is always ID_CARD and passenger type is always CHILD, and unlike the adult
        // form no phone is sent.
        map.put("cardType", IdType.ID_CARD.getTrainType());
        map.put("passengerType", TicketPassengerType.CHILD.getType());
        map.put("passengerNo", passenger.getRiderNo());
        map.put("groupNo", passenger.getGroupNo());
        map.put("self", passenger.getSelf().getValue());
        map.put("birthday", birthday);
        NetTicket.updatePassengerV2(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                onPassengerUpdated((BaseTrainResult) result);
            }

            private void onPassengerUpdated(BaseTrainResult data) {
                // On success the keyboard is hidden before finishing with result code 1; a failed
                // result leaves the screen open.
                if (data.isSucceed()) {
                    Intent intent = new Intent();
                    hideSoftInput();
                    setResult(1, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Hides the soft keyboard for both input fields.
     */
    public void hideSoftInput() {
        SoftInput.hideSoftInput(this, inputView.getInputNameView());
        SoftInput.hideSoftInput(this, inputView.getInputCardNoView());
    }
}
