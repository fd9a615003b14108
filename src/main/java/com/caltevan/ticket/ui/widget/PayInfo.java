/*
 * Payment detail line with text views for name, price and quantity. Inflation reads the initial
 * texts and colour resource IDs from styled attributes. Name and quantity fall back to BLACK and
 * price to the warning colour. Setters change the texts one at a time or together, and apply one
 * colour or one size to all three.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class PayInfo extends LinearLayout {
    private TextView nameView;
    private TextView priceView;
    private TextView numberView;
     /**
      * Used by setColor to resolve colour resources. initView takes its own context parameter, so
      * the assignment order in the constructors does not matter.
      */
     private  Context context;

    public PayInfo(Context context) {
        super(context);
        this.context=context;
    }

    public PayInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
        this.context=context;
    }

    public PayInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
        this.context=context;
    }

    /**
     * 设置商品名称
     */
    public void setName(String name){
        nameView.setText(name);
    }

    /**
     * 设置金额
     */
    public void setPrice(String price){
        priceView.setText(price);
    }

    /**
     * 设置商品数量
     */
    public void setNumber(String nums){
        numberView.setText(nums);
    }

    public void setPayInfo(String name,String price,String number){
        nameView.setText(name);
        priceView.setText(price);
        numberView.setText(number);
    }

    /**
     * 设置字体颜色
     */
    public void setColor(int id){
        // id is a colour resource ID, resolved separately for each text view.
        nameView.setTextColor(ContextCompat.getColor(context,id));
        priceView.setTextColor(ContextCompat.getColor(context,id));
        numberView.setTextColor(ContextCompat.getColor(context,id));
    }

    public void setSize(int id){
        // id is a size in dip units, not a resource ID.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,id);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,id);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,id);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_pay_info,this,true);
        nameView=(TextView)findViewById(R.id.pay_info_name);
        priceView=(TextView)findViewById(R.id.pay_info_price);
        numberView=(TextView)findViewById(R.id.pay_info_number);

        TypedArray consts;
        String name    =null;
        String price   =null;
        String number  =null;
        int    nameColor=0;
        int    priceColor=0;
        int    numberColor=0;

        // Indices read: 0 name, 4 price, 2 number for the texts; 1, 5 and 3 for their colour
        // resources.
        consts=context.obtainStyledAttributes(attrs, R.styleable.PayInfo, 0, 0);
        name       =consts.getString(0);
        price      =consts.getString(4);
        number     =consts.getString(2);
        nameColor  =consts.getResourceId(1, 0);
        priceColor =consts.getResourceId(5      , 0);
        numberColor=consts.getResourceId(3      , 0);

        // Resource ID 0 means the colour attribute was absent, so the default colour is used. A
        // missing text attribute gives null, which TextView shows as empty text.
        if (nameColor <= 0){
            nameView.setTextColor(ContextCompat.getColor(context,R.color.BLACK));
        }else {
            nameView.setTextColor(ContextCompat.getColor(context,nameColor));
        }
        nameView.setText(name);


        if (priceColor <= 0){
            priceView.setTextColor(ContextCompat.getColor(context,R.color.warning));
        }else {
            priceView.setTextColor(ContextCompat.getColor(context,priceColor));
        }
        priceView.setText(price);

        if (numberColor <= 0){
            numberView.setTextColor(ContextCompat.getColor(context,R.color.BLACK));
        }else numberView.setTextColor(ContextCompat.getColor(context,numberColor));
        numberView.setText(number);
        consts.recycle();

    }
}
