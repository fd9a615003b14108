/*
 * Bottom price bar of the shift detail screen. It shows the total price and a price-detail toggle,
 * and it exposes the pay button so the host can attach its own handling. Tapping price detail
 * calls showPriceDetail on the host, so the view must sit in a TicketShiftDetail activity.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.ticket.TicketShiftDetail;

public class TicketShiftDetailOrderView extends LinearLayout {

    private Context context;

    private TextView totalPriceText,priceDetailText,submitText;

    public TicketShiftDetailOrderView(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftDetailOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftDetailOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returned so the host can attach the pay action; this view sets no listener on it.
     */
    public TextView getSubmitView() {
        return submitText;
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_shift_detail_price,this,true);

        totalPriceText = (TextView) findViewById(R.id.shift_detail_total_price);
        priceDetailText = (TextView) findViewById(R.id.click_shift_detail_view);
        submitText = (TextView) findViewById(R.id.click_shift_detail_pay);
        // The cast means a context that is not a TicketShiftDetail throws on tap.
        priceDetailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TicketShiftDetail)TicketShiftDetailOrderView.this.context).showPriceDetail();
            }
        });
    }

    /**
     * Puts the resource at the right end at its intrinsic size; the zeros mean no drawable on the
     * other sides.
     */
    public void setPriceDetailView(int resId){
        if(priceDetailText != null){
            priceDetailText.setCompoundDrawablesWithIntrinsicBounds(0,0,resId,0);
        }
    }

    /**
     * The text is shown exactly as given, so the caller supplies any currency sign or formatting.
     */
    public void setTotalPrice(String price){
        totalPriceText.setText(price);
    }
}
