/*
 * Binds a city list into item_city_new rows, showing a letter header where the initial changes
 * from the previous item and a divider line otherwise. Each row compares its uppercased short-name
 * initial only with its neighbour in getData(). The list therefore has to be sorted by short name
 * to give one header per initial. Initials that TextUtil.isEnglish rejects are collected under a
 * "#" header.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：车次出发地选择适配
 */
public class StartCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public StartCityAdapter(List<CityModel> list) {
        super(R.layout.item_city_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        // indexOf matches by equals and returns the first match, so the position comes from the
        // data list, not the holder. An item not in the list gives -1, skips both branches and
        // only gets the region line below.
        int index = getData().indexOf(item);
        // The first row always shows its header, with the uppercased first letter of its short
        // name when one exists.
        if (index == 0) {
            if (!TextUtil.isEmptyString(item.getShortName()))
                helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
            helper.setText(R.id.start_city_name, item.getAlias());
            helper.setVisible(R.id.layout_start_city_first, true);
            helper.getView(R.id.split_start_city).setVisibility(View.GONE);
        } else if (index > 0) {
            // Same initial as the previous item hides the header and shows the divider. For
            // example, "ab" after "ac" both give 'A'.
            if (!TextUtil.isEmptyString(getData().get(index - 1).getShortName()) &&
                    !TextUtil.isEmptyString(item.getShortName()) &&
                    getData().get(index - 1).getShortName().toUpperCase().charAt(0) ==
                            item.getShortName().toUpperCase().charAt(0)) {
                helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                helper.setVisible(R.id.split_start_city, true);
            } else if (!TextUtil.isEmptyString(item.getShortName()) && TextUtil.isEnglish(item.getShortName().toUpperCase().charAt(0))) {
                helper.setText(R.id.start_city_first_name, String.valueOf(item.getShortName().toUpperCase().charAt(0)));
                helper.setVisible(R.id.layout_start_city_first, true);
                helper.getView(R.id.split_start_city).setVisibility(View.GONE);
            } else {
                // An empty short name, or an initial that isEnglish rejects, opens a "#" group
                // only when the previous initial was accepted, as with '1' after 'Z'. When the
                // previous initial was also rejected, the row just continues the "#" group with a
                // divider.
                String last = getData().get(index - 1).getShortName();
                if (!TextUtil.isEmptyString(last) && TextUtil.isEnglish(last.toUpperCase().charAt(0))) {
                    helper.setText(R.id.start_city_first_name, "#");
                    helper.setVisible(R.id.layout_start_city_first, true);
                    helper.getView(R.id.split_start_city).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.layout_start_city_first).setVisibility(View.GONE);
                    helper.setVisible(R.id.split_start_city, true);
                }
            }
            helper.setText(R.id.start_city_name, item.getAlias());
        }
        // Every row, including one at index -1, shows its parent region or empty text.
        if (!TextUtil.isEmptyString(item.getParentRegion())) {
            helper.setText(R.id.start_city_alis, item.getParentRegion());
        } else {
            helper.setText(R.id.start_city_alis, "");
        }
    }

}
