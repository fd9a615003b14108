/*
 * Lists saved route searches as "start-end" rows, turning the row at the last position into a
 * clear-history entry.
 */
package com.caltevan.ticket.expand.train.adapter;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainHistoryAdapter extends BaseQuickAdapter<TrainCityLineBean,BaseViewHolder> {

    public final List<TrainCityLineBean> history;

    public TrainHistoryAdapter(List<TrainCityLineBean> history) {
        super(R.layout.item_train_histor_line, history);
        this.history = history;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TrainCityLineBean item) {
        // At the last adapter position the row shows "清除记录" and returns before reading that item's
        // cities, so the final list entry acts as the clear action.
        if(history != null && history.size() > 0) {
            if(helper.getAdapterPosition() == history.size() - 1) {
                helper.setText(R.id.train_history_name, "清除记录");
                return;
            }
        }
        // Both station names are joined with "-", e.g. a start of A and an end of B give "A-B".
        helper.setText(R.id.train_history_name, item.getStartCity().getStationName() + "-" + item.getEndCity().getStationName());
    }
}
