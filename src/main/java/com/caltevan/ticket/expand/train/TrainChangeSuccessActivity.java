/*
 * A confirmation screen shown after a ticket change succeeds. It reads an order number from the
 * launch extras and wires three controls: a view-detail button, a back-to-main button and the
 * title back action, each to a listener that receives this activity. goToOrderDetail opens the
 * app's main activity with the order-detail page type and that order number.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityChangeSucceedBinding;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import click.ToDetailClickListener;
import click.ToMainClickListener;
import callback.TitleBackListener;

/**
 * 改签成功页面
 */
public class TrainChangeSuccessActivity extends BaseTicketActivity {

    public final static int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set only when the launching intent carries extras. It is passed unchanged to the order
     * detail page.
     */
    public String orderNo;


    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_change_succeed);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            orderNo = bundle.getString("orderNo");
        }



        // The integers given to the listeners are passed through as they stand. The listener
        // receives the activity so it can call back into it.
        getBinding().trainChangeToDetail.setOnClickListener(new ToDetailClickListener(5,this));
        getBinding().trainChangeToMain.setOnClickListener(new ToMainClickListener(6,this));

        getBinding().trainChangeTitle.setOnBackListener(new TitleBackListener(14,this));
    }

    /**
     * Static helper that routes to the order detail page through the main activity rather than
     * launching a detail screen directly.
     */
    public static void goToOrderDetail(TrainChangeSuccessActivity activity){
        // The target class comes from BaseApplication at run time, and the pageType extra selects
        // which page the main activity shows.
        Intent mainIntent = new Intent(activity.mContext, BaseApplication.getInstance().getMainActivity());
        mainIntent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_DETAIL.getType());
        mainIntent.putExtra("orderNo",activity.orderNo);
        activity.customStartActivity(mainIntent);
        // Runs after the new activity has been started.
        CacheActivity.finishActivity();
    }



    private ActivityChangeSucceedBinding getBinding(){
        return ((ActivityChangeSucceedBinding)mDataBinding);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }


}
