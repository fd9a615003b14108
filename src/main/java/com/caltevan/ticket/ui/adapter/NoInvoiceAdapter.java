/*
 * Binds rows of orders with no invoice yet. Each row shows the reformatted date, weekday and time,
 * the start and stop names, the amount after a yuan sign, and a check or uncheck icon taken from
 * the model's isCheck.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceOrderList;
import com.caltevan.ticket.ui.widget.ImageText;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class NoInvoiceAdapter extends BaseQuickAdapter<InvoiceOrderList.InvoiceOrder, BaseViewHolder> {
    private Context context;

    public NoInvoiceAdapter(Context context, @Nullable List<InvoiceOrderList.InvoiceOrder> data) {
        super(R.layout.item_no_invoice, data);
        this.context = context;
    }


    /**
     * The item time is read with the pattern "yyyy-MM-dd HH:mm:ss" and shown as "yyyy.MM.dd" and
     * "HH:mm".
     */
    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderList.InvoiceOrder item) {
        // The empty defaults remain if parsing fails, and the time line then shows only the
        // weekday between spaces.
        String onDate = "";
        String onTime = "";
        // Both conversions share one try, so if the first throws, the second is skipped and both
        // stay empty.
        try {
            onDate = TextUtil.changeTimeText(item.getTime(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
            onTime = TextUtil.changeTimeText(item.getTime(),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // getWeek gets the raw time string and runs outside the try.
        String week = DateUtil.getWeek(item.getTime());
        ((ImageText) helper.getView(R.id.item_no_invoice_time)).setImageText(
                onDate + "  " + week + "  " + onTime);
        ((ImageText)helper.getView(R.id.item_no_invoice_start))
                .setImageText(item.getStartName());
        ((ImageText)helper.getView(R.id.item_no_invoice_end))
                .setImageText(item.getStopName());
        helper.setText(R.id.item_no_invoice_price, " ¥" + item.getAmount());
        // The icon is read from the model on every bind, so toggling a row means changing isCheck
        // and then refreshing that item.
        helper.setImageResource(R.id.item_no_invoice_check, item.isCheck() ? R.mipmap.button_check : R.mipmap.button_uncheck);
    }
}
