/*
 * Lists the vehicles of a charter order by type, level and plate. Rows whose ticket is refunded
 * are greyed and show a refund tag, and the first row has no divider.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.RefundState;

import java.util.List;

/**
 * 包车订单车辆列表
 */
public class HireOrderCarAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {

    public final Context context;

    public HireOrderCarAdapter(Context context, List<TicketInfo> data) {
        super(R.layout.item_car_hire_order_car, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, TicketInfo item) {
        boolean isRefund = item.isTicketState(RefundState.REFUNDED);
        // A refunded ticket lightens the name from grey to light grey and the count from black to
        // light grey.
        int colorSecondary = isRefund ? R.color.light_grey : R.color.grey;
        int colorSelected  = ContextCompat.getColor(context,colorSecondary);
        // The level follows the type with no separator, then a space and the plate.
        baseViewHolder.setText(R.id.item_order_hire_car_name,item.getVehicleType() + item.getVehicleLevel() + " " + item.getVehicleNo())
                .setTextColor(R.id.item_order_hire_car_name,colorSelected)
                .setGone(R.id.item_order_hire_car_refund,isRefund)
                .setTextColor(R.id.item_order_hire_car_count,ContextCompat.getColor(context,isRefund ? R.color.light_grey : R.color.black))
                .setGone(R.id.item_order_hire_car_line,baseViewHolder.getLayoutPosition() != 0);
    }

}
