/*
 * Binds search results for picking a departure place into item_search_start_city rows. A CityModel
 * with stations is shown through its first station, joined to the city alias, and the second text
 * view is cleared. A CityModel without stations shows its own alias or highlight, plus its parent
 * region when it is a CITY.
 */
package com.caltevan.ticket.ui.adapter;

import android.text.Html;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.StationModel;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：车票选择城市适配
 */
public class SearchStartCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {
    public SearchStartCityAdapter(List<CityModel> list) {
        super(R.layout.item_search_start_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        // Only the first station is used. With city alias "A", station alias "S" and no highlight,
        // the row reads "A-S".
        if (item.getStations() != null && item.getStations().size() > 0) {
            StationModel stationModel = item.getStations().get(0);
            if (TextUtil.isEmptyString(stationModel.getHighLight())) {
                helper.setText(R.id.search_start_city_name, item.getAlias() + "-" + stationModel.getAlias());
            } else {
                // The station highlight is parsed as HTML and replaces only the part after the
                // dash; the city alias prefix stays plain text.
                helper.setText(R.id.search_start_city_name,
                        Html.fromHtml(item.getAlias() + "-" + stationModel.getHighLight()));
            }
            // Row views are reused, so the second line is set to empty explicitly instead of
            // keeping an earlier item's region.
            helper.setText(R.id.search_start_city_alis, "");
        } else {
            if (TextUtil.isEmptyString(item.getHighLight())) {
                helper.setText(R.id.search_start_city_name, item.getAlias());
            } else {
                helper.setText(R.id.search_start_city_name, Html.fromHtml(item.getHighLight()));
            }
            // Places that are not a CITY, and cities without a parent region, get an empty second
            // line.
            if (item.getType() == PlaceType.CITY && !TextUtil.isEmptyString(item.getParentRegion())) {
                helper.setText(R.id.search_start_city_alis, item.getParentRegion());
            } else {
                helper.setText(R.id.search_start_city_alis, "");
            }
        }
    }
}
