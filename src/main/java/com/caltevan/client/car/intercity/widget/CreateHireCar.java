/*
 * The car row and boarding time row of a hire-car order form. The screen sets their right-hand
 * texts and click handlers. The hint and value setters differ only in colour, light grey against
 * black, so each call also fixes how the text looks.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextLabel;

public class CreateHireCar extends LinearLayout {

    public Context context;
    public TextLabel carLabel;
    public TextLabel timeLabel;

    public CreateHireCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CreateHireCar(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_car,this,true);
        carLabel = findViewById(R.id.create_choice_car);
        timeLabel = findViewById(R.id.create_address_hire_time);
    }


    /**
     * The text is shown in light grey, so it reads as a placeholder until setCarText replaces it.
     */
    public void setCarHint(String hint){
        carLabel.setRightText(hint);
        carLabel.setRightColor(ContextCompat.getColor(context, R.color.light_grey));

    }

    public void setCarText(String name){
        carLabel.setRightText(name);
        carLabel.setRightColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setCarView(OnClickListener listener){
        carLabel.setOnClickListener(listener);
    }

    /**
     * This call both shows the time row and attaches its handler. A screen that never calls it
     * leaves the row as the layout inflated it.
     */
    public void setTakeTime(OnClickListener listener){
       timeLabel.setVisibility(VISIBLE);
       timeLabel.setOnClickListener(listener);
    }

    /**
     * Sets only the text and colour; it does not make the row visible, which is done by
     * setTakeTime.
     */
    public void setTimeText(String time){
        timeLabel.setRightText(time);
        timeLabel.setRightColor(ContextCompat.getColor(context, R.color.black));
    }
}
