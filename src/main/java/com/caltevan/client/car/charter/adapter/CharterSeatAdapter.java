/*
 * Binds the seat-size cells of the bus seat grid. Each cell shows a person count, styled as white
 * text on a blue shape when chosen, or black on grey otherwise.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterSeatAdapter extends BaseQuickAdapter<CapacitiesEntity.CharterSeatInfo,BaseViewHolder> {

    public final Context context;

    public CharterSeatAdapter(Context context, @Nullable List<CapacitiesEntity.CharterSeatInfo> data) {
        super(R.layout.item_car_widget_seat, data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, CapacitiesEntity.CharterSeatInfo item) {
        // Starts as a colour resource id and is then resolved to a colour value before it is
        // applied to the text.
        int color = item.isChoice() ? R.color.white : R.color.black;
        color = ContextCompat.getColor(context, color);
        // The label is the person count plus "人". The background drawable follows the same choice
        // flag as the text colour, so both always switch together.
        helper.setText(R.id.item_seat_name, item.getPersonNum() + "人")
                .setTextColor(R.id.item_seat_name, color)
                .setBackgroundRes(R.id.item_seat_layout, item.isChoice() ? R.drawable.car_shape_blue_2_8 : R.drawable.car_shape_grey_2_1);
    }
}
