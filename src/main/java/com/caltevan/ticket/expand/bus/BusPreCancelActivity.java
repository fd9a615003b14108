/*
 * Screen with two buttons, each wired to a click listener, and a back key that leads to the app's
 * main activity. returnToMainOrders starts the main activity with a page type for the bus order
 * list. Both it and onKeyUp start that activity with FLAG_ACTIVITY_CLEAR_TOP before calling
 * CacheActivity.finishActivity.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusPreCancelBinding;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;

import listener.ContactNameRuleClickListener;
import listener.ElectronTicketClickListener;

public class BusPreCancelActivity extends BaseTicketActivity {

    @Override
    public final void initCreate() {
        // The binding must be set before the two button lookups below.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_pre_cancel);
        RxViewUtils.clicks(((ActivityBusPreCancelBinding) mDataBinding).busPreCancelOrder, new ContactNameRuleClickListener(16, this));
        RxViewUtils.clicks(((ActivityBusPreCancelBinding) mDataBinding).busPreCancelMain, new ElectronTicketClickListener(13, this));
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        // The activity makes no model calls in the shown code, yet the presenter still receives a
        // BusModel.
        return new TicketBlankPresenter(this, this, new BusModel());
    }

    public static void returnToMainOrders(BusPreCancelActivity activity) {
        // The target class comes from the application at run time rather than a fixed activity
        // class.
        Intent intent = new Intent(activity.mContext, BaseApplication.getInstance().getMainActivity());
        // The "pageType" extra tells the main activity which page to show; only this path sets it.
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        // With FLAG_ACTIVITY_CLEAR_TOP, if the main activity is already in the task, the
        // activities above it are removed and it receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.customStartSingleActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same navigation as returnToMainOrders but with no page type extra.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, BaseApplication.getInstance().getMainActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customStartSingleActivity(intent);
            CacheActivity.finishActivity();
        }

        // The event is still passed to the superclass after the navigation.
        return super.onKeyUp(keyCode, event);
    }
}
