/*
 * Shows one emergency contact read-only and lets the user delete it. initCreate reads the contact
 * and the isCanDelete flag from the intent, fills the phone, name and share fields, then disables
 * their editing. confirmDelete either shows a confirm popup whose right button runs
 * DeleteEmergencyListener or, when deletion is not allowed, shows a toast. After the presenter
 * reports success, notifyDeleteSucceed hides the keyboard, sets the page type as the result and
 * closes. Going back through doBack closes without setting a result.
 */
package com.caltevan.base.passenger;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import viewclick.ClickObservables;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.EmergencyContact;
import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.presenter.EditEmergencyPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.concurrent.TimeUnit;

import actions.MoreTipClickListener;

import listeners.DeleteEmergencyListener;

import consumers.TitleBackListener;

public class EditEmergencyContact extends BaseLibActivity implements EditEmergencyPresenter.PassengerView {

    public EmergencyContact emergencyContact;
    public static final int DEFAULT_CODE = 0;
    /**
     * Read from "isCanDelete"; confirmDelete uses it to choose between the popup and the toast.
     */
    public boolean canDelete;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_add_emergency);
        StatusBarUtils.initStatusBar(this, R.color.white);

        // Defaults to true, so a caller that omits the extra allows deletion; EmergencyContactList
        // sends true only when more than one contact exists.
        canDelete = getIntent().getBooleanExtra("isCanDelete",true);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTitle.setTitle("删除紧急联系人");
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTitle.setOnBackListener(new MoreTipClickListener(3,this));

        // The "emergency" extra is required, because the contact's fields are read below without a
        // null check.
        if (getIntent().getExtras() != null) {
            emergencyContact = (EmergencyContact) getIntent().getExtras().getSerializable("emergency");
        }

        // Only the first click per second reaches the listener, so a double tap does not fire
        // twice.
        ClickObservables.clicks(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure).throttleFirst(1, TimeUnit.SECONDS).subscribe(new TitleBackListener(1,this));

        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure.setBackgroundResource(R.drawable.shape_red_press_4);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure.setText("确认删除");

        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.setText(emergencyContact.getPhone());
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.setText(emergencyContact.getName());
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyShare.setSelected(emergencyContact.getShareState()== YesNo.TRUE);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText().setFocusable(false);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText().setFocusableInTouchMode(false);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText().setFocusable(false);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText().setFocusableInTouchMode(false);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyShare.setCanClick(false);
        // The share-time row is made visible only for a shared contact; otherwise its visibility
        // is left untouched here.
        if(emergencyContact.getShareState()==YesNo.TRUE){
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyLine.setVisibility(View.VISIBLE);
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTime.setVisibility(View.VISIBLE);
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTime.setRightText(emergencyContact.getShareTime());
        }
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new EditEmergencyPresenter(this,this,new AccountModel());
    }

    @Override
    public final void notifyDeleteSucceed() {
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText());
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText());
        // EmergencyContactList opens this page with pageType 1 and reloads only on result code 1.
        setResult(mPageType);
        finish();
    }

    // 至少保留一名紧急联系人时才允许删除
    public static void confirmDelete(EditEmergencyContact contact){
        // When canDelete is false the toast below is shown and no popup, which keeps the last
        // contact.
        if(contact.canDelete){
            TextPopup popup = new TextPopup(contact.mContext);
            popup.setContentWithColor(ContextCompat.getColor(contact.mContext, R.color.black),"确定删除此紧急联系人？");
            popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
            // Only the right button is given a listener, and it deletes through
            // DeleteEmergencyListener.
            popup.rightListener = new DeleteEmergencyListener(0,contact);
            popup.togglePopup();
        }else {
            contact.toast("请至少保留一名紧急联系人");
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // super.onKeyUp still runs after doBack.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Closes without calling setResult, so the list page does not reload after a plain back.
     */
    public final void doBack(){
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText());
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText());
        finish();
    }
}
