/*
 * Shows candidate children as chips with the name and the tail of the certificate number. A
 * selected chip is drawn with a stronger blue text and frame.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChildAddAdapter extends BaseQuickAdapter<Passenger, BaseViewHolder> {

    public final Context context;

    public ChildAddAdapter(Context context, List<Passenger> data) {
        super(R.layout.item_car_child_add, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Passenger passenger) {
        // getCardNo must be non-null because its length is read directly. For "AB123456" the
        // length is 8, and substring(4, 8) gives "3456". A number of four characters or fewer is
        // shown whole.
        int length = passenger.getCardNo().length();
        int color = ContextCompat.getColor(context, R.color.blue_text_4);
        int drawable = R.drawable.car_shape_blue_frame_4;
        // Selection swaps both the colour and the frame drawable. Unselected chips keep the
        // defaults set just above.
        if(passenger.isSelected()){
            color = ContextCompat.getColor(context, R.color.blue_3);
            drawable = R.drawable.shape_blue_frame_4;
        }
        // 证件号只显示后4位
        baseViewHolder.setText(R.id.item_car_add_child_name,passenger.getName())
                .setTextColor(R.id.item_car_add_child_name,color)
                .setTextColor(R.id.item_car_add_child_num,color)
                .setBackgroundRes(R.id.item_car_add_child_layout,drawable)
                .setText(R.id.item_car_add_child_num,length > 4 ? (passenger.getCardNo()).substring(length - 4,length):passenger.getCardNo());
    }

}
