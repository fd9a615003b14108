/*
 * Shows the waiting screen after a ride is booked for someone else, with a ticking call timer and
 * a cancel button. On create it reads the order number and the two addresses from the intent, asks
 * the model for find info, and starts the order heartbeat in the unassigned state. The presenter
 * seeds the elapsed count through notifyFindSecond. From then on CountdownRunnable adds one
 * second, redraws the text and re-posts itself on handler until onDestroy removes it. A cancel
 * click first loads the order detail, and the presenter's notifyOrderForCancel then passes that
 * detail to preCancelOrder.
 */
package com.caltevan.client.car.helpold;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarHelpOldFindBinding;
import com.caltevan.client.car.helpold.presenter.FindInfoCallback;
import com.caltevan.client.car.helpold.presenter.HelpOldFindPresenter;
import com.caltevan.client.car.helpold.presenter.OrderDetailCallback;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.MyHandler;

import listener.OldFindRunningListener;
import route.OrderState;

import java.util.HashMap;

import model.CarOrderModel;

public class HelpOldFind extends BaseOnlineActivity implements HelpOldFindPresenter.OldFindView {

    public static final int DEFAULT_VALUE = 0;
    public String orderNo = "";            //订单号
    public SearchBean startInfo;           //当前上车地点
    public SearchBean endInfo;             //当前终点地址
    public MyHandler handler;              //刷新计时
    /**
     * There is one runnable instance, so removeCallbacks in onDestroy can find and drop the
     * pending tick.
     */
    public final HelpOldFind.CountdownRunnable tickRunnable = new HelpOldFind.CountdownRunnable();
    /**
     * Seconds since the call began. The presenter sets it, and each tick adds one.
     */
    public int elapsedSeconds;             //计时

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_help_old_find);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            if (bundle.containsKey("startInfo"))
                startInfo = bundle.getParcelable("startInfo");
            if (bundle.containsKey("endInfo"))
                endInfo = bundle.getParcelable("endInfo");
            // Either address may still be null if its key was absent from the extras.
            setSearchInfo(startInfo, endInfo, null);
        }

        // The handler must exist before notifyFindSecond runs, because that method posts the first
        // tick on it.
        handler = new MyHandler(mContext);

        HelpOldFindPresenter presenter = (HelpOldFindPresenter) mPresenter;
        HashMap map = new HashMap<>(0);
        // The find-info request is sent with an empty parameter map, and FindInfoCallback reports
        // back through the presenter.
        presenter.mModel.getFindInfo(map, new FindInfoCallback(presenter));

        RxViewUtils.clicks(((ActivityCarHelpOldFindBinding) mDataBinding).helpOldFindCancel, view ->
                requestOrderDetail(this)
        );

        // The heartbeat is tied to this order in the UNASSIGN state, the state in which no driver
        // has taken it yet.
        startHeartbeat(orderNo, OrderState.UNASSIGN);
        setOldRunningListener(new OldFindRunningListener(this));
    }

    /**
     * 按订单号查询订单详情
     */
    public static void requestOrderDetail(HelpOldFind find) {
        HelpOldFindPresenter presenter = (HelpOldFindPresenter) find.mPresenter;
        String orderNo = find.orderNo;
        HashMap map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        // The loading indicator is shown before the request, and OrderDetailCallback receives the
        // result.
        presenter.showLoading();
        presenter.mModel.getOrderDetail(map, new OrderDetailCallback(presenter));
    }

    /**
     * 计时控制
     */
    final class CountdownRunnable implements Runnable {
        @Override
        @SuppressLint("DefaultLocale")
        public final void run() {
            // Each run adds a second, redraws the text and schedules itself again one second
            // later, so the timer keeps going until its callbacks are removed.
            elapsedSeconds++;
            updateTimeText();
            handler.postDelayed(tickRunnable, 1_000);
        }
    }

    /**
     * 刷新计时
     */
    @SuppressLint("DefaultLocale")
    public final void updateTimeText() {
        StringBuilder buffer = new StringBuilder("正在呼叫中...");
        // Minutes wrap at 60 and hours are dropped. For example, 3725 seconds gives minutes (62) %
        // 60 = 2 and seconds 5, and the text shows 02:05.
        int minutes = (elapsedSeconds / 60) % 60;
        int seconds = elapsedSeconds % 60;
        buffer.append(String.format("%02d:%02d", minutes, seconds));
        ((ActivityCarHelpOldFindBinding) mDataBinding).helpOldFindTime.setText(buffer.toString());
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new HelpOldFindPresenter(this, this, new CarOrderModel());
    }


    @Override
    public void notifyFindSecond(int count) {
        // The count from the presenter replaces the local value, so the display resumes from the
        // presenter's figure and does not start at zero.
        elapsedSeconds = count;
        updateTimeText();
        handler.postDelayed(tickRunnable, 1_000);
    }

    @Override
    public void notifyOrderForCancel() {
        // This cancels using the order detail the presenter stored from the getOrderDetail
        // request, with empty strings for the other two arguments.
        preCancelOrder(((HelpOldFindPresenter) mPresenter).orderDetail, "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick ends the self-rescheduling loop, so no update touches the
        // binding once the activity is destroyed.
        if (handler != null) handler.removeCallbacks(tickRunnable);
    }

}
