/*
 * Binds a phone number to the current account, either for an existing user (type 1) or after a
 * third-party login that passed its token and channel. The user enters a phone and a six-character
 * SMS code. Requesting a code starts a 60-second countdown on the code button, driven by a
 * Runnable posted to a Handler, and an SMS broadcast can fill in the code and stop the countdown.
 * A successful submit updates the stored user info, then either opens AddPassword or refetches
 * user info. Both paths end with result code 10.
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
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 添加手机号码
 */

public class AddPhoneNumber extends BaseActivity {

    @BindView(R.id.input_code_name)
    InputPhoneEdit inputName;
    @BindView(R.id.input_code_password)
    InputPhoneEdit inputCode;
    @BindView(R.id.click_verification_code)
    TextView clickCode;
    @BindView(R.id.click_ensure)
    TextView login;
    @BindView(R.id.notice_tip_text)
    TextView tip;
    @BindView(R.id.notice_tip_click)
    TextView warning;
    @BindView(R.id.register_title)
    Title title;
    @BindView(R.id.layout_warning)
    LinearLayout warningLayout;

    private SmsCodeReceiver smsReceiver;
    /**
     * Sent as the "type" field; stays "common" for type 1 and is replaced from the extras for any
     * other type.
     */
    private String channel = "common";
    /**
     * Seconds left on the code button. It is reset to 60 when a countdown ends, and set to -1 to
     * end one early.
     */
    private int countdownSeconds = 60;
    /**
     * Created in create on the main thread, so countdownTask runs on the UI thread.
     */
    private Handler countdownHandler;
    private int type;
    /**
     * Taken from the third-party LoginResult's user token; an empty string is sent instead for
     * type 1.
     */
    private String openId;
    /**
     * Set at submit and read again in the binding callback.
     */
    private String phone;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        // Kept for the network callbacks, which start activities with it.
        context = this;
        title.init(R.string.perfect_phone, this);
        countdownHandler = new Handler();
        //初始化数据与控件
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        // Any type other than 1 needs a "third" LoginResult extra, since getUserToken is called on
        // it directly.
        if (type != 1) {
            LoginResult result = intent.getParcelableExtra("third");
            openId = result.getUserToken();
            channel = intent.getStringExtra("channel");
        }

        initStatusBar(R.color.title);
        // The receiver registered here is unregistered in onDestroy.
        registerSmsReceiver();
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        warningLayout.setVisibility(View.VISIBLE);
        tip.setText(getResources().getString(R.string.register_tip));
        warning.setText(getResources().getString(R.string.register_service));
        warning.setOnClickListener(this);
        clickCode.setOnClickListener(this);
        login.setOnClickListener(this);

