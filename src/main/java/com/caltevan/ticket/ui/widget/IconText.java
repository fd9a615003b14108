/*
 * Inflates a row holding an icon and a text view, then styles both from IconText XML attributes.
 * Only the two-argument constructor runs initView. The getters and setters below therefore need
 * the view built with attributes, as from a layout file, or its child views are null.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

/**
 * 带icon的TextView
 */
public class IconText extends LinearLayout {
    private TextView textView;
    private ImageView iconView;
    private LinearLayout iconTextLayout;

    public IconText(Context context) {
        super(context);
    }

    public IconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public IconText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 描述：初始化视图.
     *
     * @param context the context
     * @param attrs   the attributefigure
     */
    private void initView(Context context, AttributeSet attrs) {
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.widget_icon_text, this, true);
        //获得控件
        iconView = (ImageView) findViewById(R.id.widget_icon);
        textView = (TextView) findViewById(R.id.widget_text);
        iconTextLayout = (LinearLayout) findViewById(R.id.layout_icon_text);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconText, 0, 0);
        //icon宽高
        int iconWidth = typedArray.getInt(4, 0);
        // Indexes are positions in R.styleable.IconText. This height and the width above are plain
        // integers used directly as pixels, and both must be positive for the size to apply.
        int iconHeight = typedArray.getInt(0, 0);
        //icon图片资源
        int iconImageRes = typedArray.getResourceId(1, 0);
        //textview颜色
        int textColorRes = typedArray.getResourceId(2, 0);
        //textview大小
        int textSizeRes = typedArray.getResourceId(3, 0);
        //textview内容
        int textStrRes = typedArray.getResourceId(7, 0);
        //最大行数
        int maxLines = typedArray.getInt(6, 0);
        //textview hint
        int hintStrRes = typedArray.getResourceId(5, 0);
        //获得属性，进行赋值
        if (iconWidth > 0 && iconHeight > 0) {
            // Reuses the inflated params when present, so other layout settings survive; otherwise
            // builds new ones at the requested size.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                layoutParams.width = iconWidth;
                layoutParams.height = iconHeight;
            }
            iconView.setLayoutParams(layoutParams);
        }
        if (iconImageRes > 0) {
            iconView.setImageResource(iconImageRes);
        }
        // Resource ids default to 0 when an attribute is absent, so each check skips unset
        // attributes and keeps the layout's values.
        if (textColorRes > 0) {
            textView.setTextColor(context.getResources().getColorStateList(textColorRes));
        }
        if (textSizeRes > 0) {
            // Resolves the dimension resource to pixels and applies it as PX so it is not scaled
            // again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSizeRes));
        }
        if (textStrRes > 0) {
            textView.setText(textStrRes);
        }
        // Multi-line text aligns the row to the top. A limit of 1 or an unset limit (0) centres it
        // vertically and leaves the text's line limit as the layout sets it.
        if (maxLines > 1) {
            textView.setMaxLines(maxLines);
            iconTextLayout.setGravity(Gravity.TOP);
        } else {
            iconTextLayout.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (hintStrRes > 0) {
            textView.setHint(hintStrRes);
        }
        // Returns the TypedArray to the framework; its values must not be read after this.
        typedArray.recycle();
    }

    /**
     * 获取Text文本
     *
     * @return
     */
    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 设置icon资源id
     *
     * @param resId
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * 设置icon宽高
     *
     * @param width  宽
     * @param height 高
     */
    public void setIconParams(int width, int height) {
        // Same reuse-or-create rule as initView; width and height are in pixels.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        iconView.setLayoutParams(layoutParams);
    }

    public void setTextHint(String hintStr) {
        textView.setHint(hintStr);
    }
}
