/*
 * Lists student cities by the city name of each StudentCity item, reusing the city row layout and
 * hiding the divider of the first row.
 */
package com.caltevan.base.passenger.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.StudentCity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentCityAdapter extends BaseQuickAdapter<StudentCity.StudentCityItem,BaseViewHolder> {
    public StudentCityAdapter(List<StudentCity.StudentCityItem> data) {
        super(R.layout.item_lib_city, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, StudentCity.StudentCityItem item) {
        // Only position 0 is changed here; the line is never set visible for later rows.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_city_name,item.getCityName());
    }
}
