/*
 * A LinearLayout that inflates an icon, a text view, a trailing arrow image and a wrapper layout,
 * then configures them once from XML attributes in initView. Each constructor routes to initView,
 * which assigns the fields every getter and setter later dereferences. Most attributes left at
 * their zero or null default keep the inflated layout's own settings. Two do not: a missing icon
 * resource hides the icon view, and gravity falls back to a rule based on max lines. After
 * construction, callers reach the child views through getters or change icon, text, color, arrow
 * visibility and gravity through setters.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

/**
 * describe : 文字加图片实体
 */

public class TextImage extends LinearLayout {

    /**
     * Wrapper whose gravity places the icon and text; written by initView and by setCustomGravity.
     */
    private LinearLayout layoutView;//文字内容Layout
    private ImageView iconView;//图片
    private ImageView nextView;//右侧箭头
    private TextView textView;//文案

    public TextImage(Context context) {
        // Null attributes make obtainStyledAttributes return defaults, so every attribute takes
        // its fallback value below.
        this(context, null);
    }

    public TextImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TextImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化
     */
    private void initView(Context context, AttributeSet attrs) {
        // Attaching to this (third argument true) makes the inflated views children of this
        // layout, so the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.widget_lib_image_text, this, true);
        iconView = findViewById(R.id.widget_lib_image_icon);
        textView = findViewById(R.id.widget_lib_image_text);
        layoutView = findViewById(R.id.widget_lib_image_layout);
        nextView = findViewById(R.id.widget_lib_image_next);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImage, 0, 0);
        // Dimensions come back in pixels and the int cast truncates, e.g. 23.6px becomes 23; 0
        // means unset.
        int icon_width = (int) a.getDimension(R.styleable.TextImage_ti_icon_width, 0);
        int icon_height = (int) a.getDimension(R.styleable.TextImage_ti_icon_height, 0);
        int icon_res = a.getResourceId(R.styleable.TextImage_ti_icon_res, 0);
        // Read as a resource id, so only a reference to a color resource is honoured; a literal
        // color value yields the 0 default.
        int text_color = a.getResourceId(R.styleable.TextImage_ti_text_color, 0);
        float text_size = a.getDimension(R.styleable.TextImage_ti_text_size, 0);
        String text = a.getString(R.styleable.TextImage_ti_text);
        int maxLine = a.getInt(R.styleable.TextImage_ti_max_lines, 0);//最大行
        int iconMargin = (int) a.getDimension(R.styleable.TextImage_ti_margin, 0);
        int iconMarginTop = (int) a.getDimension(R.styleable.TextImage_ti_margin_top, 0);
        String hint = a.getString(R.styleable.TextImage_ti_hint);
        String gravity = a.getString(R.styleable.TextImage_ti_gravity);

        boolean isNext = a.getBoolean(R.styleable.TextImage_ti_next, false);//是否拥有向右括号
        boolean isBold = a.getBoolean(R.styleable.TextImage_ti_bold, false);//是否加粗
        int nextIconMargin = (int) a.getDimension(R.styleable.TextImage_ti_margin_next, 0);
        // next_width holds the arrow's drawable resource id (read with getResourceId), and
        // next_size holds its pixel size.
        int next_width = a.getResourceId(R.styleable.TextImage_ti_next_res, 0);
        int next_size = (int) a.getDimension(R.styleable.TextImage_ti_next_size, 0);

        // Icon size applies only when both width and height are positive, and both margins are
        // applied only inside this branch, so ti_margin and ti_margin_top do nothing without both
        // sizes.
        if (icon_width > 0 && icon_height > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(icon_width, icon_height);
            } else {
                layoutParams.width = icon_width;
                layoutParams.height = icon_height;
            }
            if (iconMargin > 0){
                layoutParams.rightMargin = iconMargin;
            }
            if (iconMarginTop > 0){
                layoutParams.topMargin = iconMarginTop;
            }
            iconView.setLayoutParams(layoutParams);
        }
        if (isBold){
            // defaultFromStyle returns the default family in bold, replacing any typeface set in
            // the layout.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        if (isNext){
            nextView.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) nextView.getLayoutParams();
            // The arrow size is applied only together with a custom arrow drawable; with the
            // layout's own drawable, ti_next_size is ignored.
            if (next_width>0){
                nextView.setImageResource(next_width);
                if (next_size > 0){
                    layoutParams.width = next_size;
                    layoutParams.height = next_size;
                }
            }
            // The left margin applies whether or not a custom arrow drawable was given.
            if (nextIconMargin > 0){
                layoutParams.leftMargin = nextIconMargin;
            }
            nextView.setLayoutParams(layoutParams);
        }

        // Without an icon resource the icon view is GONE and takes no space; setIcon later only
        // changes the image and does not make it visible again.
        if (icon_res > 0) {
            iconView.setImageResource(icon_res);
        } else {
            iconView.setVisibility(GONE);
        }
        if (text_color != 0) {
            textView.setTextColor(getResources().getColor(text_color));
        }
        if (text_size > 0) {
            // The size is already in pixels, so the PX unit stops a second scaling; e.g. 14sp at a
            // scale of 3 is 42px, and passing 42 as sp would give 126px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        }
        if (!TextUtil.isEmptyString(text)) {
            textView.setText(text);
        }
        if (!TextUtil.isEmptyString(hint)) {
            textView.setHint(hint);
        }
        if (!TextUtil.isEmptyString(gravity)) {
            // Only the value "center" is recognised. Any other non-empty string leaves gravity
            // untouched, and any non-empty gravity skips the branch below, so ti_max_lines is
            // ignored whenever ti_gravity is set.
            if (gravity.equals("center")) {
                layoutView.setGravity(Gravity.CENTER);
            }
        } else {
            // E.g. ti_max_lines=3 sets 3 lines and pins content to the top; 0 or 1 leaves max
            // lines unchanged and centres vertically.
            if (maxLine > 1) {
                textView.setMaxLines(maxLine);
                layoutView.setGravity(Gravity.TOP);
            } else {
                layoutView.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        // Released after the last read; the TypedArray must not be touched afterwards.
        a.recycle();
    }

    public ImageView getImageView() {
        return iconView;
    }

    /**
     * Returns the current text, not the hint; an empty view gives "".
     */
    public String getText() {
        return textView.getText().toString();
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * CENTER_VERTICAL is always ORed in, e.g. Gravity.END becomes END|CENTER_VERTICAL.
     */
    public void setCustomGravity(int gravity) {
        layoutView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setIcon(int res) {
        iconView.setImageResource(res);
    }

    public void setIsNext(boolean isNext) {
        // GONE rather than INVISIBLE, so a hidden arrow frees its space.
        nextView.setVisibility(isNext?VISIBLE:GONE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Takes a color int, unlike the ti_text_color attribute, which takes a resource id.
     */
    public void setText(String text, int color) {
        textView.setText(text);
        textView.setTextColor(color);
    }

    /**
     * Fakes bold by stroking the glyph outlines 0.7px while filling them, which keeps the current
     * typeface, unlike ti_bold.
     */
    public void setTextBold(){
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.7f);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

}
