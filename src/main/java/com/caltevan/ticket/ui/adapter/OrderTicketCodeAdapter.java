/*
 * Shows ticket pickup details for each passenger. The shape of the row depends on whether a pickup
 * password exists.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderTicketCodeAdapter extends BaseQuickAdapter<TicketOrderDetailResult.TicketCodeModel, BaseViewHolder> {
    public OrderTicketCodeAdapter(@Nullable List<TicketOrderDetailResult.TicketCodeModel> data) {
        super(R.layout.item_order_ticket_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketOrderDetailResult.TicketCodeModel item) {
        helper.setText(R.id.order_ticket_code_name, item.getPassengerName());
        // With no pass code, the ticket code is labelled as a verification code and the password
        // line is removed.
        if (TextUtil.isEmptyString(item.getPassCode())) {
            helper.setText(R.id.order_ticket_code_key, "取票验证码：" + item.getTicketCode());
            helper.getView(R.id.order_ticket_code_password).setVisibility(View.GONE);
        } else {
            // With a pass code, the ticket code is labelled as a pickup number and the password is
            // shown on its own line.
            helper.setText(R.id.order_ticket_code_key, "取票号：" + item.getTicketCode())
                    .setText(R.id.order_ticket_code_password, "取票密码：" + item.getPassCode());
            // Set back to VISIBLE so that a recycled row that had hidden it shows it again.
            helper.getView(R.id.order_ticket_code_password).setVisibility(View.VISIBLE);
        }
    }
}
