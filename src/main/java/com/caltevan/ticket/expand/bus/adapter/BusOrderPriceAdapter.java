/*
 * Lists an order's price breakdown, one PriceDetailBean per row, in a TextLabel with the title on
 * the left and the amount on the right.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusOrderPriceAdapter extends BaseQuickAdapter {
    public final Context context;

    public BusOrderPriceAdapter(Context context, List<PriceDetailBean> data) {
        super(R.layout.item_bus_order_price, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        PriceDetailBean detail = (PriceDetailBean) item;
        // The top row hides its separator so the list does not open with a divider line.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_bus_order_line).setVisibility(View.GONE);
        }
        TextLabel label = (TextLabel) helper.getView(R.id.item_bus_order_detail_price);
        // The amount is the price passed through TextUtil.subZeroAndDot with the suffix appended.
        // setRightText also gets the suffix on its own, plus an orange and a dim colour resolved
        // through the stored Context.
        String amount = TextUtil.subZeroAndDot(detail.getPrice()) + detail.getSuffix();
        label.setLeftText(detail.getTitle());
        label.setRightText(amount, ContextCompat.getColor(context, R.color.orange_3),
                ContextCompat.getColor(context, R.color.dim), detail.getSuffix());
    }
}
