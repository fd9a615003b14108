/*
 * Shows the insurance offers for a train ticket and returns the outcome to the caller. initCreate
 * copies the price, station number and earlier choice from the launching intent into the
 * presenter, sends the price lookup through the model, and binds a list adapter given the
 * presenter's insuranceList. The presenter calls back notifyInsuranceData to redraw the list and
 * notifyInsuranceChoice once an offer is picked, which also ends the page. The back key, a pick
 * and the popup's left button all leave through doBack, which packs the result into an intent
 * under result code 4.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainInsuranceBinding;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.expand.train.adapter.TrainInsuranceAdapter;
import com.caltevan.ticket.expand.train.presenter.InsuranceResultCallback;
import com.caltevan.ticket.expand.train.presenter.TrainInsurancePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;

import callbacks.TitleBackListener;

import trainui.InsuranceItemTouchListener;

public class TrainInsuranceActivity extends BaseTicketActivity implements TrainInsurancePresenter.TrainView {

    public static final int DEFAULT_CODE = 0;


    public TrainInsuranceAdapter insuranceAdapter;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_insurance);

        Intent mIntent = getIntent();
        // The presenter fields are only overwritten when the intent carries "price". Without it,
        // the request below goes out with whatever values the presenter already holds.
        if (mIntent != null && mIntent.hasExtra("price")) {
            ((TrainInsurancePresenter) mPresenter).ticketPrice = mIntent.getStringExtra("price");
            ((TrainInsurancePresenter) mPresenter).stationNo = mIntent.getStringExtra("stationNo");
            ((TrainInsurancePresenter) mPresenter).chosenInsuranceNo = mIntent.getStringExtra("no");
        }

        // Load the insurance offers for the ticket price
        TrainInsurancePresenter presenter = (TrainInsurancePresenter) mPresenter;
        // Capacity 2 matches the two keys sent, price and stationNo.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("price", presenter.ticketPrice);
        map.put("stationNo", presenter.stationNo);
        // The loading state is shown before the call so it covers the wait; the callback is handed
        // the presenter so the reply reaches it rather than this activity.
        presenter.mView.loading();
        presenter.mModel.getInsuranceByPrice(map, new InsuranceResultCallback(presenter));

        ((ActivityTrainInsuranceBinding) mDataBinding).trainInsuranceList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the presenter's insuranceList; the notify methods below only call
        // notifyDataSetChanged and never hand it a new list.
        insuranceAdapter = new TrainInsuranceAdapter(((TrainInsurancePresenter) mPresenter).insuranceList);
        ((ActivityTrainInsuranceBinding) mDataBinding).trainInsuranceList.setAdapter(insuranceAdapter);
        ((ActivityTrainInsuranceBinding) mDataBinding).trainInsuranceList
                .addOnItemTouchListener(new InsuranceItemTouchListener(this));

        ((ActivityTrainInsuranceBinding) mDataBinding).trainInsuranceTitle
                .setOnBackListener(new TitleBackListener(15, this));
    }

    /**
     * Picks the final entry of the offer list; on an empty list the index passed is -1.
     */
    public static void selectLastInsurance(TrainInsuranceActivity activity) {
        TrainInsurancePresenter presenter = (TrainInsurancePresenter) activity.mPresenter;
        presenter.selectInsurance(presenter.insuranceList.size() - 1);
    }

    /**
     * The right button selects the last offer through selectLastInsurance, and the left button
     * leaves at once through doBack.
     */
    public static void showInsurancePopup(TrainInsuranceActivity activity) {

        TextPopup popup = new TextPopup(activity);
        popup.setContent(ContextCompat.getColor(activity.mContext, R.color.black),
                "为了让家人放心，建议您选购出行保障; 小小一份保险，守护大安全");
        popup.setLayoutMode(1);
        popup.rightListener = v -> selectLastInsurance(activity);
        popup.leftListener = v -> activity.doBack();
        popup.setButtonTexts("残忍拒绝", "买份安心");
        popup.togglePopup();
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainInsurancePresenter(mContext, this, new TrainModel());
    }

    public final void doBack() {
        Intent mIntent = new Intent();
        // The flag sent as isInsurance is the same presenter answer that picks the branch below.
        mIntent.putExtra("isInsurance", ((TrainInsurancePresenter) mPresenter).isInsuranceUnchosen());
        TrainInsurance insurance = null;

        // When the check holds, the entry whose chosen flag is YesNo.TRUE is sent, and if none
        // carries it insurance stays null and the data extra is null; otherwise an empty
        // TrainInsurance is sent.
        if (((TrainInsurancePresenter) mPresenter).isInsuranceUnchosen()) {
            ArrayList insuranceList = ((TrainInsurancePresenter) mPresenter).insuranceList;
            for (int i = 0; i < insuranceList.size(); i++) {
                if (((TrainInsurance) insuranceList.get(i)).getChosen() == YesNo.TRUE) {
                    insurance = (TrainInsurance) insuranceList.get(i);
                    break;
                }
            }

        } else {
            insurance = new TrainInsurance();
        }

        mIntent.putExtra("data", insurance);

        // The result code is 4 in every branch, so the caller tells the cases apart only by the
        // isInsurance and data extras.
        setResult(4, mIntent);
        finish();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // Returns false, so the key is reported as not handled even though doBack has already
        // finished the activity.
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyInsuranceData() {
        insuranceAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyInsuranceChoice() {
        insuranceAdapter.notifyDataSetChanged();
        // Picking an offer closes the page right away, after the list redraw.
        doBack();
    }
}
