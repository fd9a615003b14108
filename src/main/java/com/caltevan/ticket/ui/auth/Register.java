/*
 * Runs the phone-number sign-up screen: the user enters a phone number, requests an SMS code,
 * types or receives that code, and submits both to the server. Watchers on both inputs keep the
 * submit button enabled only while a phone is present and the code has at least six characters. A
 * Handler-driven task counts down before another code may be requested, and an SMS broadcast can
 * fill in the code and stop that countdown. A successful registration stores the returned token as
 * the application's user info and opens AddPassword, whose result code 10 is passed back to this
 * screen's caller.
 */
package com.caltevan.ticket.ui.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.RegisterResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 注册界面
 */
public class Register extends BaseActivity {
    @BindView(R.id.input_code_name)
    InputPhoneEdit inputName;
    @BindView(R.id.input_code_password)
    InputPhoneEdit inputCode;
    @BindView(R.id.click_verification_code)
    TextView clickCode;
    @BindView(R.id.click_ensure)
    TextView register;
    @BindView(R.id.register_title)
    Title title;
    @BindView(R.id.notice_tip_text)
    TextView tip;
    @BindView(R.id.notice_tip_click)
    TextView tipClick;
    @BindView(R.id.layout_warning)
    LinearLayout warningLayout;

    /**
     * Last phone number read from the name input; both the code request and the submit path
     * overwrite it before use.
     */
    private String phone;
    private SmsReceiver smsReceiver;

