/*
 * Edits an existing adult passenger. create fills the form from the intent's "bundle" extra,
 * registerResultReceiver enables or greys the submit button as the name, card number and birthday
 * fields change, and showExpirePopup validates the form on click and sends it through
 * NetTicket.updatePassengerV2. The passenger loaded in create supplies the rider number, group
 * number and self flag for that request, so it must be set before submit. On a successful reply
 * the activity returns result code 1 with an empty intent and finishes.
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

/**
 * 修改成人乘车人
 */
public class UpdateTicketPassengerAdult extends BaseActivity {
    /**
     * Form view that holds the name, card number, phone, ID type and birthday inputs; ButterKnife
     * binds it from the layout.
     */
    @BindView(R.id.input_update_ticket_passenger_adult)
    AdultTicketPassengerView inputView;
    /**
     * Submit button; it starts disabled and only the text-change subscriptions turn it back on.
     */
    @BindView(R.id.click_update_ticket_passenger_adult)
    TextView clickAddView;
    /**
     * Passenger being edited, read from the "contact" parcelable; its rider number, group number
     * and self flag are sent back unchanged in the update request.
     */
    private TicketPassengerModel passenger;
    /**
     * ID types the caller allows; a missing or empty list leaves the form view's own type choices
     * in place.
     */
    private List<IdType> limitTypes;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.update_ticket_passenger_adult);
        // Binding must follow setContentView so the annotated fields exist before the code below
        // uses them.
        ButterKnife.bind(this);
        initStatusBar();

        // Greyed and unclickable until a text listener sees a complete form.
        clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
        clickAddView.setClickable(false);

        // Subscribing before setData means any text setData writes into the fields also flows
        // through the text-change streams and can enable the button.
        registerResultReceiver();

        // Without the "bundle" extra the form stays empty and passenger stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            passenger = bundle.getParcelable("contact");
            limitTypes = (List<IdType>) bundle.getSerializable("limit");
            if (limitTypes != null && limitTypes.size() > 0) {
                inputView.setTypes(limitTypes);
            }
            if (passenger != null) {
                inputView.setData(passenger);
            }
        }
    }

    private void registerResultReceiver() {
        // Name stream: each burst of edits is debounced to its last value after 50 ms, mapped to
        // "" when the field is empty, and handled on the main thread because the handler changes
        // views.
        RxTextView.textChanges(inputView.getInputNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence text) {
                        // Checks the live field rather than the emitted text, so a cleared field
                        // always maps to "".
                        return TextUtil.isEmptyString(inputView.getInputNameView().getText().toString()) ? "" : text.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String name) {
                        updateAddButtonByName(name);
                    }

                    // The button is enabled only when both name and card number are filled and
                    // either the type is ID_CARD (the birthday then comes from the number) or a
                    // birthday has been chosen. For example, a name and a passport number with no
                    // birthday leave it disabled.
                    private void updateAddButtonByName(String name) {
                        if (!TextUtil.isEmptyString(name) && !TextUtil.isEmptyString(inputView.getInputCardNoView().getText().toString())) {
                            if (inputView.getIdType() == IdType.ID_CARD || !TextUtil.isEmptyString(inputView.getChoiceBirthday())) {
                                clickAddView.setBackgroundResource(R.drawable.selector_blue);
                                clickAddView.setClickable(true);
                            } else {
                                clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                                clickAddView.setClickable(false);
                            }
                        } else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // Card number stream, using the same debounce, map and main-thread pipeline as the name
        // stream.
        RxTextView.textChanges(inputView.getInputCardNoView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence name) {
                        return TextUtil.isEmptyString(inputView.getInputCardNoView().getText().toString()) ? "" : name.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cardNo) {
                        updateAddButtonByCardNo(cardNo);
                    }

                    // Same rule as the name check with the two fields swapped, so whichever field
                    // changed last decides the button state.
                    private void updateAddButtonByCardNo(String cardNo) {
                        if (!TextUtil.isEmptyString(cardNo) && !TextUtil.isEmptyString(inputView.getInputNameView().getText().toString())) {
                            if (inputView.getIdType() == IdType.ID_CARD || !TextUtil.isEmptyString(inputView.getChoiceBirthday())) {
                                clickAddView.setBackgroundResource(R.drawable.selector_blue);
                                clickAddView.setClickable(true);
                            } else {
                                clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                                clickAddView.setClickable(false);
                            }
                        } else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // Birthday stream; its map blanks the value whenever the card number field is empty.
        RxTextView.textChanges(inputView.getChoiceBirthdayView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence birthday) {
                        return TextUtil.isEmptyString(inputView.getInputCardNoView().getText().toString()) ? "" : birthday.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String birthday) {
                        updateAddButtonByBirthday(birthday);
                    }

                    private void updateAddButtonByBirthday(String birthday) {
                        // This check does not look at the ID type. A birthday containing "-" plus
                        // a non-empty name and card number is enough, so "1990-05-01" enables the
                        // button.
                        if (!TextUtil.isEmptyString(birthday) && birthday.contains("-") && !TextUtil.isEmptyString(inputView.getInputNameView().getText().toString()) && !TextUtil.isEmptyString(inputView.getInputCardNoView().getText().toString())) {
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        } else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // Every click runs the full validation in showExpirePopup before any request is made.
        RxView.clicks(clickAddView)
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
    }

    /**
     * Validates in this order: name present, name format, card number present, type-specific card
     * rules, phone, birthday. The first failure shows a toast and returns without sending
     * anything.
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

        String cardNo = inputView.getInputCardNumber();
        if (TextUtil.isEmptyString(cardNo)) {
            Toast.showShortToast(this, R.string.toast_card_number_is_null);
            return;
        }

        IdType idType = inputView.getIdType();
        if (idType == IdType.ID_CARD) {
            // ID card numbers must be exactly 18 characters and pass isCardNumber; a 17-character
            // number is rejected here.
            if (cardNo.length() != 18 || !TextUtil.isCardNumber(cardNo)) {
                Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
                return;
            }
        } else if (idType == IdType.PASSPORT) {
            // Passport numbers need at least 2 characters; any other ID type skips card-number
            // checks.
            if (cardNo.length() < 2 || !TextUtil.isCardNumber(cardNo)) {
                Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
                return;
            }
        }

        String phone = inputView.getInputPhone();
        // Phone is optional; only a non-empty value is checked with isMobileNum.
        if (!TextUtil.isEmptyString(phone) && !TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
            return;
        }

        String birthday = inputView.getBirthdayStr();
        // For ID_CARD the birthday is rebuilt from characters 6 to 13 of the number, replacing any
        // chosen date. For example, if those characters are 19900501, the birthday becomes
        // 1990-05-01.
        if (idType == IdType.ID_CARD) {
            birthday = cardNo.substring(6, 10) + "-" +
                    cardNo.substring(10, 12) + "-" +
                    cardNo.substring(12, 14);
        } else {
            // Every other ID type must have a chosen birthday.
            if (TextUtil.isEmptyString(birthday)) {
                Toast.showShortToast(this, R.string.toast_birthday_is_null);
                return;
            }
        }

        MobclickAgent.onEvent(this, Count.Count_Own_Contact_Add_Submit);
        Map<String, String> map = new HashMap<>();
        // From here on the code reads passenger, so submitting relies on create having loaded the
        // "contact" extra.
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("passengerNo", passenger.getRiderNo());
        map.put("name", name);
        map.put("phone", phone);
        map.put("cardNo", cardNo);
        map.put("groupNo", passenger.getGroupNo());
        map.put("self", passenger.getSelf().getValue());
        // cardType takes the train-side code of the selected ID type, while passengerType is
        // always ADULT on this screen.
        map.put("cardType", idType.getTrainType());
        map.put("birthday", birthday);
        map.put("passengerType", TicketPassengerType.ADULT.getType());
        NetTicket.updatePassengerV2(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                onPassengerUpdated((BaseTrainResult) result);
            }

            private void onPassengerUpdated(BaseTrainResult data) {
                // Only a succeeded result closes the screen with result code 1; on failure the
                // form stays open and nothing else happens here.
                if (data.isSucceed()) {
                    Intent intent = new Intent();
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }


}
