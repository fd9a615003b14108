/*
 * Gives typed access to the three id-bearing views of R.layout.activity_ticket_station, either by
 * inflating that layout or by attaching to a view that is already inflated. Every bind and inflate
 * overload ends in one of two library calls, ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, always with this layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() in its place. A subclass looks up the views
 * and hands them to the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.LocationIcon;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class ActivityTicketStationBinding extends ViewDataBinding {
    @NonNull
    public final LocationIcon stationTicketLocation;
    @NonNull
    public final TxBusMap stationTicketMap;
    @NonNull
    public final TitleView stationTicketTitle;

    /**
     * The three views come in already found and cast by the subclass, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ActivityTicketStationBinding(Object _bindingComponent, View _root, int _localFieldCount, LocationIcon stationTicketLocation, TxBusMap stationTicketMap, TitleView stationTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stationTicketLocation = stationTicketLocation;
        this.stationTicketMap = stationTicketMap;
        this.stationTicketTitle = stationTicketTitle;
    }

    public static ActivityTicketStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTicketStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding that the library builds for this
        // layout id is not an ActivityTicketStationBinding.
        return (ActivityTicketStationBinding) bind(component, view, R.layout.activity_ticket_station);
    }

    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated layout to root, while false
        // only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTicketStationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_station, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view whose layout
        // parameters come from no parent.
        return (ActivityTicketStationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_station, null, false, component);
    }
}
