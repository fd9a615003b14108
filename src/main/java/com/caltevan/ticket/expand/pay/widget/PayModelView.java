/*
 * Shows one payment method row with an icon, a name, a check image and an extra marker view.
 * initView inflates the layout, and all content is set from outside through the setters
 * afterwards.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * 付款方式
 */
public class PayModelView extends RelativeLayout {

    public TextView nameText;
    public ImageView icon;
    public ImageView checkedView;
    public ImageView activeView;

    public PayModelView(Context context) {
        super(context);
        initView(context);
    }

    public PayModelView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public PayModelView(Context context, @Nullable AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_pay_model,this,true);

        icon = findViewById(R.id.pay_with_weixin_icon);
        nameText = findViewById(R.id.pay_with_weixin);

        activeView = findViewById(R.id.pay_with_weixin_active);
        checkedView = findViewById(R.id.pay_with_weixin_check);
    }

    /**
     * Returns the marker view itself, so callers can change more than its visibility.
     */
    public ImageView getActiveView() {
        return activeView;
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setActiveViewVisible(int visible) {
        this.activeView.setVisibility(visible);
    }

    /**
     * The check state is shown by swapping the image resource, not by a checked flag.
     */
    public void setCheckedResourceId(int resourceId){
        checkedView.setImageResource(resourceId);
    }

    public void setIconResourceId(int iconResourceId){
        icon.setImageResource(iconResourceId);
    }

    public void setNameText(String nameText){
        this.nameText.setText(nameText);
    }

}
