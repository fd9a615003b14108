/*
 * Runs the phone path of password recovery: the user enters a registered phone number, requests an
 * SMS code, then submits the code. A code the server accepts opens ResetPassword with the phone
 * number, and a result code of 10 or 11 from a child screen is passed back to this screen's caller
 * before it closes. Text watchers on both inputs switch the submit button between clickable and
 * greyed. A Handler-driven Runnable counts the resend button down once per second. The phone field
 * is copied into shared state before each network call, so the callbacks use that same number.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 类描述：找回密码
 */
public class FindPassword extends BaseActivity {

    @BindView(R.id.input_code_name)
    InputPhoneEdit inputPhone;
    @BindView(R.id.input_code_password)
    InputPhoneEdit inputCode;
    @BindView(R.id.click_verification_code)
    TextView clickCode;
    @BindView(R.id.click_ensure)
    TextView findPassword;
    @BindView(R.id.click_find_back_email)
    TextView findByEmail;

    /**
     * Phone number last read from the input. It is set before a code is sent or checked, and the
     * check callback reads it for the ResetPassword intent.
     */
    private String phone;

    private Handler countdownHandler;

    /**
     * Seconds left before the code button works again. The task counts it down and resets it to 60
     * at zero; a failed send sets it to -1 to end the wait at once.
     */
    private int countdown = 60;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The register layout is reused, so registerResultReceiver relabels it for recovery before
        // any input arrives.
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        countdownHandler = new Handler();
        initStatusBar();
        registerResultReceiver();
    }

    /**
     * While countdown is above zero, each run reschedules itself one second later, shows the value
     * and then decrements it. Starting at 60, the button shows 60 down to 1 over about a minute;
     * the run that sees 0 restores the button and resets countdown to 60.
     */
    Runnable countdownTask = new Runnable() {
        public void run() {
            if (countdown > 0) {
                countdownHandler.postDelayed(countdownTask, 1000);
                clickCode.setText(countdown + "秒后重新获取");
                --countdown;
            } else {
                countdown = 60;
                // Drops any delayed run still queued. After the failure path forces an early
                // reset, a pending run would otherwise see 60 and start a fresh countdown.
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setClickable(true);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
            }
        }
    };

    private void registerResultReceiver() {
        inputPhone.getInput().setHint("请输入注册时的手机号码");
        findPassword.setText("提交");
        // Makes the email-recovery link visible in this layout.
        findByEmail.setVisibility(View.VISIBLE);

        // debounce emits on a background scheduler in RxJava 1, so observeOn moves delivery to the
        // main thread before any view is touched.
        RxTextView.textChanges(inputPhone.getInput())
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
                    public void call(String weight) {
                        updateSubmitEnabled(weight);
                    }

                    private void updateSubmitEnabled(String weight) {
                        // Submit is enabled only when the phone is non-empty and the code already
                        // has at least 6 characters. With a phone typed and the code "12345", it
                        // stays disabled.
                        if (TextUtil.isEmptyString(weight) || inputCode.getText().length() < 6) {
                            findPassword.setBackgroundResource(R.drawable.shape_blue_unclick);
                            findPassword.setClickable(false);
                        } else {
                            findPassword.setBackgroundResource(R.drawable.selector_blue);
                            findPassword.setClickable(true);
                        }
                    }
                });

        RxTextView.textChanges(inputCode.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        // An empty phone maps to "", so the subscriber below disables submit
                        // however long the code is. Each watcher decides alone from the other
                        // field's current text.
                        if (TextUtil.isEmptyString(inputPhone.getText())) {
                            return "";
                        }
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String weight) {
                        updateSubmitEnabledByCode(weight);
                    }

                    private void updateSubmitEnabledByCode(String weight) {
                        // The code itself must be at least 6 characters. Its exact format is
                        // checked only on click, in submitCode.
                        if (TextUtil.isEmptyString(weight) || weight.length() < 6) {
                            findPassword.setBackgroundResource(R.drawable.shape_blue_unclick);
                            findPassword.setClickable(false);
                        } else {
                            findPassword.setBackgroundResource(R.drawable.selector_blue);
                            findPassword.setClickable(true);
                        }
                    }
                });

        RxViewUtils.clicks(findPassword, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSubmitClick(aVoid);
            }

            private void onSubmitClick(Void aVoid) {
                submitCode();
            }
        });

        RxViewUtils.clicks(clickCode, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSendCodeClick(aVoid);
            }

            private void onSendCodeClick(Void aVoid) {
                showExpirePopup();
            }
        });

        RxViewUtils.clicks(findByEmail, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onEmailClick(aVoid);
            }

            private void onEmailClick(Void aVoid) {
                // Opens the email path with request code 1. A result of 11 from it is handled in
                // onActivityResult.
                IntentUtil.startActivityForResult(FindPassword.this, FindPasswordByEmail.class, 1, 1);
            }
        });
    }

    @Override
    public void finish() {
        SoftInput.hideSoftInput(this, inputPhone);
        super.finish();
    }

    /**
     * Validates the phone and asks the server for a "reset_password" code. The countdown starts at
     * once, without waiting for the reply.
     */
    private void showExpirePopup() {
        phone = inputPhone.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            NetTicket.sendVerifyCode(phone, "reset_password", new SingleCallBack<BaseTrainResult>() {
                @Override
                public void onResult(BaseTrainResult result) {
                    onSendCodeResult(result);
                }

                public void onSendCodeResult(BaseTrainResult result) {
                    if (!result.isSucceedWithOutMsg()) {
                        // On failure, countdown becomes -1 and the task runs at the front of the
                        // queue. That run takes the reset branch, so the button is usable again
                        // right away, and the error text is shown.
                        countdown = -1;
                        countdownHandler.postAtFrontOfQueue(countdownTask);
                        Toast.showLongToast(FindPassword.this, result.getErrorMessage());
                    }
                }
            });
            // The first countdown value is shown here because the posted task runs later, not
            // inline. The task then shows the same value again before decrementing.
            clickCode.setText(countdown + "秒后重新获取");
            clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
            clickCode.setClickable(false);
            countdownHandler.postAtFrontOfQueue(countdownTask);
        }
    }

    /**
     * Checks phone presence and format, then code presence and TextUtil.isVerificationCode. Only
     * input that passes every check goes to the server; each failure shows its own toast.
     */
    private void submitCode() {
        phone = inputPhone.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            String code = inputCode.getText();
            if (TextUtil.isEmptyString(code)) {
                Toast.showShortToast(this, R.string.toast_code_is_null);
            } else if (!TextUtil.isVerificationCode(code)) {
                Toast.showShortToast(this, R.string.toast_code_is_wrong);
            } else {
                checkVerifyCode(code);
            }
        }
    }

    private void checkVerifyCode(String code) {
        // The type "reset_password" matches the one used when the code was sent.
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("code", code);
        param.put("type", "reset_password");
        NetTicket.checkVerifyCode(param, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                onCheckCodeResult(result);
            }

            public void onCheckCodeResult(BaseTrainResult result) {
                // Only a successful check opens ResetPassword, with request code 0 and the phone
                // read in submitCode. No result means the screen stays as it is.
                if (result.isSucceed()) {
                    Intent intent = new Intent(context, ResetPassword.class);
                    intent.putExtra("phone", phone);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 10 and 11 are forwarded as this activity's own result, aimed at Login, and
        // the screen closes. FindPasswordByEmail returns 11 after its email is sent, and Login
        // acts on 10. Other codes leave this screen open.
        if (resultCode == 10 || resultCode == 11) {
            setResult(resultCode, new Intent(this, Login.class));
            SoftInput.hideSoftInput(this, inputPhone);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
