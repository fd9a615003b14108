/*
 * Date stepper: a centre label shows one string from a list, and before and after buttons move an
 * index through that list. position is the shared state. onClick and setDates change it, refresh
 * recolours the two arrows from it, and the label is set to list.get(position). Background,
 * colours, icon visibility and padding are read once from CalendarBar attributes in initView. Both
 * onClick and setDates(int) index into list, so the four-argument setDates must fill it first.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;

import java.util.ArrayList;
import java.util.List;

public class CalendarBar extends FrameLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout dateLayout;
    private TextView beforeIcon,beforeText,afterIcon,afterText,dateText;
    private OnChoiceListener onChoiceListener;
    private Typeface iconFont;
    private final List<String> list = new ArrayList<>();
    private int passColor,normalColor;
    /**
     * Each callback fires only when a step really moves position, and runs after the arrows are
     * recoloured.
     */
    public OnDateClick onBeforeChoiceListener,onAfterChoiceListener;

    public CalendarBar(Context context) {
        this(context, null);
    }

    public CalendarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The arrow and date icons are glyph strings drawn in this asset font, which is loaded
        // once per instance.
        iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_calendar_bar, this, true);
        LinearLayout beforeLayout = findViewById(R.id.calendar_before_layout);
        beforeIcon = findViewById(R.id.calendar_before_icon);
        beforeText = findViewById(R.id.calendar_before);
        dateLayout = findViewById(R.id.calendar_date_layout);
        TextView dateIcon = findViewById(R.id.calendar_date_icon);
        dateText = findViewById(R.id.calendar_date);
        LinearLayout afterLayout = findViewById(R.id.calendar_after_layout);
        afterText = findViewById(R.id.calendar_after);
        afterIcon = findViewById(R.id.calendar_after_icon);
        beforeIcon.setTypeface(iconFont);
        beforeIcon.setText(getResources().getText(R.string.icon_before));
        dateIcon.setTypeface(iconFont);
        dateIcon.setText(getResources().getText(R.string.icon_date));
        afterIcon.setTypeface(iconFont);
        afterIcon.setText(getResources().getText(R.string.icon_after));

        beforeLayout.setOnClickListener(this);
        afterLayout.setOnClickListener(this);
        // Colour attributes are kept as resource ids and resolved through ContextCompat only when
        // refresh runs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarBar, 0 , 0);
        int bgRes = typedArray.getResourceId(R.styleable.CalendarBar_cb_bg,0);
        passColor = typedArray.getResourceId(R.styleable.CalendarBar_cb_pass_color,R.color.blue_3);
        normalColor = typedArray.getResourceId(R.styleable.CalendarBar_cb_normal_color,R.color.blue_calendar);
        boolean isIcon = typedArray.getBoolean(R.styleable.CalendarBar_cb_is_icon,true);
        // Padding is applied only when it is positive, and then to the left and right. Top and
        // bottom are fixed at 6 dp via Dip.dip2px.
        float padding = typedArray.getDimension(R.styleable.CalendarBar_cb_padding,0);
        if(padding > 0){
            dateLayout.setPadding((int)padding,Dip.dip2px(6),(int)padding, Dip.dip2px(6));
        }
        if(!isIcon){
            dateIcon.setVisibility(GONE);
        }
        // A value of 0 means no background was given, so the layout's own background is kept.
        if(bgRes > 0) {
            dateLayout.setBackgroundResource(bgRes);
        }
        typedArray.recycle();
    }

    /**
     * Each arrow uses normalColor when position sits at its end of the list, and passColor
     * otherwise. Example: with 3 entries at position 0, the before arrow is normalColor and the
     * after arrow is passColor; at position 2 it is the reverse. With a single entry, both arrows
     * use normalColor.
     */
    private void refresh(){
        if(position == 0){
            beforeIcon.setTextColor(ContextCompat.getColor(context, normalColor));
            beforeText.setTextColor(ContextCompat.getColor(context, normalColor));
        }else{
            beforeIcon.setTextColor(ContextCompat.getColor(context, passColor));
            beforeText.setTextColor(ContextCompat.getColor(context, passColor));
        }

        if(position == list.size() - 1){
            afterIcon.setTextColor(ContextCompat.getColor(context, normalColor));
            afterText.setTextColor(ContextCompat.getColor(context, normalColor));
        }else{
            afterIcon.setTextColor(ContextCompat.getColor(context, passColor));
            afterText.setTextColor(ContextCompat.getColor(context, passColor));
        }
    }

    /**
     * Index into list. setDates stores it without any range check.
     */
    int position = 0;

    /**
     * At an end, the tap returns early, so it changes nothing and no callback fires. Example: 3
     * entries at position 1; tapping after moves to 2, recolours the arrows, calls
     * onAfterChoiceListener, shows list.get(2) and reports 2 to onChoiceListener. A second tap at
     * 2 returns at once.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.calendar_before_layout) {
            if(position == 0){
                return;
            }
            if(position > 0){
                position --;
            }
            refresh();
            if(onBeforeChoiceListener != null) {
                onBeforeChoiceListener.onClick();
            }
        }else if(view.getId() == R.id.calendar_after_layout) {
            if(position == list.size() - 1){
                return;
            }
            if(position < list.size() - 1){
                position ++;
            }
            refresh();
            if(onAfterChoiceListener != null) {
                onAfterChoiceListener.onClick();
            }
        }
        dateText.setText(list.get(position));
        if(onChoiceListener != null)
            onChoiceListener.onChoice(position);
    }

    public void setClick(OnDateClick onBeforeClick, OnDateClick onAfterClick) {
        this.onBeforeChoiceListener = onBeforeClick;
        this.onAfterChoiceListener = onAfterClick;
    }

    /**
     * Jumps straight to pos without notifying any listener. pos must lie within the current list.
     */
    public void setDates(int pos){
        this.position = pos;
        dateText.setText(list.get(pos));
        refresh();
    }

    /**
     * An empty list is ignored as a whole, so the previous list, position, choice listener and
     * date click handler stay. The click handler goes on the centre date layout, not through
     * onClick.
     */
    public void setDates(int pos, List<String> ls, OnChoiceListener choiceListener, View.OnClickListener click) {
        if(ls.size() > 0) {
            this.list.clear();
            this.list.addAll(ls);
            this.position = pos;
            this.onChoiceListener = choiceListener;
            dateLayout.setOnClickListener(click);
            dateText.setText(list.get(pos));
            refresh();
        }
    }

    public interface OnDateClick{
        void onClick();
    }
}
