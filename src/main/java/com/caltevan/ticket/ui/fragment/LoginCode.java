/*
 * Drives a login screen that uses a phone number and an SMS code. Text-change streams on the two
 * inputs decide whether the login button can be clicked. The code button sends a verification
 * request and starts a 60-second resend countdown, and a broadcast receiver can fill the code
 * field from an SMS extra. Submitting checks both inputs, calls the dynamic login and stores a
 * user record holding only the token, then fetches the full user info before telling the hosting
 * Login activity. The request callback, the countdown runnable and the receiver all share the
 * countdown value and the handler.
 */
package com.caltevan.ticket.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginCode extends Fragment implements View.OnClickListener {
    private Context context;

    @BindView(R.id.input_code_name)
    InputPhoneEdit inputName;
    @BindView(R.id.input_code_password)
    InputPhoneEdit inputCode;
    @BindView(R.id.click_verification_code)
    TextView clickCode;
    @BindView(R.id.click_ensure)
    TextView login;

    private String phoneNumber;
    private LoginResult loginResult;

    /**
     * Seconds left before the code button works again. The runnable shows this value and then
     * decrements it, and resets it to 60 once it reaches zero or below; the failure path sets it
     * to -1 to end the countdown on the next run.
     */
    private int countdown = 60;
    /**
     * Bound to the looper of the thread that constructs the fragment; the countdown runnable
     * updates views from this handler.
     */
    private Handler handler = new Handler();
    private SmsReceiver smsReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached so that hideInput has a context to use.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_code, container, false);
        ButterKnife.bind(this, view);
        // The listeners read the bound views, so ButterKnife.bind must run before this.
        setupListeners();
        // The receiver registered here is unregistered in onDestroy.
        registerSmsReceiver();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden for either button before its action runs.
        hideInput();
        if (id == R.id.click_ensure) {
            submitLogin();
        } else if (id == R.id.click_verification_code) {
            requestVerificationCode();
        }
    }

    private void setupListeners() {
        login.setOnClickListener(this);
        clickCode.setOnClickListener(this);

        // Enables login only when the phone is non-empty and the code has at least 6 characters;
        // this stream re-checks that whenever the phone changes. Debounce delivers on a background
        // scheduler, so observeOn moves each value to the main thread before the button is
        // touched.
        RxTextView.textChanges(inputName.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence inputText) {
                        return inputText.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!TextUtil.isEmptyString(s) && !TextUtil.isEmptyString(
                                inputCode.getText()) && inputCode.getText().length() >= 6) {
                            login.setBackgroundResource(R.drawable.selector_blue);
                            login.setClickable(true);
                        } else {
                            login.setBackgroundResource(R.drawable.shape_blue_unclick);
                            login.setClickable(false);
                        }
                    }
                });

        // The map turns the code into "" whenever the phone field is empty, so one emptiness check
        // below covers both fields; for example, phone "" and code "123456" yield "" and the
        // button stays disabled.
        RxTextView.textChanges(inputCode.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence inputText) {
                        return TextUtil.isEmptyString(inputName.getText()) ? "" : inputText
                                .toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!TextUtil.isEmptyString(s)) {
                            // Same six-character minimum as the phone stream uses.
                            if (s.length() >= 6) {
                                login.setBackgroundResource(R.drawable.selector_blue);
                                login.setClickable(true);
                            } else {
                                login.setBackgroundResource(R.drawable.shape_blue_unclick);
                                login.setClickable(false);
                            }
                        } else {
                            login.setBackgroundResource(R.drawable.shape_blue_unclick);
                            login.setClickable(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (smsReceiver != null) {
            // Unregisters against the activity that was used to register in onCreateView.
            getActivity().unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    /**
     * Second login step: fetches the full profile with the token and replaces the stored user
     * info. The getActivity check skips the result call if the fragment is no longer attached, and
     * the cast requires the host to be a Login activity.
     */
    private void loadUserInfo(String userToken) {
        NetTicket.getUserInfo(true, userToken, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                UserInfoResult result = (UserInfoResult) object;
                if (result.isSucceed()) {
                    MyApplication.getInstance().updateUserInfo(result);
                    if (getActivity() != null) {
                        ((Login) LoginCode.this.getActivity()).setResult();
                    }
                }
            }
        });
    }

    /**
     * Checks run in order: phone empty, phone format, code empty, code format. The first failure
     * shows its toast and stops, so no request is sent.
     */
    private void submitLogin() {
        phoneNumber = inputName.getText();
        if (TextUtil.isEmptyString(phoneNumber)) {
            Toast.showShortToast(getActivity(), R.string.toast_phone_is_null);
        } else {
            if (!TextUtil.isMobileNum(phoneNumber)) {
                Toast.showShortToast(getActivity(), R.string.toast_phone_is_wrong);
            } else {
                String code = inputCode.getText();
                if (TextUtil.isEmptyString(code)) {
                    Toast.showShortToast(getActivity(), R.string.toast_code_is_null);
                } else {
                    if (!TextUtil.isVerificationCode(code)) {
                        Toast.showShortToast(getActivity(), R.string.toast_code_is_wrong);
                    } else {
                        NetTicket.dynamicLogin(phoneNumber, code, new SingleCallBack() {
                            @Override
                            public void onResult(Object object) {
                                LoginResult result = (LoginResult) object;
                                if (result.isSucceed()) {
                                    loginResult = result;
                                    // Stored before the profile fetch, so the app already holds
                                    // the token and the logged-in flag while loadUserInfo runs.
                                    UserInfoResult userInfoResult = new UserInfoResult();
                                    userInfoResult.setUserToken(result.getUserToken());
                                    userInfoResult.setLogin(true);
                                    MyApplication.getInstance().setUserInfo(userInfoResult);
                                    loadUserInfo(result.getUserToken());
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private void requestVerificationCode() {
        phoneNumber = inputName.getText();
        if (TextUtil.isEmptyString(phoneNumber)) {
            Toast.showShortToast(getActivity(), R.string.toast_phone_is_null);
        } else {
            if (!TextUtil.isMobileNum(phoneNumber)) {
                Toast.showShortToast(getActivity(), R.string.toast_phone_is_wrong);
            } else {
                // The countdown below starts as soon as this request is issued, not when it
                // succeeds.
                NetTicket.sendVerifyCode(phoneNumber, "dynamic_login", new SingleCallBack() {
                    @Override
                    public void onResult(Object object) {
                        BaseTrainResult result = (BaseTrainResult) object;
                        if (!result.isSucceedWithOutMsg()) {
                            // Stop the countdown immediately and restore the button
                            countdown = -1;
                            // With countdown at -1, the next run takes the reset branch, which
                            // also removes the tick that is already scheduled and restores the
                            // button.
                            handler.postAtFrontOfQueue(countdownRunnable);
                            Toast.showLongToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
                // Shows the starting value at once and disables the button, so no second request
                // can start during the countdown.
                clickCode.setText(countdown + "秒后重新获取");
                clickCode.setClickable(false);
                clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
                // Posted at the front of the queue so the first tick runs ahead of other pending
                // messages.
                handler.postAtFrontOfQueue(countdownRunnable);
            }
        }
    }

    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action string reach SmsReceiver.
        intentFilter.addAction("com.ticket.REVICE_SMS");
        getActivity().registerReceiver(smsReceiver, intentFilter);
    }

    // Ticks once per second until the resend button becomes available again
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run reschedules itself for one second later, shows the value and then
            // decrements it. Starting at 60, the button shows 60 down to 1, and the run after it
            // shows 1 finds 0 and resets.
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
                clickCode.setText(countdown + "秒后重新获取");
                countdown--;
            } else {
                countdown = 60;
                // Drops any tick still pending, which matters when the reset was forced by a
                // countdown of -1 while a delayed tick was queued.
                handler.removeCallbacks(this);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setClickable(true);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
            }
        }
    };

    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Copies the SMS extra into the code field, stops further ticks and makes the code
            // button clickable again.
            if (intent.hasExtra("sms")) {
                inputCode.setText(intent.getStringExtra("sms"));
                handler.removeCallbacks(countdownRunnable);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setClickable(true);
                clickCode.setBackgroundResource(R.drawable.selector_button);
            }
        }
    }

    /**
     * Hides the keyboard for both fields, using the context cached in onCreateView.
     */
    public void hideInput() {
        SoftInput.hideSoftInput(context, inputName);
        SoftInput.hideSoftInput(context, inputCode);
    }
}
