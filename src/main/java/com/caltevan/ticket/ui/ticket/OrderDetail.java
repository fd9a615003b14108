/*
 * Loads one bus ticket order by its number and spreads it over the state, ticket, passenger and
 * pay views, then offers the actions that order allows. showDetail keeps the loaded order in
 * detail, which every click handler needs, so taps before the first successful load do nothing.
 * Each action that can alter the order returns through cancelOrder or onActivityResult, reloads
 * the detail and may set change. finish turns change into result code 10 for the caller.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderModel;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.popup.TicketCodePopup;
import com.caltevan.ticket.ui.widget.view.OrderDetailPassengerView;
import com.caltevan.ticket.ui.widget.view.OrderDetailPayView;
import com.caltevan.ticket.ui.widget.view.OrderDetailStateView;
import com.caltevan.ticket.ui.widget.view.OrderDetailTicketInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bus ticket order detail (order list, shuttle list, pay, refund, evaluation). The extra "bundle"
 * holds "type" and either "order" (the list's order) or "orderNum". It shows the state (with the
 * pay countdown), the trip, the passengers and, for an unpaid order, the price and pay button.
 * Cancelling an unpaid order (unlock), paying, refunding and evaluating reload the detail; a
 * changed order returns result code 10 so the order list reloads.
 */
