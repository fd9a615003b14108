/*
 * Lists passengers for the bus electronic reimbursement voucher, each with name, ID type, ID
 * number and a round check icon that follows isChecked.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc   : 汽车电子报销凭证
 */
public class BusReimburseAdapter extends BaseQuickAdapter {

    public BusReimburseAdapter(List data) {
        super(R.layout.item_ticket_bus_reimburse, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        InvoiceInfo.InvoiceItem info = (InvoiceInfo.InvoiceItem) item;
        // The invoice item holds a raw card type code, which CardType.fromCode maps to a type for
        // its display text.
        CardType type = CardType.fromCode(info.getCardType());
        // The card number is passed through TextUtil.getSecretCardNo before display.
        helper.setText(R.id.item_bus_reimburse_name, info.getPassengerName())
                .setText(R.id.item_bus_reimburse_type, type.getText())
                .setText(R.id.item_bus_reimburse_number, TextUtil.getSecretCardNo(info.getCardNo()))
                .setImageResource(R.id.item_bus_reimburse_check, info.isChecked() ?
                        R.mipmap.car_icon_round_checked : R.mipmap.car_icon_round_uncheck);
    }
}
