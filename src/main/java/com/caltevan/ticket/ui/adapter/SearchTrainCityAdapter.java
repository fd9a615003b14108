/*
 * Binds train destination search results into the shared item_search_start_city layout, filling
 * only its name view.
 */
package com.caltevan.ticket.ui.adapter;

import android.text.Html;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchTrainCityAdapter extends BaseQuickAdapter<TrainTarget, BaseViewHolder> {

    public SearchTrainCityAdapter(List<TrainTarget> data) {
        super(R.layout.item_search_start_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTarget item) {
        // A non-empty highlight is rendered as HTML; otherwise the plain getShowAlias text is
        // shown. The second text view of the layout is never written here.
        if (TextUtil.isEmptyString(item.getHighLight())) {
            helper.setText(R.id.search_start_city_name, item.getShowAlias());
        } else {
            helper.setText(R.id.search_start_city_name, Html.fromHtml(item.getHighLight()));
        }
    }

}
