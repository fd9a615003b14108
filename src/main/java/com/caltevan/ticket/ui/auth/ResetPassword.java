/*
 * Lets a user set a new password for the phone number passed in the "phone" extra, then signs them
 * in with it. Two watched inputs enable the confirm button once both hold at least six characters.
 * A click validates the inputs and then calls reset, login and user-info fetch in sequence, each
 * step running only if the previous one succeeded. The last step updates the application's user
 * info, returns result code 10 and closes the screen.
 */
package com.caltevan.ticket.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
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
 * 设置新密码
 */
public class ResetPassword extends BaseActivity {
    @BindView(R.id.input_set_new_password)
    InputPhoneEdit inputPassword;
    @BindView(R.id.input_set_new_password_repeat)
    InputPhoneEdit inputPasswordRepeat;
    @BindView(R.id.click_reset_password)
    TextView ensureView;

    /**
     * Holds this activity for the network callbacks, where this refers to the callback object.
     */
    private Context context;

    private String phone;
    private String newPassword;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.reset_password);
        ButterKnife.bind(this);

        context = this;
        Intent intent = getIntent();
        // This phone number is sent unchanged in both the reset and login requests.
        phone = intent.getStringExtra("phone");

        initStatusBar(R.color.title);

        registerResultReceiver();
    }

    private void registerResultReceiver() {
        // Each watcher checks its own new text and the other field's current text, and both fields
        // must hold six or more characters. Debounce emits off the main thread, hence observeOn
        // before the button is changed.
        RxTextView.textChanges(inputPassword.getInput())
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
                        if (!TextUtil.isEmptyString(name) &&
                                (inputPasswordRepeat.getText().length() >= 6) &&
                                (name.length() >= 6)) {
                            ensureView.setBackgroundResource(R.drawable.selector_blue);
                            ensureView.setClickable(true);
                        } else {
                            ensureView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            ensureView.setClickable(false);
                        }
                    }
                });

        RxTextView.textChanges(inputPasswordRepeat.getInput())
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
                        if (!TextUtil.isEmptyString(name) &&
                                (inputPassword.getText().length() >= 6) &&
                                (name.length() >= 6)) {
                            ensureView.setBackgroundResource(R.drawable.selector_blue);
                            ensureView.setClickable(true);
                        } else {
                            ensureView.setBackgroundResource(R.drawable.shape_blue_unclick);
                            ensureView.setClickable(false);
                        }
                    }
                });

        // A click runs validation, and the reset request is sent only when the inputs pass.
        RxViewUtils.clicks(ensureView ,new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onEnsureClicked(aVoid);
            }

            public void onEnsureClicked(Void aVoid) {
                showExpirePopup();
            }
        });
    }

    private void showExpirePopup() {
        // Kept in a field because resetPassword and the later login both read it.
        newPassword = inputPassword.getText();
        String passwordRepeat = inputPasswordRepeat.getText();
        // Checks run in order: both fields filled, both equal, length from 6 to 16 inclusive. A
        // matching 17-character password is rejected, while a matching 16-character one is sent.
        if (TextUtil.isEmptyString(newPassword) ||
                TextUtil.isEmptyString(passwordRepeat)) {
            Toast.showShortToast(this, R.string.toast_new_password_is_null);
        } else if (!newPassword.equals(passwordRepeat)) {
            Toast.showShortToast(this, R.string.toast_old_equals_new);
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            Toast.showShortToast(this, R.string.toast_new_password_is_short);
        } else {
            resetPassword();
        }
    }

    private void resetPassword() {
        // The request carries only the phone and the new password.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", newPassword);
        NetTicket.resetPassword(params, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onResetResult((LoginResult) object);
            }

            public void onResetResult(LoginResult result) {
                // A fresh login with the new password obtains a new token; any failure ends the
                // chain without a message.
                if (result.isSucceed()) {
                    loginWithNewPassword();
                }
            }
        });
    }

    private void fetchUserInfo(String token) {
        NetTicket.getUserInfo(true,token, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onUserInfoResult((UserInfoResult) object);
            }

            public void onUserInfoResult(UserInfoResult result) {
                if (result.isSucceed()) {
                    // The fetched profile replaces the stored one and is flagged as logged in,
                    // then result code 10 is returned and the keyboard hidden before finishing.
                    result.setLogin(true);
                    MyApplication.getInstance().updateUserInfo(result);
                    setResult(10, new Intent(context, FindPassword.class));
                    SoftInput.hideSoftInput(context, inputPassword);
                    finish();
                }
            }
        });
    }

    private void loginWithNewPassword() {
        NetTicket.login(phone, newPassword, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                onLoginResult((LoginResult) object);
            }

            public void onLoginResult(LoginResult result) {
                if (result.isSucceed()) {
                    // Copies the new token and phone-binding flag into the stored user info and
                    // marks it logged in, then fetches the full profile with that token.
                    UserInfoResult user = MyApplication.getInstance().getUserInfo();
                    user.setUserToken(result.getUserToken());
                    user.setPhoneVerify(result.getIsBindingPhone());
                    user.setLogin(true);
                    MyApplication.getInstance().setUserInfo(user);
                    fetchUserInfo(result.getUserToken());
                }
            }
        });
    }
}
