/*
 * Screen where a signed-in user replaces the bound phone number with a new one. The user enters a
 * number and asks for a code, which starts a 60-second lock on the code button; a code can also
 * arrive by broadcast and fill the code field. Submitting sends the phone, the code and the user
 * token, and on success it stores the new phone in the application's user info and finishes with a
 * result. The countdown counter and handler are shared by the countdown task, the code request and
 * the SMS receiver, all of which flip the code button between locked and free.
 */
package com.caltevan.ticket.ui.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.ticket.UpdatePersonalInfo;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;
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

public class ChangePhone extends BaseActivity {

    @BindView(R.id.click_ensure)
    TextView change;
    @BindView(R.id.register_title)
    Title title;
    @BindView(R.id.input_code_name)
    InputPhoneEdit inputPhone;
    @BindView(R.id.input_code_password)
    InputPhoneEdit inputCode;
    @BindView(R.id.click_verification_code)
    TextView clickCode;
    @BindView(R.id.notice_tip_text)
    TextView tip;
    @BindView(R.id.notice_tip_click)
    TextView warning;
    @BindView(R.id.layout_warning)
    LinearLayout warningLayout;

    /**
     * Created in create without a looper argument, so it posts countdownTask to the thread that
     * runs the activity's lifecycle.
     */
    private Handler countdownHandler;
    /**
     * Seconds shown on the locked code button; countdownTask decrements it and the request failure
     * path forces it to -1.
     */
    private int countdown = 60;
    private SmsReceiver smsReceiver;
    /**
     * Captured by submitChange so that the success callback stores the same number that was sent,
     * even if the field changes meanwhile.
     */
    private String phone;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The content must be set before ButterKnife.bind, which finds the views in it, and
        // binding must come before title.init and the listener setup use the fields.
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        title.init(R.string.change_phone, this);
        countdownHandler = new Handler();
        initStatusBar();
        showExpirePopup();
        // Despite the names, showExpirePopup registers the SMS receiver and registerResultReceiver
        // sets up the texts and listeners.
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        warningLayout.setVisibility(View.VISIBLE);
        tip.setText(getResources().getString(R.string.notice_verification_code));
        warning.setText(getResources().getString(R.string.notice_code_warning));

        change.setText("确认修改");

        // The activity is the single click listener, and onClick routes clicks by view id.
        clickCode.setOnClickListener(this);
        warning.setOnClickListener(this);
        change.setOnClickListener(this);

        //号码输入框监听
        RxTextView.textChanges(inputPhone.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return toCodeText(charSequence);
                    }

                    // Passes the raw phone text on; debounce means only the last value of a burst
                    // of keystrokes, after 50 ms of quiet, reaches the subscriber.
                    public String toCodeText(CharSequence text) {
                        return text.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String login) {
                        updateButtonState(login);
                    }

