/*
 * Edits an existing child passenger, or collects a new child's name and birthday and hands them
 * back to the calling screen. create reads the login account number, the optional passenger from
 * the "data" extra and the mode from the "type" extra, then disables the add button and wires the
 * listeners. The debounced name-text stream and the birthday callback enable the button only while
 * both name and birthday are non-empty. A throttled click runs showExpirePopup, which validates
 * the input and then either returns a new PassengerModel (type 2) or sends an update request and
 * finishes on success.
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
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.ChildPassengerView;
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

public class UpdatePassengerChild extends BaseActivity {
    @BindView(R.id.title_update_passenger_child)
    Title titleView;
    @BindView(R.id.update_child_input)
    ChildPassengerView inputView;
    @BindView(R.id.click_add_passenger_child)
    TextView addView;

    /**
     * Set only when the "data" extra is present; when passengerType is not 2, showExpirePopup
     * reads its id and sex.
     */
    private PassengerModel passenger;
    private String accountNo = "";
    /**
     * 2 selects add-a-new-child mode; any other value, including the default 0, makes
     * showExpirePopup send an update request.
     */
    private int passengerType = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.update_passenger_child);

        ButterKnife.bind(this);
        initStatusBar(R.color.title);

        accountNo = MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo();

        Intent mIntent = getIntent();
        if (mIntent.hasExtra("data")) {
            passenger = getIntent().getParcelableExtra("data");
            inputView.setData(passenger);
            // The analytics edit event fires only when an existing passenger is passed in.
            MobclickAgent.onEvent(this, Count.Count_Train_Edit_Passenger);
        }

        if (mIntent.hasExtra("type")) {
            passengerType = getIntent().getIntExtra("type", -1);
            // In add mode (type 2) the title text is replaced with a fixed string.
            if (passengerType == 2) {
                titleView.setTitle("\u6dfb\u52a0\u513f\u7ae5");
            }
        }

        // The button starts disabled. RxTextView.textChanges emits the current text when
        // subscribed, so the check below can enable it about 50 ms later if the fields already
        // hold a name and a birthday.
        addView.setBackgroundResource(R.drawable.shape_blue_unclick);
        addView.setClickable(false);

        registerResultReceiver();
    }


    private void registerResultReceiver() {
        // debounce turns a burst of keystrokes into one check 50 ms after the last keystroke. It
        // delivers on another scheduler, so observeOn moves the view updates back to the main
        // thread.
        RxTextView.textChanges(inputView.getInputNameView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return filterInputName(charSequence);
                    }

                    public String filterInputName(CharSequence charSequence) {
                        // Returns "" when the view's current text is empty, otherwise the emitted
                        // text. The two can differ if the text changed after the emission.
                        if (TextUtil.isEmptyString(inputView.getInputNameView().getText().toString())) {
                            return "";
                        }
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        if (!TextUtil.isEmptyString(text) && !TextUtil.isEmptyString(inputView.getInputBirthday())) {
                            addView.setBackgroundResource(R.drawable.selector_blue);
                            addView.setClickable(true);
                        } else {
                            addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            addView.setClickable(false);
                        }
                    }
                });

        // Picking a birthday does not change the name text, so this callback repeats the same
        // enable check for the birthday side.
        inputView.setBirthdayClick(new ChildPassengerView.onBirthdayListener() {
            @Override
            public void onClick() {
                if (!TextUtil.isEmptyString(inputView.getInputNameView().getText().toString()) && !TextUtil.isEmptyString(inputView.getInputBirthday())) {
                    addView.setBackgroundResource(R.drawable.selector_blue);
                    addView.setClickable(true);
                } else {
                    addView.setBackgroundResource(R.drawable.shape_blue_unclick);
                    addView.setClickable(false);
                }
            }
        });

        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap sends one request or returns one result.
        RxView.clicks(addView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onAddClicked(aVoid);
            }

            public void onAddClicked(Void aVoid) {
                showExpirePopup();
            }
        });
    }

    private void showExpirePopup() {

        // Checks run in order: empty name, then name format, then empty birthday. Each failure
        // shows a toast and returns with nothing sent.
        final String name = inputView.getInputName();
        if (TextUtil.isEmptyString(name)) {
            Toast.showShortToast(this, R.string.toast_name_is_null);
            return;
        }

        if (!TextUtil.isName(name)) {
            Toast.showShortToast(this, R.string.toast_name_is_wrong);
            return;
        }

        String birthday = inputView.getInputBirthday();
        if (TextUtil.isEmptyString(birthday)) {
            Toast.showShortToast(this, R.string.toast_birthday_is_null);
            return;
        }

        // Add mode makes no network call. The child goes back in the "childData" extra with
        // RESULT_CANCELED, for the caller to read in its result handler.
        if (passengerType == 2) {
            PassengerModel childData = new PassengerModel();
            childData.setName(name);
            childData.setBirthday(birthday);
            childData.setPassengerType(TrainPassengerType.CHILD);

            Intent mIntent = new Intent();
            mIntent.putExtra("childData", childData);
            setResult(RESULT_CANCELED, mIntent);
            finish();

            return;
        }

        // Update mode sends card type, card number and phone as empty strings. Sex comes from the
        // existing passenger, or "" when it has none, and accountNo is "" when login info gave
        // none.
        final Map<String, String> params = new HashMap<>();
        params.put("passengerId", passenger.getPassengerId());
        params.put("passengerType", TrainPassengerType.CHILD.getType());
        params.put("passengerName", name);
        params.put("cardType", "");
        params.put("cardNo", "");
        params.put("phone", "");
        params.put("birthday", birthday);
        params.put("accountNo", TextUtil.isEmptyString(accountNo) ? "" : accountNo);
        params.put("sex", passenger.getSex() == null ? "" : passenger.getSex().getAlias());

        NetTicket.updatePassengerTrain(params, new SingleCallBack<TrainPassengerUpdate>() {
            @Override
            public void onResult(TrainPassengerUpdate result) {
                handleUpdateResult(result);
            }

            public void handleUpdateResult(TrainPassengerUpdate updateData) {
                // When the update does not succeed, the screen stays open and this callback shows
                // nothing.
                if (updateData.isSucceed()) {
                    finishWithResult();
                }
            }
        });
    }

    private void finishWithResult() {
        // The keyboard is hidden before finishing, and the result carries no data.
        SoftInput.hideSoftInput(this, inputView.getInputNameView());
        setResult(RESULT_CANCELED);
        finish();
    }
}
