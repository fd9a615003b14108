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

/**
 * Holds the three views with ids in the station layout. Each field is set once in the constructor
 * and is never null afterwards.
 */
public abstract class ActivityTicketStationBinding extends ViewDataBinding {
    @NonNull
    public final LocationIcon stationTicketLocation;
    @NonNull
    public final TxBusMap stationTicketMap;
    @NonNull
    public final TitleView stationTicketTitle;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    public ActivityTicketStationBinding(Object _bindingComponent, View _root, int _localFieldCount, LocationIcon stationTicketLocation, TxBusMap stationTicketMap, TitleView stationTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stationTicketLocation = stationTicketLocation;
        this.stationTicketMap = stationTicketMap;
        this.stationTicketTitle = stationTicketTitle;
    }

    /**
     * The view must be the root of activity_ticket_station, because the result is cast to this
     * type.
     */
    public static ActivityTicketStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTicketStationBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTicketStationBinding) bind(obj, view, R.layout.activity_ticket_station);
    }

    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTicketStationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_ticket_station, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityTicketStationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and false are passed, so the root comes back detached and without parent
        // layout params.
        return (ActivityTicketStationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_ticket_station, null, false, obj);
    }
}
