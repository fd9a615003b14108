/*
 * Declares the typed view fields for the train shift list layout and the static entry points that
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component forwards to the overload that uses DataBindingUtil's default component. The inflate
 * overloads call inflateInternal with R.layout.activity_train_shift_list, and the bind overloads
 * pass the same layout id for an existing view. A concrete subclass supplies the views, and the
 * constructor only stores them.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainSort;

/**
 * Fields are final and set once in the constructor, so callers reach the calendar bar, title,
 * empty page, list and sort widget directly without any id lookup.
 */
public abstract class ActivityTrainShiftListBinding extends ViewDataBinding {
    @NonNull
    public final CalendarBar trainShiftListCalendar;
    @NonNull
    public final TitleView trainShiftListTitle;
    @NonNull
    public final DefaultPage trainShiftNo;
    @NonNull
    public final RecyclerView trainShiftRecycler;
    @NonNull
    public final TrainSort trainShiftSort;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the concrete subclass passes 0.
     */
    public ActivityTrainShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarBar trainShiftListCalendar, TitleView trainShiftListTitle, DefaultPage trainShiftNo, RecyclerView trainShiftRecycler, TrainSort trainShiftSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainShiftListCalendar = trainShiftListCalendar;
        this.trainShiftListTitle = trainShiftListTitle;
        this.trainShiftNo = trainShiftNo;
        this.trainShiftRecycler = trainShiftRecycler;
        this.trainShiftSort = trainShiftSort;
    }

    @NonNull
    public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and may be null; the generic parameter fixes the return
        // type for inflateInternal.
        return ViewDataBinding.<ActivityTrainShiftListBinding>inflateInternal(inflater, R.layout.activity_train_shift_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the root gets no parent layout
        // parameters until a caller adds it to a container.
        return ViewDataBinding.<ActivityTrainShiftListBinding>inflateInternal(inflater, R.layout.activity_train_shift_list, null, false, component);
    }

    public static ActivityTrainShiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainShiftListBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the base lookup builds the binding for this layout; the cast
        // relies on the view having come from activity_train_shift_list.
        return (ActivityTrainShiftListBinding)bind(component, view, R.layout.activity_train_shift_list);
    }
}
