/*
 * Renders insurance choices with a check icon, a name and price line, a coverage description and a
 * notice link.
 */
package com.caltevan.ticket.expand.train.adapter;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainInsuranceAdapter extends BaseQuickAdapter<TrainInsurance,BaseViewHolder> {

    public TrainInsuranceAdapter(List<TrainInsurance> list) {
        super(R.layout.item_train_insurance, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, TrainInsurance item) {
        // Items without a product code show only their name; otherwise the title plus an optional
        // price, e.g. "A" with "20" gives "A  ¥20份". Coverage above 0 gives the priority text with
        // the amount, and anything else gives the queue text. The notice link is made invisible
        // only for the item named "不购买".
        helper.setImageResource(R.id.train_insurance_state,item.getIsSelected() == YesNo.TRUE ? R.mipmap.ticket_button_checked_new : R.mipmap.ticket_button_uncheck_new)
                .setText(R.id.train_insurance_name,TextUtil.isEmptyString(item.getProductCode()) ? item.getName() :
                        item.getTitle() +
                        " " + (TextUtil.isEmptyString(item.getPrice()) ? "" : " ¥" + item.getPrice() + "份"))
                .setText(R.id.train_insurance_desc,TextUtil.strToDouble(item.getCoverage()) > 0 ? "【优先出票】，保额" + item.getCoverage() + "万元" : "【出票慢】，有时排队")
                .addOnClickListener(R.id.train_insurance_notice)
                .setVisible(R.id.train_insurance_notice,!"不购买".equals(item.getName()));
    }
}
