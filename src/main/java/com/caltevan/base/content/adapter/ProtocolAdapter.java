/*
 * Shows each protocol title as a tappable list row, separated by divider lines. The divider is
 * hidden on the last row only.
 */
package com.caltevan.base.content.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.base.R;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProtocolAdapter extends BaseQuickAdapter {

    public ProtocolAdapter(@Nullable List data) {
        super(R.layout.item_lib_protocol, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final NoticeInfo model = (NoticeInfo) item;
        // Registering the title view as a child-click target lets the adapter's child-click
        // listener receive taps on it.
        helper.setText(R.id.agreement_text,
                TextUtil.isEmptyString(model.getTitle()) ? "" : model.getTitle())
                .addOnClickListener(R.id.agreement_text);

        // indexOf returns the first equal element. If the last item equals an earlier one, it
        // resolves to that earlier index, so the last row keeps its divider.
        if (getData().indexOf(model) == getData().size() - 1) {
            helper.getView(R.id.agreement_line).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.agreement_line, true);
        }
    }

}