        // The button is enabled when the phone is non-empty and the code already has at least six
        // characters.
        RxTextView.textChanges(inputName.getInput()).debounce(50, TimeUnit.MILLISECONDS).map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence input) {
                return input.toString();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String input) {
                if (!TextUtil.isEmptyString(input) && inputCode.getText().length() >= 6) {
                    login.setBackgroundResource(R.drawable.selector_blue);
                    login.setClickable(true);
                } else {
                    login.setBackgroundResource(R.drawable.shape_blue_unclick);
                    login.setClickable(false);
                }
            }
        });
        //设置登录按钮是否可被点击
        RxTextView.textChanges(inputCode.getInput()).debounce(50, TimeUnit.MILLISECONDS).map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence input) {
                String name = inputName.getText();
                return TextUtil.isEmptyString(name) ? "" : input.toString();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String input) {
                if (!TextUtil.isEmptyString(input) && input.length() >= 6) {
                    login.setBackgroundResource(R.drawable.selector_blue);
                    login.setClickable(true);
                } else {
                    login.setBackgroundResource(R.drawable.shape_blue_unclick);
                    login.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_tip_click://获取注册协议
                showRegisterProtocol();
                break;
            case R.id.click_verification_code://获取验证码
                showExpirePopup();
                break;
            case R.id.click_ensure://完成
                submitBinding();
                break;
            // The back id hides the keyboard and closes the screen without setting a result.
            case R.id.back:
                SoftInput.hideSoftInput(this, inputName);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 检查手机号并获取验证码
     */
    private void showExpirePopup() {
        // The phone is validated before any code request is sent.
        String phone = inputName.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            getVerificationCode(phone);
        }
    }

    /**
     * 显示注册协议
     */
    private void showRegisterProtocol() {
        // The protocol page opens in a web view only when the server call succeeds.
        NetTicket.getProtocol("pc_reg_protocol", new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                ProtocolResult protocolResult = (ProtocolResult) result;
                if (protocolResult.isSucceed()) {
                    IntentUtil.startWeb(context, protocolResult.getTitle(), protocolResult.getHtmlUrl());
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    protected void getVerificationCode(String phone) {
        //请求网络
        NetTicket.sendVerifyCode(phone, "binding_phone", new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                BaseTrainResult codeResult = (BaseTrainResult) result;
                // On failure the countdown is cut short: -1 sends the next run of countdownTask
                // into its reset branch, which restores 60 and re-enables the button.
                if (!codeResult.isSucceedWithOutMsg()) {
                    countdownSeconds = -1;
                    countdownHandler.postAtFrontOfQueue(countdownTask);
                    Toast.showLongToast(AddPhoneNumber.this, codeResult.getErrorMessage());
                }
            }
        });
        // The button is locked at once, without waiting for the server. Example: text "60秒后重新获取",
        // then the task shows 60, 59, … 1 at one-second steps, and one second after showing 1 it
        // resets.
        clickCode.setText(countdownSeconds + "秒后重新获取");
        clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
        clickCode.setClickable(false);
        countdownHandler.postAtFrontOfQueue(countdownTask);
    }

    /**
     * Each run that has time left reposts itself one second later, shows the current value, then
     * decrements. A run at zero or below stops the chain.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                countdownHandler.postDelayed(countdownTask, 1000);
                clickCode.setText(countdownSeconds + "秒后重新获取");
                clickCode.setBackgroundResource(R.drawable.shape_blue_unclick);
                countdownSeconds--;
            } else {
                countdownSeconds = 60;
                // Removes any still-pending post, so no second chain keeps running after the
                // reset.
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
                clickCode.setClickable(true);
            }
        }
    };

    /**
     * Checks run in order: empty phone, phone format, empty code, length exactly 6, then code
     * format. Only when all pass is a request sent.
     */
    private void submitBinding() {
        phone = inputName.getText();
        String code = inputCode.getText();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else if (TextUtil.isEmptyString(code)) {
            Toast.showShortToast(this, R.string.toast_code_is_null);
        } else if (code.length() != 6) {
            Toast.showShortToast(this, R.string.toast_verification_code_is_wrong);
        } else if (!TextUtil.isVerificationCode(code)) {
            Toast.showShortToast(this, R.string.toast_code_is_wrong);
        } else {
            //请求网络，完成验证，绑定手机号码
            Map<String, String> map = new HashMap<>();
            //用户token
            String userToken = MyApplication.getInstance().getUserInfo().getUserToken();
            // The token belongs to the currently stored user, so that user must already be logged
            // in.
            map.put("userToken", userToken);
            //判断来源
            if (type == 1) {//来自用户
                map.put("openId", "");
            } else {//来自第三方登录
                map.put("openId", openId);
            }
            //第三方渠道
            map.put("type", channel);
            //手机号码
            map.put("phone", phone);
            //验证码
            map.put("verifyCode", code);
            NetTicket.bindingPhone(map, new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    LoginResult loginResult = (LoginResult) result;
                    // A failed binding does nothing, so the user stays on this screen.
                    if (loginResult.isSucceed()) {
                        //绑定完成，更新用户信息
                        UserInfoResult infoResult = MyApplication.getInstance().getUserInfo();
                        infoResult.setUserToken(loginResult.getUserToken());
                        infoResult.setPhone(phone);
                        infoResult.setLogin(true);
                        MyApplication.getInstance().setUserInfo(infoResult);
                        //是否设置了密码
                        if (TextUtil.isEmptyString(infoResult.getPassword())) {
                            Intent intent = new Intent(context, AddPassword.class);
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 0);
                        } else {
                            //获取最新个人数据信息
                            fetchUserInfo();
                        }
                    }

                }
            });
        }
    }

    /**
     * 获取最新个人信息
     */
    private void fetchUserInfo() {
        String userToken = MyApplication.getInstance().getUserInfo().getUserToken();
        NetTicket.getUserInfo(true, userToken, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                // Only a successful response replaces the stored info; otherwise the screen stays
                // open.
                UserInfoResult infoResult = (UserInfoResult) result;
                if (infoResult.isSucceed()) {
                    infoResult.setLogin(true);
                    MyApplication.getInstance().updateUserInfo(infoResult);
                    returnToLogin();
                }
            }
        });

    }

    /**
     * 返回登录界面
     */
    private void returnToLogin() {
        // Code 10 is what the caller checks to know that binding finished.
        setResult(10, new Intent(this, Login.class));
        SoftInput.hideSoftInput(this, inputName);
        finish();
    }

    /**
     * 注册广播接收器
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsCodeReceiver();
        IntentFilter filter = new IntentFilter();
        // Listens for a custom broadcast action; only intents carrying an "sms" extra are acted
        // on.
        filter.addAction("com.aedu.vi.ui.REVICE_SMS");
        registerReceiver(smsReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    private class SmsCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fills in the received code and stops the countdown so a new code can be requested
            // right away.
            if (intent.hasExtra("sms")) {
                inputCode.setText(intent.getStringExtra("sms"));
                countdownHandler.removeCallbacks(countdownTask);
                clickCode.setText(R.string.get_verification_code);
                clickCode.setBackgroundResource(R.drawable.selector_blue);
                clickCode.setClickable(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10 comes back from AddPassword after both its skip and its success paths.
        if (resultCode == 10) {
            returnToLogin();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
