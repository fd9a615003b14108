/*
 * Lists the passenger tickets of an order for refund. Type 0 rows show tickets already refunded,
 * and other rows show refundable ones with a check mark. refundType is read on each bind: "1"
 * shows a fixed icon and registers no click, and any other value, including null, shows the check
 * state and makes the row clickable.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundTicketAdapter extends BaseMultiItemQuickAdapter<TicketOrderDetailResult.TicketDetailModel, BaseViewHolder> {

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    /**
     * Null until set. A change is applied only to rows bound afterwards, so the list must be
     * refreshed after setting it.
     */
    private String refundType ;
    public RefundTicketAdapter(@Nullable List<TicketOrderDetailResult.TicketDetailModel> data) {
        super(data);
        addItemType(0, R.layout.item_refund_ticket_backed);
        addItemType(1, R.layout.item_refund_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketOrderDetailResult.TicketDetailModel item) {
        if (item.getItemType() == 0) {//已退
            // The insurance view is always made visible, and a missing insurance number only
            // blanks its text.
            helper.setVisible(R.id.refund_ticket_insurance_backed, true)
                    .setText(R.id.refund_ticket_name_backed, item.getPassengerName())
                    .setText(R.id.refund_ticket_type_backed, item.getTicketType().getTicketAlias())
                    .setText(R.id.refund_ticket_state_backed, item.getState().getState());
            if (TextUtil.isEmptyString(item.getInsureNo())) {
                helper.setText(R.id.refund_ticket_insurance_backed, "");
            } else {
                helper.setText(R.id.refund_ticket_insurance_backed, "保险");
            }
        } else {//可退
            helper.setVisible(R.id.refund_ticket_insurance, true)
                    .setText(R.id.refund_ticket_name, item.getPassengerName())
                    .setText(R.id.refund_ticket_type, item.getTicketType().getTicketAlias())
                    .setText(R.id.refund_ticket_state, item.getState().getState());
            if (TextUtil.isEmptyString(item.getInsureNo())) {
                helper.setText(R.id.refund_ticket_insurance, "");
            } else {
                helper.setText(R.id.refund_ticket_insurance, "保险");
            }
            // Written as "1".equals so a null refundType falls into the selectable branch.
            if ("1".equals(refundType)) {
                helper.setImageResource(R.id.refund_ticket_checked, R.mipmap.refund_checked_un_cancel);
            } else {
                // The check icon mirrors isChecked, so a tap must update the model and rebind for
                // the icon to change.
                if (item.isChecked())
                    helper.setImageResource(R.id.refund_ticket_checked, R.mipmap.checked);
                else
                    helper.setImageResource(R.id.refund_ticket_checked, R.mipmap.favorite_unchecked);
                // The click is registered only in this branch, so no click is registered when
                // refundType is "1".
                helper.addOnClickListener(R.id.refund_ticket_layout);
            }

        }
    }
}
