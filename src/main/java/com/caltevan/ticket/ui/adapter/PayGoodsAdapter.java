/*
 * Shows one payment info block for each order detail, with a fixed bus-ticket business label, the
 * total price after a yuan sign, and the order number.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.ui.widget.PayInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayGoodsAdapter extends BaseQuickAdapter<TicketOrderDetailResult.TicketOrderDetailModel, BaseViewHolder> {
    public PayGoodsAdapter(List<TicketOrderDetailResult.TicketOrderDetailModel> data) {
        super(R.layout.pay_info_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketOrderDetailResult.TicketOrderDetailModel item) {
        PayInfo info = (PayInfo) helper.getView(R.id.pay_ticket_info);
        info.setPayInfo("汽车票业务", " ¥" + item.getTotalPrice(), item.getOrderNo());
    }
}
