/*
 * Renders one card per bus ticket order in an order list. From the order's status, ShiftType and
 * SchTypeCode it works out the pickup text, the departure label, the type label and the state
 * label. It then sets every view in one chain and bolds the start and end stations. Action buttons
 * are shown or hidden by status and registered as child-click targets, so taps reach the host's
 * item-child click listener.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import b6.OrderStatus;
import enums.SchTypeCode;
import enums.ShiftType;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hotline.BusHotLineFormatter;

import java.util.List;

public class BusOrderAdapter extends BaseQuickAdapter {
    /**
     * Used only to resolve the colour resource for each status.
     */
    public final Context context;

    public BusOrderAdapter(Context context, List<TicketOrderInfo> data) {
        super(R.layout.item_ticket_bus_order, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        TicketOrderInfo info = (TicketOrderInfo) item;
        OrderStatus status = info.getStatus();
        // Pickup text is offered only when a ticket code exists and the order is SELL_SUCCEED or
        // COMPLETED. Otherwise the empty string hides the view below.
        boolean isShowTicket = !TextUtil.isEmptyString(info.getTicketCode()) && (status == OrderStatus.SELL_SUCCEED || status == OrderStatus.COMPLETED);
        String ticketText = isShowTicket ? info.getTicketTakeOutText() : "";

        // Visibility is set in both branches because row views are recycled. A pickup view hidden
        // for one order must be shown again when its holder is reused for another.
        if (TextUtil.isEmptyString(ticketText)) {
            helper.getView(R.id.item_bus_order_ticket).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_bus_order_ticket).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_bus_order_ticket, ticketText);
        }
        String timeText;
        String orderText;
        String stateText;
        // FIXED and ROLL both reformat getDrvTime from "yyyy-MM-dd HH:mm" to "MM月dd日 HH:mm". ROLL
        // appends "之前有效", and any other code leaves only the label.
        if (info.getSchTypeCode() == SchTypeCode.FIXED) {
            timeText = "发车时间：" + DateUtil.getDateTime(info.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
        } else if (info.getSchTypeCode() == SchTypeCode.ROLL) {
            timeText = "发车时间：" + DateUtil.getDateTime(info.getDrvTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm") + "之前有效";
        } else {
            timeText = "发车时间：";
        }

        // Non-BST shifts, and BST shifts once sold, completed or returned, show the schedule type text
        boolean showTypeText = !(info.getScheduleType() == ShiftType.SHIFT_BST && (info.getScheduleType() != ShiftType.SHIFT_BST || status != OrderStatus.SELL_SUCCEED && status != OrderStatus.COMPLETED && status != OrderStatus.BACK));
        // So a BST order in UNPAY or ALREADY_PAY shows "预售班" rather than its SchTypeCode text.
        orderText = showTypeText ? info.getSchTypeCode().getText() : "预售班";
        stateText = info.getScheduleType() == ShiftType.SHIFT_BST ? status.getShiftText() : status.getName();
        // Custom shifts prefer the boarding point name when one is set. Otherwise, and for every
        // other shift, the start station name is shown.
        String startText = info.getScheduleType() == ShiftType.SHIFT_CUSTOM && !TextUtil.isEmptyString(info.getBoardingName()) ? info.getBoardingName() : info.getStartStationName();
        // setGone(id, true) shows a view. Pre-cancel shows only for paid BST orders, pay only for
        // UNPAY, and delete only for closed, completed, revoked, returned or pre-sale-cancelled
        // orders. The again button is set twice and the last call wins, so it shows for every
        // non-custom shift whatever the status.
        helper.setImageResource(R.id.item_bus_order_icon, info.getScheduleType().getIcon())
                .setGone(R.id.item_bus_order_refund, info.isShowRefund())
                .setGone(R.id.item_bus_order_pre_cancel, info.getScheduleType() == ShiftType.SHIFT_BST && info.getStatus() == OrderStatus.ALREADY_PAY)
                .setGone(R.id.item_bus_order_pay, status == OrderStatus.UNPAY)
                .setGone(R.id.item_bus_order_again, status != OrderStatus.UNPAY)
                .setGone(R.id.item_bus_order_delete, status == OrderStatus.CLOSED || status == OrderStatus.COMPLETED || status == OrderStatus.REVOKE
                        || status == OrderStatus.BACK || status == OrderStatus.CANCEL_PRE_SALE)
                .setText(R.id.item_bus_order_text, orderText)
                .setText(R.id.item_bus_order_state, stateText)
                .setTextColor(R.id.item_bus_order_state, ContextCompat.getColor(context, status.getColor()))
                .setText(R.id.item_bus_order_start, startText)
                .setText(R.id.item_bus_order_end, info.getTargetName())
                .setText(R.id.item_bus_order_price, " ¥" + info.getTotalPrice())
                .setText(R.id.item_bus_order_count, "共" + info.getTicketCount() + "张票")
                .setText(R.id.item_bus_order_time, timeText)
                .addOnClickListener(R.id.item_bus_order_pre_cancel)
                .addOnClickListener(R.id.item_bus_order_refund)
                .addOnClickListener(R.id.item_bus_order_pay)
                .addOnClickListener(R.id.item_bus_order_again)
                .addOnClickListener(R.id.item_bus_order_delete)
                .setGone(R.id.item_bus_order_evaluate, BusHotLineFormatter.canEvaluate(info.getStatus(), info.getServerTime(), info.getDrvTime()))
                .addOnClickListener(R.id.item_bus_order_evaluate)
                .setGone(R.id.item_bus_order_again, info.getScheduleType() != ShiftType.SHIFT_CUSTOM);
        BaseLibUtil.setCustomBold(helper, R.id.item_bus_order_start);
        BaseLibUtil.setCustomBold(helper, R.id.item_bus_order_end);
    }
}
