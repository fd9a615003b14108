/*
 * Lists the passengers of an order in two layouts chosen by getItemType: type 0 uses the views
 * with the "cancel" suffix, and any other type uses the plain views. Both branches show the name,
 * the ticket type alias, a masked ID number and an optional seat number. The state stamp differs:
 * type 0 always shows the image of the state, while other types show it only for BACKED or PRINTED
 * and clear it otherwise.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.enums.TicketState;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderContactAdapter extends BaseMultiItemQuickAdapter<TicketOrderDetailResult.TicketDetailModel, BaseViewHolder> {

    public OrderContactAdapter(List<TicketOrderDetailResult.TicketDetailModel> data) {
        super(data);
        // Each item type must be registered with a layout before binding, or an item of an
        // unregistered type has no layout to inflate.
        addItemType(0, R.layout.item_order_contact_cancel);
        addItemType(1, R.layout.item_order_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketOrderDetailResult.TicketDetailModel item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.order_contact_name_cancel, item.getPassengerName());
            // An extra child ticket is labelled with the adult alias, and the separate child
            // marker is made visible.
            if (item.getTicketType() == TicketPassengerType.EXTRA_CHILD) {//额外儿童票显示在大人票
                helper.setText(R.id.order_contact_type_cancel, TicketPassengerType.ADULT.getTicketAlias());
                helper.getView(R.id.order_contact_cancel_child).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.order_contact_type_cancel, item.getTicketType().getTicketAlias());
                // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned.
                helper.getView(R.id.order_contact_cancel_child).setVisibility(View.INVISIBLE);
            }
            TextView card = (TextView) helper.getView(R.id.order_contact_card_cancel);
            String cardStr = item.getPassengerIdNoString();
            // Keeps the first 3 and last 4 characters around "***", so an 18-character number
            // becomes 10 characters. Values of 8 characters or fewer, or empty ones, are shown
            // unmasked.
            if (!TextUtil.isEmptyString(cardStr) && cardStr.length() > 8) {
                card.setText(cardStr.substring(0, 3) + "***" + cardStr.substring(cardStr.length() - 4, cardStr.length()));
            } else {
                card.setText(cardStr);
            }
            helper.setImageResource(R.id.order_contact_backed_cancel, item.getState().getResourceId());
            if (!TextUtil.isEmptyString(item.getSeatNum())) {
                helper.getView(R.id.order_contact_cancel_site).setVisibility(View.VISIBLE);
                helper.setText(R.id.order_contact_cancel_site, "座号" + item.getSeatNum());
            } else {
                helper.getView(R.id.order_contact_cancel_site).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.setText(R.id.order_contact_name, item.getPassengerName());
            if (item.getTicketType() == TicketPassengerType.EXTRA_CHILD) {//额外儿童票显示在大人票
                helper.setText(R.id.order_contact_type, TicketPassengerType.ADULT.getTicketAlias());
                helper.getView(R.id.order_contact_child).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.order_contact_type, item.getTicketType().getTicketAlias());
                helper.getView(R.id.order_contact_child).setVisibility(View.INVISIBLE);
            }
            TextView card = (TextView) helper.getView(R.id.order_contact_card);
            String cardStr = item.getPassengerIdNoString();
            if (!TextUtil.isEmptyString(cardStr) && cardStr.length() > 8) {
                card.setText(cardStr.substring(0, 3) + "***" + cardStr.substring(cardStr.length() - 4, cardStr.length()));
            } else {
                card.setText(cardStr);
            }
            // A resource id of 0 clears the stamp image, so other states show no stamp on a
            // recycled row.
            int resId = item.getState() == TicketState.BACKED || item.getState() == TicketState.PRINTED ?
                    item.getState().getResourceId() : 0;
            helper.setImageResource(R.id.order_contact_backed, resId);

            //座位号显示
            if (!TextUtil.isEmptyString(item.getSeatNum())) {
                helper.getView(R.id.order_contact_sit).setVisibility(View.VISIBLE);
                helper.setText(R.id.order_contact_sit, "座号" + item.getSeatNum());
            } else {
                helper.getView(R.id.order_contact_sit).setVisibility(View.INVISIBLE);
            }
        }
    }
}
