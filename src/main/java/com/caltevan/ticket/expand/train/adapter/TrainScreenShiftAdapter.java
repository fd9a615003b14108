/*
 * Binds the train-list filter options into item_train_list_scrren rows, showing each option's name
 * with a text colour and icon that follow its checked flag. TrainScreenTimeAdapter inflates the
 * same layout and applies the same styling, so both filter lists look the same.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.ScreenShift;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainScreenShiftAdapter extends BaseQuickAdapter<ScreenShift, BaseViewHolder>{

    public final Context context;

    public TrainScreenShiftAdapter(Context context, List<ScreenShift> data) {
        super(R.layout.item_train_list_scrren,data);
        this.context=context;
    }

    @Override
    public final void convert(BaseViewHolder helper, ScreenShift item) {
       helper.setText(R.id.train_list_screen_text,item.getName());
       // Checked rows get the ticket_title colour and the checked icon, while unchecked rows get
       // black and the unchecked icon. Both branches set the colour and the icon, so a recycled
       // row never keeps the previous option's look.
       if(item.isChecked()){
           helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,R.color.ticket_title)).
                   setImageResource(R.id.train_list_screen_icon, R.mipmap.ticket_icon_checked);
       }else{
           helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,
                   R.color.black)).setImageResource(R.id.train_list_screen_icon,
                   R.mipmap.ticket_train_list_screen_un_checked);
       }
    }
}
