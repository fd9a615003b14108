/*
 * Shows the train payment success screen: it reads the order number from the launching intent, has
 * the presenter load that order and records pay events for it, and shows a pay-success advert
 * banner. The title back action returns to the main screen. The finish button and the hardware
 * back key both go through backToOrder, which first loads the order if it is not loaded yet and
 * then opens the order page that notifyToOrder picks. The presenter's orderDetail field is the
 * state shared between the two.
 */
package com.caltevan.ticket.expand.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import enums.GrabOrderStatus;
import enums.OrderKind;
import route.PageType;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.AdvertLocation;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTrainPaySucceedBinding;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.pay.presenter.TrainPaySuccessPresenter;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.PayModel;
import com.caltevan.ticket.util.RxViewUtils;

public class TrainPaySucceedActivity extends BaseTicketActivity implements TrainPaySuccessPresenter.PayView{

    public static final int RESULT_NONE = 0;

    public String orderNo;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_pay_succeed);
        /*获取订单号*/
        final Bundle bundle = getIntent().getExtras();
        if ((bundle != null) && bundle.containsKey("orderNo")) {
            // orderNo stays null when the extra is absent, and that null is passed on to the load
            // and record calls below.
            orderNo = bundle.getString("orderNo");
        }
        /*返回按钮*/
        ((ActivityTrainPaySucceedBinding) mDataBinding).trainPaySucceedTitle.setOnBackListener(() -> returnToMain(this));
        /*完成*/
        RxViewUtils.clicks(((ActivityTrainPaySucceedBinding) mDataBinding).trainPaySucceedBack, v -> backToOrder());
        /*查看订单*/
        RxViewUtils.clicks(((ActivityTrainPaySucceedBinding) mDataBinding).trainPayOrderDetail, v -> notifyToOrder());
        //加载订单
        ((TrainPaySuccessPresenter) mPresenter).loadOrderDetail(orderNo, false);
        //上传数据
        TrainPaySuccessPresenter presenter = (TrainPaySuccessPresenter) mPresenter;
        // Two records go out for the same order number, one at the pay-up location and one at the
        // pay-down location; the presenter sends a matching pair again once the order details
        // arrive.
        presenter.mModel.recordUploadToBst(RecordLocation.RECORD_PAY_UP_LOCATION.getValue(), BizType.TRAIN.getType(), orderNo);
        presenter.mModel.recordUploadToBst(RecordLocation.RECORD_PAY_DOWN_LOCATION.getValue(), BizType.TRAIN.getType(), orderNo);
        BstApiImpl.getInstance().getShareApi().launchAppMarket(mContext);
        //支付成功图片广告位
        initAdvertView(AdvertLocation.PAY_SUCCESS, "", BizType.TRAIN.getType(), "", null,((ActivityTrainPaySucceedBinding) mDataBinding).trainPayFinishBanner,null,null,true);
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TrainPaySuccessPresenter(this, this, new PayModel());
    }

    /**
     * 前往订单页面
     */
    @Override
    public final void notifyToOrder() {
        TrainPaySuccessPresenter presenter = (TrainPaySuccessPresenter) mPresenter;
        Intent intent;
        // The grab-order page is used only when details have loaded, the order is a PANIC_TICKET
        // and its grab status is GRAB_UNPAY, GRAB_DOING or CANCELED; a PANIC_TICKET with any other
        // grab status, or any order while details are still null, goes to TrainOrderActivity.
        if (presenter.orderDetail != null
                && presenter.orderDetail.getOrderKind() == OrderKind.PANIC_TICKET
                && (GrabOrderStatus.GRAB_UNPAY == presenter.orderDetail.getGrabStatus()
                || GrabOrderStatus.GRAB_DOING == presenter.orderDetail.getGrabStatus()
                || GrabOrderStatus.CANCELED == presenter.orderDetail.getGrabStatus())) {
            intent = new Intent(this, GrabOrderDetailActivity.class);
        } else {
            intent = new Intent(this, TrainOrderActivity.class);
        }
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * 订单详情未加载时先加载再前往订单页面
     */
    public final void backToOrder() {
        TrainPaySuccessPresenter presenter = (TrainPaySuccessPresenter) mPresenter;
        // With no details yet, the load runs with notify true, so the presenter calls
        // notifyToOrder only after a successful result; a failed or unsuccessful load opens no
        // page.
        if (presenter.orderDetail == null) {
            presenter.loadOrderDetail(orderNo, true);
        } else {
            notifyToOrder();
        }
    }

    /**
     * 返回首页
     */
    public static void returnToMain(TrainPaySucceedActivity activity) {
        Intent intent = new Intent(activity.mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.MAIN_TRAIN.getType());
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing main activity in the task to the top and
        // clears the activities above it, and the extra carries the MAIN_TRAIN page type.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.customStartActivity(intent);
        CacheActivity.finishActivity();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopDelay();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is routed to backToOrder like the finish button, and super.onKeyUp still
        // runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) backToOrder();
        return super.onKeyUp(keyCode, event);
    }

}
