/*
 * Login fragment offering phone-and-password login and QQ login. Password login stores a fresh
 * user record holding token and password, then fetches the full profile; QQ login gets an openid
 * from the Tencent SDK through uiListener, exchanges it in loginThird, and then either fetches the
 * profile or, when no phone is bound, opens AddPhoneNumber. A fetched profile with a verified
 * phone is saved as logged in and reported to the hosting Login activity. Two debounced text
 * streams keep the login button enabled only while a phone is entered and the password has at
 * least six characters.
 */
package com.caltevan.ticket.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.AddPhoneNumber;
import com.caltevan.ticket.ui.auth.FindPassword;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/*
    账号登录
 */
public class LoginAccount extends Fragment implements View.OnClickListener {

    @BindView(R.id.input_name)
    InputPhoneEdit inputName;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.login_qq)
    LinearLayout loginByQQ;
    @BindView(R.id.input_password)
    InputPhoneEdit inputPassword;
    @BindView(R.id.forget_password)
    TextView forgetPassword;

    /**
     * Host activity captured in onCreateView; fetchUserInfo casts it to Login, so this fragment
     * has to be hosted by that activity.
     */
    private Activity activity;
    private Tencent tencent;
    /**
     * Openid from the last successful QQ authorization; loginThird uses it when the server returns
     * no token.
     */
    private String qqOpenId;
    /**
     * Password of the last submit, kept so the login callback can put it into the stored user
     * record.
     */
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View layout = inflater.inflate(R.layout.fragment_login_account, container, false);
        // Binding must come before bindInputListeners and showInfo, which both use the bound
        // views.
        ButterKnife.bind(this, layout);
        bindInputListeners();
        showInfo();
        // Made with the application context; loginByQQ creates it again if the field is null.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
        return layout;
    }

    /*
        显示用户信息
     */
    public void showInfo() {
        // Prefills only the phone field from the stored user; with no stored user the field is
        // left as it is.
        UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            inputName.setText(userInfo.getPhone());
        }
    }

    /*
        隐藏输入窗口
     */
    public void hideInput() {
        SoftInput.hideSoftInput(activity, inputName);
        SoftInput.hideSoftInput(activity, inputPassword);
    }

    /*
        请求接口，账号登录
     */
    private void loginByAccount() {
        String name = inputName.getText();
        password = inputPassword.getText();
        // Both fields must be non-empty and the password must pass TextUtil.isPassword; the phone
        // is only checked for emptiness here.
        if (TextUtil.isEmptyString(name) || TextUtil.isEmptyString(password)) {
            Toast.showShortToast(getActivity(), R.string.toast_name_or_password_is_null);
        } else if (!TextUtil.isPassword(password)) {
            Toast.showShortToast(getActivity(), R.string.toast_name_or_password_is_wrong);
        } else {
            NetTicket.login(name, password, new SingleCallBack() {
                @Override
                public void onResult(Object o) {
                    handleLoginResult((LoginResult) o);
                }

                private void handleLoginResult(LoginResult result) {
                    // A new record replaces the previously stored user and holds only token,
                    // phone-binding status, password and the login flag; the full profile is then
                    // fetched with the same token.
                    if (result.isSucceed()) {
                        UserInfoResult user = new UserInfoResult();
                        user.setUserToken(result.getUserToken());
                        user.setPhoneVerify(result.getIsBindingPhone());
                        user.setPassword(password);
                        user.setLogin(true);
                        MyApplication.getInstance().setUserInfo(user);
                        fetchUserInfo(result.getUserToken());
                    }
                }
            });
        }
    }

    /*
        前往密码找回
     */
    private void openFindPassword() {
        // Request code 0 is used for every activity this fragment starts.
        startActivityForResult(new Intent(getActivity(), FindPassword.class), 0);
    }

    /*
        请求接口，获取最新的用户信息
     */
    private void fetchUserInfo(String userToken) {
        NetTicket.getUserInfo(true, userToken, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                handleUserInfo((UserInfoResult) o);
            }

            private void handleUserInfo(UserInfoResult result) {
                if (result.isSucceed()) {
                    //验证是否绑定手机号
                    if (!result.getPhoneVerify().isType() || TextUtil.isEmptyString(result.getPhone())) {
                        Intent intent = new Intent(getActivity(), AddPhoneNumber.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 0);
                    } else {
                        // The profile goes to updateUserInfo, then the stored record is read back,
                        // flagged as logged in and saved again, so the flag is set on whatever
                        // record updateUserInfo left.
                        result.setLogin(true);
                        MyApplication.getInstance().updateUserInfo(result);
                        UserInfoResult logInfo = MyApplication.getInstance().getUserInfo();
                        logInfo.setLogin(true);
                        MyApplication.getInstance().setUserInfo(logInfo);
                        // Without an attached activity the profile is still saved, but the Login
                        // screen is not told.
                        if (activity != null) {
                            Login login = (Login) activity;
                            login.setResult();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the id is checked.
        hideInput();
        int id = v.getId();
        if (id == R.id.login) {//登录
            loginByAccount();
        } else if (id == R.id.login_qq) {//qq登录
            loginByQQ();
        } else if (id == R.id.forget_password) {//忘记密码
            openFindPassword();
        }
    }

    /*
        绑定事件监听器
     */
    private void bindInputListeners() {
        //绑定登录按钮
        login.setOnClickListener(this);
        //绑定qq登录点击事件
        loginByQQ.setOnClickListener(this);
        //忘记密码
        forgetPassword.setOnClickListener(this);
        //监听密码输入框内容是否发生变化
        RxTextView.textChanges(inputPassword.getInput()).debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return mapPassword(charSequence);
                    }

                    // Password edits are debounced by 50 ms and become an empty string while the
                    // phone field is empty, which disables the button below; debounce emits on a
                    // background scheduler, hence the switch to the main thread before the button
                    // is touched.
                    private String mapPassword(CharSequence charSequence) {
                        return TextUtil.isEmptyString(inputName.getText())
                                ? "" : charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        updateLoginButton(s);
                    }

                    private void updateLoginButton(String password) {
                        //密码少于6个字符时不能登录
                        if (TextUtil.isEmptyString(password) || password.length() < 6) {
                            // Example: phone filled and password "12345" has length 5, so the
                            // button is greyed and made unclickable; "123456" enables it.
                            login.setBackgroundResource(
                                    R.drawable.shape_blue_unclick);
                            login.setClickable(false);
                        } else {
                            login.setBackgroundResource(
                                    R.drawable.selector_blue);
                            login.setClickable(true);
                        }
                    }
                });
        //监听手机号输入框内容是否发生变化
        RxTextView.textChanges(inputName.getInput()).debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return mapName(charSequence);
                    }

                    // Mirror of the password stream: a phone edit yields an empty string while the
                    // password is empty, otherwise the phone text.
                    private String mapName(CharSequence charSequence) {
                        //密码为空时返回空串
                        return TextUtil.isEmptyString(inputPassword.getText())
                                ? "" : charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        updateLoginButton(s);
                    }

                    // The password length is read again from its field, so a non-empty phone plus
                    // six or more password characters enables the button.
                    private void updateLoginButton(String name) {
                        //手机号或密码有一个不符合，登录按钮变灰
                        if (TextUtil.isEmptyString(name)
                                || inputPassword.getText().length() < 6) {
                            login.setBackgroundResource(
                                    R.drawable.shape_blue_unclick);
                            login.setClickable(false);
                        } else {
                            login.setBackgroundResource(
                                    R.drawable.selector_blue);
                            login.setClickable(true);
                        }
                    }
                });
    }

    /*
        请求qq登录接口，校验第三方登录信息
     */
    private void loginThird(final String openID, String code) {
        // The code argument names the login channel; uiListener passes qq.
        NetTicket.loginThird(openID, code,
                new SingleCallBack() {
                    @Override
                    public void onResult(Object o) {
                        handleThirdLogin((LoginResult) o);
                    }

                    private void handleThirdLogin(LoginResult result) {
                        if (result.isSucceed()) {
                            UserInfoResult user = new UserInfoResult();
                            // With no token from the server, the result's token is replaced by the
                            // QQ openid and that value is what fetchUserInfo receives; the stored
                            // record then holds only the phone-binding status.
                            if (TextUtil.isEmptyString(result.getUserToken())) {
                                result.setUserToken(qqOpenId);
                            } else {
                                user.setUserToken(result.getUserToken());
                            }
                            user.setPhoneVerify(result.getIsBindingPhone());
                            MyApplication.getInstance().setUserInfo(user);
                            //判断手机号是否验证过
                            if (result.getIsBindingPhone().isType()) {
                                // A bound phone leads straight to the profile fetch; otherwise the
                                // whole LoginResult goes to AddPhoneNumber as the third extra
                                // together with channel qq.
                                fetchUserInfo(result.getUserToken());
                            } else {
                                Intent intent = new Intent(getActivity(), AddPhoneNumber.class);
                                intent.putExtra("third", result);
                                intent.putExtra("channel", "qq");
                                startActivityForResult(intent, 0);
                            }
                        }
                    }
                });
    }

    /*
        qq授权登录监听器
     */
    public IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            try {
                // The SDK response is read as JSON: ret 0 carries the openid and starts
                // loginThird, any other ret shows a failure toast, and parse errors such as a
                // missing key are only printed.
                JSONObject object = new JSONObject(o.toString());
                if (object.getInt("ret") == 0) {
                    qqOpenId = object.getString("openid");
                    loginThird(qqOpenId, "qq");
                } else {
                    Toast.showShortToast(getActivity(), "登录失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //取消
        @Override
        public void onCancel() {
        }

        //出错
        @Override
        public void onError(UiError uiError) {
            // Shows the SDK's error message to the user and logs its code, message and detail.
            Toast.showShortToast(getActivity(), "登录出现问题：\n" + uiError.errorMessage);
            Log.e("onError:", "code:" + uiError.errorCode
                    + ", msg:"
                    + uiError.errorMessage + ", detail:"
                    + uiError.errorDetail);
        }
    };

    /*
        qq登录
     */
    private void loginByQQ() {
        // Creates the Tencent instance again when the field is null.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getActivity().getApplicationContext());
        }
        // Authorization starts only without a valid session; with a valid session this click does
        // nothing further.
        if (!tencent.isSessionValid()) {
            tencent.login(this, "all", uiListener);
        }
    }

}
