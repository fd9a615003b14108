/*
 * Phone-number login screen. It asks the presenter for cached home configuration, watches the
 * phone field through a debounced text stream, and keeps next disabled until updateNextButton sees
 * a valid mobile number. The presenter's replies drive navigation: notifyIsRegister opens
 * LoginPassword for known numbers or LoginCode with REGISTER type for new ones, notifyVerifyLogin
 * shows the SDK fast-login, and notifyLoginResult either routes a new user to SetPassword or
 * finishes. The pushCustom flag read at start goes into LoginPassword, LoginCode and SetPassword
 * intents and into each result this page sets.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.ConcatUtil;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.RefundModel;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.databinding.ActivityLibLoginBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import accountui.CityToggleClick;
import accountui.ServiceAreaInfo;

import java.util.concurrent.TimeUnit;

import common.ChildSaveClickListener;
import common.ChildBirthdayClickListener;
import common.ContactNameRuleClickListener;

import mappers.ShareTextBuilder;

import rx.android.schedulers.AndroidSchedulers;

import rxtext.RxTextObservables;

/**
 * @ModuleName 手机号登录
 */
public class LoginActivity extends BaseLibActivity implements LoginPresenter.LoginView {
    /**
     * RESULT_CANCELED, the code the caller sees when the page closes without setResult, as via
     * doBack.
     */
    public final static int NO_RESULT = RESULT_CANCELED;

    /**
     * Stays false when the launching intent has no "pushCustom" extra.
     */
    public boolean pushCustom = false;

    /****************************生命周期**************************/

    @Override
    public final BaseLibPresenter initPresenter() {
        return new LoginPresenter(this, this, new AccountModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_login);
        StatusBarUtils.initStatusBar(this, R.color.white);
        pushCustom = getIntent().getBooleanExtra("pushCustom", false);
        LoginPresenter tPresenter = (LoginPresenter) mPresenter;
        // Runs at start, before any listener is attached; the callback object is built with the
        // same presenter it is passed to.
        tPresenter.getHomeConfigCache(new ConcatUtil(tPresenter));
        // Emits after 50 ms without a new change, then moves to the main thread since RxJava's
        // debounce emits on a background scheduler; below, the next button's listener is set
        // before setClickable(false) because setOnClickListener makes a view clickable again.
        RxTextObservables.textChanges(((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new ShareTextBuilder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChildBirthdayClickListener(3, this));
        ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneNext.setOnClickListener(new CityToggleClick(0, this));
        ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneNext.setClickable(false);

        ((ActivityLibLoginBinding) mDataBinding).loginLibSecret.setOnSecretClickListener(new ServiceAreaInfo(this));
        ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneTitle.setOnBackListener(new ContactNameRuleClickListener(2, this));
    }

    /***************************验证手机号***********************/

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply carrying this page's type from any page opened with mPageType as the request
        // code ends the login here, with pushCustom echoed in the result intent.
        if (resultCode == mPageType) {
            Intent tIntent = new Intent();
            tIntent.putExtra("pushCustom", pushCustom);
            setResult(mPageType, tIntent);
            finish();
        }
    }

    @Override
    public final void notifyVerifyLogin() {
        // Fast login is shown through the BstApiImpl singleton; notifyHideLoading closes it.
        BstApiImpl.getInstance().getFastApi().showFastLogin(new ChildSaveClickListener(2, this));
    }

    @Override
    public final void notifyLoginResult() {
        // The fast-login UI is closed first on every login result, whichever branch follows.
        notifyHideLoading();
        // Comparing from the YesNo side means a null getNewUser() gives false instead of throwing;
        // a null mLoginResult also takes the else branch and finishes with the success code.
        if (((LoginPresenter) mPresenter).mLoginResult != null && YesNo.TRUE.getValue().equals(((LoginPresenter) mPresenter).mLoginResult.getNewUser())) {
            // 设置密码
            Intent tIntent = new Intent(mContext, SetPassword.class);
            tIntent.putExtra("phone", ((LoginPresenter) mPresenter).mLoginResult.getPhone());
            tIntent.putExtra("userToken", ((LoginPresenter) mPresenter).mLoginResult.getUserToken());
            tIntent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getValue());
            tIntent.putExtra("pushCustom", pushCustom);
            // SetPassword's reply comes back through onActivityResult, which finishes this page
            // when it carries mPageType.
            customStartActivity(tIntent, mPageType);
        } else {
            Intent tIntent = new Intent();
            tIntent.putExtra("pushCustom", pushCustom);
            // Existing users end the login here, with pushCustom passed back to the caller.
            setResult(mPageType, tIntent);
            finish();
        }
    }

    @Override
    public final void notifyHideLoading() {
        BstApiImpl.getInstance().getFastApi().hideFastLogin();
    }

    @Override
    public final void notifyIsRegister(boolean isRegister) {
        // A known number goes to password login; an unknown one goes to code verification as a
        // registration.
        if (isRegister) {
            SoftInput.hideSoftInput(mContext, ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit);
            // Guards the getText().toString() call below; null text launches nothing.
            if (((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit.getText() != null) {
                Intent tIntent = new Intent(mContext, LoginPassword.class);
                tIntent.putExtra("phone", ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit.getText().toString());
                tIntent.putExtra("pushCustom", pushCustom);
                customStartActivity(tIntent, mPageType);
            }
        } else {
            SoftInput.hideSoftInput(mContext, ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit);
            if (((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit.getText() != null) {
                Intent tIntent = new Intent(mContext, LoginCode.class);
                tIntent.putExtra("phone", ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit.getText().toString());
                tIntent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getValue());
                tIntent.putExtra("pushCustom", pushCustom);
                customStartActivity(tIntent, mPageType);
            }
        }
    }

    /**
     * Both static accessors return the same mContext field, typed as AppCompatActivity, for code
     * outside this class.
     */
    public static androidx.appcompat.app.AppCompatActivity contextOf(LoginActivity activity) {
        return activity.mContext;
    }

    public static androidx.appcompat.app.AppCompatActivity pageContextOf(LoginActivity activity) {
        return activity.mContext;
    }

    /** 去服务条款页 */
    public final void openProtocol(RefundModel data) {
        // Protocol code and biz type are both taken from the RefundModel passed in.
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", data.getProtocolCode());
        intent.putExtra("bizType", data.getBizType());
        customStartActivity(intent);
    }

    public final void updateNextButton(String phone) {

        // Valid number: keyboard hidden, gradient background and clickable; anything else restores
        // the pressed background and disables the button, so it tracks the current text.
        if (TextUtil.isMobileNum(phone)) {
            SoftInput.hideSoftInput(mContext, ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit);
            ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneNext.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneNext.setClickable(true);
        } else {
            ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneNext.setBackgroundResource(R.drawable.shape_blue_press_4);
            ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneNext.setClickable(false);
        }
    }

    /**********************************系统方法****************************/

    public final void doBack() {
        // The keyboard is hidden before finish so it does not stay up after the page closes.
        SoftInput.hideSoftInput(mContext, ((ActivityLibLoginBinding) mDataBinding).loginLibPhoneEdit);
        finish();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only back is handled; other keys fall straight through to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // doBack finishes the page, yet super.onKeyUp below still runs and its return
                // value is passed on.
                doBack();
            }
            break;
        }
        return super.onKeyUp(keyCode, event);
    }

}
