/*
 * Checkbox row with a text label and an icon taken from two configurable icon resources. isChecked
 * holds the state, and refreshChecked shows the checked or uncheck image to match it. A tap on the
 * row toggles the state only after setOnCheckListener was called with willChecked true. Either
 * way, the listener then receives the current value.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;

public class CheckRight extends LinearLayout {

    private OnCheckListener listener;
    private ImageView checkIcon;
    private TextView checkText;
    private int uncheck;
    private int checked;
    private boolean isWillChecked = false;//是否可以改变选择
    private boolean isChecked;

    /**
     * When toggling is locked, the listener still gets called with the unchanged value, so it can
     * decide whether to call setChecked itself.
     */
    private void onLayoutClick(View view){
        if(isWillChecked) {
            isChecked = !isChecked;
            refreshChecked();
        }
        if(listener != null){
            listener.onCheck(isChecked);
        }
    }

    public CheckRight(Context context) {
        super(context);
        initView(context,null);
    }

    public CheckRight(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_check_box,this,true);
        LinearLayout layout = findViewById(R.id.widget_check_layout);
        checkText = findViewById(R.id.widget_check_text);
        checkIcon = findViewById(R.id.widget_check_icon);
        // When the one-argument constructor passes null attrs, the default values given below
        // apply: the icon_check_able image and unchecked.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckRight, 0, 0);
        uncheck = typedArray.getResourceId(R.styleable.CheckRight_cr_icon_uncheck, R.mipmap.icon_check_able);
        checked = typedArray.getResourceId(R.styleable.CheckRight_cr_icon_checked, R.mipmap.icon_checked);
        isChecked = typedArray.getBoolean(R.styleable.CheckRight_cr_is_checked, false);
        String text = typedArray.getString(R.styleable.CheckRight_cr_text);
        // The sizes are cast to whole pixels, and 0 means not set.
        int textSize = (int) typedArray.getDimension(R.styleable.CheckRight_cr_text_size, 0);
        int iconSize = (int) typedArray.getDimension(R.styleable.CheckRight_cr_icon_size, 0);
        boolean isBold = typedArray.getBoolean(R.styleable.CheckRight_cr_bold, false);
        int textColorRes = typedArray.getResourceId(R.styleable.CheckRight_cr_text_color, 0);
        checkText.setText(text);
        if(textColorRes != 0){
            checkText.setTextColor(ContextCompat.getColor(context,textColorRes));
        }
        if(textSize > 0){
            checkText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        if(iconSize > 0){
            // New LinearLayout params replace whatever the icon had from the layout, so margins or
            // gravity set there are dropped.
            LayoutParams iconParams = new LayoutParams(iconSize,iconSize);
            checkIcon.setLayoutParams(iconParams);
        }
        if(isBold){
            checkText.getPaint().setFakeBoldText(true);//加粗
        }

        // Draws the starting icon from cr_is_checked before the click handler is attached.
        refreshChecked();
        layout.setOnClickListener(this::onLayoutClick);
        typedArray.recycle();
    }

    private void refreshChecked(){
        checkIcon.setImageResource(isChecked ? checked : uncheck);
    }

    public boolean isChecked(){
        return isChecked;
    }

    /**
     * Updates the icon without calling the listener.
     */
    public void setChecked(boolean check) {
        isChecked = check;
        refreshChecked();
    }

    /**
     * Sets the listener and the toggle permission together. Passing false makes taps report the
     * state without changing it.
     */
    public void setOnCheckListener(boolean willChecked,OnCheckListener listener){
        this.listener = listener;
        this.isWillChecked = willChecked;
    }

    public void setText(String text){
        checkText.setText(text);
    }

    public void setTextColor(int color){
        checkText.setTextColor(color);
    }
}
