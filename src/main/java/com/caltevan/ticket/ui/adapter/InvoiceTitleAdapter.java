/*
 * Lists saved invoice titles. Each row shows the name, a check icon that follows the selection
 * flag, and the taxpayer number for titles that are not personal. The divider line is hidden on
 * the first row, and the edit button reports child clicks.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.enums.InvoiceTitleType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleResult, BaseViewHolder> {

    private Context context;

    public InvoiceTitleAdapter(Context cs, @Nullable List<InvoiceTitleResult> data) {
        super(R.layout.item_invoice_title, data);
        this.context=cs;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceTitleResult item) {
        // Both branches set visibility because recycled holders keep the previous row's state.
        // Without the else branch, a holder reused from the first row would keep its line hidden.
        if(helper.getPosition()==0){
            helper.setVisible(R.id.item_invoice_title_line,false);
        }else {
            helper.setVisible(R.id.item_invoice_title_line,true);
        }
        TextView  taxNum= helper.getView(R.id.item_invoice_title_num);
        // For the same recycling reason, the number is made visible again for non-personal titles
        // after a personal title has hidden it.
        if(item.getTypeEnum()== InvoiceTitleType.PERSON){
            taxNum.setVisibility(View.GONE);
        }else {
            taxNum.setText(item.getTaxpayerNum());
            taxNum.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.item_invoice_title_edit)
                .setText(R.id.item_invoice_title_name,item.getName())
                .setImageResource(R.id.item_invoice_title_check,
                        item.isCheck()? R.mipmap.button_check:R.mipmap.button_uncheck);
    }
}
