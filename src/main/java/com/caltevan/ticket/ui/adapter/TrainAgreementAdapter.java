/*
 * Puts each agreement notice's title into a single text view. The constructor takes a raw List, so
 * the items must be Notice objects or convert fails with a ClassCastException.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.Notice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：购票协议
 */

public class TrainAgreementAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {
    public TrainAgreementAdapter(List data) {
        super(R.layout.item_agreement, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        helper.setText(R.id.agreement_text, item.getTitle());
    }
}
