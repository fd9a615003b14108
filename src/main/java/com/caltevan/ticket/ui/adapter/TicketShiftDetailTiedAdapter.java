/*
 * Binds each bundled add-on product row to its chosen quantity, summary and name. It registers
 * child clicks on the name area and the minus and plus buttons, so the host can change the
 * quantity through the adapter's child-click callback.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.TicketTiedModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketShiftDetailTiedAdapter extends BaseQuickAdapter<TicketTiedModel, BaseViewHolder> {

    public TicketShiftDetailTiedAdapter(List<TicketTiedModel> data) {
        super(R.layout.item_ticket_shift_detail_tied, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketTiedModel model) {
        // The count and unit are joined with no space. For example, 2 with unit "件" shows "2件".
        helper.setText(R.id.ticket_shift_detail_tied_number, model.getCheckedNum() + model.getUnit())
                .setText(R.id.ticket_shift_detail_tied_desc, model.getContentAbstract())
                .setText(R.id.ticket_shift_detail_tied_name, model.getProductName());

        helper.addOnClickListener(R.id.layout_ticket_shift_detail_tied_name)
                .addOnClickListener(R.id.ticket_shift_detail_tied_minus)
                .addOnClickListener(R.id.ticket_shift_detail_tied_add);

    }
}
