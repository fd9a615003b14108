/*
 * Empty-state view: inflates its layout, lets attributes from the NoDataView styleable replace the
 * label text and icon, and lets code change both later.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

/**
 * 空数据显示
 */
public class NoDataView extends LinearLayout {
    private Context context;
    private TextView textView;
    private ImageView iconView;

    public NoDataView(Context context) {
        super(context);
        init(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.widget_no_data,this,true);
        textView= (TextView) findViewById(R.id.no_data_text);
        iconView= (ImageView) findViewById(R.id.no_data_icon);
        TypedArray styledArrays = context.obtainStyledAttributes(attrs, R.styleable.NoDataView,0,0);
        // Attribute 1 supplies the text; an empty or absent value keeps the layout's own text.
        String text=styledArrays.getString(1);
        if (!TextUtil.isEmptyString(text)){
            textView.setText(text);
        }
        // Attribute 0 is read as an integer resource id; 0 or less, including an absent attribute,
        // keeps the layout's icon.
        int image= styledArrays.getInt(0,0);
        if (image>0){
            iconView.setImageResource(image);
        }
        // The TypedArray is recycled only after both values are read.
        styledArrays.recycle();
    }

    public void setText(String text){
        textView.setText(text);
    }

    public void setIcon(int resId){
        iconView.setImageResource(resId);
    }
}
