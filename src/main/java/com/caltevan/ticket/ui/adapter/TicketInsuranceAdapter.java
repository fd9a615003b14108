/*
 * Binds the insurance options of the order form into item_train_insurance rows, each with a check
 * icon, a name with optional price, a description and a notice link.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketInsuranceModel;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：提交订单 保险种类
 */
public class TicketInsuranceAdapter extends BaseQuickAdapter<TicketInsuranceModel, BaseViewHolder> {

    /**
     * 构造方法
     *
     * @param list 初始化数据
     */
    public TicketInsuranceAdapter(@Nullable List<TicketInsuranceModel> list) {
        super(R.layout.item_train_insurance, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketInsuranceModel item) {
        // The icon follows getChecked().isType(). The name is the product name, a space and, when
        // a price exists, " ¥price元/份"; name N with price "3" gives "N  ¥3元/份". Coverage text
        // appears only when getInsPriceInt() is positive, otherwise a fixed suggestion is shown.
        // The notice link reports taps to the item-child listener and is hidden for the product
        // named 不购买.
        helper.setImageResource(R.id.train_insurance_state, item.getChecked().isType() ?
                R.mipmap.button_checked_new : R.mipmap.button_uncheck_new)
                .setText(R.id.train_insurance_name, item.getProductName() + " " + (TextUtil.isEmptyString(item.getInsPrice())? "":" ¥" + item.getInsPrice() + "元/份"))
                .setText(R.id.train_insurance_desc, item.getInsPriceInt() > 0 ? item.getLabel() +"，保额" + item.getCoverage() + "元" :
                        "为了家人放心，建议您选择出行保障")
                .addOnClickListener(R.id.train_insurance_notice)
                .setVisible(R.id.train_insurance_notice, !item.getProductName().equals("不购买"));
    }

}