    /**
     * Seconds left before another code may be requested; the countdown task decrements it from 60
     * and restores it to 60 once it is zero or below.
     */
    private int countdownSeconds = 60;
    private Handler countdownHandler;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.register);
        ButterKnife.bind(this);

        // Created on the main thread, so tasks posted to it run there and may touch views; it must
        // exist before any countdown is posted.
        countdownHandler = new Handler();

        title.init(R.string.register, this);

        initStatusBar();

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerSmsReceiver();

        // Sets up the tip text, click listeners and input watchers; it reads bound views, so it
        // must follow ButterKnife.bind.
        showExpirePopup();
    }

    @Override
    public void onClick(View v) {
        // Receives clicks from every view that registered this activity as its listener; ids not
        // listed are ignored.
        switch (v.getId()) {
            case R.id.back:
                SoftInput.hideSoftInput(this, inputName);
                finish();
                break;

            case R.id.click_ensure:
                validateAndRegister();
                break;
            case R.id.notice_tip_click:
                registerResultReceiver();
                break;
            case R.id.click_verification_code:
                sendVerificationCode();
                break;
        }
    }

    private void registerResultReceiver() {
        // Fetches the protocol keyed "pc_reg_protocol" and opens its title and HTML URL in a web
        // page; a failed result does nothing.
        NetTicket.getProtocol("pc_reg_protocol", new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onProtocolResult((ProtocolResult) object);
            }

            public void onProtocolResult(ProtocolResult result) {
                if (result.isSucceed()) {
                    IntentUtil.startWeb(context, result.getTitle(), result.getHtmlUrl());
                }
            }
        });
    }

    private void showExpirePopup() {
        warningLayout.setVisibility(View.VISIBLE);
        tip.setText(getResources().getString(R.string.register_tip));
        tipClick.setText(getResources().getString(R.string.register_service));
        tipClick.setOnClickListener(this);
        register.setText(R.string.register);
        register.setOnClickListener(this);
        clickCode.setOnClickListener(this);

        // Debouncing at 50 ms runs the check once typing pauses; debounce emits off the main
        // thread, hence observeOn before touching the button.
        RxTextView.textChanges(inputName.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String name) {
                        // A phone plus a five-character code keeps the button disabled, while six
                        // characters enable it.
                        if (!TextUtil.isEmptyString(name) &&
                                (inputCode.getText().length() >= 6)
                                ) {
                            register.setBackgroundResource(R.drawable.selector_blue);
                            register.setClickable(true);
                        } else {
                            register.setBackgroundResource(R.drawable.shape_blue_unclick);
                            register.setClickable(false);
                        }
                    }
                });

        RxTextView.textChanges(inputCode.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        // Mapping to an empty string when the phone field is blank makes the check
                        // below disable the button even if the code is long enough.
                        if (TextUtil.isEmptyString(inputName.getText())) {
                            return "";
                        }
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String name) {
                        if (!TextUtil.isEmptyString(name) &&
                                ((name.length() >= 6))
                                ) {
                            register.setBackgroundResource(R.drawable.selector_blue);
                            register.setClickable(true);
                        } else {
                            register.setBackgroundResource(R.drawable.shape_blue_unclick);
                            register.setClickable(false);
                        }
                    }
                });
    }

    /**
     * While seconds remain, each run reschedules itself one second later, shows the count followed
     * by a fixed suffix, disables the button and decrements. Starting from 60 the label steps 60,
     * 59, ... 1, and the run that finds 0 resets to 60 and re-enables the button.
     */
    Runnable countdownTask = new Runnable() {
        public void run() {

            if (countdownSeconds > 0) {
                countdownHandler.postDelayed(this, 1000);
                clickCode.setText(countdownSeconds + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6");
                clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
                clickCode.setClickable(false);
                --countdownSeconds;
            } else {
                countdownSeconds = 60;
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
                clickCode.setClickable(true);
            }
        }
    };

    /**
     * Checks run in order: phone present, phone format, code present, exactly six characters, code
     * format. Only the first failure is toasted, and the request goes out only when every check
     * passes.
     */
    private void validateAndRegister() {
        phone = inputName.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            final String code = inputCode.getText().toString();
            if (TextUtil.isEmptyString(code)) {
                Toast.showShortToast(this, R.string.toast_code_is_null);
            } else if (code.length() != 6) {
                Toast.showShortToast(this, R.string.toast_verification_code_is_wrong);
            } else if (!TextUtil.isVerificationCode(code)) {
                Toast.showShortToast(this, R.string.toast_code_is_wrong);
            } else {
                submitRegistration(phone, code);
            }
        }
    }

    private void submitRegistration(final String phone, final String code) {
        NetTicket.register(phone, code, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onRegisterResult((RegisterResult) object);
            }

            public void onRegisterResult(RegisterResult result) {
                // On success the server token and the entered phone replace the stored user info,
                // and AddPassword starts with type 0 and request code 0; a failed result does
                // nothing here.
                if (result.isSucceed()) {
                    UserInfoResult user = new UserInfoResult();
                    user.setUserToken(result.getUserToken());
                    user.setPhone(phone);
                    MyApplication.getInstance().setUserInfo(user);

                    Intent intent = new Intent(context, AddPassword.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Validates the phone as submission does, then sends the request and starts the countdown at
     * once without waiting for the reply.
     */
    private void sendVerificationCode() {
        phone = inputName.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            NetTicket.sendVerifyCode(phone, "register", new SingleCallBack() {
                @Override
                public void onResult(Object object) {
                    onSendCodeResult((BaseTrainResult) object);
                }

                public void onSendCodeResult(BaseTrainResult result) {
                    if (!result.isSucceedWithOutMsg()) {
                        // Setting the count to -1 and running the task first sends it straight to
                        // its reset branch, restoring 60 seconds and a clickable button alongside
                        // the error toast.
                        countdownSeconds = -1;
                        countdownHandler.postAtFrontOfQueue(countdownTask);

                        Toast.showLongToast(Register.this, result.getErrorMessage());
                    }
                }
            });

            // Shows the current count and disables the button before the task's first run, which
            // displays the same value and then decrements.
            clickCode.setText(countdownSeconds + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6");
            clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
            clickCode.setClickable(false);

            countdownHandler.postAtFrontOfQueue(countdownTask);
        }
    }

    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter();
        // Listens only for this custom action; broadcasts carrying an "sms" extra fill the code
        // field.
        filter.addAction("com.aedu.vi.ui.REVICE_SMS");
        registerReceiver(smsReceiver, filter);
    }

    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("sms")) {
                String smsCode = intent.getStringExtra("sms");

                inputCode.setText(smsCode);
                // Stops any pending countdown tick and makes the code button clickable again.
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
                clickCode.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep the receiver from being unregistered twice, which would
        // throw IllegalArgumentException.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 from the started screen is forwarded to this screen's caller, also
        // as 10, before this screen hides the keyboard and closes.
        if (resultCode == 10) {
            setResult(10, new Intent(this, Login.class));
            SoftInput.hideSoftInput(this, inputName);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
