/*
 * Fills refund detail rows from PriceDetailBean items, showing the title as the name, the price as
 * the amount and the suffix as the state text.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusOrderRefundAdapter extends BaseQuickAdapter {

    public BusOrderRefundAdapter(List data) {
        super(R.layout.item_bus_order_refund, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        // Price and suffix are set exactly as given, with no formatting.
        PriceDetailBean detail = (PriceDetailBean) item;
        helper.setText(R.id.item_order_refund_name, detail.getTitle())
                .setText(R.id.item_order_refund_price, detail.getPrice())
                .setText(R.id.item_order_refund_state, detail.getSuffix());
    }
}
