/*
 * Recycler list of paid speed-up options for ticket grabbing. Each row shows a checked or
 * unchecked icon from isCheck, the name, the price as " ¥price/份", and a description made of the
 * label, a line break, the name and a fixed phrase.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceGrabTicketSpeedAdapter extends BaseQuickAdapter<TrainDetailResult.SpeedProductModel, BaseViewHolder> {

    public ChoiceGrabTicketSpeedAdapter(@Nullable List data) {
        super(R.layout.item_grab_ticket_choice_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainDetailResult.SpeedProductModel item) {
        // The constructor takes a raw List, so each item is cast to SpeedProductModel only when it
        // is bound here.
        helper.setImageResource(R.id.grab_ticket_choice_speed_check, item.isCheck()? R.mipmap.button_check : R.mipmap.button_uncheck)
                .setText(R.id.grab_ticket_choice_speed_name, item.getName())
                .setText(R.id.grab_ticket_choice_speed_price, " ¥" + item.getPrice() + "/份")
                .setText(R.id.grab_ticket_choice_speed_desc, item.getLabel() + "\n" + item.getName() + "刷余票，发现有票自动抢");
    }
}
