/*
 * Binds each TabBean to the single text view of a tab row, showing its name and using the chosen
 * flag to pick both the text colour and the background.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public MapTabAdapter(List<TabBean> tabBeans) {
        super(R.layout.item_car_map_main_address_tab, tabBeans);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, TabBean tabBean) {
        // Both colour and background are set on every bind, so a recycled row never keeps an
        // earlier tab's highlight: the chosen tab gets grey_tab_1 on the framed shape, and any
        // other tab gets grey on trans_0.
        baseViewHolder.setText(R.id.item_lib_map_main_address_text, tabBean.getName())
                .setTextColor(R.id.item_lib_map_main_address_text, ContextCompat.getColor(mContext, tabBean.isChoice() ? R.color.grey_tab_1 : R.color.grey))
                .setBackgroundRes(R.id.item_lib_map_main_address_text, tabBean.isChoice() ? R.drawable.shape_grey_frame_14 : R.color.trans_0);
    }
}
