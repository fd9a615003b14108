/*
 * Binds a list of TabBean options into rows that show the item's name and a checked or uncheckable
 * icon chosen from isChoice. The first row hides its divider line.
 */
package com.caltevan.base.account.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CancelChoiceAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public CancelChoiceAdapter(List<TabBean> data) {
        super(R.layout.item_lib_cancel_choice, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TabBean item) {
        // Only position 0 hides the divider, so the top row has no separator above it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_lib_cancel_choice_line).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_lib_cancel_choice_name, item.getName())
                .setImageResource(R.id.item_lib_cancel_choice_check, item.isChoice() ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
    }
}
