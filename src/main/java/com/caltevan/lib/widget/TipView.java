/*
 * Inflates a layout holding one text view and exposes setText to change its message; the
 * one-argument constructor passes null attributes, and no attributes are read.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class TipView extends FrameLayout {

    private TextView textView;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tip_view,this,true);
        // Must run before setText, which writes to this view.
        textView = findViewById(R.id.widget_tip_text);
    }

    public void setText(String text){
        textView.setText(text);
    }
}
