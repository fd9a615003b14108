/*
 * Android screen showing a safety list that currently holds one emergency-contact row. The
 * presenter owns contactList and the adapter renders that same list. initCreate seeds the row with
 * empty text and asks the presenter to load the contact state. The presenter then calls back
 * notifyEmergencyContact, which rewrites the row as set or unset. Returning from the contact page
 * with result code 1 repeats the load.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.passenger.EmergencyContactList;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineSafeBinding;
import com.caltevan.client.car.online.adapter.OnlineSafeAdapter;
import com.caltevan.client.car.online.presenter.OnlineSafePresenter;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;

import e5.NetCityMustItem;

import model.CarOrderModel;

import listener.OnlineSafeTouchListener;

public class OnlineSafe extends BaseCarActivity implements OnlineSafePresenter.OnlineSafeView {

    /**
     * Assigned in initCreate and used by notifyEmergencyContact to refresh the list after the row
     * is replaced.
     */
    public OnlineSafeAdapter adapter;

    @Override
    public final BaseCarPresenter initPresenter() {
        return new OnlineSafePresenter(this,this,new CarOrderModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_safe);

        ((OnlineSafePresenter) mPresenter).contactList.add(new NetCityMustItem(R.mipmap.car_pressing_contact, "", R.color.blue_3,0));
        //加载紧急联系人
        ((OnlineSafePresenter) mPresenter).loadEmergencyContactState();

        ((ActivityCarOnlineSafeBinding)mDataBinding).onlineSafeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps the presenter's contactList itself, so later clear and add calls on
        // that list show up after a notify.
        adapter = new OnlineSafeAdapter(mContext,((OnlineSafePresenter) mPresenter).contactList);
        ((ActivityCarOnlineSafeBinding)mDataBinding).onlineSafeRecycler.setAdapter(adapter);

        ((ActivityCarOnlineSafeBinding)mDataBinding).onlineSafeRecycler.addOnItemTouchListener(new OnlineSafeTouchListener(this));
    }

    /**
     * Clearing before adding keeps the list at exactly one row. Set state shows "已设置" in blue and
     * unset shows "未设置" in grey.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyEmergencyContact(boolean isHave) {
        ((OnlineSafePresenter) mPresenter).contactList.clear();
        ((OnlineSafePresenter) mPresenter).contactList.add(new NetCityMustItem(R.mipmap.car_pressing_contact, isHave ? "已设置" :"未设置",isHave ? R.color.blue_3 : R.color.grey,0));
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads the state; any other result leaves the row unchanged.
        if (resultCode == 1){
            //加载紧急联系人
            ((OnlineSafePresenter) mPresenter).loadEmergencyContactState();
        }
    }

    /**
     * 打开紧急联系人
     */
    public static void openEmergencyContacts(OnlineSafe safe){
        // Opens the contact list page with pageType 1 and request code 1. The reload in
        // onActivityResult checks the result code, not this request code.
        Intent intent = new Intent(safe.mContext, EmergencyContactList.class);
        intent.putExtra("pageType", 1);
        safe.customStartActivity(intent,1);
    }

    /**
     * 获取页面的 presenter
     */
    public static BaseCarPresenter presenterOf(OnlineSafe safe) {
        return safe.mPresenter;
    }
}
