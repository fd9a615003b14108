/*
 * Lists provinces by name in the shared city row layout.
 */
package com.caltevan.base.passenger.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.Province;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<Province,BaseViewHolder> {

    public ProvinceAdapter(List<Province> list){
        super(R.layout.item_lib_city,list);
    }

    @Override
    public final void convert(BaseViewHolder helper, Province item) {
        // Only hides the divider at adapter position 0; other positions keep the visibility the
        // layout gives them.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_city_name,item.getName());
    }
}
