/*
 * Shows the payment-finished screen, counts down ten seconds, then moves on to the order's detail
 * page. countdownRunnable is the shared timer: it reposts itself through timerHandler each second.
 * Every exit path removes it from the handler and clears the field before navigating. On creation,
 * the service phone for the order is requested, and notifyPhone stores the result. The back key
 * goes to the order detail when mPageType is the online order list type; otherwise it stops the
 * timer and returns to the home screen.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlinePayFinishBinding;
import com.caltevan.client.car.online.presenter.OnlinePayFinishPresenter;
import com.caltevan.client.car.online.presenter.ServicePhoneCallback;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import route.PageType;

import java.util.HashMap;

import back.BackAction;

import callback.PopupRootClickListener;

import handler.ClickAction;

import model.CarOrderModel;

public class OnlinePayFinish extends BaseCarActivity implements OnlinePayFinishPresenter.PayFinish {

    public static final int DEFAULT_CODE = 0;
    public String orderNo;

    /**
     * This stays empty until notifyPhone delivers the number for the order.
     */
    public String servicePhone = "";

    public MyHandler timerHandler;
    /**
     * Tracing the runnable: the first tick shows 10 and leaves 9, and each tick one second later
     * shows the next value down. The tick that finds 0 comes about ten seconds after the first and
     * moves on to the order detail.
     */
    public long countdownSeconds = 10;

    @Override
    public final BaseCarPresenter initPresenter() {
        return new OnlinePayFinishPresenter(mContext, this, new CarOrderModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_pay_finish);

        timerHandler = new MyHandler(mContext);

        // Without extras no phone is requested and orderNo stays null, so jumpToOrderDetail will
        // only finish this screen.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
            OnlinePayFinishPresenter presenter = (OnlinePayFinishPresenter) mPresenter;
            HashMap map = new HashMap<>(1);
            map.put("orderNo", orderNo);
            presenter.mModel.getServicePhone(map, new ServicePhoneCallback(presenter));
        }

        ((ActivityCarOnlinePayFinishBinding) mDataBinding).onlinePayServicePhone.setOnClickListener(new ClickAction(3, this));
        ((ActivityCarOnlinePayFinishBinding) mDataBinding).onlinePayTime.setText("10秒");
        ((ActivityCarOnlinePayFinishBinding) mDataBinding).onlinePayTitle.setOnBackListener(new BackAction(7, this));

        ((ActivityCarOnlinePayFinishBinding) mDataBinding).onlineBackToMain
                .setOnClickListener(new PopupRootClickListener(4, this));

        if (timerHandler != null) {
            // Posting at the front of the queue makes the first tick, which shows 10, run right
            // away instead of after one second.
            timerHandler.postAtFrontOfQueue(countdownRunnable);
        }
    }

    @Override
    public final void notifyPhone(String orderPhone) {
        servicePhone = orderPhone;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent e) {
        // Only the back key triggers navigation; onKeyUp returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPageType == PageType.ONLINE_ORDER_LIST.getType()) {
                jumpToOrderDetail();
            } else {
                if (timerHandler != null) {
                    timerHandler.removeCallbacks(countdownRunnable);
                }
                countdownRunnable = null;
                OnlineHomeFragment.show(this, orderNo, DEFAULT_CODE);
                CacheActivity.finishActivity();
            }
        }
        return false;
    }

    public final void jumpToOrderDetail() {
        // The timer is stopped first so a pending tick cannot trigger a second jump after
        // navigation.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(countdownRunnable);
        }
        countdownRunnable = null;
        // With no order number there is no detail page to open, so the screen just closes.
        if (TextUtil.isEmptyString(orderNo)) {
            finish();
        } else {
            int pageType = mPageType;
            Intent intent = new Intent(this, OnlineOrderDetail.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("pageType", pageType);
            customStartActivity(intent, pageType);
            CacheActivity.finishActivity();
        }
    }

    public Runnable countdownRunnable = new Runnable() {

        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // While the count is positive the runnable reposts itself after 1000 ms; at exactly 0
            // it stops and navigates instead.
            if (countdownSeconds > 0) {
                ((ActivityCarOnlinePayFinishBinding) mDataBinding).onlinePayTime.setText(countdownSeconds + "秒");
                if (timerHandler != null) {
                    timerHandler.postDelayed(countdownRunnable, 1000);
                }
            } else if (countdownSeconds == 0) {
                if (timerHandler != null) {
                    timerHandler.removeCallbacks(countdownRunnable);
                }
                countdownRunnable = null;
                jumpToOrderDetail();
            }
            // The decrement runs after both branches, so after the jump the count is -1 and
            // neither branch matches again.
            countdownSeconds--;
        }
    };

    public static void launchPayFinish(IBaseActivity activity, String orderNo) {
        // The caller's mPageType is passed as the "pageType" extra.
        int pageType = activity.mPageType;
        Intent intent = new Intent(activity, OnlinePayFinish.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", pageType);
        activity.customStartActivity(intent);
    }

}
