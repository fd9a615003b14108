/*
 * Binds selectable count tiles, where each TabBean's choice flag switches the frame drawable and
 * the text colour between a blue and a grey scheme.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterCountAdapter extends BaseQuickAdapter<TabBean,BaseViewHolder> {

    public final Context context;

    public CharterCountAdapter(Context context, @Nullable List<TabBean> data) {
        super(R.layout.item_car_widget_count, data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, TabBean item) {
        // Holds a colour resource id first, then ContextCompat replaces it with the resolved
        // colour value used by both text views.
        int color = item.isChoice() ? R.color.blue_3 : R.color.grey;
        color = ContextCompat.getColor(context, color);
        // Name and unit share one colour, so a chosen tile shows blue text inside the blue frame
        // and an unchosen one grey on grey.
        helper.setText(R.id.item_count_name, item.getName())
                .setText(R.id.item_count_unit, item.getMark())
                .setBackgroundRes(R.id.item_count_layout, item.isChoice() ? R.drawable.shape_blue_frame_8 : R.drawable.shape_grey_frame_8)
                .setTextColor(R.id.item_count_unit, color)
                .setTextColor(R.id.item_count_name, color);
    }
}
