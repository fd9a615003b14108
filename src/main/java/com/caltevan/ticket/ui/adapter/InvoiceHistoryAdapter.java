/*
 * Fills one invoice application row. It shows the apply time as a dotted date with hour and
 * minute, the state's display value, the item name, and the amount after a ¥ sign.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceRecord;
import com.caltevan.ticket.ui.widget.ImageText;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceRecord.InvoiceHistory, BaseViewHolder> {

    private Context context;

    public InvoiceHistoryAdapter(Context cs, @Nullable List<InvoiceRecord.InvoiceHistory> data) {
        super(R.layout.item_invoice_history, data);
        this.context=cs;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceRecord.InvoiceHistory item) {
        // Stays empty when parsing fails; the exception is only logged, so the rest of the row
        // still binds.
        String time="";
        try {
            time= TextUtil.changeTimeText(item.getApplyTime()
                    , "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd  HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ((ImageText)helper.getView(R.id.item_invoice_history_time)).setImageText(time);
        // getValue() is called directly on the state, so a null state would throw a
        // NullPointerException during binding.
        helper.setText(R.id.item_invoice_history_state,item.getState().getValue())
                .setText(R.id.item_invoice_history_detail,item.getItemName())
                .setText(R.id.item_invoice_history_price," \u00A5"+item.getAmount());
    }
}
