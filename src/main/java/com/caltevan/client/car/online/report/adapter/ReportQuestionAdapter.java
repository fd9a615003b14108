/*
 * Shows each report question as a row with its title and a round checked or unchecked icon, chosen
 * by the item's checked flag.
 */
package com.caltevan.client.car.online.report.adapter;

import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import e5.ReportChoiceItem;

import java.util.List;

/**
 * 上报问题
 */
public class ReportQuestionAdapter extends BaseQuickAdapter<ReportChoiceItem, BaseViewHolder> {

    public ReportQuestionAdapter(List<ReportChoiceItem> list) {
        super(R.layout.item_car_report_question, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, ReportChoiceItem item) {
       // The adapter only reads the checked flag and never changes it, so a changed flag appears
       // only once the row is bound again.
       helper.setImageResource(R.id.item_report_question_icon,item.isChecked()?R.mipmap.car_round_checked:R.mipmap.car_icon_round_uncheck)
            .setText(R.id.item_report_question_title,item.getQuestion().getTitle());
    }
}
