/*
 * Logs a phone number in with a password passed through the extras. Text changes in the password
 * field are debounced and delivered to a ChildClickListener, and the Forget and Code views accept
 * at most one click per second. notifyToLogin first sends the password without a captcha. When the
 * presenter answers with a slider captcha, the popup sends the same request again with the answer
 * and the token. A successful login, or a mPageType result from a LoginCode screen opened by
 * startDynamicLogin or startResetPassword, is returned to the caller with pushCustom, and the
 * screen finishes.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginPasswordPresenter;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import viewclick.ClickObservables;
import rxtext.RxTextObservables;

import accountlisteners.ErrorPopupDismissListener2;
import accountlisteners.LoginPasswordHandlerCallback;
import accountlisteners.LoginPasswordNextClickListener;

import java.util.concurrent.TimeUnit;

import commonlisteners.HorizontalCalendarClickListener;
import commonlisteners.TitleBackListener;

import clicklisteners.LoginPasswordCodeClickConsumer;

import rx.android.schedulers.AndroidSchedulers;

import childlisteners.ChildClickListener;

/**
 * 用户密码登陆
 */
public class LoginPassword extends BaseLibActivity implements LoginPasswordPresenter.LoginPasswordView {

    /**
     * Passed unchanged to requestLogin, requestSliderCaptcha and both LoginCode starters; it stays
     * null when the Intent has no extras.
     */
    public String phone;
    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Read from the "pushCustom" extra and put into both result Intents and both LoginCode
     * Intents.
     */
    public boolean pushCustom = false;

