/*
 * Binds a list of strings to rows built from item_lib_widget_choice, writing each string into that
 * row's item_choice_name text view when BaseQuickAdapter calls convert.
 */
package com.caltevan.lib.adapter;

import androidx.annotation.Nullable;

import com.caltevan.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_choice_name, item);
    }

    public ChoiceAdapter(@Nullable List<String> data) {
        super(R.layout.item_lib_widget_choice, data);
    }
}
