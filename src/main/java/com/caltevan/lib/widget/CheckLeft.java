/*
 * Checkbox with an icon on the left and a label; its icon look is picked by an int code from 0 to
 * 3 in setCheck. style, read from cv_style, sets the starting look and how toggling behaves: with
 * style 3 taps are ignored, and with style 2 the unchecked state shows the code-2 icon instead of
 * code 0. Depending on cv_text_click, taps come from either the icon or the whole row. The
 * span-building setText overloads also make the label text before a phrase toggle, while the
 * phrase runs its own callback. doCheck flips isCheck, reports it, then redraws through
 * refreshCheck and setCheck.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

public class CheckLeft extends FrameLayout {

    private ImageView iconView;
    private TextView textView;
    /**
     * setCheck keeps this in step with the icon. Codes 2 and 3 both leave it false.
     */
    private boolean isCheck = false;
    /**
     * Uses the same codes as setCheck. setStyle changes only this field, so the icon stays as it
     * is until the next toggle redraws it.
     */
    private int style = 0;
    /**
     * A resolved colour int, not a resource id. The span draw methods read this field each time
     * they draw, so setTextColor also recolours spans that already exist on the next redraw.
     */
    private int textColor;
    private OnCheckListener checkListener;

    private void onIconClick(View view){
        doCheck();
    }

    private void onLayoutClick(View view){
        doCheck();
    }

    /**
     * The listener runs before the icon is redrawn, so inside the callback isCheck() already
     * returns the new value while the icon still shows the old one.
     */
    private void doCheck(){
        if(style == 3){//不可点击
            return;
        }
        isCheck = ! isCheck;
        if(checkListener != null){
            checkListener.onCheck(isCheck);
        }
        refreshCheck();
    }

    public CheckLeft(Context context) {
        super(context);
        // With null attrs, initView stops after the view lookups, so no tap handler is attached,
        // style stays 0 and textColor stays 0 until setTextColor is called.
        initView(context,null);
    }

    public CheckLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_check_view,this,true);
        iconView = findViewById(R.id.widget_check_icon);
        textView = findViewById(R.id.widget_check_text);
        LinearLayout layout = findViewById(R.id.widget_check_left_layout);
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckLeft, 0, 0);
            String text = typedArray.getString(R.styleable.CheckLeft_cv_text);
            // This local shadows the field and holds a resource id; the field receives the
            // resolved colour on the next lines.
            int textColor = typedArray.getResourceId(R.styleable.CheckLeft_cv_text_color, R.color.grey);
            float textSize = typedArray.getDimension(R.styleable.CheckLeft_cv_text_size, 0);
            boolean isClick = typedArray.getBoolean(R.styleable.CheckLeft_cv_text_click, false);
            textView.setText(text);
            this.textColor = ContextCompat.getColor(context,textColor);
            textView.setTextColor(this.textColor);
            style = typedArray.getInteger(R.styleable.CheckLeft_cv_style, 0);
            if(textSize > 0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            }
            // The style code doubles as the starting icon: style 1 starts checked, and style 3
            // shows the unable icon while doCheck ignores taps. Codes above 3 leave the layout's
            // icon as it is and isCheck false.
            setCheck(style);
            // Only one target is wired: the whole row when cv_text_click is true, otherwise just
            // the icon.
            if(isClick){
                layout.setOnClickListener(this::onLayoutClick);
            }else{
                iconView.setOnClickListener(this::onIconClick);
            }
            typedArray.recycle();
        }
    }

    /**
     * Example: with style 2, unchecked gives code 2 and checked gives code 1; with style 0,
     * unchecked gives code 0.
     */
    private void refreshCheck(){
        int check = isCheck ? 1 : 0;
        if((!isCheck) && (style == 2)){
            check = 2;
        }
        setCheck(check);
    }

    public boolean isCheck(){
        return isCheck;
    }

    /**
     * Does not call the listener and does not change style, so setCheck(3) alone does not block
     * taps. Values outside 0 to 3 change nothing.
     */
    public void setCheck(int check){
        if(check == 0){
            iconView.setImageResource(R.mipmap.icon_uncheck);
            isCheck = false;
        }else if(check == 1){
            iconView.setImageResource(R.mipmap.icon_checked);
            isCheck = true;
        }else if(check == 2){
            iconView.setImageResource(R.mipmap.icon_check_able);
            isCheck = false;
        }else if(check == 3){
            iconView.setImageResource(R.mipmap.icon_check_unable);
            isCheck = false;
        }
    }

    public void setOnCheckListener(OnCheckListener checkListener){
        this.checkListener = checkListener;
    }

    public void setOnTextListener(View.OnClickListener listener){
        textView.setOnClickListener(listener);
    }

    public void setOnTextListener(OnTextListener onClick){

    }

    public void setStyle(int style){
        this.style = style;
    }

    public void setText(String text){
        textView.setText(text);
    }

    public void setText(String text,String clickText,int color,OnTextListener onClick){
        textView.setText(text);
        if(TextUtil.isEmptyString(clickText) || !text.contains(clickText)){
            return;
        }
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        spannableStr.append(text);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(onClick != null){
                    onClick.onClick();
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        spannableStr.setSpan(linkSpan,text.indexOf(clickText),
                text.indexOf(clickText) + clickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击事件
        ClickableSpan checkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                doCheck();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);//设置高亮文字颜色
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        spannableStr.setSpan(checkSpan,0, text.indexOf(clickText),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击事件
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight hides the default press tint.
        textView.setText(spannableStr);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Same span layout as the four-argument overload, except that the phrase is drawn in textColor
     * and the press highlight colour is left unchanged.
     */
    public void setText(String text, String clickText, OnTextListener onClick){
        textView.setText(text);
        if(TextUtil.isEmptyString(clickText) || !text.contains(clickText)){
            return;
        }
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        spannableStr.append(text);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(onClick != null){
                    onClick.onClick();
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        spannableStr.setSpan(linkSpan,text.indexOf(clickText),
                text.indexOf(clickText) + clickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击事件
        ClickableSpan checkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                doCheck();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);//设置高亮文字颜色
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        spannableStr.setSpan(checkSpan,0, text.indexOf(clickText),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击事件
        textView.setText(spannableStr);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextColor(int color){
        this.textColor = color;
        textView.setTextColor(color);
    }

    public interface OnCheckListener{
        void onCheck(boolean isCheck);
    }

    public interface OnTextListener{
        void onClick();
    }
}