    public CaptchaPopup captchaPopup;
    public MyHandler captchaHandler;
    /**
     * Held only so that onDestroy can dismiss it; each notifyPopup call replaces it with a new
     * popup.
     */
    public SafeErrorPopup errorPopup;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_login_password);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            pushCustom = getIntent().getBooleanExtra("pushCustom", false);
        }
        captchaHandler = new MyHandler(mContext, new LoginPasswordHandlerCallback(this));
        // The timed debounce in RxJava emits on its computation scheduler, which is why observeOn
        // is needed before the listener touches any views.
        RxTextObservables.textChanges(((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit)
                .debounce(50, TimeUnit.MILLISECONDS) // 过滤掉时间小于50毫秒的字符序列
                .map(CharSequence::toString) // lambda转换
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(new ChildClickListener(2, this));
        ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordNext.setOnClickListener(new LoginPasswordNextClickListener(0, this));
        ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordNext.setClickable(false);
        ClickObservables.clicks(((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordForget).throttleFirst(1, TimeUnit.SECONDS).subscribe(new HorizontalCalendarClickListener(4, this));
        ClickObservables.clicks(((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoginPasswordCodeClickConsumer(3, this));
        ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordTitle.setOnBackListener(new TitleBackListener(3, this));
        // Logs the pixel size of 300 dp under the "answer" tag.
        LogF.e("answer", "" + Dip.dip2px(300));
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new LoginPasswordPresenter(this, this, new AccountModel());
    }

    /**
     * First attempt: the typed password with an empty answer and token and 0.
     */
    @Override
    public final void notifyToLogin() {
        LogF.e("answer", "notifyToLogin");
        String password = ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit.getText().toString();
        ((LoginPasswordPresenter) mPresenter).requestLogin(phone, password, "", "", 0);
    }

    @Override
    public final void notifySliderCaptcha(final CaptchaData captchaData) {
        // Same guard as on the code screen: no length means no popup, and the length must parse as
        // an integer.
        if (captchaData == null || TextUtil.isEmptyString(captchaData.getLength())) {
            return;
        }
        // The keyboard is hidden before the captcha popup opens.
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit);
        if (captchaPopup == null || !captchaPopup.isShowing()) {
            captchaPopup = new CaptchaPopup(mContext);
        }
        captchaPopup.setup(Integer.parseInt(captchaData.getLength()), captchaData.getImage(), captchaData.getTip());
        captchaPopup.accessListener = new CaptchaPopup.OnAccessListener() {
            @Override
            public void onAccess(long arg, String answer) {
                LogF.e("answer", answer);
                String password = ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit.getText().toString();
                ((LoginPasswordPresenter) mPresenter).requestLogin(phone, password, answer, captchaData.getToken(), arg);
            }

            @Override
            public void onRefresh() {
                ((LoginPasswordPresenter) mPresenter).requestSliderCaptcha(phone);
            }

            // Closing the captcha changes nothing here; the typed password and the screen stay as
            // they are.
            @Override
            public void onDismiss() {

            }
        };
        captchaPopup.captchaView.setCaptchaListener(captchaPopup.accessListener);
        if (!captchaPopup.isShowing()) {
            captchaPopup.show();
        }
    }

    @Override
    public final void notifyPopup(final String errorContent, final String phone) {
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
        errorPopup = new SafeErrorPopup(this);
        errorPopup.showContent(ContextCompat.getColor(mContext, R.color.black), errorContent);
        errorPopup.showTelNumber(phone);
        errorPopup.showTitle(ContextCompat.getColor(mContext, R.color.black));
        errorPopup.rightText.setText("知道了");
        errorPopup.togglePopup();

        errorPopup.telLayout.setOnClickListener(new ErrorPopupDismissListener2(this, phone));
    }

    @Override
    public final void notifyCaptchaVerify(boolean isSend, long arg) {
        // On success the popup counts down from arg and captchaHandler gets message 1 one second
        // later for LoginPasswordHandlerCallback; otherwise the popup shows its error state.
        if (isSend) {
            if (captchaPopup != null) {
                captchaPopup.startCountdown(arg);
                captchaHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else {
            captchaPopup.showError();
        }
    }

    @Override
    public final void notifyLoginResult() {
        // The successful login is reported with result code mPageType, and pushCustom goes back
        // with it.
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit);
        Intent intent = new Intent();
        intent.putExtra("pushCustom", pushCustom);
        setResult(mPageType, intent);
        finish();
    }

    @Override
    public final void notifyProtocol(String title, String url) {
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit);
        // Opened with the one-argument customStartActivity, unlike the LoginCode starters, which
        // pass mPageType.
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        customStartActivity(intent);
    }

    @Override
    public final void notifyHideCaptcha() {
        // Lets the presenter close the captcha without touching anything else on the screen.
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
    }

    /**
     * 动态验证码登陆
     */
    public static void startDynamicLogin(LoginPassword activity) {
        // Opens LoginCode for DYNAMIC_LOGIN with request code mPageType; LoginCode answers with
        // mPageType when it succeeds, and onActivityResult here passes that on.
        SoftInput.hideSoftInput(activity.mContext, ((ActivityLibLoginPasswordBinding) activity.mDataBinding).loginLibPasswordEdit);
        Intent intent = new Intent(activity.mContext, LoginCode.class);
        intent.putExtra("verifyCodeType", VerifyCodeType.DYNAMIC_LOGIN.getValue());
        intent.putExtra("phone", activity.phone);
        intent.putExtra("pushCustom", activity.pushCustom);
        activity.customStartActivity(intent, activity.mPageType);
    }

    /**
     * 重置密码（忘记密码）
     */
    public static void startResetPassword(LoginPassword activity) {
        SoftInput.hideSoftInput(activity.mContext, ((ActivityLibLoginPasswordBinding) activity.mDataBinding).loginLibPasswordEdit);
        Intent intent = new Intent(activity.mContext, LoginCode.class);
        intent.putExtra("phone", activity.phone);
        intent.putExtra("verifyCodeType", VerifyCodeType.RESET_PASSWORD.getValue());
        // LoginCode only forwards isForget to SetPassword; the reset type sends the user there
        // after the code is checked.
        intent.putExtra("isForget", true);
        intent.putExtra("pushCustom", activity.pushCustom);
        activity.customStartActivity(intent, activity.mPageType);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any mPageType result from the LoginCode chain also ends this screen and hands pushCustom
        // back to the caller.
        if (resultCode == mPageType) {
            SoftInput.hideSoftInput(mContext, ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordEdit);
            Intent intent = new Intent();
            intent.putExtra("pushCustom", pushCustom);
            setResult(mPageType, intent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both popups are dismissed here so that neither one is left showing when the screen is
        // gone.
        if (captchaPopup != null) {
            captchaPopup.dismiss();
        }
        if (errorPopup != null) {
            errorPopup.dismiss();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // doBack finishes the screen, and the default key handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void doBack() {
        // Here the keyboard is hidden through the title view, not the password field.
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginPasswordBinding) mDataBinding).loginLibPasswordTitle);
        finish();
    }
}
