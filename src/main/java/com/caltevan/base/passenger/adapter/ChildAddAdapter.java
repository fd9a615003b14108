/*
 * Renders passengers as selectable name tiles. Text colour and frame background come from the
 * item's state, and a short number is shown beside the name.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.global.Passenger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChildAddAdapter extends BaseQuickAdapter<Passenger,BaseViewHolder> {

    public final Context context;
    public ChildAddAdapter(Context context,List<Passenger> list){
        super(R.layout.item_lib_child_add,list);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Passenger item) {
        // A missing certificate gives length 0, which falls through to getShortNo below. For
        // example, an 18-character number gives substring(14, 18), its last four characters, while
        // a 4-character number is not long enough and uses getShortNo.
        int numLength = item.getCertificate() == null ? 0 : item.getCertificate().getCardNo().length();
        int textColor = Color.parseColor("#8694B3");
        int background = R.drawable.shape_blue_frame_4_2;
        // Disabled wins over checked; an item that is neither keeps the default colour and
        // background set above.
        if (item.isDisabled()) {
            textColor = Color.parseColor("#BBC3D4");
            background = R.drawable.shape_blue_frame_4_1;
        }else if(item.isChecked()){
            textColor = ContextCompat.getColor(context,R.color.blue_3);
            background = R.drawable.shape_blue_frame_4;
        }
        // Show the last four digits of the card number when it is long enough
        helper.setText(R.id.item_base_add_child_name, item.getPassengerName())
                .setTextColor(R.id.item_base_add_child_name,textColor)
                .setTextColor(R.id.item_base_add_child_num,textColor)
                .setBackgroundRes(R.id.item_base_add_child_layout,background)
                .setText(R.id.item_base_add_child_num,numLength > 4 ? item.getCertificate().getCardNo().substring(numLength - 4, numLength) : item.getShortNo());
    }
}
