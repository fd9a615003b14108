/*
 * Edits an existing adult train passenger whose data arrives as a "data" parcelable extra. The
 * form is filled from that passenger first. Then debounced text watchers on the name, ID number
 * and birthday views enable the Save button only when the required fields hold text. A throttled
 * Save click runs submitPassenger, which checks each field in turn, shows a toast on the first
 * problem and stops there. Otherwise it sends the update request, and on a successful reply it
 * returns a result and closes. The login account number, read once at create, loosens the rule for
 * when Save is enabled.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.entity.train.TrainPassengerUpdate;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.view.AdultPassengerView;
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

public class UpdatePassengerAdult extends BaseActivity {
    @BindView(R.id.input_update_passenger_adult)
    AdultPassengerView inputView;
    @BindView(R.id.click_add_passenger_adult)
    TextView clickAddView;

    /**
     * When this is non-empty, the name and ID number watchers enable Save without requiring an ID
     * card or a birthday.
     */
    private String accountNo;

    /**
     * Set only when the intent carries "data"; submitPassenger reads its passenger id and sex into
     * the request.
     */
    private PassengerModel passenger;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.update_passenger_adult);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();
        // Save starts disabled and unclickable until a text watcher finds the required fields
        // filled.
        clickAddView.setText("保存");
        clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
        clickAddView.setClickable(false);
        // The form is filled before the watchers subscribe; RxTextView.textChanges emits the
        // current text on subscribe, so prefilled data can enable Save right after the debounce.
        registerResultReceiver();
        showExpirePopup();
    }

    private void registerResultReceiver() {
        if (getIntent().hasExtra("data")) {
            passenger = getIntent().getParcelableExtra("data");
            inputView.setData(passenger);
            // The edit analytics event is sent only when passenger data was supplied.
            MobclickAgent.onEvent(this, Count.Count_Train_Edit_Passenger);
        }
    }

    private void showExpirePopup() {
        // debounce waits for 50 ms without a change before emitting, and it emits on a background
        // scheduler, which is why observeOn switches back to the main thread before the button is
        // touched.
        RxTextView.textChanges(inputView.getNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence s) {
                        return filterName(s);
                    }

                    private String filterName(CharSequence s) {
                        // Maps to "" when the name view is empty, otherwise to the emitted text.
                        return TextUtil.isEmptyString(inputView.getNameView().getText().toString()) ? "" : s.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        updateSubmitState(s);
                    }

                    private void updateSubmitState(String s) {
                        // Save is enabled when the name and ID number are both non-empty and any
                        // one of these holds: the account number is non-empty, the ID type is
                        // ID_CARD, or a birthday is entered. For example, a passport holder with
                        // no account number and no birthday stays disabled.
                        if (!TextUtil.isEmptyString(s)
                                && !TextUtil.isEmptyString(inputView.getCodeView().getText().toString())
                                && (!TextUtil.isEmptyString(accountNo)
                                || inputView.getIdType() == IdType.ID_CARD
                                || !TextUtil.isEmptyString(inputView.getInputBirthday()))) {
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        } else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        RxTextView.textChanges(inputView.getCodeView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence s) {
                        return filterCode(s);
                    }

                    private String filterCode(CharSequence s) {
                        // Maps to "" when the ID number view is empty, otherwise to the emitted
                        // text.
                        return TextUtil.isEmptyString(inputView.getCodeView().getText().toString()) ? "" : s.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        updateSubmitState(s);
                    }

                    private void updateSubmitState(String s) {
                        // Same enable rule as the name watcher, with the roles of name and ID
                        // number swapped.
                        if (!TextUtil.isEmptyString(s)
                                && !TextUtil.isEmptyString(inputView.getNameView().getText().toString())
                                && (!TextUtil.isEmptyString(accountNo)
                                || inputView.getIdType() == IdType.ID_CARD
                                || !TextUtil.isEmptyString(inputView.getInputBirthday()))) {
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        } else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // Watches the birthday picker's hint view, so choosing a date re-runs the enable check.
        RxTextView.textChanges(inputView.getChoiceBirthdayView().getHintView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence s) {
                        return filterBirthday(s);
                    }

                    private String filterBirthday(CharSequence s) {
                        // This map checks the ID number view, not the birthday text: an empty ID
                        // number yields "", otherwise the hint text passes through.
                        return TextUtil.isEmptyString(inputView.getCodeView().getText().toString()) ? "" : s.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        updateSubmitState(s);
                    }

                    private void updateSubmitState(String s) {
                        // This rule needs only birthday, name and ID number text, and has no
                        // account or ID-type clause.
                        if (!TextUtil.isEmptyString(s)
                                && !TextUtil.isEmptyString(inputView.getNameView().getText().toString())
                                && !TextUtil.isEmptyString(inputView.getCodeView().getText().toString())) {
                            clickAddView.setBackgroundResource(R.drawable.selector_blue);
                            clickAddView.setClickable(true);
                        } else {
                            clickAddView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            clickAddView.setClickable(false);
                        }
                    }
                });

        // A two-second throttleFirst drops repeat taps, so one save burst sends only one update
        // request.
        RxView.clicks(clickAddView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSubmitClicked(null);
                    }

                    private void onSubmitClicked(Void aVoid) {
                        submitPassenger();
                    }
                });
    }

    /**
     * Checks run in this order: name, name format, ID number, ID number format, phone, birthday.
     * The first failure shows its toast and returns before any request is built.
     */
    private void submitPassenger() {
        inputView.hideInput();
        String name = inputView.getInputName();
        if (TextUtil.isEmptyString(name)) {
            Toast.showShortToast(this, R.string.toast_name_is_null);
            return;
        }
        if (!TextUtil.isName(name)) {
            Toast.showShortToast(this, R.string.toast_name_is_wrong);
            return;
        }
        String idNo = inputView.getInputCardNumber();
        if (TextUtil.isEmptyString(idNo)) {
            Toast.showShortToast(this, R.string.toast_card_number_is_null);
            return;
        }
        IdType cardType = inputView.getIdType();
        if (cardType == IdType.ID_CARD) {
            // An ID card needs exactly 18 characters that also pass isCardNumber, so a
            // 17-character number is rejected. Other ID types need isCardNumber and at least 2
            // characters.
            if (idNo.length() != 18 || !TextUtil.isCardNumber(idNo)) {
                Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
                return;
            }
        } else if (!TextUtil.isCardNumber(idNo) || idNo.length() < 2) {
            Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
            return;
        }
        String phoneNo = inputView.getInputPhone();
        boolean isEmptyPhone = TextUtil.isEmptyString(phoneNo);
        // The phone is optional: an empty phone passes, and a non-empty one must pass isMobileNum.
        if (!(isEmptyPhone || TextUtil.isMobileNum(phoneNo))) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
            return;
        }
        String birthday = inputView.getInputBirthday();
        // Birthday is required only for non-ID_CARD types, matching the enable rule in the
        // watchers.
        if (cardType != IdType.ID_CARD && TextUtil.isEmptyString(birthday)) {
            Toast.showShortToast(this, R.string.toast_birthday_is_null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("passengerId", passenger.getPassengerId());
        params.put("passengerName", name);
        // The passenger type is always sent as adult, whatever the edited record held.
        params.put("passengerType", TrainPassengerType.ADULT.getType());
        params.put("cardType", cardType.getTrainType());
        params.put("cardNo", idNo);
        params.put("phone", phoneNo);
        // As on the add screen, an ID_CARD passenger is sent with an empty birthday.
        params.put("birthday", cardType != IdType.ID_CARD ? birthday : "");
        // Empty or null values become "", so the request never carries a null account number or
        // sex.
        params.put("accountNo", TextUtil.isEmptyString(accountNo) ? "" : accountNo);
        params.put("sex", passenger.getSex() == null ? "" : passenger.getSex().getAlias());
        NetTicket.updatePassengerTrain(params, new SingleCallBack<TrainPassengerUpdate>() {
            @Override
            public void onResult(TrainPassengerUpdate result) {
                // Only a successful reply closes the screen; a failure leaves the form open for
                // another try.
                if (result.isSucceed()) {
                    returnResult();
                }

            }
        });
    }

    private void returnResult() {
        inputView.hideInput();
        Intent data = new Intent();
        data.putExtra("type", "adult");
        // Returns code 0, the same value as Activity.RESULT_CANCELED, with a "type" extra of
        // "adult", and then finishes.
        setResult(0, data);
        finish();
    }
}
