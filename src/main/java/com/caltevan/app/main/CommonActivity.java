/*
 * Common settings screen with a passenger row and an address row whose click listeners call the
 * static helpers here. Each helper opens its screen only when the user is logged in and otherwise
 * does nothing.
 */
package com.caltevan.app.main;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.client.car.online.search.CommonAddress;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.zh.carbyticket.databinding.ActivityTicketCommonBinding;

import listener.AddressClickListener;
import listener.PassengerClickListener;

/**
 * 通用设置
 *
 */
public class CommonActivity extends BaseTicketActivity {

    @Override
    public final BaseTicketPresenter initPresenter() {
        // A blank presenter with the base model is enough, since this screen loads no data of its
        // own.
        return new TicketBlankPresenter(this, this, new TicketBaseModel());
    }

    @Override
    public final void initCreate() {
        // The binding is cast to ActivityTicketCommonBinding to reach both rows, each given a
        // listener bound to this activity.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_common);

        ((ActivityTicketCommonBinding) mDataBinding).commonTicketPassenger.setOnClickListener(new PassengerClickListener(0, this));
        ((ActivityTicketCommonBinding) mDataBinding).commonTicketAddress.setOnClickListener(new AddressClickListener(0, this));
    }

    /**
     * 打开乘客，登录状态下才打开
     *
     */
    public static void openPassengerIfLoggedIn(CommonActivity activity){
        // Login is checked at tap time, so a tap while logged out opens nothing and shows nothing.
        if(BaseApplication.getInstance().isLogin()) {
            Intent passenger = new Intent(activity.mContext, PassengerActivity.class);
            activity.customStartActivity(passenger);
        }
    }


    /**
     * 打开用车地址，登录状态下才打开
     *
     */
    public static void openAddressIfLoggedIn(CommonActivity activity){
        // Same login gate as openPassengerIfLoggedIn, opening CommonAddress instead.
        if(BaseApplication.getInstance().isLogin()) {
            Intent address = new Intent(activity.mContext, CommonAddress.class);
            activity.customStartActivity(address);
        }
    }
}
