/*
 * Sort bar of four tabs inflated from one layout; each tab's click listener gets this view and so
 * can reach the public sortField, sortOrder, moreSelected and changeListener. The tabs are created
 * only by the two-argument constructor, the one LayoutInflater calls when this view appears in
 * XML.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.lib.widget.TabView;
import com.caltevan.ticket.client.R;

import callback.SortTicketClickListener;

import event.SortLongClickListener;

import handler.SortMoreClickListener;

import popup.PopupRootClickListener;

public class TrainSort extends FrameLayout {
    /**
     * Both start at 2 and are public so the listeners holding this view can read and change them.
     */
    public int sortField = 2, sortOrder = 2;
    public boolean moreSelected = false;
    public TabView moreTab, timeTab, longTab, ticketTab;
    public OnChangeListener changeListener;

    public TrainSort(Context context) {
        super(context);
    }

    public TrainSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_train_sort, this, true);
        moreTab = findViewById(R.id.train_sort_more);
        timeTab = findViewById(R.id.train_sort_time);
        longTab = findViewById(R.id.train_sort_long);
        ticketTab = findViewById(R.id.train_sort_ticket);
        moreTab.setOnClickListener(new SortMoreClickListener(7,this));
        timeTab.setOnClickListener(new PopupRootClickListener(9,this));
        longTab.setOnClickListener(new SortLongClickListener(6, this));
        ticketTab.setOnClickListener(new SortTicketClickListener(5, this));
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnChangeListener {
        void onChange(int field, int order, boolean change);
        void onScreen();
    }

    /**
     * Only switches the icon on the more tab; moreSelected is left untouched.
     */
    public void setSortMore(boolean choice) {
        moreTab.setChoiceIcon(choice);
    }
}
