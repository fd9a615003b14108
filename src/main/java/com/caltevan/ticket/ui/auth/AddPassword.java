/*
 * Lets the signed-in user set a password for the phone number held in the application's user info,
 * then closes with a result chosen by the caller's "type" extra. create reads that extra and the
 * stored user info, and registerResultReceiver wires up the listeners. Two text pipelines enable
 * the confirm button only while both fields hold at least six characters. Confirm validates the
 * entries and sends phone and password to the server; success updates the stored user info and
 * calls finishWithResult. The title's back arrow and the hardware back key both go through one
 * shared popup that also lets the user skip.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.ticket.AccountSecurity;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.EnsurePopup;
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
 * 添加密码
 */

public class AddPassword extends BaseActivity {

    @BindView(R.id.input_password_add)
    InputPhoneEdit inputPassword;
    @BindView(R.id.input_password_add_repeat)
    InputPhoneEdit inputPasswordRepeat;
    @BindView(R.id.title_add_password)
    Title titleView;
    @BindView(R.id.click_add_password)
    TextView ensure;
    @BindView(R.id.click_pass_add_password)
    TextView pass;

    /**
     * Caller-supplied mode, or -1 when the extra is absent: 0 registration, 1 phone binding, 2 or
     * 3 account security, as branched on in finishWithResult.
     */
    private int type;

