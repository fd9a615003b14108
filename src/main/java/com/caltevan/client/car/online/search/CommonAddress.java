/*
 * Shows the user's home and work common addresses in a list, and lets them delete or edit either
 * one. initCreate seeds the presenter's addressList with two unset placeholders, home at index 0
 * and work at index 1. It gives that list to the adapter and then asks the presenter to load. The
 * activity implements the presenter's AddressView callbacks for list refresh and delete success.
 * Editing opens SetAddress for a result, and a result code of 1 triggers a reload.
 */
package com.caltevan.client.car.online.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCommonAddressBinding;
import com.caltevan.client.car.online.adapter.CommonAddressAdapter;
import com.caltevan.client.car.online.presenter.CommonAddressPresenter;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.ToastUtil;

import address.CommonAddressTouchListener;

import model.CarOrderModel;

import route.AddressType;

/**
 * 常用地址管理.
 */
public class CommonAddress extends BaseCarActivity implements CommonAddressPresenter.AddressView{

    // 列表的控制与刷新
    public CommonAddressAdapter adapter;

    /**
     * Order matters here: the placeholders must be in addressList before the adapter is built and
     * before loadAddressList runs. startSetAddress relies on position 0 being home.
     */
    @Override
    public final void initCreate() {
        // mDataBinding is cast to ActivityCarCommonAddressBinding below, so the layout set here
        // must keep producing that binding class.
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_common_address);
        // 预置家和公司两个未设置的地址项
        CommonAddressPresenter presenter = (CommonAddressPresenter)mPresenter;
        // Both placeholders start with set false, so each row can be shown before any data
        // arrives.
        CommonAddressResultG home = new CommonAddressResultG();
        home.setType(AddressType.HOME.getType());
        home.setSet(false);
        presenter.addressList.add(home);
        CommonAddressResultG work = new CommonAddressResultG();
        work.setType(AddressType.WORK.getType());
        work.setSet(false);
        presenter.addressList.add(work);
        // 初始化列表控件
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((ActivityCarCommonAddressBinding)mDataBinding).commonAddressRecycler.setLayoutManager(layoutManager);
        // The adapter is built over the presenter's addressList, the same list seeded above and
        // later filled by the presenter.
        adapter = new CommonAddressAdapter(((CommonAddressPresenter)mPresenter).addressList);
        ((ActivityCarCommonAddressBinding)mDataBinding).commonAddressRecycler.addOnItemTouchListener(new CommonAddressTouchListener(this));
        ((ActivityCarCommonAddressBinding)mDataBinding).commonAddressRecycler.setAdapter(adapter);
        ((CommonAddressPresenter)mPresenter).loadAddressList();
    }

    /**
     * The presenter receives this activity twice, as a context and as its AddressView, along with
     * a new CarOrderModel.
     */
    @Override
    public final BaseCarPresenter initPresenter() {
        return new CommonAddressPresenter(this, this,
                new CarOrderModel());
    }
    /**
     * 刷新列表.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyAddressList() {
        // Redraws every row, because the presenter may have changed any entry in addressList.
        adapter.notifyDataSetChanged();
    }

    /**
     * 地址删除成功回调.
     * @param position 操作位置
     */
    @Override
    public final void notifyDeleteSucceed(int position) {
        // The entry stays in the list and is only marked unset, so the two-row layout and the
        // position-to-type mapping in startSetAddress survive a delete.
        ToastUtil.showShortToast(mContext, "常用地址已删除");
        ((CommonAddressPresenter)mPresenter).addressList.get(position).setSet(false);
        // Only the affected row is rebound.
        adapter.notifyItemChanged(position);
    }

    /**
     * The request code is not checked, so any launched page returning result code 1 triggers a
     * reload.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, including a cancelled edit, leave the list unchanged.
        if (resultCode == 1) {
            ToastUtil.showShortToast(mContext, "常用地址设置成功");
            ((CommonAddressPresenter)mPresenter).loadAddressList();
        }
    }

    /**
     * 编辑地址页面启动，处理完成事件.
     * @param position 列表位置
     */
    public void startSetAddress(int position) {
        // pageType 1 selects edit mode on SetAddress.
        Intent intent = new Intent(mContext, SetAddress.class);
        intent.putExtra("pageType", 1); // 编辑地址
        // An entry that is still unset sends null in place of the address object.
        intent.putExtra("addressInfo", ((CommonAddressPresenter)mPresenter).addressList.get(position).isSet() ?
                (Parcelable) ((CommonAddressPresenter)mPresenter).addressList.get(position) : null);
        // 家或者公司地址
        intent.putExtra("addressType", (position == 0 ? AddressType.HOME :
                AddressType.WORK).getType());
        // Request code 1 is used for the launch, but onActivityResult filters only on the result
        // code.
        customStartActivity(intent, 1);
    }

}
