/*
 * Renders each business record on an invoice detail page. The business time is split into a dotted
 * date and an hour-minute time. These are joined with the weekday to form the hint of a
 * ChoiceText, whose main text is the business name. The start name, stop name and amount after a ¥
 * sign fill the rest of the row.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceDetailResult;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.ImageText;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class InvoiceDetailAdapter extends BaseQuickAdapter<InvoiceDetailResult.BusinessInfo, BaseViewHolder> {

    private Context context;

    public InvoiceDetailAdapter(Context cs, @Nullable List<InvoiceDetailResult.BusinessInfo> data) {
        super(R.layout.item_invoice_detail, data);
        this.context=cs;

    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceDetailResult.BusinessInfo item) {
        // Both strings start empty, so a parse failure, which is only logged, leaves them blank
        // instead of aborting the bind.
        String date="";
        String time="";
        try {
            // The input must match yyyy-MM-dd HH:mm:ss. Here the date part is rewritten with dots,
            // and the call below keeps only hours and minutes.
            date= TextUtil.changeTimeText(item.getBusinessTime()
                    , "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
            time=TextUtil.changeTimeText(item.getBusinessTime()
                    , "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ChoiceText choiceText=helper.getView(R.id.item_invoice_detail_time);
        // Date, weekday and time are separated by two spaces each. The weekday is computed from
        // the raw business time string.
        choiceText.setHintText(date+"  "+DateUtil.getWeek(item.getBusinessTime())+"  "+time);
        choiceText.setText(item.getBusinessName());
        ((ImageText)helper.getView(R.id.item_invoice_detail_start)).setImageText(item.getStartName());
        ((ImageText)helper.getView(R.id.item_invoice_detail_end)).setImageText(item.getStopName());
        // A leading space and the ¥ sign precede the raw amount, which is concatenated as given
        // without number formatting.
        helper.setText(R.id.item_invoice_detail_price," \u00A5"+item.getBusinessAmount());
    }
}
