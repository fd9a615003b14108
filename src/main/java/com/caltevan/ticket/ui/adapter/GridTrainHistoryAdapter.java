/*
 * Binds each HistoryModel's name into one row of the train history layout. Nothing else is set,
 * and no child click is registered.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.HistoryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GridTrainHistoryAdapter extends BaseQuickAdapter<HistoryModel, BaseViewHolder> {

    public GridTrainHistoryAdapter(@Nullable List<HistoryModel> data) {
        super(R.layout.item_train_histor_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryModel item) {
        helper.setText(R.id.train_history_name, item.getName());
    }
}
