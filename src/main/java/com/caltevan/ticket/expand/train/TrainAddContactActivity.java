/*
 * A screen for adding an adult contact passenger. It collects a name, an ID card number and a
 * phone number, each constrained by an input filter where one is set. submitContact checks the
 * fields in order and sends them through the model's addOtherPassenger with an AddContactCallback.
 * After a successful add, notifyAddSucceed hands the result back to the calling screen and
 * finishes.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherContactBinding;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.expand.train.presenter.AddContactCallback;
import com.caltevan.ticket.expand.train.presenter.TrainOtherPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.HashMap;
import java.util.Objects;

import listener.ActivityResultCallback;
import listener.ContactNameRuleClickListener;

/**
 * 添加联系人
 */
public class TrainAddContactActivity extends BaseTicketActivity implements TrainOtherPresenter.TrainView {

    public final static int DEFAULT_REQUEST_CODE = 0;

    /**
     * Taken from the launching intent's extras. It stays null when no extras are present.
     */
    public String accountNo;

    /**
     * Binds the save and name-rule clicks and attaches the ID card and name input filters.
     */
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_train_other_contact);
        
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            accountNo = bundle.getString("accountNo");
        }

        RxViewUtils.clicks(getBinding().trainOtherSave,new ActivityResultCallback(21,this));
        RxViewUtils.clicks(getBinding().trainOtherNameRule,new ContactNameRuleClickListener(19,this));

        getBinding().trainOtherNo.getEditText().setFilters(new InputFilter[]{new IdCardNoFilter()});
        getBinding().trainOtherNameEdit.setFilters(new InputFilter[]{new PassengerNameFilter()});

    }

    /**
     * Static helper that reads the form from the activity. It shows a toast for the first failing
     * check: empty name, name rejected by TextUtil.isName, empty ID card number, then empty phone.
     * It submits only when none fail.
     */
    public static void submitContact(TrainAddContactActivity activity){
        // requireNonNull makes a null Editable text fail with a NullPointerException instead of
        // producing a "null" string.
        String contactName = Objects.requireNonNull(activity.getBinding().trainOtherNameEdit.getText()).toString();
        String idCardNo = activity.getBinding().trainOtherNo.getEditString();
        String contactTel = activity.getBinding().trainOtherPhone.getEditString();
        TrainOtherPresenter presenter = (TrainOtherPresenter) activity.mPresenter;
        String accountNo = activity.accountNo;
        if (TextUtil.isEmptyString(contactName)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_name_is_null));
        } else if (!TextUtil.isName(contactName)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_name_is_wrong));
        } else if (TextUtil.isEmptyString(idCardNo)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_card_number_is_null));
        } else if (TextUtil.isEmptyString(contactTel)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_phone_is_wrong));
        } else {
            // Contacts are always sent as adults with the ID card document type, unlike the child
            // flow, which leaves the card fields empty.
            HashMap<String, String> params = new HashMap<>(6);
            params.put("passengerType", PassengerType.ADULT.getType());
            params.put("passengerName", contactName);
            params.put("cardType", CardType.ID_CARD.getType());
            params.put("cardNo", idCardNo);
            params.put("phone", contactTel);
            // A null or empty account number is sent as an empty string.
            params.put("accountNo", TextUtil.isEmptyString(accountNo) ? "" : accountNo);
            presenter.mView.loading();
            // A loading indicator is shown before the request, and AddContactCallback handles the
            // response.
            presenter.mModel.addOtherPassenger(params, new AddContactCallback(presenter));
        }
    }


    private ActivityTrainOtherContactBinding getBinding(){
        return ((ActivityTrainOtherContactBinding)mDataBinding);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainOtherPresenter(this, this, new TrainModel());
    }

    @Override
    public final void notifyAddSucceed(AddPassengerResult model) {
        // Logs the success with the current page type, hides the keyboard for both text fields,
        // and returns the new passenger under "passengerOther" with mPageType as the result code.
        LogF.e("AddPassengerResult","添加成功"+mPageType);
        SoftInput.hideSoftInput(mContext, getBinding().trainOtherNameEdit);
        SoftInput.hideSoftInput(mContext,  getBinding().trainOtherNo.getEditText());
        Intent returnIntent = new Intent(mContext, TrainContactActivity.class);
        returnIntent.putExtra("passengerOther",model);
        setResult(mPageType,returnIntent);
        finish();
    }
}
