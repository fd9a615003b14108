/*
 * Shows a trip address card with start and end rows, a time row, a notice line, a location button
 * and a horizontal tab strip, and gives the host screen setters and getters to fill texts and wire
 * clicks. Both constructors inflate the same layout through initView. The tabs live in a list
 * shared with the adapter, and the strip's touch listener is given this view. choiceTab keeps
 * exactly one tab selected and notifies the two optional listeners. setStartNeedChoice and
 * setEndNeedChoice mark which end is to be picked next by swapping backgrounds and text sizes.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.MapTabAdapter;
import com.caltevan.client.car.intercity.widget.LocationIcon;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;

import java.util.ArrayList;
import java.util.List;

import helper.TabRecyclerTouchListener;

public class ChoiceAddress extends LinearLayout {

    public TextView startText, timeText, endText, noticeText;
    public LinearLayout firstClick, startClick, endClick, noticeLayout;
    public FrameLayout startIcon,endIcon;
    public LocationIcon locationIcon;

    /**
     * Shared with tabAdapter by reference, so setTab refills it in place.
     */
    public final ArrayList<TabBean> tabs = new ArrayList<>();
    public OnSearchListener searchListener;
    public OnChoiceListener choiceListener;
    public MostRecyclerView tabRecycler;
    public MapTabAdapter tabAdapter;
    public TextView button;

    public final Context context;

    public ChoiceAddress(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ChoiceAddress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Final, so a subclass cannot override it while it runs from the constructors. Every view
     * field is found here, so no setter works before it has run.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_map_address, this, true);
        startText = findViewById(R.id.map_intercity_address_start_text);
        endText = findViewById(R.id.map_intercity_address_end_text);
        startClick = findViewById(R.id.map_intercity_address_start);
        endClick = findViewById(R.id.map_intercity_address_end);

        noticeText = findViewById(R.id.map_intercity_address_notice);
        noticeLayout = findViewById(R.id.map_intercity_address_notice_layout);
        tabRecycler = findViewById(R.id.map_intercity_address_tab);
        button = findViewById(R.id.map_intercity_address_button);
        firstClick = findViewById(R.id.map_intercity_address_time_layout);
        locationIcon = findViewById(R.id.map_intercity_address_location);
        timeText = findViewById(R.id.map_intercity_address_time_text);
        startIcon = findViewById(R.id.map_intercity_address_start_icon);
        endIcon = findViewById(R.id.map_intercity_address_end_icon);

        // Tabs are laid out in a single horizontally scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(this.context
                , RecyclerView.HORIZONTAL, false);
        tabRecycler.setLayoutManager(manager);
        tabAdapter = new MapTabAdapter(tabs);
        tabRecycler.addOnItemTouchListener(new TabRecyclerTouchListener(this));
        tabRecycler.setAdapter(tabAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public ChoiceAddress setTab(List<TabBean> list) {
        tabRecycler.setVisibility(VISIBLE);
        tabs.clear();
        tabs.addAll(list);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    public void hideTab() {
        tabRecycler.setVisibility(GONE);
    }

    /**
     * The overloads are picked by argument type. choiceTab calls whichever listeners are set, so
     * both can be active together.
     */
    public void setTabListener(OnChoiceListener listener){
        this.choiceListener = listener;
    }

    public void setTabListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void choiceTab(int position) {
        TabBean tabBean = tabs.get(position);
        if (tabBean.isChoice()) {
            return;
        }
        for (int index = 0; index < tabs.size(); index++) {
            tabs.get(index).setChoice(index == position);
        }
        tabAdapter.notifyDataSetChanged();
        if (choiceListener != null) {
            choiceListener.onChoice(tabs.get(position).getTabId());
        }
        if (searchListener != null) {
            searchListener.onSearch(tabs.get(position).getTabNo());
        }
    }

    /**
     * Highlights the start row and removes the end row's highlight. Dip.dip2px converts the size
     * from dp to pixels, so COMPLEX_UNIT_PX applies it without further scaling.
     */
    public void setStartNeedChoice() {
        startIcon.setBackgroundResource(R.drawable.cyclic_blue_trans);
        endIcon.setBackgroundResource(R.drawable.trans_icon);
        endClick.setBackgroundResource(R.drawable.trans_icon);
        startClick.setBackgroundResource(R.drawable.shape_bg_10);
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
    }

    /**
     * Does the reverse of setStartNeedChoice: the end row is highlighted and its text grows to 19
     * while the start text drops to 15.
     */
    public void setEndNeedChoice() {
        startIcon.setBackgroundResource(R.drawable.trans_icon);
        endIcon.setBackgroundResource(R.drawable.cyclic_orange_trans);
        startClick.setBackgroundResource(R.drawable.trans_icon);
        endClick.setBackgroundResource(R.drawable.shape_bg_10);
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(19));
    }


    public void setLocationListener(OnClickListener listener) {
        locationIcon.setOnClickListener(listener);
    }

    public void setLocationVisible(boolean use) {
        locationIcon.setVisibility(use ? VISIBLE : GONE);
    }

    public void setNoticeText(String txt) {
        noticeText.setText(txt);
    }

    public void setNoticeClick(OnClickListener click) {
        noticeLayout.setOnClickListener(click);
    }

    public void setNoticeVisible(boolean visible) {
        noticeLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showFirstLayout(boolean visible) {
        firstClick.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getButton() {
        return button;
    }

    public void setStartAddress(String trans, @ColorInt int color) {
        startText.setText(trans);
        startText.setTextColor(color);
    }

    /**
     * Takes a SpannableString so that any spans in trans, such as partial colouring, are kept.
     */
    public void setStartAddress(SpannableString trans, @ColorInt int color) {
        startText.setTextColor(color);
        startText.setText(trans);
    }

    public void setFirstText(String txt, @ColorInt int color) {
        timeText.setText(txt);
        timeText.setTextColor(color);
    }

    public void setEndAddress(String trans, @ColorInt int color) {
        endText.setText(trans);
        endText.setTextColor(color);
    }

    /**
     * These getters hand out the row layouts so the host can attach click listeners to them.
     */
    public LinearLayout getEndClick() {
        return endClick;
    }

    public LinearLayout getStartClick() {
        return startClick;
    }

    public LinearLayout getFirstClick() {
        return firstClick;
    }
}
