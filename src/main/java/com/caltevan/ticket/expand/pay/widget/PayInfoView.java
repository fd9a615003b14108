/*
 * Shows one pay info row of three labels holding a name, a price and a number. Text and colors can
 * come from the PayInfo XML attributes read in initView, and the setters later overwrite the
 * labels directly.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;

public class PayInfoView extends LinearLayout {

    /**
     * Kept for setColor, which resolves color resources against it.
     */
    public final Context context;

    public TextView nameView;
    public TextView priceView;
    public TextView numberView;

    /**
     * No attributes are passed here, so the labels keep the text and colors of the inflated
     * layout.
     */
    public PayInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context,null);
    }

    public PayInfoView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView(context,attributeSet);
    }

    public PayInfoView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initView(context,attributeSet);
    }

    public final void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_pay_info,this,true);

        nameView = findViewById(R.id.pay_info_name);
        priceView = findViewById(R.id.pay_info_price);
        numberView = findViewById(R.id.pay_info_number);

        // Attributes are read only when inflating from XML. A missing color attribute makes
        // getResourceId return 0, which selects the default: black for name and number,
        // ticket_warning for price.
        if(null != attrs){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayInfo, 0,0);
            String name = typedArray.getString(R.styleable.PayInfo_name);
            String price = typedArray.getString(R.styleable.PayInfo_price);
            String priceNum = typedArray.getString(R.styleable.PayInfo_price_num);

            int nameColorId = typedArray.getResourceId(R.styleable.PayInfo_name_color,0);
            int priceColorId = typedArray.getResourceId(R.styleable.PayInfo_price_color,0);
            int priceNumColorId = typedArray.getResourceId(R.styleable.PayInfo_price_num_color,0);

            if(nameColorId <= 0) nameView.setTextColor(ContextCompat.getColor(context,R.color.black));
            else nameView.setTextColor(ContextCompat.getColor(context,nameColorId));
            nameView.setText(name);

            if(priceColorId <= 0) priceView.setTextColor(ContextCompat.getColor(context,R.color.ticket_warning));
            else priceView.setTextColor(ContextCompat.getColor(context,priceColorId));
            priceView.setText(price);

            if(priceNumColorId <= 0) numberView.setTextColor(ContextCompat.getColor(context,R.color.black));
            else numberView.setTextColor(ContextCompat.getColor(context,priceNumColorId));
            numberView.setText(priceNum);

            // Released only after every value has been read out of it.
            typedArray.recycle();

        }
    }

    /**
     * Takes a color resource id rather than a packed color value, because it goes through
     * ContextCompat.getColor; the same color is applied to all three labels.
     */
    public void setColor(int color){
        nameView.setTextColor(ContextCompat.getColor(context,color));
        priceView.setTextColor(ContextCompat.getColor(context,color));
        numberView.setTextColor(ContextCompat.getColor(context,color));
    }

    public void setPayInfo(String name, String price,String number){
        nameView.setText(name);
        priceView.setText(price);
        numberView.setText(number);
    }

    public void setName(String name){
        nameView.setText(name);
    }

    public void setPrice(String price){
        priceView.setText(price);
    }

    /**
     * The size is read as dip and applied to all three labels alike.
     */
    public void setSize(int size){
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
    }

}
