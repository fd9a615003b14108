/*
 * Binds each day cell of a month grid. A cell whose day is above 0 shows its number, or "今天" for
 * today, and a cell at 0 or below shows no number. Selected real days get a filled background and
 * white text, and all other cells get a white background, a black number and red subtext. Enabled
 * cells carry the whole date list and their own item as view tags and register a child click,
 * while disabled cells clear both tags and the click listener and grey the number.
 */
package com.caltevan.ticket.expand.grab.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GrabTicketDateAdapter extends BaseQuickAdapter<TrainDateInfo, BaseViewHolder> {
    /**
     * The same list given to the base adapter; it is put on each enabled cell's tag so a click
     * handler can reach every date of the month.
     */
    public final ArrayList<TrainDateInfo> dates;
    public GrabTicketDateAdapter(@Nullable ArrayList<TrainDateInfo> list) {
        super(R.layout.item_date,list);
        this.dates=list;
    }
    @Override
    public final void convert(@NonNull BaseViewHolder helper, TrainDateInfo item) {
        // The highlight needs both flags, so a placeholder cell with day 0 never looks selected
        // even if marked selected.
        if (item.isSelected() && item.getDay()>0){
            helper.setBackgroundRes(R.id.layout_item_date, R.drawable.ticket_shape_date_background)
                    .setTextColor(R.id.date_number, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.date_rest, ContextCompat.getColor(mContext,R.color.white));
        }else{
            helper.setBackgroundColor(R.id.layout_item_date,ContextCompat.getColor(mContext,R.color.white))
                    .setTextColor(R.id.date_number,ContextCompat.getColor(mContext,R.color.black));
            helper.setTextColor(R.id.date_rest,ContextCompat.getColor(mContext,R.color.ticket_date_rest_red));
        }
        helper.setText(R.id.date_number,item.getDay()>0 ? (item.isToday()?"今天" : String.valueOf(item.getDay())) : "");
        // Shows the rest text when isShowRest is true, otherwise the description text.
        helper.setText(R.id.date_rest,item.isShowRest() ? item.getRestText():item.getDescText());
        if (item.isEnable()){
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_first,dates);
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_second,item);
            helper.addOnClickListener(R.id.layout_item_date);
        }else{
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_first,null);
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_second,null);
            helper.getView(R.id.layout_item_date).setOnClickListener(null);
            // Set after the colours above, so grey overrides the black or white number colour on
            // disabled cells.
            helper.setTextColor(R.id.date_number,ContextCompat.getColor(mContext,R.color.grey));
        }
    }
}
