/*
 * List of agreement titles; each title is a clickable child view, and every row except the last
 * shows a divider line below it.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ContentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AgreementAdapter extends BaseQuickAdapter<ContentResult.ContentModel, BaseViewHolder> {

    public AgreementAdapter(@Nullable List<ContentResult.ContentModel> data) {
        super(R.layout.item_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentResult.ContentModel item) {
        helper.setText(R.id.agreement_text, item.getTitle())
                .addOnClickListener(R.id.agreement_text);
        // indexOf matches by equals, so if the last item equals an earlier one it reports the
        // earlier index and that row keeps its divider.
        if(getData().indexOf(item)==getData().size()-1){
            helper.getView(R.id.agreement_line).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.agreement_line, true);
        }
    }
}
