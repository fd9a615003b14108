/*
 * Builds the price breakdown screen for one ticket order, passed in through the launching intent's
 * "bundle" extra. create binds the views, attaches the list adapter and its tap handler, then
 * fills the shared priceDetails list from the order. The rows shown are passenger count,
 * insurance, service charge, adult and child fares, plus premium and refund rows for SHIFT_BST
 * orders. Tapping the insurance row opens the Web activity on the order's insurance page. For
 * SHIFT_BST orders in CANCEL_PRE_SALE, the header and total switch to the refund amount.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult.TicketDetailModel;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.OrderPriceDetailAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderPriceDetail extends BaseActivity {
    @BindView(R.id.order_price_detail_info)
    RecyclerView listView;

    @BindView(R.id.order_price_detail_tip)
    TextView tip;

    @BindView(R.id.order_price_detail_total)
    TextView totalText;

    @BindView(R.id.order_price_detail_title)
    Title title;
    @BindView(R.id.order_price_detail_total_title)
    TextView totalTitle;

    private OrderPriceDetailAdapter priceAdapter;
    /**
     * Backing list for priceAdapter. The adapter is built on this same instance, so list positions
     * in the click handler match the rows on screen.
     */
    private List<PriceDetailModel> priceDetails;
    /**
     * Set in showExpirePopup from the intent. The click handler reads it later for the insurance
     * URL.
     */
    private TicketOrderDetailResult.TicketOrderDetailModel orderDetail;
    private String orderId;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.order_price_detail);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        priceDetails = new ArrayList<>();
        registerResultReceiver();
        showExpirePopup();
    }

    private void registerResultReceiver() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the priceDetails instance itself, so later clear/add calls on that list
        // change what it displays.
        priceAdapter = new OrderPriceDetailAdapter(priceDetails);
        listView.setAdapter(priceAdapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row built with setInsurance(true) reacts. All other rows ignore taps.
                // orderDetail is already loaded by then, because create fills it right after this
                // listener is attached.
                if (priceDetails.get(position).isInsurance()) {
                    MobclickAgent.onEvent(OrderPriceDetail.this, Count.Count_Ticket_Details_Insurance);
                    // The order id is appended as an "id" query parameter to the URL supplied by
                    // the order.
                    String url = orderDetail.getInsJumpUrl() + "?id=" + orderId;
                    Intent intent = new Intent(OrderPriceDetail.this, Web.class);
                    intent.putExtra("title", "出行保障详情");
                    intent.putExtra("url", url);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Rebuilds every row from the intent data and hands the list to the adapter.
     */
    private void showExpirePopup() {
        // Clears earlier rows so a repeat call does not duplicate them in the shared list.
        priceDetails.clear();
        // Precondition: the intent must carry a "bundle" extra holding a serialized order under
        // "data" and the id under "orderId". If the extra is absent, getBundleExtra returns null
        // and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        orderDetail = (TicketOrderDetailResult.TicketOrderDetailModel) bundle.getSerializable("data");
        orderId = bundle.getString("orderId");
        if (orderDetail.getScheduleType() == ScheduleType.SHIFT_BST && orderDetail.getOrderState() == OrderState.CANCEL_PRE_SALE) {
            title.setTitle(getResources().getString(R.string.refund_price_detail));
            totalText.setText(" ¥" + orderDetail.getRefundPrice());
            totalTitle.setText("应退金额");
        } else {
            totalText.setText(" ¥" + orderDetail.getTotalPrice());
        }

        // The tip line is hidden only for SHIFT_BST orders that are paid, closed or cancelled in
        // pre-sale. In every other case it keeps its layout visibility.
        if (orderDetail.getScheduleType() == ScheduleType.SHIFT_BST && (orderDetail.getOrderState() == OrderState.ALREADY_PAY || orderDetail.getOrderState() == OrderState.CLOSED || orderDetail.getOrderState() == OrderState.CANCEL_PRE_SALE)) {
            tip.setVisibility(View.GONE);
        }
        List<TicketDetailModel> ticketDetails = orderDetail.getTicketDetails();
        // With a null or empty ticket list no rows are added, but the total set above is still
        // shown.
        if (ticketDetails != null && ticketDetails.size() > 0) {
            // Each unit price holds the price of the last ticket seen for that category. Each row
            // total is that unit price times the count, so it assumes every ticket in a category
            // costs the same.
            double person = 0.00;
            double child = 0.00;
            double insure = 0.00;
            double server = 0.00;
            int accelerate = 0;
            int personNumber = 0;
            int childNumber = 0;
            int insureNumber = 0;
            int serverNumber = 0;
            for (TicketDetailModel ticketDetailModel : ticketDetails) {
                if (ticketDetailModel.getTicketType() == TicketPassengerType.CHILD) {
                    childNumber++;
                    child = ticketDetailModel.getTicketPriceInt();
                } else if (ticketDetailModel.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                    accelerate ++;
                    personNumber ++;
                    person = ticketDetailModel.getTicketPriceInt();
                } else if (ticketDetailModel.getTicketType() == TicketPassengerType.ADULT) {
                    personNumber++;
                    person = ticketDetailModel.getTicketPriceInt();
                }
                // Insurance and service fees are counted per ticket of any type, but only when the
                // fee is positive.
                double price = ticketDetailModel.getInsurePriceInt();
                if (price > 0) {
                    insureNumber++;
                    insure = price;
                }
                double priceServer = ticketDetailModel.getServerPriceInt();
                if (priceServer > 0) {
                    serverNumber++;
                    server = priceServer;
                }
            }

            PriceDetailModel passengerDetail = new PriceDetailModel();
            passengerDetail.setName(getResources().getString(R.string.bus_passenger));
            // With no EXTRA_CHILD, countTickets equals the ticket count. Example: two ADULT and
            // one CHILD show "3人". Otherwise the sum below counts each extra child twice: the
            // example at the loop plus one CHILD gives 3+1+1 = "5人 (免票儿童1人)".
            if (accelerate <= 0) {
                passengerDetail.setPrice(countTickets(ticketDetails) + "人");
                passengerDetail.setNumber("");
            } else {
                passengerDetail.setPrice((personNumber + accelerate + childNumber) + "人");
                passengerDetail.setNumber(" (免票儿童" + accelerate + "人)");
            }
            priceDetails.add(passengerDetail);

            if (insureNumber > 0) {
                PriceDetailModel insuranceDetail = new PriceDetailModel();
                insuranceDetail.setName(getResources().getString(R.string.insurance));
                // Row total is unit price times the number of insured tickets, e.g. 3 at 2 gives
                // 6, formatted by TextUtil.subZeroAndDot.
                insuranceDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(insure * insureNumber));
                insuranceDetail.setNumber("  " + insureNumber + "份");
                insuranceDetail.setInsurance(true);
                priceDetails.add(insuranceDetail);
            }
            if (serverNumber > 0) {
                PriceDetailModel serviceDetail = new PriceDetailModel();
                serviceDetail.setName(getResources().getString(R.string.service_charge));
                serviceDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(server * serverNumber));
                serviceDetail.setNumber("  " + serverNumber + "份");
                priceDetails.add(serviceDetail);
            }

            // Fare rows are added only for categories that actually appear, so a child-only order
            // has no adult row.
            if (personNumber > 0) {
                PriceDetailModel adultDetail = new PriceDetailModel();
                adultDetail.setName(getResources().getString(R.string.person_ticket));
                adultDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(personNumber * person));
                adultDetail.setNumber("  " + personNumber + "人");
                priceDetails.add(adultDetail);
            }

            if (childNumber > 0) {
                PriceDetailModel childDetail = new PriceDetailModel();
                childDetail.setName(getResources().getString(R.string.child_ticket));
                childDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(childNumber * child));
                childDetail.setNumber("  " + childNumber + "人");
                priceDetails.add(childDetail);
            }

            // Extra rows apply only to SHIFT_BST. Every state except COMPLETED adds a premium row,
            // labelled as a price difference when the order is SELL_SUCCEED or BACK.
            if (orderDetail.getScheduleType() == ScheduleType.SHIFT_BST){
                if(orderDetail.getOrderState() != OrderState.COMPLETED){
                    PriceDetailModel detailModel = new PriceDetailModel();
                    if (orderDetail.getOrderState() == OrderState.SELL_SUCCEED ||
                            orderDetail.getOrderState() == OrderState.BACK) {
                        detailModel.setName(getResources().getString(R.string.price_differences));
                    } else {
                        detailModel.setName(getResources().getString(R.string.premium_price));
                    }
                    detailModel.setPrice(" ¥" + TextUtil.subZeroAndDot(orderDetail.getPremiumPriceDouble()));
                    priceDetails.add(detailModel);
                }
                // A pre-sale cancellation also lists the full amount paid and the refund fee, with
                // the fee drawn in the order detail price colour.
                if(orderDetail.getOrderState() == OrderState.CANCEL_PRE_SALE){
                    PriceDetailModel detailModel = new PriceDetailModel();
                    detailModel.setName(getResources().getString(R.string.get_all_price));
                    detailModel.setPrice(" ¥" + orderDetail.getTotalPrice());
                    priceDetails.add(detailModel);
                    PriceDetailModel refundFeeDetail = new PriceDetailModel();
                    refundFeeDetail.setName(getResources().getString(R.string.refund_server_price));
                    refundFeeDetail.setPrice(" ¥" + orderDetail.getRefundFee());
                    refundFeeDetail.setPriceColor(ContextCompat.getColor(this,R.color.order_detail_price));
                    priceDetails.add(refundFeeDetail);
                }
            }
        }

        // The list passed here is the same list the adapter already holds. The explicit notify
        // then redraws the rows.
        priceAdapter.setNewData(priceDetails);
        priceAdapter.notifyDataSetChanged();
    }

    // Extra (free) children count as two passengers.
    private int countTickets(List<TicketDetailModel> ticketDetails) {
        // Adds one per ticket and one more per EXTRA_CHILD. Example: ADULT, EXTRA_CHILD gives 3.
        int number = 0;
        for (TicketDetailModel detailModel : ticketDetails) {
            number ++;
            if (detailModel.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                number ++;
            }
        }
        return number;
    }
}
