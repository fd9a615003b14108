/*
 * Tab with an icon and a label that switches between a normal and a selected look. When XML
 * attributes are present, initView reads the label and both icon resources from the BusTabView
 * styleable. setTextChoice then applies blue_3 with the pass icon, or dim with the normal icon.
 * setIcon only stores the resources, and the shown icon changes at the next setTextChoice.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;

public class BusTabView extends FrameLayout {
    public ImageView iconView;
    public TextView textView;

    public int normalIconRes;
    public int passIconRes;

    public Context context;

    public BusTabView(Context context) {
        super(context);
        initView(context, null);
    }

    public BusTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_tab_view, this, true);
        iconView = findViewById(R.id.ticket_widget_tab_icon);
        textView = findViewById(R.id.ticket_widget_tab_text);
        // The single-argument constructor passes null attrs, which leaves the text unset and both
        // icon ids at 0 until setIcon is called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BusTabView, 0, 0);
            String text = a.getString(R.styleable.BusTabView_btv_text);
            textView.setText(text);
            // A missing icon attribute yields 0. The normal icon is shown at once, while the pass
            // icon is only stored.
            normalIconRes = a.getResourceId(R.styleable.BusTabView_btv_normal_icon, 0);
            iconView.setImageResource(normalIconRes);
            passIconRes = a.getResourceId(R.styleable.BusTabView_btv_pass_icon, 0);
            // The TypedArray is recycled once all values have been read; it must not be used
            // afterwards.
            a.recycle();
        }
    }


    public void setIcon(int normalIcon, int passIcon) {
        normalIconRes = normalIcon;
        passIconRes = passIcon;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public BusTabView setText(String text) {
        textView.setText(text);
        return this;
    }

    public void setTextChoice(boolean sign) {
        if (sign) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.blue_3));
            iconView.setImageResource(passIconRes);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.dim));
            iconView.setImageResource(normalIconRes);
        }
    }
}
