/*
 * Runs the screen where a user sets a new password for the phone number passed in the launching
 * Intent. initCreate copies the extras into fields, then routes debounced password text to a
 * ReportMapClickListener and throttled Next taps to a MediaTypes handler. The presenter reports
 * completion through notifySetResult: registration shows a PerfectSelfPopup, and every other case
 * ends in notifyLoginResult. The hardware back key and the title's back button lead to doBack,
 * which may first ask whether to log in directly. Each exit path returns mPageType as the result
 * code and carries pushCustom and the verify-code type back to the caller.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.SetPasswordPresenter;
import com.caltevan.base.account.widget.PerfectSelfPopup;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.databinding.ActivityLibSetPasswordBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import viewclick.ClickObservables;
import rxtext.RxTextObservables;
import action.MediaTypes;
import action.TemplateCallBack;
import click.BackClickConsumer;
import click.EndAddressClickAction;
import click.StartAddressClickAction;
import report.ReportMapClickListener;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SetPassword extends BaseLibActivity<SetPasswordPresenter, ActivityLibSetPasswordBinding> implements SetPasswordPresenter.SetPasswordView {

    public static final int DEFAULT_CODE = 0;

    /**
     * Both strings come from the launch extras and stay null when the Intent has none; phone is
     * concatenated into the on-screen text and the back prompt, where null would show as "null".
     */
    public String phone, userToken;
    public PerfectSelfPopup perfectPopup;
    /**
     * Parsed from the "verifyCodeType" extra string; it stays null without extras, and a null
     * value falls through to the plain finish branches of notifySetResult and doBack.
     */
    public VerifyCodeType verifyCodeType;
    public boolean pushCustom = false;
    public boolean isForget = false; //是否来自忘记密码

    @Override
    public SetPasswordPresenter initPresenter() {
        return new SetPasswordPresenter(this, this, new AccountModel());
    }

    @Override
    public void initCreate() {
        // The binding must be created first, since every later line reads views through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_set_password);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            userToken = extras.getString("userToken");
            String codeTypeKey = extras.getString("verifyCodeType");
            // Read from the Intent directly rather than from extras, with false as the default; it
            // is returned unchanged in notifyLoginResult.
            pushCustom = getIntent().getBooleanExtra("pushCustom", false);
            verifyCodeType = VerifyCodeType.typeOf(codeTypeKey);
            isForget = extras.getBoolean("isForget", false);
        }
        mDataBinding.loginLibSetPasswordText.setText("您可以使用设置的新密码，在本平台任何渠道登录手机号为" + phone + "的账号");
        // debounce delivers only the last text after 50 ms without changes, and RxJava's debounce
        // emits on its own scheduler, so observeOn brings delivery back to the main thread before
        // it reaches the listener.
        RxTextObservables.textChanges(mDataBinding.loginLibSetPasswordEdit)
                .debounce(50L, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportMapClickListener(1, this));
        // throttleFirst passes the first tap and drops the rest for one second: taps at 0 s, 0.4 s
        // and 1.2 s deliver only those at 0 s and 1.2 s, which prevents duplicate submissions.
        ClickObservables.clicks(mDataBinding.loginLibSetPasswordNext)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new MediaTypes(0, this));
        // Next starts out not clickable.
        mDataBinding.loginLibSetPasswordNext.setClickable(false);
        mDataBinding.loginLibSetPasswordTitle.setOnBackListener(new StartAddressClickAction(2, this));
    }

    @Override
    public void notifySetResult() {
        // REGISTER shows the profile popup. RESET_PASSWORD that did not come from forgot-password
        // shows a success toast and then finishes. Anything else, including forgot-password resets
        // and a null type, finishes without a toast.
        if (verifyCodeType == VerifyCodeType.REGISTER) {
            perfectPopup = new PerfectSelfPopup(this);
            perfectPopup.listener = new TemplateCallBack(this);
            if (perfectPopup.isShowing()) {
                perfectPopup.dismiss();
            } else {
                perfectPopup.showAtLocation(perfectPopup.contentView, Gravity.TOP, 0, 0);
            }
        }else if(verifyCodeType == VerifyCodeType.RESET_PASSWORD && !isForget){
            toast("修改密码成功");
            notifyLoginResult();
        } else {
            notifyLoginResult();
        }
    }

    @Override
    public void notifyPassenger(Passenger passenger) {
        // A null passenger is ignored. Otherwise it is sent as Serializable along with needBack
        // and the page type, and the result from that screen is handled in onActivityResult.
        if (passenger != null) {
            Intent intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", (java.io.Serializable) passenger);
            intent.putExtra("needBack", true);
            intent.putExtra("pageType", mPageType);
            customStartActivity(intent, mPageType);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity before doBack decides what to do.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.loginLibSetPasswordTitle);
        // The direct-login prompt appears only for a forgot-password reset or for registration.
        // For example, RESET_PASSWORD with isForget false skips the prompt and finishes
        // immediately.
        boolean login = (verifyCodeType == VerifyCodeType.RESET_PASSWORD && isForget) || verifyCodeType == VerifyCodeType.REGISTER;
        if (login) {
            TextPopup textPopup = new TextPopup(this);
            String msgSpan = "手机号" + phone + "已通过验证，\n是否直接登录";
            textPopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), msgSpan);
            textPopup.setLayoutMode(TextPopup.TITLE_WITH_TWO_CLOSE);
            textPopup.setButtonTexts("不登录，返回", "直接登录");
            // The left button ("do not log in, go back") and the right button ("log in directly")
            // are handled by BackClickConsumer and EndAddressClickAction, each given this
            // activity.
            textPopup.leftListener = new BackClickConsumer(2, this);
            textPopup.rightListener = new EndAddressClickAction(1, this);
            textPopup.togglePopup();
        } else {
            notifyLoginResult();
        }
    }

    public void notifyLoginResult() {
        SoftInput.hideSoftInput(mContext, mDataBinding.loginLibSetPasswordTitle);
        Intent intent = new Intent();
        intent.putExtra("pushCustom", pushCustom);
        // When verifyCodeType is null the extra is left out, so the caller must tolerate its
        // absence.
        if (verifyCodeType != null) {
            intent.putExtra("verifyCodeType", verifyCodeType.getType());
        }
        // The result code is mPageType, not RESULT_OK, and onActivityResult here checks for the
        // same value.
        setResult(mPageType, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that finishes with mPageType also closes this screen, passing the result
        // up the chain.
        if (resultCode == mPageType) {
            notifyLoginResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup exists only if the registration branch of notifySetResult ran, hence the null
        // check. Dismissing it here keeps it from outliving the window.
        if (perfectPopup != null) {
            perfectPopup.dismiss();
        }
    }

}
