/*
 * Fills each cell of the shared city layout with a TrainTarget's display alias. Unlike the
 * start-city grid, it registers no child click.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：火车站信息
 */

public class GridTrainCityAdapter extends BaseQuickAdapter<TrainTarget, BaseViewHolder> {

    public GridTrainCityAdapter(@Nullable List<TrainTarget> data) {
        super(R.layout.item_city_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTarget item) {
        helper.setText(R.id.city_special_name, item.getShowAlias());
    }
}
