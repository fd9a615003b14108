/*
 * Renders an icon-plus-label item from widget_screen_icon, configured through ScreenIconView XML
 * attributes for text, icon, text color and icon size. It keeps a checked flag that callers read
 * and write. Only the two-argument setChecked also restyles the view. initViews reads the
 * attributes once, applies only those present and falls back to white text when no color is given.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

public class ScreenIconView extends LinearLayout{

    public Context context;
    public ImageView iconView;
    public TextView textView;
    public boolean isCheck;

    /**
     * This constructor does not call initViews. That leaves context, textView and iconView null,
     * so setChecked with colors and setText need one of the other constructors.
     */
    public ScreenIconView(Context context) {
        super(context);
    }

    public ScreenIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public ScreenIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    public final void initViews(Context context,AttributeSet attrs){

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_screen_icon,this,true);
        textView = findViewById(R.id.widget_screen_text);
        iconView = findViewById(R.id.widget_screen_icon);
        // Defaults of 0 below mean the attribute is absent. Each branch checks for a positive
        // value before overriding the layout's own value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScreenIconView, 0, 0);

        String tipText = array.getString(R.styleable.ScreenIconView_screen_text);
        if (!TextUtil.isEmptyString(tipText)) {
            textView.setText(tipText);
        }
        int iconId = array.getResourceId(R.styleable.ScreenIconView_screen_icon, 0);
        if (iconId  > 0){
            iconView.setImageResource(iconId);
        }
        // A missing text color attribute forces white rather than keeping the layout's color.
        int colorId = array.getResourceId(R.styleable.ScreenIconView_screen_text_color, 0);
        if (colorId > 0){
            textView.setTextColor(ContextCompat.getColor(context,colorId));
        }else {
            textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        // Both sizes are read as plain integers and passed through Dip.dip2px. The icon is resized
        // only when both are positive, so setting just one of them keeps the layout's size.
        int iconHeight = array.getInt(R.styleable.ScreenIconView_screen_icon_height,0);
        int iconWidth = array.getInt(R.styleable.ScreenIconView_screen_icon_width,0);
        if (iconHeight > 0 && iconWidth > 0){

            int width = Dip.dip2px(iconWidth);
            int height = Dip.dip2px(iconHeight);

            // The cast assumes the icon's parent in widget_screen_icon is a LinearLayout. If the
            // icon has no params yet, fresh ones of the computed size are made.
            LayoutParams layoutParams = (LayoutParams)iconView.getLayoutParams();
            if (null == layoutParams) {
                layoutParams = new LayoutParams(width, height);
            } else {
                layoutParams.height = height;
                layoutParams.width  = width;
            }
            iconView.setLayoutParams(layoutParams);
        }
        // The TypedArray is returned to the system here, so it must not be read after this line.
        array.recycle();

    }

    public boolean isChecked() {

        return isCheck;

    }

    /**
     * Only flips the flag. Text color and icon stay as they were, so callers wanting a visual
     * change use the three-argument overload.
     */
    public void setChecked(boolean checked) {

        isCheck = checked;

    }

    /**
     * textColor is a color resource id resolved through ContextCompat, and iconId is a drawable
     * resource id. Both need context from initViews.
     */
    public void setChecked(boolean checked,int textColor,int iconId) {

        isCheck = checked;
        textView.setTextColor(ContextCompat.getColor(context,textColor));
        iconView.setImageResource(iconId);

    }

    public void setText(String text) {

        textView.setText(text);

    }

}
