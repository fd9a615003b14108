/*
 * Screen for adding an emergency contact, with a filtered name field, a phone field, a share
 * switch, a time-range row and an ensure button. initCreate builds the layout, sets the all-day
 * default range and wires the fields. Text changes in both fields go through 50 ms debounced Rx
 * pipelines, while the time row and the ensure button take throttled clicks. showTimeRangePicker
 * opens on the range held in timePickerValue. updateEnsureButton enables the button only for a
 * valid mobile number and a non-empty name, and notifyAddSucceed hides the keyboard and closes
 * with a result.
 */
package com.caltevan.base.passenger;

import android.text.InputFilter;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.presenter.AddEmergencyPresenter;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.picker.PickerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import actions.BackClickListener;
import actions.EndAddressClickAction;
import actions.NaviClickListener;
import actions.PreviousClickListener;
import actions.StartAddressClickAction;

import rxtext.RxTextObservables;
import viewclick.ClickObservables;

import mappers.ShareTextBuilder;

import callbacks.ReportMapClickListener;
import callbacks.TextMapper;

import subscribers.ClickSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class AddEmergencyContact extends BaseLibActivity
        implements AddEmergencyPresenter.PassengerView {

    /**
     * Text form of the chosen range, with start and end joined by a hyphen; initCreate sets it to
     * the all-day default shown on the time row.
     */
    public String timeText = "";
    /**
     * Picker selection in the form start##到##end, one part per level of the map built in
     * showTimeRangePicker; it is passed to the picker so the picker opens on the current choice.
     */
    public String timePickerValue = "";

    //    打开点选时间
    public static void showTimeRangePicker(final AddEmergencyContact addEmergencyContact) {
        // Builds a three-level map for the picker: each whole-hour start from 00:00 to 23:00, a
        // single middle key 到, then the end times allowed after that start. LinkedHashMap keeps
        // insertion order, so the picker lists the hours ascending.
        PickerView pick = new PickerView(addEmergencyContact.mContext);
        Map<String, Map<String, String[]>> map = new LinkedHashMap<>();
        for (int start = 0; start < 24; start++) {
            // Hours below 10 get a leading zero, so 7 becomes 07:00.
            String startText = (start < 10 ? "0" : "") + start + ":00";
            Map<String, String[]> endMap = new LinkedHashMap<>();
            // There is one slot per later whole hour plus the final 23:59. Start 22 gives count 2:
            // the loop fills 23:00 and the last slot takes 23:59. Start 23 gives count 1: the loop
            // does not run and 23:59 is the only end.
            int count = 24 - start;
            String[] ends = new String[count];
            // 结束时间为开始之后的整点，最后一项固定为 23:59
            for (int j = 0; j < count - 1; j++) {
                int end = start + j + 1;
                ends[j] = (end < 10 ? "0" : "") + end + ":00";
            }
            ends[count - 1] = "23:59";
            endMap.put("到", ends);
            map.put(startText, endMap);
        }
        // Opens the picker preselected on timePickerValue, with BackClickListener built from 3 and
        // this screen as its callback.
        pick.setPickerThreeValue(map, addEmergencyContact.timePickerValue, new BackClickListener(3, addEmergencyContact)).setTitle("设置生效时间段").showDialog();
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_add_emergency);
        StatusBarUtils.initStatusBar(this, R.color.white);
        // The name field accepts input only through PassengerNameFilter.
        InputFilter[] filters = {new PassengerNameFilter()};
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText().setFilters(filters);
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTitle.setOnBackListener(new ReportMapClickListener(2, this));

        // The default range covers the whole day; the label, the stored text and the picker value
        // are set together so they agree when the picker opens.
        timePickerValue = "00:00##到##23:59";
        timeText = "00:00-23:59";
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTime.setRightText("00:00-23:59");
        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyShare.setSelected(false);

        // debounce emits only after the text has been still for 50 ms, so fast typing yields one
        // event. debounce runs on a background scheduler by default, hence observeOn the main
        // thread before the subscriber runs.
        RxTextObservables.textChanges(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new TextMapper(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartAddressClickAction(3, this));
        RxTextObservables.textChanges(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new ShareTextBuilder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndAddressClickAction(2, this));

        ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyShare.setSwitchListener(new PreviousClickListener(2, this));

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens one picker.
        ClickObservables.clicks(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new NaviClickListener(4, this));

        // The same one-second throttle applies here, so a double tap on ensure yields one event to
        // ClickSubscriber.
        ClickObservables.clicks(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClickSubscriber(4, this));

    }

    public static final int DEFAULT_INT = 0x0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes through doBack, so the keyboard is hidden first; super.onKeyUp still
        // runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Hides the keyboard only for a number that passes isMobileNum, so an invalid number leaves it
     * open for editing; the ensure button is refreshed either way.
     */
    public static void onPhoneInputDone(AddEmergencyContact addEmergencyContact) {
        if (TextUtil.isMobileNum(((ActivityLibAddEmergencyBinding) addEmergencyContact.mDataBinding).libAddEmergencyPhone.getEditString())) {
            SoftInput.hideSoftInput(addEmergencyContact.mContext, ((ActivityLibAddEmergencyBinding) addEmergencyContact.mDataBinding).libAddEmergencyPhone.getEditText());
        }
        addEmergencyContact.updateEnsureButton();
    }

    /**
     * Hides the keyboard from both input fields before finishing.
     */
    public void doBack() {
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText());
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText());
        finish();
    }

    /**
     * 根据状态更新按钮状态
     */
    public void updateEnsureButton() {
//        手机号可输入,填写完整时,按钮可用
        if (TextUtil.isMobileNum(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditString()) &&
                !TextUtil.isEmptyString(((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditString())) {
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure.setClickable(true);
        } else {
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure.setBackgroundResource(R.drawable.shape_blue_press_4);
            ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyEnsure.setClickable(false);
        }
    }

    @Override
    public BaseLibPresenter initPresenter() {
        return new AddEmergencyPresenter(this, this, new AccountModel());
    }

    @Override
    public void notifyAddSucceed() {
        // On success, hides the keyboard on both fields, returns mPageType as the result code,
        // then closes.
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyPhone.getEditText());
        SoftInput.hideSoftInput(mContext, ((ActivityLibAddEmergencyBinding) mDataBinding).libAddEmergencyName.getEditText());
        setResult(mPageType);
        finish();
    }

}
