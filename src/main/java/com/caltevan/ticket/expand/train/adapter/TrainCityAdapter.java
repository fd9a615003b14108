/*
 * Renders station rows with a name, an optional uppercase letter header and a divider line, used
 * for an alphabetically grouped station list.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainCityAdapter extends BaseQuickAdapter<TrainCityInfo, BaseViewHolder> {

    public TrainCityAdapter(List<TrainCityInfo> data) {
        super(R.layout.item_lib_city, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainCityInfo item) {
        // The divider is hidden on the first row and on header rows, so no line sits directly
        // above a letter.
        if(helper.getAdapterPosition() == 0 || item.getIsLetter() == 1){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_city_name, item.getStationName())
                .setText(R.id.item_city_letter, item.getShortName().equals("#") ? "#" : (item.getShortName().toUpperCase().charAt(0) + ""))
                .setGone(R.id.item_city_letter, item.getIsLetter() == 1);
    }
}
