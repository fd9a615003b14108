/*
 * Shows each ticket code entry as one text line in the item_ticket_code layout, taking both the
 * text and its gravity from the item, so each row can be aligned on its own.
 */
package com.caltevan.ticket.expand.pay.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.TicketCodeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketCodeAdapter extends BaseQuickAdapter<TicketCodeInfo, BaseViewHolder> {

    public TicketCodeAdapter(@Nullable List<TicketCodeInfo> data) {
        super(R.layout.item_ticket_code, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, TicketCodeInfo item) {
        TextView textView = helper.getView(R.id.item_booking_dec);
        textView.setGravity(item.getGravity());
        textView.setText(item.getText());
    }

}
