/*
 * Binds time-range filter options into the shared item_train_list_scrren row, using getTimeText as
 * the label and the checked flag to pick colour and icon.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.ScreenTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainScreenTimeAdapter extends BaseQuickAdapter<ScreenTime, BaseViewHolder>{

    public final Context context;

    public TrainScreenTimeAdapter(Context context, List<ScreenTime> data) {
        super(R.layout.item_train_list_scrren, data);
        this.context=context;
    }

    @Override
    public final void convert(BaseViewHolder helper, ScreenTime item) {
        helper.setText(R.id.train_list_screen_text,item.getTimeText());
        // Both branches set the text colour and the icon together. A checked row uses ticket_title
        // and the checked icon, and an unchecked row goes back to black and the unchecked icon, so
        // recycled rows do not keep a stale selection.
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