                    // Enables the submit button only when the phone is non-empty and the code
                    // field holds at least 6 characters, e.g. phone filled with code "12345" stays
                    // disabled. The observeOn before this keeps the view changes on the main
                    // thread after debounce.
                    public void updateButtonState(String login) {
                        if (TextUtil.isEmptyString(login) || inputCode.getText().length() < 6) {
                            change.setBackgroundResource(R.drawable.shape_blue_unclick);
                            change.setClickable(false);
                        } else {
                            change.setBackgroundResource(R.drawable.selector_blue);
                            change.setClickable(true);
                        }
                    }
                });

        //验证码确认监听
        RxTextView.textChanges(inputCode.getInput())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return toCodeText(charSequence);
                    }

                    public String toCodeText(CharSequence text) {
                        // An empty phone turns any code into "" so that the code listener also
                        // keeps the button disabled.
                        if (TextUtil.isEmptyString(inputPhone.getText())) {
                            return "";
                        }
                        return text.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String password) {
                        updateButtonState(password);
                    }

                    public void updateButtonState(String password) {
                        // Here only the code length is checked: "123456" with a phone present
                        // enables the button. The real format checks still happen in submitChange.
                        if (TextUtil.isEmptyString(password) || password.length() < 6) {
                            change.setBackgroundResource(R.drawable.shape_blue_unclick);
                            change.setClickable(false);
                        } else {
                            change.setBackgroundResource(R.drawable.selector_blue);
                            change.setClickable(true);
                        }
                    }
                });


    }

    private void showExpirePopup() {
        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with exactly this action reach SmsReceiver, and the registration lasts
        // until onDestroy.
        filter.addAction("com.aedu.vi.ui.REVICE_SMS");
        registerReceiver(smsReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where registration never happened, since unregistering an unknown
        // receiver throws IllegalArgumentException.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    /**
     * Runs once a second while countdown is positive, showing the value and then decrementing it:
     * from 60 it shows 60, 59 … 1, and the following run takes the reset branch and frees the
     * button.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdownHandler.postDelayed(countdownTask, 1000);
                clickCode.setText(countdown + "秒后重新获取");
                clickCode.setClickable(false);
                clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
            } else {
                countdown = 60;
                // Drops any pending delayed copy of this task, which is needed when the failure
                // path jumps here with a 1 s post still queued.
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setClickable(true);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
            }
            countdown--;
        }
    };

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for both inputs before any action, so toasts and the next screen
        // are not covered.
        super.onClick(v);
        SoftInput.hideSoftInput(this, inputPhone);
        SoftInput.hideSoftInput(this, inputCode);
        switch (v.getId()) {
            case R.id.click_verification_code:
                requestVerifyCode();
                break;
            case R.id.click_ensure:
                submitChange();
                break;
            case R.id.notice_tip_click:
                showProtocol();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoftInput.hideSoftInput(this, inputPhone);
            SoftInput.hideSoftInput(this, inputCode);
        }
        // The back key still goes on to the default handling after the keyboard is hidden.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示协议
     */
    private void showProtocol() {
        // Fetches the protocol under the key "pc_reg_protocol" and opens its page only on success;
        // a failure shows nothing from here.
        NetTicket.getProtocol("pc_reg_protocol", new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                openProtocolWeb((ProtocolResult) result);
            }

            public void openProtocolWeb(ProtocolResult result) {
                if (result.isSucceed()) {
                    IntentUtil.startWeb(context, result.getTitle(), result.getHtmlUrl());
                }
            }
        });
    }

    /**
     * 提交修改
     */
    private void submitChange() {
        // Checks run in order (phone empty, phone format, code empty, code format), and the first
        // failure shows its toast and stops without a request.
        phone = inputPhone.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
            return;
        }
        if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
            return;
        }

        String code = inputCode.getText();

        if (TextUtil.isEmptyString(code)) {
            Toast.showShortToast(this, R.string.toast_code_is_null);
            return;
        }
        if (!TextUtil.isVerificationCode(code)) {
            Toast.showShortToast(this, R.string.toast_code_is_wrong);
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("verifyCode", code);
        // Requires stored user info, because its token is read with no null check.
        param.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());

        NetTicket.changePhone(param, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleChangeResult((LoginResult) result);
            }

            public void handleChangeResult(LoginResult result) {
                // Only success acts; on failure the screen stays open with the inputs unchanged.
                if (result.isSucceed()) {
                    UserInfoResult user = MyApplication.getInstance().getUserInfo();
                    user.setPhone(phone);
                    // Writes the modified user back so that later getUserInfo reads carry the new
                    // phone.
                    MyApplication.getInstance().setUserInfo(user);
                    setResult(3, new Intent(context, UpdatePersonalInfo.class));
                    SoftInput.hideSoftInput(context, inputPhone);
                    finish();
                }
            }
        });
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Uses the same phone checks as submitChange before any code is requested.
        String number = inputPhone.getText();
        if (TextUtil.isEmptyString(number)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
            return;
        }
        if (!TextUtil.isMobileNum(number)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
            return;
        }
        getVerificationCode(number);
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号码
     */
    protected void getVerificationCode(String phone) {
        // The purpose tag "change_binding_phone" tells the code service which flow is asking.
        NetTicket.sendVerifyCode(phone, "change_binding_phone", new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleCodeResult((BaseTrainResult) result);
            }

            public void handleCodeResult(BaseTrainResult result) {
                // On failure, forcing countdown to -1 and posting at the front makes the next run
                // take the reset branch at once, freeing the button before the error toast is
                // read.
                if (!result.isSucceedWithOutMsg()) {
                    countdown = -1;
                    countdownHandler.postAtFrontOfQueue(countdownTask);
                    Toast.showLongToast(ChangePhone.this, result.getErrorMessage());
                }
            }
        });
        // The lock starts right away, without waiting for the response, so repeated taps cannot
        // send several requests; the text shows the current countdown value.
        clickCode.setText(countdown + "秒后重新获取");
        clickCode.setClickable(false);
        clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
        countdownHandler.postAtFrontOfQueue(countdownTask);
    }

    /**
     * 短信接收器
     */
    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fills the code field from the "sms" extra, stops the countdown and frees the button;
            // broadcasts without that extra are ignored.
            if (intent.hasExtra("sms")) {
                inputCode.setText(intent.getStringExtra("sms"));
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setClickable(true);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
            }
        }
    }

}
