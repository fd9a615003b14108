/*
 * Edits the phone and ID card number of a passenger under a 12306 account. initCreate reads the
 * passenger and account number from the intent extras into the presenter and wires the save button
 * and the card input filter. submitEdit checks the phone and then the card number, then sends
 * every other field of the passenger unchanged together with the new values through
 * model.updateTrainPassenger. notifyUpdate receives the resulting CheckStatus: it either opens
 * TrainCheckActivity for phone verification or returns to the caller. onActivityResult closes the
 * screen once that check comes back with the passenger-choice result code.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import route.PageType;

import com.caltevan.base.data.enums.CheckStatus;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherEditBinding;
import com.caltevan.ticket.expand.train.presenter.TrainEditOtherPresenter;
import com.caltevan.ticket.expand.train.presenter.UpdatePassengerCallback;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.HashMap;
import java.util.Objects;

import actions.GoRefundListener;

/**
 * 说明：12306乘车人编辑
 */
public class TrainEditActivity extends BaseTicketActivity<TrainEditOtherPresenter, ActivityTrainOtherEditBinding> implements TrainEditOtherPresenter.TrainView {

    /**
     * 校验手机号和证件号后提交乘车人信息
     */
    public static void submitEdit(TrainEditActivity activity) {
        Editable accountPhone = activity.mDataBinding.trainOtherEditPhone.getText();
        // requireNonNull throws if the field has no Editable; it does not replace a missing text.
        Objects.requireNonNull(accountPhone);
        String phone = accountPhone.toString();
        // The phone is checked first, and the card number only when the phone passes, so each tap
        // shows at most one error toast.
        if (!TextUtil.isMobileNum(phone)) {
            activity.toast("请输入正确的乘车人手机号");
        } else {
            accountPhone = activity.mDataBinding.trainOtherEditCard.getText();
            Objects.requireNonNull(accountPhone);
            String cardNo = accountPhone.toString();
            if (TextUtil.isCardNumber(cardNo)) {
                TrainEditOtherPresenter presenter = activity.mPresenter;
                // Reached only after both checks pass. If the intent carried no passenger, the tap
                // does nothing and shows no message.
                if (presenter.passenger == null) {
                    return;
                }
                // 23 entries are put in. A capacity of 25 gives a 32-slot table with a resize
                // threshold of 24, so filling the map never resizes it.
                HashMap<String, String> map = new HashMap<>(25);
                map.put("passengerId", presenter.passenger.getPassengerId());
                map.put("passengerName", presenter.passenger.getName());
                // The passenger's type, card info, card type and sex are dereferenced here and
                // below, so a passenger lacking any of them throws instead of submitting.
                map.put("passengerType", presenter.passenger.getPassengerType().getType());
                map.put("cardType", presenter.passenger.getCardInfo().getCardType().getCode());
                map.put("cardNo", cardNo);
                map.put("phone", phone);
                map.put("birthday", presenter.passenger.getBirthday());
                // presenter.accountNo is the "accountNo" extra read in initCreate, or null if that
                // extra was absent.
                map.put("accountNo", presenter.accountNo);
                map.put("sex", presenter.passenger.getSex().getCode());
                map.put("provinceCode", presenter.passenger.getProvinceCode());
                map.put("provinceName", presenter.passenger.getProvinceName());
                map.put("schoolCode", presenter.passenger.getSchoolCode());
                map.put("schoolName", presenter.passenger.getSchoolName());
                map.put("department", presenter.passenger.getDepartment());
                map.put("schoolClass", presenter.passenger.getSchoolClass());
                map.put("studentNo", presenter.passenger.getStudentNo());
                map.put("schoolSystem", presenter.passenger.getSchoolSystem());
                map.put("enterYear", presenter.passenger.getEnterYear());
                map.put("preferenceFromStationName", presenter.passenger.getPreferenceFromStationName());
                map.put("preferenceFromStationCode", presenter.passenger.getPreferenceFromStationCode());
                map.put("preferenceToStationName", presenter.passenger.getPreferenceToStationName());
                map.put("preferenceToStationCode", presenter.passenger.getPreferenceToStationCode());
                map.put("preferenceCardNo", presenter.passenger.getPreferenceCardNo());
                // The loading state is shown before the request starts; the update's outcome is
                // handled through UpdatePassengerCallback.
                presenter.mView.loading();
                presenter.mModel.updateTrainPassenger(map, new UpdatePassengerCallback(presenter));
            } else {
                activity.toast("请输入正确的身份证号码");
            }
        }
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_train_other_edit);
        Bundle bundle = getIntent().getExtras();
        // With no extras, passenger stays null and save does nothing; accountNo stays null and is
        // sent as null in the update map.
        if (bundle != null) {
            mPresenter.passenger = (Passenger) bundle
                    .getSerializable("passenger");
            mPresenter.accountNo = bundle.getString("accountNo");
        }

        RxViewUtils.clicks(mDataBinding.trainOtherEditSave, new GoRefundListener(15, this));
        // Card input passes through IdCardNoFilter as it is typed, and the full number is checked
        // again with isCardNumber on save.
        mDataBinding.trainOtherEditCard
                .setFilters(new InputFilter[]{new IdCardNoFilter()});
    }

    @Override
    public final TrainEditOtherPresenter initPresenter() {
        return new TrainEditOtherPresenter(mContext, this, new TrainModel());
    }

    @Override
    public final void notifyUpdate(CheckStatus status) {
        // The keyboard is hidden from both fields before the screen is left in either branch.
        SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherEditPhone);
        SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherEditCard);
        // The unchecked-phone branch takes its captcha, phone, user name and passenger number from
        // presenter.editInfo, not from the form. It uses the passenger-choice code as the request
        // code.
        if (status == CheckStatus.PHONE_NOT_CHECK) {
            Intent intent = new Intent(mContext, TrainCheckActivity.class);
            intent.putExtra("captcha", mPresenter.editInfo.getCaptcha());
            intent.putExtra("phone", mPresenter.editInfo.getPhone());
            intent.putExtra("userName", mPresenter.editInfo.getUserName());
            intent.putExtra("accountNo", mPresenter.accountNo);
            intent.putExtra("passengerNo", mPresenter.editInfo.getPassengerNo());
            intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getCode());
            customStartActivity(intent, PageType.TRAIN_PASSENGER_CHOICE.getCode());
        } else {
            // No data is attached, so the caller only sees the result code mPageType. If that
            // equals the passenger-choice code, TrainContactActivity reloads the account's list.
            setResult(mPageType);
            finish();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the passenger-choice result closes the form; any other result from the check screen
        // leaves it open for another attempt.
        if (resultCode == PageType.TRAIN_PASSENGER_CHOICE.getCode()) {
            SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherEditPhone);
            SoftInput.hideSoftInput(mContext, mDataBinding.trainOtherEditCard);
            setResult(mPageType);
            finish();
        }
    }

}
