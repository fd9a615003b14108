/*
 * No-network view: reads the NoDataView styleable for text and icon in the same way as the
 * empty-data view, and adds a retry button that callers reach through getButtonView to attach
 * their own click handling.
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
 * 无网络显示
 */
public class NoInternetView extends LinearLayout {
    private Context context;
    private TextView textView,buttonView;
    private ImageView iconView;

    public NoInternetView(Context context) {
        super(context);
        init(context, null);
    }

    public NoInternetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoInternetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.widget_no_internet,this,true);
        textView= (TextView) findViewById(R.id.no_train_data_text);
        iconView= (ImageView) findViewById(R.id.no_train_data_icon);
        buttonView= (TextView) findViewById(R.id.no_internet_again);
        TypedArray styledArrays = context.obtainStyledAttributes(attrs,
                R.styleable.NoDataView,0,0);
        // Index 1 is the text and index 0 an icon resource id; empty text or a non-positive id
        // leaves the layout defaults in place.
        String text=styledArrays.getString(1);
        if (!TextUtil.isEmptyString(text)){
            textView.setText(text);
        }
        int image= styledArrays.getInt(0,0);
        if (image>0){
            iconView.setImageResource(image);
        }
        styledArrays.recycle();
    }

    public void setText(String text){
        textView.setText(text);
    }

    public void setIcon(int resId){
        iconView.setImageResource(resId);
    }

    /**
     * No listener is set in this view, so the button does nothing until the caller adds one.
     */
    public TextView getButtonView() {
        return buttonView;
    }
}
