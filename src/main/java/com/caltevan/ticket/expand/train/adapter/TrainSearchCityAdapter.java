/*
 * Shows city search results in item_search_start_city, preferring an HTML highlighted name over
 * the plain city name.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：火车城市列表
 */

public class TrainSearchCityAdapter extends BaseQuickAdapter<TrainCityInfo, BaseViewHolder> {

    public TrainSearchCityAdapter(List<TrainCityInfo> data) {
        super(R.layout.item_search_start_city,data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TrainCityInfo item) {
        // An empty highlight name falls back to getCityName. Otherwise Html.fromHtml turns the
        // markup into styled text, so the parts of the name marked up in the data appear styled.
        helper.setText(R.id.search_start_city_name,TextUtil.isEmptyString(item.getHighlightName())?item.getCityName():
                Html.fromHtml(item.getHighlightName()));
    }
}
