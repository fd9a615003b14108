/*
 * Binds each grab-speed option row: a checked or unchecked icon from the item's flag, its name,
 * its price and a two-line description whose second line repeats the speed name followed by a
 * fixed suffix.
 */
package com.caltevan.ticket.expand.grab.adapter;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceGrabTicketSpeedAdapter extends BaseQuickAdapter<TrainDetail.SpeedInfo, BaseViewHolder> {

    public ChoiceGrabTicketSpeedAdapter(@Nullable List list) {
        super(R.layout.item_grab_ticket_choice_speed, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainDetail.SpeedInfo item) {
        // The price text keeps a leading space, so a price of 5 shows as " ¥5/份".
        helper.setImageResource(R.id.grab_ticket_choice_speed_check,item.isChecked() ? R.mipmap.ticket_icon_checked : R.mipmap.ticket_icon_check_normal)
                .setText(R.id.grab_ticket_choice_speed_name,item.getSpeedName())
                .setText(R.id.grab_ticket_choice_speed_price," ¥"+item.getPrice()+"/份")
                .setText(R.id.grab_ticket_choice_speed_desc,item.getDescription() +"\n"+item.getSpeedName()+"刷余票，发现有票自动抢");
    }
}
