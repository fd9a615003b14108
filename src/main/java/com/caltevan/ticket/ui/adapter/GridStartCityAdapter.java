/*
 * Fills a grid cell with a city's short name and makes the cell clickable through the adapter's
 * child-click listener.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.enums.PlaceType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GridStartCityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public GridStartCityAdapter(@Nullable List<CityModel> data) {
        super(R.layout.item_city_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        // Station-type entries prefer the first station's alias. A null or empty station list
        // falls back to the city's own alias, as do all other place types.
        if(item.getType()== PlaceType.STATION){
            if(item.getStations()!=null&&item.getStations().size()>0){
                helper.setText(R.id.city_special_name, item.getStations().get(0).getAlias());
            }else{
                helper.setText(R.id.city_special_name, item.getAlias());
            }
        }else{
            helper.setText(R.id.city_special_name, item.getAlias());
        }
        helper.addOnClickListener(R.id.layout_city_special);
    }
}