public class OrderDetail extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell which child screen answered.
     */
    private static final int REQUEST_PAY = 1;
    private static final int REQUEST_REFUND = 2;
    private static final int REQUEST_EVALUATE = 3;

    public OrderDetailPayView payView;
    private Title title;
    private OrderDetailStateView stateView;
    private OrderDetailTicketInfoView ticketInfoView;
    private OrderDetailPassengerView passengerView;
    private TextView hintView;
    private TextView refundView;
    private TextView evaluateView;
    private TextView priceView;

    /**
     * Where the screen was opened from. "OrderListPreRefund" makes showDetail start a refund once,
     * after which type is cleared.
     */
    private String type;
    private String orderNo;
    /**
     * The last loaded order; it stays null until the first query succeeds.
     */
    private TicketOrderDetailResult.TicketOrderDetailModel detail;
    /**
     * Set once the order is known to have changed; finish reports it to the caller with result
     * code 10.
     */
    private boolean change;
    private DeletePopup cancelPopup;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.order_detail);
        initStatusBar(R.color.title);
        title = (Title) findViewById(R.id.order_detail_title);
        stateView = (OrderDetailStateView) findViewById(R.id.order_detail_state);
        ticketInfoView = (OrderDetailTicketInfoView) findViewById(R.id.order_detail_ticket_info);
        passengerView = (OrderDetailPassengerView) findViewById(R.id.order_detail_passenger);
        payView = (OrderDetailPayView) findViewById(R.id.order_detail_pay);
        hintView = (TextView) findViewById(R.id.order_detail_hint);
        refundView = (TextView) findViewById(R.id.order_detail_refund);
        evaluateView = (TextView) findViewById(R.id.order_detail_evaluate);
        priceView = (TextView) findViewById(R.id.order_detail_price);
        refundView.setOnClickListener(this);
        evaluateView.setOnClickListener(this);
        priceView.setOnClickListener(this);
        title.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These three views belong to the state view; onClick matches them by their ids.
        stateView.getCancelOrder().setOnClickListener(this);
        stateView.getCodeClickView().setOnClickListener(this);
        stateView.getBarCodeView().setOnClickListener(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getString("type");
            // An order passed from a list supplies its number; otherwise the number comes from the
            // "orderNum" string.
            Parcelable order = bundle.getParcelable("order");
            if (order instanceof TicketOrderModel) {
                orderNo = ((TicketOrderModel) order).getOrderNo();
            } else {
                orderNo = bundle.getString("orderNum");
            }
        }
        loadDetail();
    }

    private void loadDetail() {
        // Only the first element of the returned list is shown. A failed or empty answer leaves
        // the screen as it was.
        NetTicket.queryOrderDetail(true, orderNo, new SingleCallBack<TicketOrderDetailResult>() {
            @Override
            public void onResult(TicketOrderDetailResult result) {
                if (result.isSucceed() && result.getData() != null && result.getData().size() > 0) {
                    showDetail(result.getData().get(0));
                }
            }
        });
    }

    private void showDetail(TicketOrderDetailResult.TicketOrderDetailModel data) {
        detail = data;
        payView.setOrderId(data.getOrderNo());
        payView.setStart(data.getStartStationName());
        payView.setData(data);
        // The pay view is visible only for an unpaid order.
        payView.setVisibility(data.getOrderState() == OrderState.UNPAY ? View.VISIBLE : View.GONE);
        // The overtime hint is hidden again on every load; only setHintNotice shows it.
        hintView.setVisibility(View.GONE);
        stateView.setPayState(data);
        ticketInfoView.setTicketInfo(data);
        passengerView.setContactData(data.getShowTicketDetails());
        // Refund appears only when the order is marked refundable. Evaluate appears only for a
        // completed order, labelled to view or to add an evaluation depending on whether one
        // exists.
        refundView.setVisibility(data.getIsRefund() == BooleanType.TRUE ? View.VISIBLE : View.GONE);
        evaluateView.setVisibility(data.getOrderState() == OrderState.COMPLETED ? View.VISIBLE : View.GONE);
        evaluateView.setText(data.getIsComment() == BooleanType.TRUE ? R.string.order_detail_evaluate_see
                : R.string.order_detail_evaluate);
        // Opened from the list's refund button: the refund starts at once.
        if ("OrderListPreRefund".equals(type) && data.getIsRefund() == BooleanType.TRUE) {
            // type is cleared first so that the reload after the refund screen returns does not
            // start a second refund.
            type = null;
            startRefund();
        }
    }

    /**
     * Pay button of the pay view: the unpaid order goes to Pay.
     */
    public void continuePay() {
        // Does nothing until the detail has loaded, because the order number comes from it.
        if (detail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "OrderDetail");
        bundle.putString("orderId", detail.getOrderNo());
        bundle.putString("shuttlesIds", "");
        Intent intent = new Intent(this, Pay.class);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * Lets other code mark the order as changed, so that finish returns result code 10.
     */
    public void setChange(boolean change) {
        this.change = change;
    }

    /**
     * The pay time ran out: the pay view stays, greyed, under a hint.
     */
    public void setHintNotice() {
        hintView.setText(R.string.order_pay_overtime);
        hintView.setVisibility(View.VISIBLE);
    }

    private void startRefund() {
        Bundle bundle = new Bundle();
        // The tickets are copied into an ArrayList so that they can go into the Bundle as a
        // Serializable, together with the refund type.
        bundle.putSerializable("tickets", new ArrayList<>(detail.getTicketDetails()));
        bundle.putString("refundType", detail.getRefundType());
        Intent intent = new Intent(this, RefundTicket.class);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_REFUND);
    }

    private void showCancelPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_delete, null);
        // Built once with its text and confirm action, then reused; confirming calls cancelOrder.
        if (cancelPopup == null) {
            cancelPopup = new DeletePopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            cancelPopup.setContent(getResources().getString(R.string.order_detail_cancel_notice));
            cancelPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View v) {
                    cancelOrder();
                }
            });
        }
        cancelPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Releases the unpaid order through unlock. On success the order counts as changed and the
     * detail reloads to show its new state; on failure nothing changes.
     */
    private void cancelOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", detail.getOrderNo());
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        NetTicket.unlock(map, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                if (result.isSucceed()) {
                    change = true;
                    loadDetail();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Every action below reads detail, so taps before the first successful load are ignored.
        if (detail == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.order_detail_unpay_cancel) {
            showCancelPopup();
        } else if (id == R.id.order_detail_state_show) {
            new TicketCodePopup(this, detail.getTicketCodes()).showDialog();
        } else if (id == R.id.order_detail_bar_code) {
            Intent intent = new Intent(this, ElectronicTicket.class);
            intent.putExtra("result", detail);
            startActivity(intent);
        } else if (id == R.id.order_detail_refund) {
            startRefund();
        } else if (id == R.id.order_detail_evaluate) {
            // An order that already has an evaluation opens the evaluation list; otherwise the
            // form to add one opens. Both screens receive the whole detail.
            Intent intent = new Intent(this, detail.getIsComment() == BooleanType.TRUE
                    ? EvaluateList.class : AddEvaluate.class);
            intent.putExtra("result", detail);
            startActivityForResult(intent, REQUEST_EVALUATE);
        } else if (id == R.id.order_detail_price) {
            // The price breakdown screen receives the detail and its order number.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detail);
            bundle.putString("orderId", detail.getOrderNo());
            Intent intent = new Intent(this, OrderPriceDetail.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pay answers 10, a refund 1, an evaluation 11: the order changed.
        if ((requestCode == REQUEST_PAY && resultCode == 10)
                || (requestCode == REQUEST_REFUND && resultCode == 1)
                || (requestCode == REQUEST_EVALUATE && resultCode == 11)) {
            change = true;
        }
        // The detail reloads whenever any child screen returns, even without a matching result
        // code, so the shown state always comes from a fresh query.
        loadDetail();
    }

    @Override
    public void finish() {
        // Without a change no result is set, so the caller gets the default result.
        if (change) {
            setResult(10);
        }
        super.finish();
    }
}
