/*
 * Draws bus-ticket rows for a refund list. Each item is cast to BusDetailInfo and bound to a
 * read-only layout (types 0 and 3) or to a selectable layout with a check icon (other types). The
 * refundType field decides whether selectable rows accept taps.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundTicketAdapter extends BaseMultiItemQuickAdapter {

    public String refundType;

    /**
     * View ids used in convert must exist in the layout mapped to each type.
     */
    public RefundTicketAdapter(@Nullable List data) {
        super(data);
        addItemType(0, R.layout.item_refund_ticket_backed);
        addItemType(1, R.layout.item_refund_ticket);
        addItemType(2, R.layout.item_refund_ticket);
        addItemType(3, R.layout.item_refund_ticket_backed);
    }

    /**
     * Rows already bound keep their old state until they are bound again.
     */
    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object item) {
        // Items must be BusDetailInfo with a non-null ticket type and state.
        BusDetailInfo info = (BusDetailInfo) item;
        switch (info.getItemType()) {
            case 0:
            case 3:
                // Tickets that can no longer be selected for refund
                holder.setVisible(R.id.refund_ticket_insurance_backed, true)
                        .setText(R.id.refund_ticket_name_backed, info.getPassengerName())
                        .setText(R.id.refund_ticket_type_backed, info.getTicketType().getName())
                        .setText(R.id.refund_ticket_state_backed, info.getState().getName());
                // The label is set on both branches because recycled holders would otherwise keep
                // an earlier row's label.
                if (TextUtil.isEmptyString(info.getInsureNo())) {
                    holder.setText(R.id.refund_ticket_insurance_backed, "");
                } else {
                    holder.setText(R.id.refund_ticket_insurance_backed, "保险");
                }
                break;
            case 1:
            // Type 2 and any unlisted type use the selectable layout.
            default:
                holder.setVisible(R.id.refund_ticket_insurance, true)
                        .setText(R.id.refund_ticket_name, info.getPassengerName())
                        .setText(R.id.refund_ticket_type, info.getTicketType().getName())
                        .setText(R.id.refund_ticket_state, info.getState().getName());
                if (TextUtil.isEmptyString(info.getInsureNo())) {
                    holder.setText(R.id.refund_ticket_insurance, "");
                } else {
                    holder.setText(R.id.refund_ticket_insurance, "保险");
                }

                // Calling equals on the constant sends a null refundType to the else branch; a
                // match shows a fixed icon and adds no click listener.
                if (YesNo.TRUE.getValue().equals(refundType)) {
                    holder.setImageResource(R.id.refund_ticket_checked, R.mipmap.ticket_refund_checked_un_cancel);
                } else {
                    holder.setImageResource(R.id.refund_ticket_checked, info.isChecked() ? R.mipmap.ticket_checked : R.mipmap.ticket_favorite_unchecked);
                    // Taps reach the adapter's item-child click listener; the icon only reflects
                    // isChecked at bind time.
                    holder.addOnClickListener(R.id.refund_ticket_layout);
                }
        }
    }
}
