/*
 * Fills refund popup rows from PriceDetailBean items, one row per item.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.Nullable;

import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundPopupAdapter extends BaseQuickAdapter {

    public RefundPopupAdapter(@Nullable List data) {
        super(R.layout.item_refund_popup, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        PriceDetailBean bean = (PriceDetailBean) item;
        // The price view gets price and suffix joined with no separator, so price "10" and suffix
        // "元" read "10元".
        helper.setText(R.id.refund_ticket_item_name, bean.getTitle())
                .setText(R.id.refund_ticket_item_price, bean.getPrice() + bean.getSuffix());
    }
}
