/*
 * Drives the SMS-code step for one phone number. On creation it asks the presenter for a slider
 * captcha, and the presenter answers through the notify* callbacks this class implements. A solved
 * captcha is sent back with requestVerifyCode. On success a 60-second countdown runs on
 * countdownHandler and shows the seconds on the resend button, while a failure or a closed captcha
 * popup resets it through notifySendCodeFail. Once the code is accepted, notifyToNext either
 * returns result mPageType to the caller or opens SetPassword, whose mPageType result is passed
 * back up the same way.
 */
package com.caltevan.base.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginCodePresenter;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import viewclick.ClickObservables;

import accountlisteners.ErrorPopupDismissListener;
import accountlisteners.LoginCodeHandlerCallback;
import accountlisteners.LoginCodeInputCompleteListener;

import java.util.concurrent.TimeUnit;

import codelisteners.LoginCodeBackListener;
import codelisteners.LoginCodeTimeClickConsumer;

/**
 * 用户验证码登录、设置密码、更换手机号
 */
public class LoginCode extends BaseLibActivity implements LoginCodePresenter.LoginCodeView {

    /**
     * Read from the "verifyCodeType" extra; notifyToNext turns it into a VerifyCodeType with
     * valueOf, which matches only the exact name of an enum constant.
     */
    public String verifyCodeType;
    public String phone;

    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Put into both result Intents and into the SetPassword Intent, so the caller gets back the
     * value it passed in.
     */
    public boolean pushCustom = false;
    /**
     * countdownHandler only carries countdownTask; captchaHandler receives message 1 from
     * notifyCaptchaVerify and hands it to LoginCodeHandlerCallback.
     */
    public MyHandler countdownHandler, captchaHandler;
    /**
     * Seconds shown on the resend button; countdownTask lowers it by one per run and
     * notifySendCodeFail sets it back to 60.
     */
    public long remainingSeconds = 60;
    /**
     * Kept across callbacks so that a refreshed captcha is drawn into the popup already on screen
     * instead of opening a second one.
     */
    public CaptchaPopup captchaPopup;
    /**
     * Taken from the "isForget" extra and only forwarded to SetPassword.
     */
    public boolean isForget = false;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_login_code);
        StatusBarUtils.initStatusBar(this, R.color.white);
        countdownHandler = new MyHandler(mContext);
        captchaHandler = new MyHandler(mContext, new LoginCodeHandlerCallback(this));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            verifyCodeType = bundle.getString("verifyCodeType");
            phone = bundle.getString("phone");
            String title = bundle.getString("title");
            pushCustom = getIntent().getBooleanExtra("pushCustom", false);
            // A missing or empty title keeps the title bar's own text.
            if (!TextUtil.isEmptyString(title)) {
                ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTitle.setTitle(title);
            }
            isForget = bundle.getBoolean("isForget", false);
        }
        ((LoginCodePresenter) mPresenter).requestSliderCaptcha(phone);
        ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeVerify.setInputCompleteListener(new LoginCodeInputCompleteListener(this));
        // The captcha request above goes out as soon as the extras are read, before any tap.
        // throttleFirst passes only the first tap in each second, so a double tap reaches the
        // consumer once.
        ClickObservables.clicks(((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoginCodeTimeClickConsumer(1, this));
        ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTitle.setOnBackListener(new LoginCodeBackListener(1, this));
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new LoginCodePresenter(this, this, new AccountModel());
    }

    /**
     * Requests a code without a captcha: empty answer and token and 0, unlike onAccess below,
     * which fills them in.
     */
    @Override
    public final void notifyGetCode() {
        ((LoginCodePresenter) mPresenter).requestVerifyCode(phone, verifyCodeType, "", "", 0);
    }

    @Override
    public final void notifySliderCaptcha(final CaptchaData captchaData) {
        // Without a length there is no captcha to draw, so nothing happens; otherwise the length
        // must be a decimal integer string for Integer.parseInt.
        if (captchaData == null || TextUtil.isEmptyString(captchaData.getLength())) {
            return;
        }
        // Only an absent or hidden popup is replaced; a popup still showing, as after onRefresh,
        // is set up again in place.
        if (captchaPopup == null || !captchaPopup.isShowing()) {
            captchaPopup = new CaptchaPopup(mContext);
        }
        captchaPopup.setup(Integer.parseInt(captchaData.getLength()), captchaData.getImage(), captchaData.getTip());
        // The listener captures this captchaData, so onAccess sends the token of the challenge the
        // user solved. Each call installs a fresh listener, replacing the one tied to the older
        // token.
        captchaPopup.accessListener = new CaptchaPopup.OnAccessListener() {
            @Override
            public void onAccess(long arg, String answer) {
                LogF.e("answer", answer);
                ((LoginCodePresenter) mPresenter).requestVerifyCode(phone, verifyCodeType, answer, captchaData.getToken(), arg);
            }

            @Override
            public void onRefresh() {
                ((LoginCodePresenter) mPresenter).requestSliderCaptcha(phone);
            }

            @Override
            public void onDismiss() {
                // Closing the captcha counts as a failed send: the countdown stops and the resend
                // text returns.
                notifySendCodeFail();
            }
        };
        captchaPopup.captchaView.setCaptchaListener(captchaPopup.accessListener);
        if (!captchaPopup.isShowing()) {
            captchaPopup.show();
        }
    }

    @Override
    public final void notifyCodeError(String errorContent, final String phone) {
        // The captcha is closed first so the error popup is not left behind it.
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
        SafeErrorPopup popup = new SafeErrorPopup(this);
        popup.showContent(ContextCompat.getColor(mContext, R.color.black), errorContent);
        popup.showTelNumber(phone);
        popup.showTitle(ContextCompat.getColor(mContext, R.color.black));
        popup.rightText.setText("知道了");
        popup.togglePopup();

        popup.telLayout.setOnClickListener(new ErrorPopupDismissListener(this, phone));
    }

    @Override
    public final void notifySendCodeSucceed() {
        String text = "验证码已发送至您的手机 " + phone;
        ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodePhone.setText(text);
        // postAtFrontOfQueue puts the first tick ahead of already queued messages, so "60秒"
        // appears right away instead of one second later.
        countdownHandler.postAtFrontOfQueue(countdownTask);
        ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTimeTip.setVisibility(View.VISIBLE);
    }

    @Override
    public final void notifyCaptchaVerify(boolean isSend, long arg) {
        // Verification results that arrive when no popup was ever created are dropped.
        if (captchaPopup == null) {
            return;
        }
        if (isSend) {
            // On success the popup starts its own countdown from arg and captchaHandler gets
            // message 1 one second later; on failure the popup only shows its error state.
            captchaPopup.startCountdown(arg);
            captchaHandler.sendEmptyMessageDelayed(1, 1000L);
        } else {
            captchaPopup.showError();
        }
    }

    @Override
    public final void notifySendCodeFail() {
        // The pending tick is removed before the reset; otherwise the old countdown would keep
        // running from the restored 60.
        countdownHandler.removeCallbacks(countdownTask);
        remainingSeconds = 60;
        ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTime.setText("重新获取验证码");
        ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTimeTip.setVisibility(View.GONE);
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
    }

    @Override
    public final void notifyToNext() {
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeVerify.getEditView());
        // A type matched by neither branch below leaves the screen as it is.
        VerifyCodeType type = VerifyCodeType.valueOf(verifyCodeType);
        if (type == VerifyCodeType.DYNAMIC_LOGIN || type == VerifyCodeType.CHANGE_BINDING_PHONE || type == VerifyCodeType.BINDING_PHONE) {
            Intent intent = new Intent();
            intent.putExtra("pushCustom", pushCustom);
            setResult(mPageType, intent);
            finish();
        } else if (type == VerifyCodeType.REGISTER || type == VerifyCodeType.RESET_PASSWORD) {
            SoftInput.hideSoftInput(mContext, ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeVerify.getEditView());
            Intent intent = new Intent(mContext, SetPassword.class);
            intent.putExtra("phone", phone);
            intent.putExtra("userToken", ((LoginCodePresenter) mPresenter).userToken);
            intent.putExtra("verifyCodeType", verifyCodeType);
            intent.putExtra("pushCustom", pushCustom);
            intent.putExtra("isForget", isForget);
            customStartActivity(intent, mPageType);
        }
    }

    public final Runnable countdownTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public final void run() {
            // Trace: at 60 the task shows "60秒", posts itself again one second later and drops to
            // 59. At 1 it shows "1秒" and drops to 0. The next run sees 0 and calls
            // notifySendCodeFail, which gives 60 displayed seconds before the reset.
            if (remainingSeconds > 0) {
                ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeTime.setText(remainingSeconds + "秒");
                countdownHandler.postDelayed(this, 1000);
            } else if (remainingSeconds == 0) {
                // notifySendCodeFail puts back the full 60, which must not be counted down here.
                notifySendCodeFail();
                return;
            }
            remainingSeconds--;
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A mPageType result from SetPassword is passed on to this screen's caller together with
        // pushCustom, and the screen closes.
        if (resultCode == mPageType) {
            SoftInput.hideSoftInput(mContext, ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeVerify.getEditView());
            Intent intent = new Intent();
            intent.putExtra("pushCustom", pushCustom);
            setResult(mPageType, intent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the self-posting countdown so that it does not keep updating this screen after it
        // is destroyed.
        countdownHandler.removeCallbacks(countdownTask);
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
        // The keyboard is hidden through the code input's view before the screen finishes.
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginCodeBinding) mDataBinding).loginLibCodeVerify.getEditView());
        finish();
    }
}
