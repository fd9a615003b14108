/*
 * Inflates a relative layout with a left icon, a text view and a right icon, then styles all three
 * from IconTextDrawRight XML attributes. Sizes, margins and padding are given as dimension
 * resource ids and resolved to pixels through getResources().getDimension. Only the two
 * constructors that receive attributes run initView. The context-only one leaves the child views
 * null, so setText and getLeftIconView need one of the others.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;

/**
 * 类描述：带左右icon的TextView
 */
public class IconTextDrawRight extends RelativeLayout {

    private TextView textView;
    private ImageView leftIconView;
    private ImageView rightIconView;

    public IconTextDrawRight(Context context) {
        super(context);
    }

    public IconTextDrawRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public IconTextDrawRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    /**
     * 描述：初始化视图.
     *
     * @param context the context
     * @param attrs   the attributefigure
     */
    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.widget_icon_text_draw_right, this, true);
        //获得控件
        leftIconView = (ImageView) findViewById(R.id.widget_icon_text_left_icon);
        rightIconView = (ImageView) findViewById(R.id.widget_icon_text_right_icon);
        textView = (TextView) findViewById(R.id.widget_icon_text);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextDrawRight, 0, 0);
        String textStrRes = typedArray.getString(2);
        // getString returns null when the attribute is absent, and TextView then shows empty text.
        textView.setText(textStrRes);

        float textSize = typedArray.getDimension(1, 0);
        if (textSize > 0) {
            // The dimension arrives in pixels and is converted with Dip.px2sp before being applied
            // in COMPLEX_UNIT_DIP units.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Dip.px2sp(context, textSize));
        }
        //text左边距
        int textLeftPaddingIconImageRes = typedArray.getResourceId(10, 0);
        if (textLeftPaddingIconImageRes > 0) {
            // Sets left padding only; any top, right or bottom padding from the layout is replaced
            // by 0.
            textView.setPadding((int) getResources().getDimension(textLeftPaddingIconImageRes), 0, 0, 0);
        }
        //TextView颜色
        int textColorRes = typedArray.getResourceId(0, 0);
        if (textColorRes > 0) {
            textView.setTextColor(ContextCompat.getColor(context, textColorRes));
        }
        //左icon边距和宽高
        int leftIconWidth = typedArray.getResourceId(6, 0);
        int leftIconHeight = typedArray.getResourceId(3, 0);
        int leftIconMarginLeft = typedArray.getResourceId(4, 0);
        // Runs when both left-icon sizes are set or a margin alone is set. Missing pieces come
        // from defaults below, so a margin on its own still gives a dp_13 square icon.
        if ((leftIconWidth > 0 && leftIconHeight > 0) || leftIconMarginLeft > 0) {
            //未设置时使用默认宽高和边距
            int width = leftIconWidth, height = leftIconHeight;
            int margin = leftIconMarginLeft;
            if (width <= 0 || height <= 0) {
                // The defaults are dimension resource ids, resolved to pixels together with the
                // attribute values further down.
                height = width = R.dimen.dp_13;
            }
            if (margin <= 0) {
                margin = R.dimen.dp_15;
            }
            LayoutParams layoutParams = (LayoutParams) leftIconView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams((int) getResources().getDimension(width),
                        (int) getResources().getDimension(height));
            } else {
                layoutParams.height = (int) getResources().getDimension(height);
                layoutParams.width = (int) getResources().getDimension(width);
            }
            // The left margin, default or given, is always applied here and clears the other three
            // margins.
            layoutParams.setMargins((int) getResources().getDimension(margin), 0, 0, 0);
            leftIconView.setLayoutParams(layoutParams);
        }
        //左icon图片
        int leftIconImage = typedArray.getResourceId(5, 0);
        if (leftIconImage > 0) {// 左icon
            leftIconView.setImageResource(leftIconImage);
        }
        //右边icon的宽高
        int iconWidthRight = typedArray.getResourceId(9, 0);
        int iconHeightRight = typedArray.getResourceId(7, 0);
        // Unlike the left icon, the right icon keeps its layout size unless both width and height
        // are set, and it has no margin default.
        if (iconWidthRight > 0 && iconHeightRight > 0) {
            LayoutParams layoutParams = (LayoutParams) rightIconView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams((int) getResources().getDimension(iconWidthRight),
                        (int) getResources().getDimension(iconHeightRight));
            } else {
                layoutParams.height = (int) getResources().getDimension(iconHeightRight);
                layoutParams.width = (int) getResources().getDimension(iconWidthRight);
            }
            rightIconView.setLayoutParams(layoutParams);
        }
        //右边icon图片资源
        int iconRightImage = typedArray.getResourceId(8, 0);
        if (iconRightImage > 0) {
            rightIconView.setImageResource(iconRightImage);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
