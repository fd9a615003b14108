/*
 * Binds one train row. It shows the station names, the departure and arrival times cut down from
 * full timestamps to hours and minutes, the train number, the run time and the minimum price. A
 * state icon is chosen from the item's check state.
 */
package com.caltevan.ticket.expand.grab.adapter;

import androidx.annotation.Nullable;

import enums.CheckState;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrabTicketChoiceShiftAdapter extends BaseQuickAdapter <TrainResult.TrainInfo, BaseViewHolder> {
    public GrabTicketChoiceShiftAdapter(@Nullable List list) {
        super(R.layout.item_grab_train_list,list);
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainResult.TrainInfo item) {
        // Stays 0 unless one of the three known check states matches below.
        int resourceId=0;
        helper.setVisible(R.id.grab_train_list_state,true);
        // Station names longer than five characters keep their first five plus "...": a
        // seven-character name shows five characters and "...", while a five-character name shows
        // unchanged.
        helper.setText(R.id.grab_train_list_start_city,item.getFromStation().length()>5?item.getFromStation().substring(0,5)+"...":item.getFromStation())
                .setText(R.id.grab_train_list_start_time, DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.grab_train_list_shift,item.getTrainNo())
                .setText(R.id.grab_train_list_section_time,DateUtil.getTime(item.getRunTimeSpan()))
                .setText(R.id.grab_train_list_end_city,item.getToStation().length()>5?item.getToStation().substring(0,5)+"...":item.getToStation())
                .setText(R.id.grab_train_list_end_time,  DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss","HH:mm"))
                .setText(R.id.grab_train_list_price,item.getMinPrice());
        if (item.getCheckState() == CheckState.NOT_CHECK.getValue()){
            resourceId=R.mipmap.ticket_icon_check_normal;
        } else if (item.getCheckState() == CheckState.CHECKED.getValue()){
            resourceId=R.mipmap.ticket_icon_checked;
        }else if (item.getCheckState() == CheckState.GOOD_CHECK.getValue()){
            resourceId=R.mipmap.ticket_grab_train_you;
        }else {
            // Any other state value returns here without setting an image, so the visible state
            // view keeps whatever image it last showed.
            return;
        }
        helper.setImageResource(R.id.grab_train_list_state,resourceId);
    }
}
