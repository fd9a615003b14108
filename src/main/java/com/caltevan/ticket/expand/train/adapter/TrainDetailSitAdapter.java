/*
 * Binds ticket options for one train into selectable seat cards showing the seat name, price and
 * remaining count. It also draws a checked or unchecked frame.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainDetailSitAdapter extends BaseQuickAdapter<TrainDetail.TicketOption,BaseViewHolder> {

    public TrainDetailSitAdapter(@Nullable List<TrainDetail.TicketOption> data) {
        super(R.layout.item_train_detail_sit, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainDetail.TicketOption item) {
            // An empty seat type name falls back to the seat class name; the price gets a "¥"
            // prefix and the count a "张" suffix, e.g. 3 becomes "3张".
            helper.setText(R.id.train_detail_sit_name,TextUtil.isEmptyString(item.getSeatTypeName()) ?
                    item.getSeatClass().getName() : item.getSeatTypeName())
                    .setText(R.id.train_detail_sit_price,"¥" + item.getPrice())
                    .setText(R.id.train_detail_sit_ticket,item.getTicketNum() + "张");
        // Both branches set the background and the check mark so a recycled card does not keep the
        // previous item's selection.
        if(item.isChecked()) {
            helper.setBackgroundRes(R.id.layout_train_detail_sit,R.drawable.ticket_shape_frame_blue);
            helper.getView(R.id.train_detail_sit_check_state).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.train_detail_sit_check_state).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.layout_train_detail_sit,R.drawable.ticket_shape_dot_line);
        }
    }
}
