/*
 * Binds selectable charter products. Every row shows the same day count, and each item's choice
 * flag switches the colours of its name and description and shows a check mark.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterProductAdapter extends BaseQuickAdapter<CapacitiesEntity,BaseViewHolder> {

    /**
     * Given once at construction and used for every row, so changing the day count requires a new
     * adapter.
     */
    public final String days;
    public final Context context;

    public CharterProductAdapter(Context context, String days, List<CapacitiesEntity> data) {
        super(R.layout.item_car_charter_product, data);
        this.days = days;
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CapacitiesEntity item) {
        // Chosen rows turn the name and description blue and show the check view, since setGone
        // with true makes a view visible. The white background is set on every row regardless of
        // choice.
        helper.setText(R.id.charter_product_name, item.getName())
                .setText(R.id.charter_product_date, "x" + days + "天")
                .setTextColor(R.id.charter_product_name, ContextCompat.getColor(context, item.isChoice() ? R.color.blue_text_8 : R.color.black))
                .setText(R.id.charter_product_dec, item.getDesc())
                .setTextColor(R.id.charter_product_dec, ContextCompat.getColor(context, item.isChoice() ? R.color.blue_text_8 : R.color.dim))
                .setBackgroundRes(R.id.charter_product_layout, R.drawable.shape_white_8)
                .setGone(R.id.charter_product_check, item.isChoice());

    }

}
