/*
 * Lists the extra order items of an intercity price list. Each row shows its price at once and
 * draws its divider on every row but the first. Its name text is filled later by a runnable posted
 * to the name view.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.IntercityPriceList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreViewAdapter extends BaseQuickAdapter<IntercityPriceList.MoreOrderItem, BaseViewHolder> {
    public final Context context;

    public MoreViewAdapter(Context context, List<IntercityPriceList.MoreOrderItem> data) {
        super(R.layout.item_car_more_view, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, IntercityPriceList.MoreOrderItem item) {
        // setVisible uses INVISIBLE rather than GONE, so the first row keeps the divider's space
        // but draws nothing there.
        baseViewHolder.setText(R.id.item_online_more_line_price, item.getPrice())
                .setVisible(R.id.item_online_more_line, baseViewHolder.getLayoutPosition() != 0);
        TextView textView = baseViewHolder.getView(R.id.item_online_more_line_name);
        // post queues the runnable on the UI thread's message queue, so the name is handled after
        // convert returns, not while binding.
        textView.post(new task.LineNameRunnable(this, textView, item));
    }
}
