/*
 * Renders refund price rows from PriceDetailBean, with the title as the name, the price as the
 * amount and the suffix as a description line.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusRefundPriceAdapter extends BaseQuickAdapter {

    public BusRefundPriceAdapter(List data) {
        super(R.layout.item_run_refund_price, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        PriceDetailBean detail = (PriceDetailBean) item;
        // The description view is shown only when the suffix is non-empty, so rows without a
        // suffix collapse that line.
        helper.setText(R.id.item_run_refund_price_name, detail.getTitle())
                .setText(R.id.item_run_refund_price_dec, detail.getSuffix())
                .setGone(R.id.item_run_refund_price_dec, !TextUtil.isEmptyString(detail.getSuffix()))
                .setText(R.id.item_run_refund_price_amount, detail.getPrice());
    }
}
