/*
 * Password-change screen: it binds the layout, attaches the next-button listener, and finishes
 * with the page-type code when the presenter reports success through notifyChangeSuccess. On
 * key-up of back it hides the keyboard for all three password fields before finishing.
 */
package com.caltevan.base.account;

import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.ChangePasswordPresenter;
import com.caltevan.base.databinding.ActivityLibChangePasswordBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import accountui.ChangePasswordNextClickListener;

/**
 * @ModuleName 修改密码
 */
public class ChangePassword extends BaseLibActivity implements ChangePasswordPresenter.PasswordView {
    /**
     * RESULT_CANCELED is what the caller sees if the page finishes without setResult, as on back.
     */
    public final static int NO_RESULT = RESULT_CANCELED;
    /*************************生命周期***************************/

    @Override
    public final BaseLibPresenter initPresenter() {
        return new ChangePasswordPresenter(this, this, new AccountModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_change_password);
        StatusBarUtils.initStatusBar(this, R.color.white);
        ((ActivityLibChangePasswordBinding) mDataBinding).loginLibChangePasswordNext.setOnClickListener(new ChangePasswordNextClickListener(0, this));
    }


    /*********************页面跳转*******************************/

    @Override
    public final void notifyChangeSuccess() {
        // A caller comparing resultCode with its page type sees success here.
        setResult(mPageType);
        finish();
    }


    /************************系统方法*******************************/
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only back is handled; any other key falls to default and is ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Keyboards are hidden before finish so none stays open over the previous screen.
                hideAllSoftInputs();
                finish();
            }
            break;
            default:
                break;
        }
        // Returning false without calling super reports the key-up as unhandled for every key,
        // back included.
        return false;
    }

    /**
     * Each password field is a view whose inner EditText is fetched with getEditText for hiding.
     */
    public final void hideAllSoftInputs() {
        SoftInput.hideSoftInput(mContext, ((ActivityLibChangePasswordBinding) mDataBinding).loginLibChangeOldPwd.getEditText());
        SoftInput.hideSoftInput(mContext, ((ActivityLibChangePasswordBinding) mDataBinding).loginLibChangeNewPwd.getEditText());
        SoftInput.hideSoftInput(mContext, ((ActivityLibChangePasswordBinding) mDataBinding).loginLibChangeNewPwdAgain.getEditText());
    }

}
