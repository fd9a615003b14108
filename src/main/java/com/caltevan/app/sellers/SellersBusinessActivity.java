/*
 * First step of a merchant entry flow: it collects the manager name and email and the responsible
 * person's name and phone, validates them, and forwards them to SellersQualificationActivity
 * together with the license from the incoming intent. The next button and the title back action
 * are wired to handler objects that receive this activity. validateAndNext is static and takes the
 * activity as its argument. A result code of 0x03 from a started screen finishes this one too.
 */
package com.caltevan.app.sellers;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.BlankPresenter;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.zh.carbyticket.databinding.ActivitySellersBusinessBinding;

import listener.BackActionListener;
import listener.ChildBirthdayClickListener;

/**
 * 商家信息录入
 */
public class SellersBusinessActivity extends BaseLibActivity {

    public static final int DEFAULT_VALUE = 0x00;
    /**
     * Empty unless the launching intent carries a license extra; it is passed on to the next
     * screen unchanged.
     */
    public String license = "";

    @Override
    public final void initCreate() {
        this.mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sellers_business);
        StatusBarUtils.initStatusBar(this, R.color.white);

        // With no extras, or no license key, license stays the empty string.
        final Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            license = bundle.getString("license", "");
        }

        ((ActivitySellersBusinessBinding) this.mDataBinding).sellersBusinessNext.setOnClickListener(new ChildBirthdayClickListener(2, this));
        ((ActivitySellersBusinessBinding) this.mDataBinding).sellersBusinessTitle.setOnBackListener(new BackActionListener(0x01, this));
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back hides every keyboard and then finishes. super.onKeyUp still runs afterwards, and
        // its result is returned.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            this.hideAllSoftInputs();
            this.finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Checks run in order and stop at the first failure, showing a single toast: an empty name
     * together with a bad email reports only the name. Email and phone must pass TextUtil's format
     * checks, not merely be non-empty.
     */
    public static void validateAndNext(SellersBusinessActivity activity) {
        String managerName = ((ActivitySellersBusinessBinding) activity.mDataBinding).sellersBusinessManagerName.getEditableText().toString();
        String managerEmail = ((ActivitySellersBusinessBinding) activity.mDataBinding).sellersBusinessManagerEmail.getEditableText().toString();
        String chargeName = ((ActivitySellersBusinessBinding) activity.mDataBinding).sellersBusinessChargeName.getEditableText().toString();
        String chargePhone = ((ActivitySellersBusinessBinding) activity.mDataBinding).sellersBusinessChargePhone.getEditableText().toString();
        if (TextUtil.isEmptyString(managerName)) {
            activity.toast("请输入管理员姓名");
        } else if (!TextUtil.isEmail(managerEmail)) {
            activity.toast("请输入正确邮箱");
        } else if (TextUtil.isEmptyString(chargeName)) {
            activity.toast("请输入负责人姓名");
        } else if (!TextUtil.isMobileNum(chargePhone)) {
            activity.toast("请输入正确手机号");
        } else {
            // On success the keyboard is hidden before the next screen starts, and all four values
            // plus license travel as string extras.
            activity.hideAllSoftInputs();
            final Intent intent = new Intent(activity.mContext, SellersQualificationActivity.class);
            intent.putExtra("managerName", managerName);
            intent.putExtra("managerEmail", managerEmail);
            intent.putExtra("chargeName", chargeName);
            intent.putExtra("chargePhone", chargePhone);
            intent.putExtra("license", activity.license);
            activity.customStartActivity(intent, 0x03);
        }
    }

    /**
     * 隐藏软件盘
     */
    public final void hideAllSoftInputs() {
        SoftInput.hideSoftInput(this.mContext, ((ActivitySellersBusinessBinding) this.mDataBinding).sellersBusinessManagerName);
        SoftInput.hideSoftInput(this.mContext, ((ActivitySellersBusinessBinding) this.mDataBinding).sellersBusinessManagerEmail);
        SoftInput.hideSoftInput(this.mContext, ((ActivitySellersBusinessBinding) this.mDataBinding).sellersBusinessChargeName);
        SoftInput.hideSoftInput(this.mContext, ((ActivitySellersBusinessBinding) this.mDataBinding).sellersBusinessChargePhone);
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new BlankPresenter(this, this, new IBaseModel());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, so any screen that returns 0x03 closes this activity
        // as well.
        if (0x03 == resultCode) {
            this.finish();
        }
    }
}
