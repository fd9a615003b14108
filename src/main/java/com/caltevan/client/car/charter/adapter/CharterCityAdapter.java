/*
 * Binds city rows that double as alphabetical letter headers. A divider line appears only between
 * ordinary city rows, and the letter label appears only on rows flagged as letters.
 */
package com.caltevan.client.car.charter.adapter;

import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterCityAdapter extends BaseQuickAdapter<CharterCityResult,BaseViewHolder> {
    public CharterCityAdapter(List<CharterCityResult> dataList) {
        super(R.layout.item_car_charter_city, dataList);
    }

    @Override
    public final void convert(BaseViewHolder helper, CharterCityResult item) {
        // The divider is hidden on the first row and on every letter row, so it never appears
        // above a group header.
        if (helper.getAdapterPosition() != 0 && !item.isLetter()) {
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        }
        // The letter is the first character of the upper-cased short name, so getShortName must be
        // non-empty. In this adapter library, setGone with true makes the view visible.
        helper.setText(R.id.item_city_name, item.getCityName())
                .setText(R.id.item_city_letter, item.getShortName().toUpperCase().charAt(0) + "")
                .setGone(R.id.item_city_letter, item.isLetter());
    }

}
