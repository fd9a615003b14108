/*
 * A stepper widget: a count between minCount and maxCount with add and reduce buttons drawn from
 * an icon font in assets. setCount stores the bounds and value, writes the value to countView and
 * recolours both buttons. The clicks are handled by ReduceClickListener and DeleteClickListener,
 * both built with this view.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import q3.DeleteClickListener;

import z2.ReduceClickListener;

/**
 *<p>
 *<b>类描述：插件-步进器（加减按钮选择）</b>
 *<p>
 */
public class CharterStepView extends FrameLayout {

    /**
     * Default bounds of 0 to 2 with a count of 0 apply until setCount is called.
     */
    public double maxCount = 2.0;
    public double count = 0.0;
    public double minCount = 0.0;
    public TextView countView,reduceView,addView;
    public OnStepListener stepListener;
    public Context context;

    public CharterStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The icon font is loaded from the app assets, so the reduce and add texts must be glyphs
        // from that font.
        Typeface iconTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_step_view,this,true);
        countView = findViewById(R.id.widget_step_count);
        reduceView = findViewById(R.id.widget_reduce_text);
        addView = findViewById(R.id.widget_add_text);
        reduceView.setTypeface(iconTypeFace);
        reduceView.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dip.dip2px(15));
        reduceView.setText(getResources().getText(R.string.icon_reduce));
        addView.setTypeface(iconTypeFace);
        addView.setText(getResources().getText(R.string.icon_add));
        addView.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dip.dip2px(15));
        countView.setMinWidth(Dip.dip2px(40));
        reduceView.setOnClickListener(new ReduceClickListener(1, this));
        addView.setOnClickListener(new DeleteClickListener(1, this));
    }

    public CharterStepView(Context context) {
        super(context);
    }

    //最大值，最小值，当前值
    public CharterStepView setCount(double maxCount,double minCount,double count){
        // The count is stored as given, without clamping to the bounds; refreshButtons only greys
        // out the buttons.
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.count = count;
        countView.setText(TextUtil.subZeroAndDot(count +""));
        refreshButtons();
        return this;
    }

    public CharterStepView setOnStepListener(OnStepListener stepListener){
        this.stepListener = stepListener;
        return this;
    }


    /**
     * Add is blue while count is below maxCount and reduce is blue while count is above minCount;
     * otherwise each is grey. For example, setCount(2, 0, 2) gives a grey add button and a blue
     * reduce button, and setCount(2, 0, 0) the reverse.
     */
    public final void refreshButtons(){
        //是否小于最大值
        if(count<maxCount){
            addView.setBackgroundResource(R.drawable.shape_blue_4);
            addView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else{
            addView.setBackgroundResource(R.drawable.shape_grey_4);
            addView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
        //是否大于最小值
        if(count>minCount){
            reduceView.setBackgroundResource(R.drawable.shape_blue_4);
            reduceView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else{
            reduceView.setBackgroundResource(R.drawable.shape_grey_4);
            reduceView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    public double getCount(){
        return count;
    }

    public interface OnStepListener{
        void onCount(double count);
    }

}
