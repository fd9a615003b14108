/*
 * Binds each bus order detail to a PayInfo row in the pay_info_ticket layout.
 */
package com.caltevan.ticket.expand.pay.adapter;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.ui.widget.PayInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayGoodsAdapter extends BaseQuickAdapter<BusOrderDetailInfo, BaseViewHolder> {

    public PayGoodsAdapter(List<BusOrderDetailInfo> data) {
        super(R.layout.pay_info_ticket, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, BusOrderDetailInfo item) {
        PayInfo payInfoView = helper.getView(R.id.pay_ticket_info);
        // Shows a fixed bus-ticket business label, the formatted total price after a space and a
        // yuan sign, and the order number.
        payInfoView.setPayInfo("汽车票业务", " ¥" + item.getFormattedTotalPrice(), item.getOrderNo());
    }
}
