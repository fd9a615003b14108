/*
 * Shows the outcome of a ticket payment. create binds the views and fills the service phone number
 * from the stored TourismResult. It then reads the order identifiers from the launching Intent and
 * queries the order detail. The callback switches between two layouts: the booked layout (order
 * sold, with either a ticket-code list or pickup instructions) and the booking layout (any other
 * state or a failed query), logging an analytics event for each outcome. Call buttons ask for
 * CALL_PHONE and dial the number shown in callView, while the failed-back button and the back key
 * hand result code 10 to the caller and finish.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.adapter.TicketCodeAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PayFinish extends BaseActivity {
    @BindView(R.id.pay_finish_title)
    Title title;
    @BindView(R.id.layout_pay_finish_booked)//已下单
            LinearLayout bookedLayout;
    @BindView(R.id.layout_pay_finish_booking)//预定中
            LinearLayout bookingLayout;
    @BindView(R.id.layout_pay_finish_failed)
    LinearLayout bookFailedLayout;

    @BindView(R.id.item_booked_ticket_number_no)
    TextView ticketNumberNoView;
    @BindView(R.id.pay_finish_limit)
    TextView limit;
    @BindView(R.id.booked_shuttle_erweima_notice)
    TextView erweimaNotice;
    @BindView(R.id.pay_finish_buy_failed_back)
    TextView failedBackHome;
    @BindView(R.id.pay_finish_bookding_back)
    TextView bookingBackHome;
    @BindView(R.id.pay_finish_booked_back)
    TextView bookedBackHome;

    @BindView(R.id.layout_pay_finish_booked_code)//有二维码
            LinearLayout haveROCodeLayout;
    @BindView(R.id.layout_pay_finish_booked_no_code)//无二维码
            LinearLayout noRQCodeLayout;

    @BindView(R.id.pay_finish_booked_call)
    TextView callView;
    @BindView(R.id._pay_finish_booked_no_call)
    TextView noCallView;
    @BindView(R.id.booking_call)
    TextView bookingCallView;
    @BindView(R.id.failed_call)
    TextView failedCallView;
    @BindView(R.id.booked_ticket_number_list)
    RecyclerView listView;

    @BindView(R.id.layout_pay_finish_erweima_eticket)
    LinearLayout erweimaShowETicketLayout;

    @BindView(R.id.pay_finish_booked_back_to_main)
    TextView backToMainView;
    private String outTradeNo, orderNo, start;
    private boolean isShuttle;

    private TicketCodeAdapter ticketCodeAdapter;
    /**
     * Starts empty and is only the adapter's initial data; the query result passes a separate list
     * through setNewData instead of filling this one.
     */
    private List<String> ticketCodes = new ArrayList<>();
    private String timestamp = "" + System.currentTimeMillis();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pay_finish);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.init(R.string.pay_finish, this);
        title.hideBack();
        // These four call targets are looked up by id rather than bound, and onClick sends every
        // one of them to showExpirePopup.
        findViewById(R.id.click_booking_phone).setOnClickListener(this);
        findViewById(R.id.click_failed_phone).setOnClickListener(this);
        findViewById(R.id.layout_pay_finish_booked_code_call).setOnClickListener(this);
        findViewById(R.id.layout_pay_finish_booked_no_code_call).setOnClickListener(this);
        failedBackHome.setOnClickListener(this);
        bookingBackHome.setOnClickListener(this);
        bookedBackHome.setOnClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before registerResultReceiver starts the query, because the
        // result callback hands the ticket codes to it.
        ticketCodeAdapter = new TicketCodeAdapter(ticketCodes);
        listView.setAdapter(ticketCodeAdapter);
        registerResultReceiver();

        // When no TourismResult is stored or its serverPhone value is empty, the four phone
        // TextViews keep their layout text; callView's text is also the number showExpirePopup
        // dials for every call button.
        GreenDaoManager greenDaoManager = GreenDaoManager.getInstance(this);
        TourismResult userGreen = (TourismResult) greenDaoManager.getObject(greenDaoManager.getDaoSession().getTourismResultDao());
        if (userGreen != null) {
            String s = userGreen.getValue("serverPhone");
            if (!TextUtil.isEmptyString(s)) {
                callView.setText(s);
                noCallView.setText(s);
                bookingCallView.setText(s);
                failedCallView.setText(s);

            }
        }
        // Finishing after starting Main keeps this result screen off the back stack.
        RxViewUtils.clicks(backToMainView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(PayFinish.this, Main.class));
                finish();
            }
        });
    }

    /**
     * Reads the order extras and queries the order detail only when outTradeNo is non-empty,
     * though the query itself is keyed by orderNo. With no outTradeNo, no visibility is changed,
     * so the screen keeps the visibility set in the layout file.
     */
    private void registerResultReceiver() {
        Intent intent = getIntent();
        outTradeNo = intent.getStringExtra("outTradeNo");
        orderNo = intent.getStringExtra("orderNo");
        isShuttle = intent.getBooleanExtra("isShuttle", false);
        start = intent.getStringExtra("start");
        if (!TextUtil.isEmptyString(outTradeNo)) {
            NetTicket.queryOrderDetail(true, orderNo, new SingleCallBack() {
                @Override
                public void onResult(Object obj) {
                    TicketOrderDetailResult result = (TicketOrderDetailResult) obj;
                    // A failed result, null data or an empty list all fall to the booking layout
                    // below; otherwise only the first order model is used.
                    if (result.isSucceed() && result.getData() != null && result.getData().size() > 0) {
                        TicketOrderDetailResult.TicketOrderDetailModel model = result.getData().get(0);
                        // Only SELL_SUCCEED shows the booked layout; every other state is treated
                        // as still booking.
                        if (model.getOrderState() == OrderState.SELL_SUCCEED) {
                            List<TicketOrderDetailResult.TicketCodeModel> codes = model.getTicketCodes();
                            List<String> showTickets = new ArrayList<>();
                            // With at least one code, the list shows getShowTicketCodes rather
                            // than the raw code models; with null or no codes, the list is hidden
                            // and the pickup instruction text is shown instead.
                            if (codes != null && codes.size() > 0) {
                                ticketNumberNoView.setVisibility(View.GONE);
                                showTickets.addAll(model.getShowTicketCodes());
                                ticketCodeAdapter.setNewData(showTickets);
                            } else {
                                listView.setVisibility(View.GONE);
                                ticketNumberNoView.setVisibility(View.VISIBLE);
                                ticketNumberNoView.setText("请使用有效身份证件\n前往车站自助机或窗口取票");
                            }
                            bookedLayout.setVisibility(View.VISIBLE);
                            bookingLayout.setVisibility(View.GONE);
                            // Codes are checked again to pick the contact block. With codes,
                            // isShowDiaplayETicket chooses between the code layout with notice and
                            // e-ticket layout, or the no-code layout with the notice hidden.
                            // Without codes, the code layout is shown but the e-ticket layout is
                            // hidden. The e-ticket layout is left untouched in the no-e-ticket
                            // branch.
                            if (codes != null && codes.size() > 0) {
                                if (model.isShowDiaplayETicket()) {
                                    erweimaNotice.setVisibility(View.VISIBLE);
                                    haveROCodeLayout.setVisibility(View.VISIBLE);
                                    noRQCodeLayout.setVisibility(View.GONE);
                                    erweimaShowETicketLayout.setVisibility(View.VISIBLE);
                                } else {
                                    haveROCodeLayout.setVisibility(View.GONE);
                                    noRQCodeLayout.setVisibility(View.VISIBLE);
                                    erweimaNotice.setVisibility(View.GONE);
                                }
                            } else {
                                haveROCodeLayout.setVisibility(View.VISIBLE);
                                noRQCodeLayout.setVisibility(View.GONE);
                                erweimaShowETicketLayout.setVisibility(View.GONE);
                            }
                            // The success event is logged only on this branch; both booking
                            // branches log Count_Pay_Booking instead.
                            MobclickAgent.onEvent(context, Count.Count_Pay_Success);
                        } else {
                            bookingLayout.setVisibility(View.VISIBLE);
                            bookedLayout.setVisibility(View.GONE);
                            MobclickAgent.onEvent(context, Count.Count_Pay_Booking);
                        }
                    } else {
                        bookingLayout.setVisibility(View.VISIBLE);
                        bookedLayout.setVisibility(View.GONE);
                        MobclickAgent.onEvent(context, Count.Count_Pay_Booking);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // The two back buttons differ only in the analytics event they log before backToMain(8);
        // the failed-back button instead returns to Pay.
        switch (view.getId()) {
            case R.id.click_booking_phone:
            case R.id.click_failed_phone:
            case R.id.layout_pay_finish_booked_code_call:
            case R.id.layout_pay_finish_booked_no_code_call:
                showExpirePopup();
                break;
            case R.id.pay_finish_buy_failed_back:
                returnToPay();
                break;
            case R.id.pay_finish_bookding_back:
                MobclickAgent.onEvent(this, Count.Count_Pay_Reserve_Order_List);
                backToMain(8);
                break;
            case R.id.pay_finish_booked_back:
                MobclickAgent.onEvent(this, Count.Count_Pay_Succeed_Order_List);
                backToMain(8);
                break;
        }
    }

    /**
     * requestEach emits one Permission per requested permission, so accept runs once here. Granted
     * dials callView's number. A denial with shouldShowRequestPermissionRationale false, meaning
     * the user chose not to be asked again, shows a toast. A plain denial does nothing.
     */
    private void showExpirePopup() {
        new RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    IntentUtil.call(PayFinish.this, callView.getText().toString());
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    Toast.showShortToast(PayFinish.this, R.string.toast_location_permission_denied);
                }
            }
        });
    }

    private void returnToPay() {
        // The caller receives result code 10 when this activity finishes; the Intent only carries
        // the Pay component as its data.
        setResult(10, new Intent(this, Pay.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through returnToPay so the caller sees result code 10; super is still
        // called for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToPay();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics session for this screen is started and ended.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the superclass; the screen's setup is done in create.
        super.onCreate(savedInstanceState);
    }
}
