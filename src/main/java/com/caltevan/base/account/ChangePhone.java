/*
 * Phone binding or rebinding screen: a non-empty phone extra decides the mode and with it the
 * title. Typing in the phone field feeds a debounced text stream to a subscriber, and
 * updateNextButtonState enables next only for a valid mobile number. The presenter's reply through
 * notifyIsRegister either rejects a number already taken or opens LoginCode with the number, title
 * and a mode-specific verify code type. When that page returns this page's type, onActivityResult
 * hides the keyboard, repeats the result and finishes.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibChangePhoneBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import accountui.ChangePhoneNextClickListener;
import accountui.OnlinePriceModel;

import java.util.concurrent.TimeUnit;

import common.AddressItemClickListener;
import constants.IntentKeys;

import rx.android.schedulers.AndroidSchedulers;

import rxtext.RxTextObservables;

// 更换或绑定手机号
public class ChangePhone extends BaseLibActivity implements LoginPresenter.LoginView {
    /**
     * What the caller receives when this page finishes without setting a result.
     */
    public final static int NO_RESULT = RESULT_CANCELED;
    //是否是换绑
    public boolean isChangingPhone = false;
    /**
     * Chosen once in initCreate and later forwarded to LoginCode as the "title" extra.
     */
    public String title = "";

    /****************************生命周期***************************/

    @Override
    public final BaseLibPresenter initPresenter() {
        return new LoginPresenter(this, this, new AccountModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_change_phone);

        Bundle tBundle = getIntent().getExtras();
        // Rebinding mode needs all three: extras present, the KEY_PHONE key present, and its value
        // non-empty; otherwise the page stays in bind mode.
        if (tBundle != null && tBundle.containsKey(IntentKeys.KEY_PHONE) && !TextUtil.isEmptyString(tBundle.getString(IntentKeys.KEY_PHONE))) {
            isChangingPhone = true;
        }
        StatusBarUtils.initStatusBar(this, R.color.white);
        if (isChangingPhone) {
            title = this.getResources().getString(R.string.change_phone);
        } else {
            title = this.getResources().getString(R.string.bind_phone);
        }
        // 初始化标题
        ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibTitle.setTitle(title);

        // Emits only after 50 ms without a new change, then moves to the main thread because
        // RxJava's debounce emits on a background scheduler and the subscriber is given this
        // activity.
        RxTextObservables.textChanges(((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibEdit)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new OnlinePriceModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressItemClickListener(1, this));

        ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibNext.setOnClickListener(new ChangePhoneNextClickListener(0, this));
        ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibNext.setClickable(false);
    }

    /*******************操作***********************/

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches when LoginCode, started with mPageType as the request code, reports that same
        // code.
        if (resultCode == mPageType) {
            // The keyboard is hidden before finishing so it does not stay up over the caller.
            SoftInput.hideSoftInput(mContext, ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibEdit);
            setResult(mPageType);
            finish();
        }
    }

    /********************验证手机号码***********************/
    @Override
    public final void notifyVerifyLogin() {
    }

    /**
     * Required by LoginView; this page takes no action on it, nor on notifyVerifyLogin and
     * notifyHideLoading.
     */
    @Override
    public final void notifyLoginResult() {
    }

    @Override
    public final void notifyHideLoading() {
    }

    @Override
    public final void notifyIsRegister(boolean isRegister) {
        // True means the number is already registered, so the page stays put and only a toast is
        // shown.
        if (isRegister) {
            toast("新手机号码已被其他用户占用");
        } else {
            SoftInput.hideSoftInput(mContext, ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibEdit);
            // Guards the toString below; with null text nothing is launched.
            if (((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibEdit.getText() != null) {
                Intent tIntent = new Intent(mContext, LoginCode.class);
                tIntent.putExtra("phone", ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibEdit.getText().toString());
                tIntent.putExtra("title", title);
                // Rebinding sends CHANGE_BINDING_PHONE, a first binding sends BINDING_PHONE.
                if (isChangingPhone)
                    tIntent.putExtra("verifyCodeType", VerifyCodeType.CHANGE_BINDING_PHONE.getValue());
                else
                    tIntent.putExtra("verifyCodeType", VerifyCodeType.BINDING_PHONE.getValue());
                // Request code mPageType ties LoginCode's reply to the check in onActivityResult.
                customStartActivity(tIntent, mPageType);
            }
        }
    }

    /************************更新手机号码**********************/

    public final void updateNextButtonState(String phone) {

        // Valid number: keyboard hidden right away, gradient background and clickable; anything
        // else gets the pressed-style background and is not clickable, so the button always
        // follows the current text.
        if (TextUtil.isMobileNum(phone)) {
            SoftInput.hideSoftInput(mContext, ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibEdit);
            ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibNext.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibNext.setClickable(true);
        } else {
            ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibNext.setBackgroundResource(R.drawable.shape_blue_press_4);
            ((ActivityLibChangePhoneBinding) mDataBinding).changePhoneLibNext.setClickable(false);
        }
    }
}
