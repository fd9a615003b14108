/*
 * Lists the user's emergency contacts and opens pages to add one or to view and delete one.
 * initCreate builds the adapter over the presenter's emergencies list and starts the load. Each
 * notifyEmergencyList call redraws that list and replaces its footer, which reads as an add row
 * when contacts exist or as an empty notice when none do. A child page returning result code 1
 * sets contactChanged and triggers a reload. On back, that flag decides whether this page reports
 * its page type as a result before closing.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewclick.ClickObservables;

import com.caltevan.base.R;
import com.caltevan.base.databinding.ActivityLibEmergencyListBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.adapter.EmergencyAdapter;
import com.caltevan.base.passenger.presenter.EmergencyListPresenter;
import com.caltevan.lib.util.StatusBarUtils;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import listeners.EmergencyItemClick;

import consumers.LoginCodeBackListener;
import consumers.LoginCodeTimeClickConsumer;

public class EmergencyContactList extends BaseLibActivity implements EmergencyListPresenter.PassengerView {


    public EmergencyAdapter emergencyAdapter;
    public static final int DEFAULT_CODE = 0;

    /**
     * Set once a child page returns result code 1, and it stays true for the rest of this page's
     * life.
     */
    public boolean contactChanged = false;

    // 新增紧急联系人
    public static void addEmergency(EmergencyContactList list) {
        Intent intent = new Intent(list.mContext, AddEmergencyContact.class);
        intent.putExtra("pageType", 1);
        // Request code and pageType are both 1; onActivityResult reloads only for result code 1.
        list.customStartActivity(intent, 1);
    }

    // 查看或删除紧急联系人，仅剩一名时不可删除
    public static void editEmergency(EmergencyContactList list, int position) {
        Intent intent = new Intent(list.mContext, EditEmergencyContact.class);
        intent.putExtra("emergency", (Serializable) ((EmergencyListPresenter) list.mPresenter).emergencies.get(position));
        // True only with two or more contacts. With 2 the edit page may delete; with 1 it shows a
        // toast instead, so the last contact cannot be removed.
        intent.putExtra("isCanDelete", ((EmergencyListPresenter) list.mPresenter).emergencies.size() > 1);
        intent.putExtra("pageType", 1);
        list.customStartActivity(intent, 1);
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_lib_emergency_list);
        StatusBarUtils.initStatusBar(this, R.color.white);

        ((ActivityLibEmergencyListBinding) mDataBinding).emergencyLibRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter shares the presenter's emergencies list, which editEmergency also indexes by
        // position.
        emergencyAdapter = new EmergencyAdapter(((EmergencyListPresenter) mPresenter).emergencies);

        ((ActivityLibEmergencyListBinding) mDataBinding).emergencyLibRecycler.addOnItemTouchListener(new EmergencyItemClick(this));
        ((ActivityLibEmergencyListBinding) mDataBinding).emergencyLibRecycler.setAdapter(emergencyAdapter);

        ((EmergencyListPresenter) mPresenter).loadEmergencyList();

        ((ActivityLibEmergencyListBinding) mDataBinding).emergencyLibTitle.setOnBackListener(new LoginCodeTimeClickConsumer(2,this));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyEmergencyList() {
        emergencyAdapter.notifyDataSetChanged();
        // Old footers are removed first, so repeated refreshes leave a single footer.
        emergencyAdapter.removeAllFooterView();
        // des is empty when contacts exist and "添加" when the list is empty; the format call
        // returns that string unchanged.
        String des = String.format("%s",((EmergencyListPresenter) mPresenter).emergencies.size()>0?"":"添加");
        View convertView = getLayoutInflater().inflate(R.layout.item_lib_emergency, null);
        TextView myContactPhone = convertView.findViewById(R.id.item_lib_emergency_phone);
        TextView myContactDes = convertView.findViewById(R.id.item_lib_emergency_dec);
        // Same size check as for des: with contacts the footer reads as a new-contact row, and
        // without them as an empty notice.
        if(((EmergencyListPresenter) mPresenter).emergencies.size()>0){
            myContactPhone.setText("新增紧急联系人");
            myContactPhone.setTextColor(ContextCompat.getColor(mContext, R.color.text_dim));
        }else {
            myContactPhone.setText("暂无紧急联系人");
            myContactPhone.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }

        myContactDes.setText(des);
        // Each refresh inflates a new footer view and subscribes a new throttled click on its
        // root.
        ClickObservables.clicks(convertView.findViewById(R.id.item_lib_emergency_root)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoginCodeBackListener(3,this));
        emergencyAdapter.addFooterView(convertView);
    }

    @Override
    public final BaseLibPresenter initPresenter() { return new EmergencyListPresenter(this,this,new AccountModel()); };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave both the list and contactChanged as they are.
        if(resultCode == 1){
            contactChanged = true;
            ((EmergencyListPresenter) mPresenter).loadEmergencyList();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            if(contactChanged){
                // A result is set only when a child page reported a change; otherwise the caller
                // gets none.
                this.setResult(mPageType);
            }
            finish();
        }
        // Returns false for every key, back included.
        return false;
    }
}
