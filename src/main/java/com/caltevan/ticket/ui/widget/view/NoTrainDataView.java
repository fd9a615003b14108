/*
 * Empty train-data view: inflates its own layout and, like the other empty-state views, reads the
 * NoDataView styleable so XML can set the label and icon; setText and setIcon override them later.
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
public class NoTrainDataView extends LinearLayout {
    private Context context;
    private TextView textView;
    private ImageView iconView;

    public NoTrainDataView(Context context) {
        super(context);
        init(context, null);
    }

    public NoTrainDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoTrainDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.widget_no_train_data,this,true);
        textView= (TextView) findViewById(R.id.no_train_data_text);
        iconView= (ImageView) findViewById(R.id.no_train_data_icon);
        // Index 1 gives the text and index 0 an integer icon resource id; a missing attribute
        // yields null text or 0, which keeps the layout defaults.
        TypedArray styledArrays = context.obtainStyledAttributes(attrs,
                R.styleable.NoDataView,0,0);
        String text=styledArrays.getString(1);
        if (!TextUtil.isEmptyString(text)){
            textView.setText(text);
        }
        int image= styledArrays.getInt(0,0);
        if (image>0){
            iconView.setImageResource(image);
        }
        // Recycled once both values are read.
        styledArrays.recycle();
    }

    public void setText(String text){
        textView.setText(text);
    }

    public void setIcon(int resId){
        iconView.setImageResource(resId);
    }
}
