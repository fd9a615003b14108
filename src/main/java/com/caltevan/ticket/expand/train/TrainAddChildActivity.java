/*
 * A screen for adding a child passenger. The user enters a name and phone number and picks a birth
 * date. submitChild validates those fields in order and hands them to the model's
 * addOtherPassenger request. The date picker writes the chosen date into shared birth fields,
 * which both prime the next picker and supply the submitted birthday string. On success,
 * notifyAddSucceed returns the created passenger to the caller as an activity result and closes
 * the screen.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherChildsBinding;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.expand.train.presenter.AddChildCallback;
import com.caltevan.ticket.expand.train.presenter.TrainOtherPresenter;
import com.caltevan.ticket.expand.train.widget.DatePickerDialog;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.Calendar;
import java.util.HashMap;

import handler.LocationIconClick;

import listener.ChildBirthdayClickListener;
import listener.ChildSaveClickListener;

import span.CancelDialogClickListener;
import span.ChildTicketRuleSpan;

/**
 * 添加儿童
 */
public class TrainAddChildActivity extends BaseTicketActivity implements TrainOtherPresenter.TrainView {

    public final static int DEFAULT_REQUEST_CODE = 0;

    public String accountNo;

    /**
     * birthYear, birthMonth and birthDay hold a calendar month from 1 to 12. They are the values
     * the picker opens on.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * Formatted as year-MM-dd. It stays null until onDateSet runs, and submitChild refuses to
     * submit without it.
     */
    public String birthday;

    /**
     * Wires the three click handlers, builds the hint text with a tappable rule link, and
     * restricts name input with PassengerNameFilter.
     */
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_train_other_childs);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            accountNo = bundle.getString("accountNo");
        }
        RxViewUtils.clicks(getBinding().trainOtherChildSave,new ChildSaveClickListener(17,this));
        RxViewUtils.clicks(getBinding().trainOtherChildNameRule,new LocationIconClick(20,this));
        RxViewUtils.clicks(getBinding().trainOtherChildBirthday,new ChildBirthdayClickListener(19,this));

        String hintDesc = getResources().getString(R.string.hint_child_name_desc);
        SpannableStringBuilder nameBuilder  = new SpannableStringBuilder();
        nameBuilder.append(hintDesc);
        ChildTicketRuleSpan nameClickSpan = new ChildTicketRuleSpan(this);
        String rule = "儿童购票说明>>";
        // The hint string must contain the rule text. Otherwise indexOf returns -1 and setSpan
        // throws.
        int spanStart = hintDesc.indexOf(rule);
        nameBuilder.setSpan(nameClickSpan,spanStart,spanStart+rule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().trainOtherChildDesc.setText(nameBuilder);
        // LinkMovementMethod is needed, or the span in the hint receives no taps.
        getBinding().trainOtherChildDesc.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().trainOtherChildNameEdit.setFilters(new InputFilter[]{new PassengerNameFilter()});

        //生日日期选择
        Calendar calendar = Calendar.getInstance();
        // The picker's starting date is today. The birthday string itself is left unset, so no
        // date counts as chosen yet.
        birthYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to keep birthMonth in the range 1 to 12.
        birthMonth = calendar.get(Calendar.MONTH)+1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);

    }
    //日期选择回调
    public final DatePickerDialog.OnPickerDateSetListener dateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        // Stores the picked date in the birth fields and shows it in the birthday row.
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            // The keyboard is hidden so it does not cover the updated birthday row.
            SoftInput.hideSoftInput(mContext, getBinding().trainOtherChildNameEdit);

            birthYear = year;
            birthMonth = monthOfYear +1;
            birthDay = dayOfMonth;
            // The month and day get a leading zero when they are below 10. For example,
            // monthOfYear 0 and dayOfMonth 5 give birthMonth 1 and the suffix "-01-05".
            birthday = year+"-";
            if (birthMonth <10){
                birthday = birthday + "0";
            }
            birthday = birthday+birthMonth+"-";
            if(birthDay <10){
                birthday = birthday + "0" + birthDay;
            }else {
                birthday = birthday+dayOfMonth;
            }

            getBinding().trainOtherChildBirthday.setRightText(birthday);
        }
    };
    /**
     * Reopens the picker on the last chosen date, or on today before any choice. One is subtracted
     * from birthMonth because the picker takes a zero-based month.
     */
    public static void showDatePicker(TrainAddChildActivity activity){
        DatePickerDialog dialog = new DatePickerDialog(activity.mContext,R.style.DatePicker,activity. dateSetListener
                ,activity. birthYear,activity.birthMonth -1,activity.birthDay);

        // The negative button is replaced with a localized cancel label and its own click handler.
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,activity.mContext.getString(R.string.cancel),new CancelDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Static helper that reads every value from the given activity and its presenter. It shows a
     * toast for the first failing check: empty name, name rejected by TextUtil.isName, empty
     * phone, then missing birthday. Only when all four pass does it send the request.
     */
    public static void submitChild(TrainAddChildActivity activity){
        String childName = activity.getBinding().trainOtherChildNameEdit.getText().toString();
        String childPhone = activity.getBinding().trainOtherChildPhone.getEditString();
        TrainOtherPresenter presenter = (TrainOtherPresenter) activity.mPresenter;
        String birthday = activity.birthday;
        String accountNo = activity.accountNo;
        if (TextUtil.isEmptyString(childName)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_name_is_null));
        } else if (!TextUtil.isName(childName)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_name_is_wrong));
        } else if (TextUtil.isEmptyString(childPhone)) {
            presenter.mView.toast(presenter.mContext.getResources().getString(R.string.toast_phone_is_wrong));
        } else if (TextUtil.isEmptyString(birthday)) {
            presenter.mView.toast("请选择出生日期");
        } else {
            // Child passengers are sent with an empty card type and card number, since no document
            // field is collected here.
            HashMap<String, String> params = new HashMap<>(7);
            params.put("passengerType", PassengerType.CHILD.getType());
            params.put("passengerName", childName);
            params.put("cardType", "");
            params.put("cardNo", "");
            params.put("phone", childPhone);
            params.put("birthday", birthday);
            // A missing account number is sent as an empty string rather than being omitted.
            params.put("accountNo", TextUtil.isEmptyString(accountNo) ? "" : accountNo);
            presenter.mView.loading();
            // The loading state starts before the request. AddChildCallback receives the presenter
            // and the birthday for the response.
            presenter.mModel.addOtherPassenger(params, new AddChildCallback(presenter, birthday));
        }

    }

    private ActivityTrainOtherChildsBinding getBinding(){
        return ((ActivityTrainOtherChildsBinding)mDataBinding);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainOtherPresenter(this, this, new TrainModel());
    }

    @Override
    public final void notifyAddSucceed(AddPassengerResult model) {
        // Hides the keyboard, then passes the returned passenger under "passengerData", using
        // mPageType as the result code, and closes the screen.
        SoftInput.hideSoftInput(mContext, getBinding().trainOtherChildNameEdit);
        Intent returnIntent = new Intent(mContext,TrainShiftDetailActivity.class);
        returnIntent.putExtra("passengerData",model);
        setResult(mPageType,returnIntent);
        finish();
    }
}
