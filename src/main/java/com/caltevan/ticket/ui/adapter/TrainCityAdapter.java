/*
 * Renders a city picker grouped by the first letter of each entry's short name. A row shows a
 * letter header when its initial differs from the row above, and a thin divider when it matches.
 * The grouping only comes out right if the data is already ordered by initial.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainCityAdapter extends BaseQuickAdapter<TrainTarget, BaseViewHolder> {

    public TrainCityAdapter(List<TrainTarget> data) {
        super(R.layout.item_city_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTarget item) {
        // The position is found with indexOf, which uses equals. Duplicate entries all resolve to
        // the first match, and an item not in the list (index -1) binds nothing.
        int index = getData().indexOf(item);
        // The first row always gets a header. It is filled with its uppercased initial when a
        // short name exists, and its label comes from getAlias rather than getShowAlias.
        if (index == 0) {
            if (!TextUtil.isEmptyString(item.getShortName()))
                helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
            helper.setText(R.id.start_city_name, item.getAlias());
            helper.setVisible(R.id.layout_start_city_first, true);
            helper.getView(R.id.split_start_city).setVisibility(View.GONE);
        } else if (index > 0) {
            // The row has the same uppercased initial as the previous row. For example, "bj" after
            // "BD" both give 'B', so the header is hidden and only a divider is drawn.
            if (!TextUtil.isEmptyString(getData().get(index - 1).getShortName()) && !TextUtil.isEmptyString(item.getShortName()) && getData().get(index - 1).getShortName().toUpperCase().charAt(0) == item.getShortName().toUpperCase().charAt(0)) {
                helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                helper.setVisible(R.id.split_start_city, true);
            } else if (!TextUtil.isEmptyString(item.getShortName()) && TextUtil.isEnglish(item.getShortName().toUpperCase().charAt(0))) {
                //首字母含英文
                helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
                helper.setVisible(R.id.layout_start_city_first, true);
                helper.getView(R.id.split_start_city).setVisibility(View.GONE);
            } else if (!TextUtil.isEmptyString(getData().get(index - 1).getShortName()) && TextUtil.isEnglish(getData().get(index - 1).getShortName().toUpperCase().charAt(0))) {
                helper.setText(R.id.start_city_first_name, "#");
                helper.setVisible(R.id.layout_start_city_first, true);
                helper.getView(R.id.split_start_city).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                helper.setVisible(R.id.split_start_city, true);
            }
            helper.setText(R.id.start_city_name, item.getShowAlias());
        }
    }
}
