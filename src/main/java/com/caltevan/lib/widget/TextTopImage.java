/*
 * A LinearLayout that inflates an icon and a text view and configures them once from XML
 * attributes. The attributes set icon size with a bottom margin, icon image, text color, size,
 * text and hint. Each constructor runs initView, which assigns the two fields the getters and
 * setters use. Unlike the side-by-side variant, a missing icon resource leaves the icon view as
 * inflated instead of hiding it.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

/**
 * describe : 图片在上面和文字在下面的封装实体
 */

public class TextTopImage extends LinearLayout{

    private ImageView iconView;//图片
    private TextView textView;//文案

    public TextTopImage(Context context) {
        super(context);
        // Null attributes make every value below take its fallback.
        initView(context,null);
    }

    public TextTopImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TextTopImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context,attrs);
    }

    /**
     * 初始化
     */
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_text_top_image,this,true);
        iconView = findViewById(R.id.widget_lib_top_image_icon);
        textView = findViewById(R.id.widget_lib_top_image_text);

        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TextTopImage,0,0);
        // Pixel dimensions cast to int, truncating fractions; 0 means unset.
        int icon_width = (int) a.getDimension(R.styleable.TextTopImage_tti_icon_width,0);
        int icon_height = (int) a.getDimension(R.styleable.TextTopImage_tti_icon_height,0);
        int icon_res = a.getResourceId(R.styleable.TextTopImage_tti_icon_res,0);
        int text_color = a.getResourceId(R.styleable.TextTopImage_tti_text_color,0);
        float text_size = a.getDimension(R.styleable.TextTopImage_tti_text_size,0);
        String text = a.getString(R.styleable.TextTopImage_tti_text);
        int iconMargin = (int) a.getDimension(R.styleable.TextTopImage_tti_margin,0);
        String hint = a.getString(R.styleable.TextTopImage_tti_hint);

        // Size needs both dimensions positive, and the margin is applied only inside this branch.
        if (icon_width>0 && icon_height>0){
            LinearLayout.LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
            if (layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(icon_width,icon_height);
            }else{
                layoutParams.width = icon_width;
                layoutParams.height = icon_height;
            }
            if (iconMargin > 0){
                // A bottom margin spaces the icon from the text below it.
                layoutParams.bottomMargin = iconMargin;
            }
            iconView.setLayoutParams(layoutParams);
        }

        // Without a resource the inflated image and visibility stay unchanged.
        if (icon_res>0){
            iconView.setImageResource(icon_res);
        }
        if (text_color != 0){
            // The color is read as a resource id and resolved with the single-argument
            // Resources.getColor.
            textView.setTextColor(getResources().getColor(text_color));
        }
        if (text_size > 0){
            // Already in pixels, so the PX unit avoids scaling twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
        }
        // Empty or null text and hint keep whatever the layout set.
        if (!TextUtil.isEmptyString(text)){
            textView.setText(text);
        }
        if (!TextUtil.isEmptyString(hint)){
            textView.setHint(hint);
        }

        // Released after the last read.
        a.recycle();
    }

    public ImageView getImageView(){
        return iconView;
    }

    public String getText(){
        // Returns the current text, not the hint; an empty view gives "".
        return textView.getText().toString();
    }

    public void setIcon(int res){
        iconView.setImageResource(res);
    }

    public void setText(String text){
        textView.setText(text);
    }

    /**
     * Takes a color int, unlike the tti_text_color attribute, which takes a resource id.
     */
    public void setText(String text,int color){
        textView.setText(text);
        textView.setTextColor(color);
    }

    public void setTextBold(){
        // Uses the paint's fake-bold flag, not the 0.7px stroke used by the sibling widgets.
        textView.getPaint().setFakeBoldText(true);
    }

}
