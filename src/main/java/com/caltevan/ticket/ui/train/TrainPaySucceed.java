/*
 * Shows the result screen after a train ticket payment and decides which order screen to leave to.
 * On create it reads the order number from the launching intent, sets throttled click handlers on
 * the title back button, the order-detail text and the return-home text, and requests the order
 * detail. The reply is stored in trainOrderDetail, and navigateAfterPay reads it to pick between
 * the grab-ticket order detail screen and the regular train order screen. Until that reply
 * arrives, leaving always goes to the regular order screen. The hardware back key takes the same
 * path as the title back button.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TrainPaySucceed extends BaseActivity {
    @BindView(R.id.train_pay_succeed_title)
    Title title;
    @BindView(R.id.train_pay_order_detail)
    TextView orderDetail;
    @BindView(R.id.train_pay_succeed_back)
    TextView backMain;

    /**
     * Comes from the "orderNo" intent extra and stays null if the extra is absent; it is then sent
     * as-is in the detail request and in both outgoing intents.
     */
    private String orderNo;
    /**
     * Null until the detail request answers; navigateAfterPay treats null as a regular order.
     */
    private TrainOrderDetail trainOrderDetail;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.old_activity_train_pay_succeed);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        Bundle bundle = getIntent().getExtras();
        // Both checks are needed: getExtras() is null when the intent carries no extras, and
        // containsKey keeps orderNo null rather than reading a missing key.
        if (bundle != null && bundle.containsKey("orderNo"))
            orderNo = bundle.getString("orderNo");
        // Must run after ButterKnife.bind, because it subscribes to clicks on the bound title and
        // text views.
        showExpirePopup();
        registerResultReceiver();
    }

    private void registerResultReceiver() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        SingleCallBack trainDetailCallback = new SingleCallBack<TrainOrderDetail>() {
            @Override
            public void onResult(TrainOrderDetail result) {
                trainOrderDetail = result;
                // The grab-payment analytics event is sent only when the fetched order is already
                // in BOOK_SUCCEED; any other state just stores the detail.
                if (trainOrderDetail.getState() == TrainOrderState.BOOK_SUCCEED) {
                    MobclickAgent.onEvent(context, Count.Count_Train_Grab_Pay_Success);
                }
            }
        };

        NetTicket.getTrainOrderDetail(true,params,trainDetailCallback);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back navigates and finishes this screen, then still hands the key to super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateAfterPay();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 监听
     */
    private void showExpirePopup() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap cannot start the next screen twice.
        RxView.clicks(title.getBackView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        navigateAfterPay();
                    }
                });
        RxView.clicks(backMain)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The return-home text calls stopDelay before backToMain(1), the same
                        // stopDelay call the regular-order branch of navigateAfterPay makes before
                        // finishing.
                        stopDelay();
                        backToMain(1);
                    }
                });
        // Tapping the order-detail text leads to the same target as the title back button.
        RxView.clicks(orderDetail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        navigateAfterPay();
                    }
                });
    }

    /**
     * Goes to GrabTicketOrderDetail only for a fetched PANIC_TICKET order in GRAB_UNPAY,
     * GRAB_DOING or CANCELED. For example, a PANIC_TICKET order in BOOK_SUCCEED, any non-grab
     * order, or a detail not yet fetched all go to TrainOrder instead.
     */
    private void navigateAfterPay() {
        if (trainOrderDetail != null && trainOrderDetail.getOrderType() == TrainOrderType.PANIC_TICKET
                && (TrainOrderState.GRAB_UNPAY == trainOrderDetail.getState()
                || TrainOrderState.GRAB_DOING == trainOrderDetail.getState()
                || TrainOrderState.CANCELED == trainOrderDetail.getState())) {
            Intent intent = new Intent(TrainPaySucceed.this, GrabTicketOrderDetail.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(TrainPaySucceed.this, TrainOrder.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            // Only this branch calls stopDelay; the grab-ticket branch finishes without it.
            stopDelay();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng needs onResume and onPause paired on every activity to measure session time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
