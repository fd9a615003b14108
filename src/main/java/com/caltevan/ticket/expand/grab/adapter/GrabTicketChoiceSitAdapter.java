/*
 * Binds each seat option with its name, its price prefixed by "¥" and a checked or unchecked icon,
 * and hides the divider line on the first item in the data only.
 */
package com.caltevan.ticket.expand.grab.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrabTicketChoiceSitAdapter extends BaseQuickAdapter<TrainShiftSeatInfo, BaseViewHolder> {
    public GrabTicketChoiceSitAdapter(@Nullable List list) {
        super(R.layout.item_grab_ticket_sit,list);
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainShiftSeatInfo item) {
        // indexOf matches by equals, so the row whose item is found at index 0 gets no divider and
        // every later row shows one.
        helper.getView(R.id.grab_train_ticket_sit_line).setVisibility(getData().indexOf(item)==0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.grab_train_ticket_sit_name,item.getSeatName())
                .setText(R.id.grab_train_ticket_sit_price, "¥"+item.getPriceText())
                .setImageResource(R.id.grab_train_ticket_sit_state,item.isChecked() ? R.mipmap.ticket_icon_checked : R.mipmap.ticket_icon_check_normal);
    }

}
