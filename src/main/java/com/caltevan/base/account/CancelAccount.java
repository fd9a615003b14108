/*
 * Shows the account-cancellation confirmation screen for the phone number passed in the "phone"
 * extra, masked for display, and wires its next button through a throttled click stream. When the
 * presenter reports a completed cancellation through notifyCancelAccount, the activity ends with
 * its page-type code as the result, which the CancelChoice screen that started it checks to close
 * itself too.
 */
package com.caltevan.base.account;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.CancelAccountPresenter;
import com.caltevan.base.databinding.ActivityLibCancelAccountBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import java.util.concurrent.TimeUnit;

import accountui.BackListener;
import viewclick.ClickObservables;

/**
 * @ModuleName 注销账号
 */
public class CancelAccount extends BaseLibActivity implements CancelAccountPresenter.CancelAccountView {
    /**
     * Finishing without setResult yields RESULT_CANCELED, so this marks the no-success outcome.
     */
    public static final int NO_RESULT = RESULT_CANCELED;
    public String phoneNumber = "";

    /*************************生命周期***************************/

    @Override
    public final BaseLibPresenter initPresenter() {
        return new CancelAccountPresenter(this, this, new AccountModel());
    }

    @SuppressLint("SetTextI18n") @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_cancel_account);
        StatusBarUtils.initStatusBar(this, R.color.white);

        Bundle tBundle = getIntent().getExtras();
        if (tBundle != null) {
            // If extras exist but lack "phone", getString returns null and replaces the empty
            // default.
            phoneNumber = tBundle.getString("phone");
        }

        ((ActivityLibCancelAccountBinding) mDataBinding).cancelAccountPhone.setText("当前绑定手机号" +
                TextUtil.getSecretPhone(phoneNumber) + ",");

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // does not fire twice.
        ClickObservables.clicks(((ActivityLibCancelAccountBinding) mDataBinding).cancelAccountNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new BackListener(0, this));
    }

    /*********************注销账号*******************************/
    @Override
    public final void notifyCancelAccount() {
        setResult(mPageType);
        finish();
    }

}
