/*
 * Declares typed fields for the station list layout's list, empty page and title, together with
 * static factories that inflate activity_train_station or bind an existing view from it. Overloads
 * without a component fill in DataBindingUtil's default component and then reach inflateInternal
 * or the base bind with this layout's id. The constructor stores the three views given by the
 * concrete subclass.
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

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * The three fields are final, so the references a caller holds stay fixed for the life of the
 * binding.
 */
public abstract class ActivityTrainStationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView trainStationList;
    @NonNull
    public final DefaultPage trainStationNoData;
    @NonNull
    public final TitleView trainStationTitle;

    /**
     * Parameter order here sets the order in which the concrete subclass must pass its cast views.
     */
    public ActivityTrainStationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView trainStationList, DefaultPage trainStationNoData, TitleView trainStationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainStationList = trainStationList;
        this.trainStationNoData = trainStationNoData;
        this.trainStationTitle = trainStationTitle;
    }

    @NonNull
    public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the subclass instance that inflateInternal creates for this layout id.
        return ViewDataBinding.<ActivityTrainStationBinding>inflateInternal(inflater, R.layout.activity_train_station, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is detached and has no parent layout parameters.
        return ViewDataBinding.<ActivityTrainStationBinding>inflateInternal(inflater, R.layout.activity_train_station, null, false, component);
    }

    public static ActivityTrainStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_train_station.
        return (ActivityTrainStationBinding)bind(component, view, R.layout.activity_train_station);
    }
}
