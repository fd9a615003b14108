/*
 * Builds a compound button of an icon above or beside a label from widget_screen_icon. Its label
 * text, icon, text colour and icon size can be configured through ScreenIconView XML attributes.
 * The checked flag is only stored. The three-argument setChecked also restyles the label colour
 * and icon, while the one-argument form changes just the flag.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;

public class ScreenIconView extends LinearLayout {

    private TextView labelView;
    private ImageView iconView;
    /**
     * Only stored and returned by isChecked; neither setChecked overload reads it.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    private Context context;

    public ScreenIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ScreenIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ScreenIconView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_screen_icon, this, true);
        labelView = (TextView) findViewById(R.id.widget_screen_text);
        iconView = (ImageView) findViewById(R.id.widget_screen_icon);

        // Attributes are read by index from the ScreenIconView styleable: 3 is the label, 0 the
        // icon resource, 4 the colour resource, 1 the height and 2 the width. A resource id of 0
        // means the attribute is absent, so the icon is left unchanged.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScreenIconView, 0, 0);
        String text = array.getString(3);
        if (!TextUtil.isEmptyString(text)) {
            labelView.setText(text);
        }
        int icon = array.getResourceId(0, 0);
        if (icon > 0){
            iconView.setImageResource(icon);
        }

        // With no colour resource given, the label falls back to R.color.WHITE.
        int tcolor = array.getResourceId(4, 0);
        if (tcolor > 0){
            labelView.setTextColor(ContextCompat.getColor(context,tcolor));
        }else{
            labelView.setTextColor(ContextCompat.getColor(context,R.color.WHITE));
        }

        // Height and width are plain integers that go through Dip.dip2px before being used as
        // pixel layout sizes.
        int h = array.getInt(1, 0);
        int w = array.getInt(2, 0);
        // Both dimensions must be positive, so setting only one of them leaves the icon's layout
        // size untouched.
        if(h>0 && w >0){
            w = Dip.dip2px(context,w);
            h = Dip.dip2px(context,h);

            LinearLayout.LayoutParams params = (LayoutParams) iconView.getLayoutParams();
            if(params == null){
                params = new LayoutParams(w,h);
            }else{
                params.height = h;
                params.width = w;
            }
            iconView.setLayoutParams(params);

        }

        array.recycle();
    }

    public void setText(String text){
        labelView.setText(text);
    }

    public void setIcon(int id){
        iconView.setImageResource(id);
    }

    /**
     * textColor must be a colour resource id, resolved through ContextCompat. background is an
     * image resource that replaces the icon.
     */
    public void setChecked(boolean checked,int textColor,int background){
        this.checked = checked;
        labelView.setTextColor(ContextCompat.getColor(context,textColor));
        iconView.setImageResource(background);
    }
    /**
     * Changes only the stored flag, leaving the label colour and icon as they are.
     */
    public void setChecked(boolean checked){
        this.checked = checked;
    }
}
