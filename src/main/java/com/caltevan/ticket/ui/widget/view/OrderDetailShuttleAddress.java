/*
 * Shows a shuttle address together with a notice line, both inflated from
 * widget_order_detail_shuttle_address. Initial text can come from XML attributes of the ChoiceText
 * styleable, and setAddressText replaces the address at runtime.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

public class OrderDetailShuttleAddress extends RelativeLayout {


    private TextView addressText;
    private TextView noticeText;

    public OrderDetailShuttleAddress(Context context) {
        super(context);
        initView(context, null);
    }

    public OrderDetailShuttleAddress(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context, attrs);
    }
    public OrderDetailShuttleAddress(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_order_detail_shuttle_address,this,true);
        noticeText = (TextView) findViewById(R.id.order_detail_shuttle_address_notice);
        addressText =(TextView) findViewById(R.id.order_detail_shuttle_address);

        // Index 1 of the ChoiceText styleable fills the notice and index 0 fills the address. A
        // value replaces the layout's own text only when TextUtil.isEmptyString rejects it as
        // empty. The array must be recycled afterwards, which is required for any TypedArray.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ChoiceText,0,0);
        String notice = array.getString(1);
        if(!TextUtil.isEmptyString(notice)){
            noticeText.setText(notice);
        }
        String text = array.getString(0);
        if(!TextUtil.isEmptyString(text)){
            addressText.setText(text);
        }

        array.recycle();

    }
    /**
     * Overwrites the address unconditionally, including any value that came from XML.
     */
    public void setAddressText(String text){
        addressText.setText(text);
    }

}
