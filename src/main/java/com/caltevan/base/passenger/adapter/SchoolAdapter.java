/*
 * Lists schools by name in the shared city row layout, hiding the divider on the first row.
 */
package com.caltevan.base.passenger.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.School;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<School,BaseViewHolder> {
    public SchoolAdapter(List<School> data) {
        super(R.layout.item_lib_city, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, School item) {
        // Adapter position 0 gets no divider; other rows keep the layout's own visibility.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_city_name,item.getSchoolName());
    }
}