    /**
     * Read once in create and sent with the new password in resetPassword.
     */
    private String phone;
    /**
     * The object taken from MyApplication in create; resetPassword changes it and writes it back
     * with setUserInfo.
     */
    private UserInfoResult userInfo;
    /**
     * Built on the first showBackConfirm call that gets past the phone check, and null before
     * that; onKeyDown reads its showing state to decide whether to consume the back key.
     */
    private EnsurePopup popup;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.add_password);
        ButterKnife.bind(this);

        // Types 2 and 3 come from account security, where skipping makes no sense, so the skip
        // button is hidden and the button is relabelled.
        type = getIntent().getIntExtra("type", -1);
        if (type == 2 || type == 3) {
            pass.setVisibility(View.GONE);
            ensure.setText("确认");
        }
        // Stored user info must already exist here, since getPhone is called on it directly.
        userInfo = MyApplication.getInstance().getUserInfo();
        phone = userInfo.getPhone();

        initStatusBar(R.color.title);
        registerResultReceiver();
    }

    /**
     * 添加事件监听
     */

    private void registerResultReceiver() {

        ensure.setOnClickListener(this);
        pass.setOnClickListener(this);

        // Debouncing by 50 ms re-checks the button only after typing pauses. The map turns the
        // input into "" whenever the repeat field is empty, which forces the disabled branch
        // below. Example: password "abcdef" with repeat "" gives "", so the button is disabled.
        // With repeat "abc", the input is non-empty but the repeat length of 3 is under 6, so it
        // stays disabled.
        RxTextView.textChanges(inputPassword.getInput())
                .debounce(50, TimeUnit.MILLISECONDS).map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence input) {
                String repeat = inputPasswordRepeat.getText();
                return TextUtil.isEmptyString(repeat) ? "" : input.toString();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String input) {
                if (!TextUtil.isEmptyString(input) && inputPasswordRepeat.getText().length() >= 6 && input.length() >= 6) {
                    ensure.setBackgroundResource(R.drawable.selector_blue);
                    ensure.setClickable(true);
                } else {
                    ensure.setBackgroundResource(R.drawable.shape_blue_unclick);
                    ensure.setClickable(false);
                }
            }
        });
        // Same rule with the fields swapped, so editing either field re-evaluates the button. The
        // 16-character upper limit is checked only in showExpirePopup.
        RxTextView.textChanges(inputPasswordRepeat.getInput())
                .debounce(50, TimeUnit.MILLISECONDS).map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence input) {
                String password = inputPassword.getText();
                return TextUtil.isEmptyString(password) ? "" : input.toString();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String input) {
                if (!TextUtil.isEmptyString(input) && inputPassword.getText().length() >= 6 && input.length() >= 6) {
                    ensure.setBackgroundResource(R.drawable.selector_blue);
                    ensure.setClickable(true);
                } else {
                    ensure.setBackgroundResource(R.drawable.shape_blue_unclick);
                    ensure.setClickable(false);
                }
            }
        });
        RxViewUtils.clicks(titleView.getBackView(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBackConfirm();
            }
        });
        RxViewUtils.clicks(ensure, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExpirePopup();
            }
        });

        // Skip marks the user as logged in without a password and finishes with false.
        RxViewUtils.clicks(pass, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                UserInfoResult result = MyApplication.getInstance().getUserInfo();
                result.setLogin(true);
                MyApplication.getInstance().setUserInfo(result);
                finishWithResult(false);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event goes on to super only when no confirm popup was showing or got shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Taken before the call because showBackConfirm toggles the popup: a popup that was
            // showing gets dismissed, so the later check alone would miss that case.
            boolean wasShowing = popup != null && popup.isShowing();
            showBackConfirm();
            if (wasShowing || (popup != null && popup.isShowing())) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击完成
     */
    private void showExpirePopup() {
        // Checks run in order: empty, then length outside 6 to 16 inclusive, then mismatch.
        // Example: "abc12" has length 5 and gets the too-short toast.
        String password = inputPassword.getText();
        String passwordRepeat = inputPasswordRepeat.getText();
        if (TextUtil.isEmptyString(password)) {
            Toast.showShortToast(this, R.string.toast_password_is_null);
        } else if (password.length() < 6 || password.length() > 16) {
            Toast.showShortToast(this, R.string.toast_new_password_is_short);
        } else if (!password.equals(passwordRepeat)) {
            Toast.showShortToast(this, R.string.toast_former_equals_latter);
            // Clearing the repeat field also makes its watcher disable the confirm button until it
            // is retyped.
            inputPasswordRepeat.setText("");
        } else {
            resetPassword(password);
        }

    }

    /**
     * 设置密码
     *
     * @param password 密码
     */
    private void resetPassword(final String password) {
        // The request body is just the stored phone and the new password.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        NetTicket.resetPassword(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                LoginResult res = (LoginResult) result;
                // A null or failed response does nothing, so the user stays on this screen.
                if (res != null && res.isSucceed()) {
                    userInfo.setPassword(password);
                    userInfo.setLogin(true);
                    // The token from the response replaces the stored one before the user info is
                    // saved.
                    userInfo.setUserToken(res.getUserToken());
                    userInfo.setIsPassword(BooleanType.TRUE);
                    MyApplication.getInstance().setUserInfo(userInfo);

                    Toast.showShortToast(com.caltevan.ticket.ui.auth.AddPassword.this, "密码设置成功！");
                    finishWithResult(true);
                }
            }
        });

    }

    /**
     * 点击返回，确认是否放弃设置密码
     */
    private void showBackConfirm() {
        // The keyboard is hidden first so the popup is not covered.
        SoftInput.hideSoftInput(this, inputPassword);
        String phone = userInfo.getPhone();
        // Without a phone of at least 11 characters no popup is shown, and onKeyDown then passes
        // the back key to super.
        if (TextUtil.isEmptyString(phone) || phone.length() < 11) {
            return;
        }
        // The popup is built once and reused. On later calls the newly inflated view is unused;
        // the window's decor view serves as the anchor for showAtLocation.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        if (popup == null) {
            // Confirming in the popup does the same as the skip button: it marks the user as
            // logged in and finishes with false.
            popup = new EnsurePopup(this, popupView, "您未设置密码，下次请使用动态密码登录", -1, -1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    UserInfoResult result = MyApplication.getInstance().getUserInfo();
                    result.setLogin(true);
                    MyApplication.getInstance().setUserInfo(result);
                    finishWithResult(false);
                }
            });
        }

        // Each call toggles the popup, so pressing back a second time dismisses it.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 根据来源返回登录
     */
    private void finishWithResult(boolean isSetPsd) {
        // Types 0 and 1 set result code 10, with an Intent naming the calling screen. Types 2 and
        // 3 set code 2 with an "isSuccess" flag. Any other type, such as -1, finishes without
        // setting a result. AddPhoneNumber.onActivityResult reacts to code 10.
        if (type == 1) {// 绑定手机号码
            setResult(10, new Intent(this, AddPhoneNumber.class));
        } else if (type == 0) {// 注册完成
            setResult(10, new Intent(this, Register.class));
        } else if (type == 2 || type == 3) {// 账户安全
            Intent intent = new Intent(this, AccountSecurity.class);
            intent.putExtra("isSuccess", isSetPsd);
            setResult(2, intent);
        }
        finish();
    }

}
