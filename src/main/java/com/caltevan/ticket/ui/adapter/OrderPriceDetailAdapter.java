/*
 * Binds price breakdown rows with name, price and count. An optional color can override the price
 * text color, and an icon marks insurance entries.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderPriceDetailAdapter extends BaseQuickAdapter<PriceDetailModel, BaseViewHolder> {
    public OrderPriceDetailAdapter(List<PriceDetailModel> data) {
        super(R.layout.item_order_detail_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceDetailModel item) {
        helper.setText(R.id.order_detail_price_name, item.getName())
                .setText(R.id.order_detail_price_price, item.getPrice())
                .setText(R.id.order_detail_price_number, item.getNumber());
        // A color of 0 means no override, and the text color is left as it is.
        if (item.getPriceColor() != 0)
            helper.setTextColor(R.id.order_detail_price_price, item.getPriceColor());
        // setVisible hides with INVISIBLE, so the icon's space is kept when it is not shown.
        helper.setVisible(R.id.order_detail_price_icon, item.isInsurance());
    }
}
