/*
 * Shows each train seat class as a selectable tile with its name, price and remaining seat count.
 * The checked tile gets a blue frame and a check mark.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：席别信息
 */

public class TrainDetailSitAdapter extends BaseQuickAdapter<TrainDetailResult.SeatModel, BaseViewHolder> {


    public TrainDetailSitAdapter(@Nullable List<TrainDetailResult.SeatModel> data) {
        super(R.layout.item_train_detail_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainDetailResult.SeatModel item) {
        // The seat name falls back to the seat class enum's name when it is empty. For example,
        // price 50 and seats 3 render "¥50" and "3张".
        helper.setText(R.id.train_detail_sit_name, TextUtil.isEmptyString(item.getSeatName())?item.getSeatClass().getName():item.getSeatName())
                .setText(R.id.train_detail_sit_price, "¥" + item.getPrice())
                .setText(R.id.train_detail_sit_ticket, item.getSeats() + "张");
        // Both branches set the background and the check-mark visibility, so a recycled tile never
        // keeps an earlier selection.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.layout_train_detail_sit, R.drawable.shape_frame_blue);
            helper.getView(R.id.train_detail_sit_check_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.train_detail_sit_check_state).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.layout_train_detail_sit, R.drawable.shape_dot_line);
        }
    }
}
