/*
 * Draws one calendar tab: a day line and a week line over a background, inflated from its own
 * layout. Callers set both lines with setText, which returns the view for chaining, and switch the
 * selected look with setChoice.
 */
package com.caltevan.ticket.expand.bus.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.ticket.client.R;

public class CalendarTabView extends FrameLayout {

    /**
     * Kept so that setChoice can call ContextCompat.getColor.
     */
    public Context context;
    public TextView dayText;
    public TextView weekText;
    public FrameLayout background;

    public CalendarTabView(Context context) {
        super(context);
        init(context);
    }

    public CalendarTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Declared final, so a subclass cannot override this method while the constructors call it.
     */
    public final void init(Context context){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_calendar_tab_view, this, true);
        dayText=findViewById(R.id.widget_bus_tab_text);
        weekText=findViewById(R.id.widget_bus_tab_week);
        background=findViewById(R.id.widget_bus_tab_bg);
        BaseLibUtil.setCustomBold(weekText);
    }

    /**
     * When selected, the text is white on the blue shape; otherwise it is dim text on a
     * transparent background. Both lines always share one color.
     */
    public void setChoice(boolean isChoice){
        int colorRes;
        if(isChoice){
            colorRes=R.color.white;
            background.setBackgroundResource(R.drawable.shape_blue_6);
        }else{
            colorRes=R.color.text_dim;
            background.setBackgroundResource(R.color.trans_0);
        }
        int color= ContextCompat.getColor(context,colorRes);
        dayText.setTextColor(color);
        weekText.setTextColor(color);
    }

    public CalendarTabView setText(String dayStr,String weekStr){
        dayText.setText(dayStr);
        weekText.setText(weekStr);
        return this;
    }
}
