/*
 * Renders the train search results. Each row shows truncated stations, departure and arrival clock
 * times, the train number, duration and lowest price. A nested four-column grid of seat classes is
 * shown when any seats remain, and a "grab" label is shown when none do.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：火车票列表
 */

public class TrainListAdapter extends BaseQuickAdapter<TrainModel, BaseViewHolder> {

    private Context context;

    public TrainListAdapter(Context context, List<TrainModel> data) {
        super(R.layout.item_train_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainModel item) {
        // Station names longer than five characters are cut to five plus "...". For example,
        // "ABCDEFG" becomes "ABCDE...". Times are reformatted from "yyyy-MM-dd HH:mm:ss" to
        // "HH:mm".
        helper.setText(R.id.train_list_start_city, item.getFromStation().length() > 5 ? item.getFromStation().substring(0, 5) + "..." : item.getFromStation())
                .setText(R.id.train_list_start_time, DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"))
                .setText(R.id.train_list_shift, item.getTrainNo())
                .setText(R.id.train_list_section, DateUtil.getTime(item.getRunTimeSpan()))
                .setText(R.id.train_list_end_city, item.getToStation().length() > 5 ? item.getToStation().substring(0, 5) + "..." : item.getToStation())
                .setText(R.id.train_list_end_time, DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"))
                .setText(R.id.train_list_price, item.getMinPrice());
        helper.addOnClickListener(R.id.layout_train_list_root);

        RecyclerView recyclerView = helper.getView(R.id.train_list_sit);
        TextView grab = helper.getView(R.id.train_list_grab);

        // A total seat count of zero or less hides the grid and shows the grab label instead.
        if (item.getIntTotalSeats() > 0) {
            grab.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh four-column layout manager is set on every bind, matching the four-item
            // limit below.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // Recycled rows keep their item decorations, so the divider is added only once. Adding
            // it on every bind would stack dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerGridItemDecoration(4));
            }

            // Only the first four seat classes are shown, filling one grid row. For example, six
            // seats yield entries 0 to 3, while four or fewer pass the list through unchanged.
            if (item.getSeatList().size() > 4) {
                List seatList = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    seatList.add(item.getSeatList().get(i));
                }
                recyclerView.setAdapter(new TrainListSitAdapter(context, seatList));
            } else {
                recyclerView.setAdapter(new TrainListSitAdapter(context, item.getSeatList()));
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            grab.setVisibility(View.VISIBLE);
        }
    }
}
