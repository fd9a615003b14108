/*
 * Lists saved bus start-end city pairs as history rows, with the final row shown as the
 * delete-history entry instead of a route.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityLineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusHistoryAdapter extends BaseQuickAdapter {

    /**
     * Same list object handed to super. The last-row check compares against its size, so it only
     * matches the rows on screen while the adapter keeps showing this list.
     */
    public final List<BusCityLineBean> cities;

    public BusHistoryAdapter(List data) {
        super(R.layout.item_train_histor_line, data);
        cities = data;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        BusCityLineBean bean = (BusCityLineBean) item;
        // The last entry serves as the "clear history" action
        if (cities != null && cities.size() > 0 && helper.getAdapterPosition() == cities.size() - 1) {
            helper.setText(R.id.train_history_name, "删除历史");
        } else {
            // A bean with start city A and end city B shows "A-B".
            helper.setText(R.id.train_history_name, bean.getStartCity().getText() + "-" + bean.getEndCity().getText());
        }
    }
}
