/*
 * Binds filter options for a train list, drawing each one checked or unchecked with a matching
 * text colour and icon.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainListScreenAdapter extends BaseQuickAdapter<TrainResult.StationItem,BaseViewHolder> {

    /**
     * Used only to resolve colour resources for the text.
     */
    public final Context context;

    public TrainListScreenAdapter(Context context, List<TrainResult.StationItem> data) {
        super(R.layout.item_train_list_scrren, data);
        this.context=context;
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainResult.StationItem item) {
        helper.setText(R.id.train_list_screen_text,item.getTitle());
        // Both branches set the colour and the icon so a recycled row never keeps the other state.
        if(item.isChecked()) {
            helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,R.color.ticket_title))
                    .setImageResource(R.id.train_list_screen_icon,R.mipmap.ticket_icon_checked);
        }else{
            helper.setTextColor(R.id.train_list_screen_text,ContextCompat.getColor(context,R.color.black))
                    .setImageResource(R.id.train_list_screen_icon,R.mipmap.ticket_train_list_screen_un_checked);
        }
    }
}
