/*
 * Lists amount entries as rows of a name and a value, drawing the chosen entry's value in orange
 * and every other value in black. The stored context is used only to resolve those colors in
 * convert.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AmountAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public final Context context;

    public AmountAdapter(Context context, List<TabBean> data) {
        super(R.layout.item_car_order_amount, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, TabBean bean) {
        // The value text comes from getTabNo. The divider is shown on every row except layout
        // position 0, so the list starts without a top line.
        baseViewHolder.setText(R.id.item_order_amount_name,bean.getName())
                .setTextColor(R.id.item_order_amount_price, ContextCompat.getColor(context,bean.isChoice() ? R.color.orange_3 : R.color.black))
                .setText(R.id.item_order_amount_price,bean.getTabNo())
                .setGone(R.id.item_order_amount_line,baseViewHolder.getLayoutPosition() != 0);
    }
}
