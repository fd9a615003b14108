/*
 * Shows each ticket of a bus order as a refund choice, with passenger name, fare type, insurance
 * marker, ticket state and a round check icon.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusRefundTicketAdapter extends BaseQuickAdapter {

    public BusRefundTicketAdapter(List data) {
        super(R.layout.item_run_refund_ticket, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        BusDetailInfo info = (BusDetailInfo) item;
        int resId;
        // Only sold tickets can be selected. A sold ticket shows the checked or unchecked icon by
        // isChecked, and any unsold ticket shows the disabled icon whatever its checked flag.
        if (info.isSold()) {
            if (info.isChecked()) {
                resId = R.mipmap.car_round_checked;
            } else {
                resId = R.mipmap.car_icon_round_uncheck;
            }
        } else {
            resId = R.mipmap.car_icon_round_unable;
        }
        // The insurance column reads "保险" for insured tickets and stays blank otherwise.
        helper.setText(R.id.item_run_refund_ticket_name, info.getPassengerName())
                .setText(R.id.item_run_refund_ticket_type, info.getTicketType().getText())
                .setText(R.id.item_run_refund_ticket_insure, info.isInsureSuccess() ? "保险" : "")
                .setText(R.id.item_run_refund_ticket_state, info.getState().getText())
                .setImageResource(R.id.item_run_refund_ticket_check, resId);
    }
}
