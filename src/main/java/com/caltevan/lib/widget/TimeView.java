/*
 * Shows a payment deadline message in one text view, colouring only the time part. The
 * two-argument constructor reads attributes that set the background, text colour, time colour and
 * padding of the inflated root. The setText overloads wrap a caller's time string in a fixed
 * sentence and add a colour span to it, while setOutTime shows the raw text with no span.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

public class TimeView extends FrameLayout {

    private LinearLayout rootLayout;
    private TextView textView;
    /**
     * Set in initView and used by initAttrs and showLimit for colour lookups, so initView must run
     * before either of them.
     */
    private Context context;
    private int topPadding;
    private int bottomPadding;
    private int leftPadding;
    private int rightPadding;
    private int bgColor;
    /**
     * Holds a colour resource id, not a colour value; the one-argument constructor never calls
     * initAttrs, so there it keeps this default and no padding or background is applied.
     */
    private int timeColor = R.color.blue_3;
    private int textColor;
    public TimeView(Context context) {
        super(context);
        initView(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeView, 0,0);
            bgColor = typedArray.getResourceId(R.styleable.TimeView_tiv_bg_color
                    ,R.color.bg_orange);
            textColor = typedArray.getResourceId(R.styleable.TimeView_tiv_text_color
                    ,R.color.orange_3);
            // getDimension returns pixels, which the int casts truncate; the defaults come from
            // Dip.dip2px.
            leftPadding = (int)typedArray.getDimension(R.styleable.TimeView_tiv_left_padding
                    , Dip.dip2px(15));
            rightPadding = (int)typedArray.getDimension(R.styleable.TimeView_tiv_right_padding
                    , Dip.dip2px(10));
            topPadding = (int)typedArray.getDimension(R.styleable.TimeView_tiv_top_padding
                    , Dip.dip2px(10));
            bottomPadding = (int)typedArray.getDimension(R.styleable.TimeView_tiv_bottom_padding
                    , Dip.dip2px(10));
            timeColor = typedArray.getResourceId(R.styleable.TimeView_tiv_time_color
                    , R.color.blue_3);
            // A resolved id of 0 skips the call and leaves the layout's own background.
            if (0 != bgColor) {
                rootLayout.setBackgroundResource(bgColor);
            }
            if (0 != textColor) {
                textView.setTextColor(ContextCompat.getColor(context,textColor));
            }

            rootLayout.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
            typedArray.recycle();
        }
    }

    private void initView(Context context) {
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.widget_time_view,this,true);
        textView = findViewById(R.id.widget_time_text);
        rootLayout = findViewById(R.id.widget_time_root);
    }

    public void setText(String beginText,String endText) {
        textView.setText(showLimit(beginText,endText));
    }

    public void setOutTime(String text) {
        textView.setText(text);
    }

    public void setText(String text) {
        textView.setText(showLimit(text));
    }

    /**
     * 颜色显示限额
     */
    private SpannableStringBuilder showLimit(String text,String end){
        String prefix = "请在 " + text + " 内完成支付" + end;
        // The fixed prefix is three characters long, so for text "15:00" start is 3 and endIndex
        // is 8; indexOf takes the first match, and a null text throws here.
        int start = prefix.indexOf(text);
        int endIndex = start + text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        // EXCLUSIVE_INCLUSIVE lets characters inserted right after the time take the colour, but
        // not characters inserted before it.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,timeColor)),
                start, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
    /**
     * 颜色显示限额
     */
    private SpannableStringBuilder showLimit(String text){
        // Supplies the default closing clause; the two-argument setText lets callers replace it.
        return showLimit(text,"，逾期将自动取消预订");
    }
}
