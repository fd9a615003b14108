/*
 * Shows the user's passengers for picking riders and lets them add or edit one. initCreate reads
 * optional extras that override defaults, wires throttled button clicks and list listeners, builds
 * the adapter over the presenter's passengers list and loads passengers. Selection is stored in
 * each Passenger's selected flag, and updateSelection rebuilds the presenter's selectedPassengers
 * from those flags after every tap. Add and edit open AddPassengerActivity with request codes 1
 * and 2, and a result code of 1 or 2 triggers a reload. The latest child-price popup is kept so
 * onDestroy can dismiss it.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewclick.ClickObservables;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.databinding.ActivityLibChoiceContactBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.base.passenger.presenter.ContactPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import handlers.LocationIconClick;

import actions.ActivityResultCallback;
import actions.ChildBirthdayClickListener;
import actions.ContactNameRuleClickListener;

import listeners.ChildFullPriceListener;
import listeners.ContactItemClick;

public class ContactActivity extends BaseLibActivity implements ContactPresenter.PassengerView {

    public static final int DEFAULT_INDEX = 0;
    public ContactPopupAdapter contactAdapter;
    /**
     * Defaults to 10 unless the "block" extra is present.
     */
    public int block = 10;

    public boolean canBuyChild = false;
    public boolean choiceOnly = false;
    public boolean mustPhone = false;
    /**
     * Defaults to true and is passed to every loadPassengers call, including reloads after an add
     * or edit.
     */
    public boolean showStudent = true;
    /**
     * Stays null when no "bizNo" extra is sent; the adapter then gets no bizType.
     */
    public BizType bizType;
    /**
     * Each showChildPricePopup call overwrites this with its new popup.
     */
    public TextPopup pricePopup;
    public int minCount = 0;

    // 新增乘车人
    public static void addPassenger(ContactActivity activity) {
        Intent intent = new Intent(activity.mContext, AddPassengerActivity.class);
        // bizNo is always the CAR_INTERCITY type here; pageType 1 and request code 1 mark an add.
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.getType());
        intent.putExtra("pageType", 1);
        activity.customStartActivity(intent, 1);
    }

    // 点击编辑按钮时打开乘车人编辑页
    public static void editPassenger(ContactActivity activity, View view, int position) {
        // Only the edit button reacts; taps on other child views of the item do nothing here.
        if (view.getId() == R.id.item_cc_edit) {
            // position indexes the presenter's passengers list, the same list the adapter
            // displays.
            Passenger passenger = (Passenger) ((ContactPresenter) activity.mPresenter).passengers.get(position);
            Intent intent = new Intent(activity.mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", (java.io.Serializable) passenger);
            intent.putExtra("bizNo", BizType.CAR_INTERCITY.getType());
            // pageType 2 and request code 2 mark an edit; onActivityResult reloads for result code
            // 2 just as for 1.
            intent.putExtra("pageType", 2);
            activity.customStartActivity(intent, 2);
        }
    }

    // 儿童不能购买半价票时提示购买全价票
    public static void showChildPricePopup(ContactActivity activity, int position) {
        TextPopup popup = new TextPopup(activity.mContext);
        popup.setContentWithColor(ContextCompat.getColor(activity.mContext, R.color.black),
                "该班次不售卖儿童半价票，你可以选择全价购买");
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
        popup.setButtonText("购买全价票", "取消");
        // The left button, labelled as the full-price choice, runs ChildFullPriceListener for the
        // tapped position; the right button gets no listener here.
        popup.leftListener = new ChildFullPriceListener(activity, position);
        popup.togglePopup();
        // Kept so onDestroy can dismiss it if it is still open.
        activity.pricePopup = popup;
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_lib_choice_contact);

        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Each extra overrides its field only when the key is present, so a missing key keeps
            // the value from the field declaration.
            if(b.containsKey("bizNo")){
                bizType= BizType.valueOfType(b.getString("bizNo"));
            }

            if (b.containsKey("block")) {
                block = b.getInt("block");
            }

            if(b.containsKey("isChoiceOnly")){
                choiceOnly = b.getBoolean("isChoiceOnly");
            }

            if(b.containsKey("isMustPhone")){
                mustPhone = b.getBoolean("isMustPhone");
            }
            if(b.containsKey("minCount")){
                minCount = b.getInt("minCount");
            }


            if(b.containsKey("isCanBuyChild")){
                canBuyChild = b.getBoolean("isCanBuyChild");
            }

            if(b.containsKey("isShowStudent")){
                showStudent = b.getBoolean("isShowStudent");
            }

            // Unchecked cast: the extra must hold a List of Passenger, which becomes the
            // preselected list.
            if(b.containsKey("contactList")){
                ((ContactPresenter) mPresenter).selectedPassengers = (List<Passenger>) b.getSerializable("contactList");
            }
        }

        ((ActivityLibChoiceContactBinding) mDataBinding).activityContactTitle.setOnBackListener(new LocationIconClick(3,this));

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap on confirm or add fires once.
        ClickObservables.clicks(((ActivityLibChoiceContactBinding) mDataBinding).popupContactEnsure).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ChildBirthdayClickListener(4,this));
        ClickObservables.clicks(((ActivityLibChoiceContactBinding) mDataBinding).activityAddCustomer).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ActivityResultCallback(3,this));

        ContactNameRuleClickListener itemChildClickListener = new ContactNameRuleClickListener(4,this);
        ((ActivityLibChoiceContactBinding) mDataBinding).activityContactRecycler.addOnItemTouchListener(new ContactItemClick(this));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceContactBinding) mDataBinding).activityContactRecycler.setLayoutManager(manager);
        contactAdapter = new ContactPopupAdapter(mContext, ((ContactPresenter) mPresenter).passengers);
        // setBizType is skipped when no bizNo extra was sent.
        if(bizType!=null){
            contactAdapter.setBizType(bizType);
        }
        contactAdapter.setOnItemChildClickListener(itemChildClickListener);
        ((ActivityLibChoiceContactBinding) mDataBinding).activityContactRecycler.setAdapter(contactAdapter);

        ((ContactPresenter) mPresenter).loadPassengers(showStudent);
    }

    /**
     * isSelected is the tapped row's current state and gets flipped. Example with choiceOnly true:
     * passenger 2 is selected and the user taps passenger 0 with isSelected false; all flags are
     * cleared, passenger 0 becomes selected and selectedPassengers ends as just passenger 0.
     * Tapping an already selected row in that mode leaves nothing selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelection(int position, boolean isSelected){
        // In single-choice mode every flag is cleared first, so at most one passenger ends up
        // selected.
        if (choiceOnly) {
            ((ContactPresenter) mPresenter).selectedPassengers.clear();
            for (int i = 0; i < ((ContactPresenter) mPresenter).passengers.size(); i++) {
                ((Passenger) ((ContactPresenter) mPresenter).passengers.get(i)).setSelected(false);
            }
            contactAdapter.notifyDataSetChanged();
        }

        ((Passenger) ((ContactPresenter) mPresenter).passengers.get(position)).setSelected(!isSelected);

        ((ContactPresenter) mPresenter).selectedPassengers.clear();

        // The selected list is rebuilt in passengers order, not in tap order.
        for (int i = 0; i < ((ContactPresenter) mPresenter).passengers.size(); i++) {
            if (((Passenger) ((ContactPresenter) mPresenter).passengers.get(i)).isSelected()) {
                ((ContactPresenter) mPresenter).selectedPassengers.add((Passenger) ((ContactPresenter) mPresenter).passengers.get(i));
            }
        }

        contactAdapter.notifyDataSetChanged();
    }


    @Override
    public final BaseLibPresenter initPresenter() {
        return new ContactPresenter(this,this,new AccountModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyPassenger() {
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 1 and 2 reload; others, such as RESULT_CANCELED (0) or RESULT_OK (-1),
        // keep the current list.
        if (resultCode == 2 || resultCode == 1) {
            ((ContactPresenter) mPresenter).loadPassengers(showStudent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup does not outlive the activity.
        if(pricePopup!=null){
            pricePopup.dismiss();
        }
    }
}
