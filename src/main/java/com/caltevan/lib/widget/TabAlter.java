/*
 * A group of text tags laid out in a FlowLayout, one TextView per TabBean, each tagged with its
 * list index as a string. Styling comes from attributes read at construction: colour and
 * background resource ids for the chosen and unchosen looks, paddings, text size and an optional
 * column count. The plain setAlterList shows every tag in the chosen look with no click handling.
 * The clickable overloads start every tag unchosen and route taps through choiceItem, which
 * restyles the tags and reports the index to the listener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TabAlter extends FrameLayout {
    /**
     * Mirrors the tags currently shown; index i matches the view tagged "i".
     */
    List<TabBean> alterList = new ArrayList<>();
    FlowLayout tabLayout;
    Context context;
    private int hintColor, hintBg, textColor, choiceBg, leftPadding, rightPadding, topPadding, bottomPadding, textSize,
    textColumn;//列数
    private OnChoiceListener onItemClickListener;

    public TabAlter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(
                R.layout.widget_tab_alter,
                this,
                true);

        tabLayout = findViewById(R.id.widget_tab_alter);

        // Without attributes every style field keeps its default of 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabAlter, 0, 0);
            // Colour fields hold resource ids, resolved with ContextCompat each time a tag is
            // styled.
            textColor = ta.getResourceId(R.styleable.TabAlter_ta_text_color, R.color.white);
            hintColor = ta.getResourceId(R.styleable.TabAlter_ta_hint_color, R.color.grey);
            leftPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_left_padding, Dip.dip2px(16));
            rightPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_right_padding, Dip.dip2px(16));
            topPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_top_padding, Dip.dip2px(3));
            bottomPadding = (int) ta.getDimension(R.styleable.TabAlter_ta_bottom_padding, Dip.dip2px(3));
            choiceBg = ta.getResourceId(R.styleable.TabAlter_ta_text_bg, R.drawable.shape_blue_solid_4);
            hintBg = ta.getResourceId(R.styleable.TabAlter_ta_hint_bg, R.drawable.shape_grey_frame_4);
            textSize = (int) ta.getDimension(R.styleable.TabAlter_ta_text_size, Dip.dip2px(14));
            // 0, the default, lets tags wrap to their text; a positive value gives them a fixed
            // width.
            textColumn = ta.getInteger(R.styleable.TabAlter_ta_column, 0);
            ta.recycle();
        }
    }

    /**
     * 刷新显示
     */
    private void refreshView(TextView tv, boolean isChoice) {
        if (isChoice) {
            tv.setBackgroundResource(choiceBg);
            tv.setTextColor(ContextCompat.getColor(context, textColor));
        } else {
            tv.setBackgroundResource(hintBg);
            tv.setTextColor(ContextCompat.getColor(context, hintColor));
        }
    }


    public void choiceItem(String tag, boolean isChoice) {
        // The tag must be a decimal index; Integer.parseInt throws NumberFormatException
        // otherwise.
        int position = Integer.parseInt(tag);
        // With choice on, exactly the tapped item ends chosen: it is restyled even when already
        // chosen, and only previously chosen others go back to the hint look.
        if (isChoice) {
            TextView tv;
            for (int i = 0; i < alterList.size(); i++) {
                TabBean tb = alterList.get(i);
                if (i == position) {
                    tb.setChoice(true);
                    tv = (TextView) tabLayout.findViewWithTag(tag);
                    refreshView(tv, true);
                } else {
                    if (tb.isChoice()) {
                        tv = (TextView) tabLayout.findViewWithTag("" + i);
                        refreshView(tv, false);
                    }
                    alterList.get(i).setChoice(false);
                }
            }
        }
        // Called for every tap, also when choice is off and nothing is restyled.
        if (onItemClickListener != null) {
            onItemClickListener.onChoice(position);
        }
    }


    public void setAlterList(List<TabBean> list) {
        // Replaces any earlier tags; the list's items are copied into alterList, so later adds or
        // removals in the caller's list are not seen.
        tabLayout.removeAllViews();
        alterList.clear();
        alterList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(context);
            ViewGroup.MarginLayoutParams lp =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(list.get(i).getName());
            tv.setTag("" + i);
            tv.setTextColor(ContextCompat.getColor(context, textColor));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            // These tags get no click listener, and onItemClickListener is left as it was.
            tv.setBackgroundResource(choiceBg);
            tabLayout.addView(tv);
        }
    }

    /**
     * 设置新的可点击的标签集
     */
    public void setAlterList(boolean isChoice, List<TabBean> list, OnChoiceListener listener) {
        tabLayout.removeAllViews();
        alterList.clear();
        alterList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(context);
            ViewGroup.MarginLayoutParams lp =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            if (textColumn > 0) {
                // The screen width less 20dp is split across textColumn tags, less 12dp each: on a
                // 1080px screen at density 3 with 3 columns, (1080 - 60) / 3 - 36 = 304px. Screen
                // width is used, not this view's width.
                int w = (Resources.getSystem().getDisplayMetrics().widthPixels - Dip.dip2px(20))
                        / textColumn - Dip.dip2px(12);
                lp = new ViewGroup.MarginLayoutParams(
                        w,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setGravity(Gravity.CENTER);
            }
            tv.setLayoutParams(lp);
            tv.setText(list.get(i).getName());
            tv.setTag(String.valueOf(i));
            tv.setTextColor(ContextCompat.getColor(context, hintColor));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColumn > 0) {
                // Zeroes the fields themselves, so horizontal padding stays 0 for every later
                // setAlterList call too.
                leftPadding = rightPadding = 0;
            }
            tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            tv.setBackgroundResource(hintBg);
            // The view's tag is read at click time and handed on as text, with the isChoice value
            // of this call.
            tv.setOnClickListener(v -> choiceItem("" + v.getTag(), isChoice));
            tabLayout.addView(tv);
        }
        // Set after the loop; taps only happen later, so every tag sees this listener.
        onItemClickListener = listener;
    }

    /** Told the position and text of a tapped tag. */
    public interface onTabItemClickListener {
        void itemClick(int position, String content);
    }

    /**
     * As setAlterList with an OnChoiceListener; the listener also gets the tag's text.
     */
    public void setAlterList(boolean isChoice, List<TabBean> list, onTabItemClickListener listener) {
        // The name is looked up in alterList when the tap happens, so it reflects the list then
        // shown; a null listener just ignores taps.
        setAlterList(isChoice, list, (OnChoiceListener) position -> {
            if (listener != null) listener.itemClick(position, alterList.get(position).getName());
        });
    }
}
