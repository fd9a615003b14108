/*
 * Gives typed access to the views of the R.layout.include_car_online_take layout through one final
 * field per view, so callers don't need findViewById lookups. Callers get instances only from the
 * static inflate and bind methods. These funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the concrete subclass then hands each view to the
 * constructor. The non-deprecated overloads fill in DataBindingUtil's default component. The
 * deprecated ones pass a caller-supplied component through unchanged.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.client.car.online.widget.TakeNotify;
import com.caltevan.client.car.online.widget.TakeService;
import com.caltevan.lib.widget.TextTopImage;

/**
 * Abstract because only the subclass knows how the inflated hierarchy maps to these fields. Each
 * field is assigned once in the constructor and never reassigned.
 */
public abstract class IncludeCarOnlineTakeBinding extends ViewDataBinding {
    @NonNull
    public final FreeInsureView mapTakeFreeInsure;
    @NonNull
    public final TakeNotify onlineDriverNotify;
    @NonNull
    public final TakeService onlineDriverService;
    @NonNull
    public final ImageView onlineDriverSos;
    @NonNull
    public final OrderDriverView onlineDriverView;
    @NonNull
    public final TextTopImage onlineTakeCallDriver;
    @NonNull
    public final TextTopImage onlineTakeCancel;
    @NonNull
    public final TextTopImage onlineTakeChange;
    @NonNull
    public final TextTopImage onlineTakeChat;
    @NonNull
    public final TextTopImage onlineTakePolice;
    @NonNull
    public final TextTopImage onlineTakeShare;
    /**
     * The views must arrive in the order of this parameter list, not in the order of their slots
     * in the layout map. localFieldCount is the number of observable fields the base class will
     * track for change callbacks.
     */
    public IncludeCarOnlineTakeBinding(Object dataBindingComponent, View root, int localFieldCount
            , FreeInsureView mapTakeFreeInsure
            , TakeNotify onlineDriverNotify
            , TakeService onlineDriverService
            , ImageView onlineDriverSos
            , OrderDriverView onlineDriverView
            , TextTopImage onlineTakeCallDriver
            , TextTopImage onlineTakeCancel
            , TextTopImage onlineTakeChange
            , TextTopImage onlineTakeChat
            , TextTopImage onlineTakePolice
            , TextTopImage onlineTakeShare
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.mapTakeFreeInsure = mapTakeFreeInsure;
        this.onlineDriverNotify = onlineDriverNotify;
        this.onlineDriverService = onlineDriverService;
        this.onlineDriverSos = onlineDriverSos;
        this.onlineDriverView = onlineDriverView;
        this.onlineTakeCallDriver = onlineTakeCallDriver;
        this.onlineTakeCancel = onlineTakeCancel;
        this.onlineTakeChange = onlineTakeChange;
        this.onlineTakeChat = onlineTakeChat;
        this.onlineTakePolice = onlineTakePolice;
        this.onlineTakeShare = onlineTakeShare;
    }

    @NonNull
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the two-argument form with the default component, so the result has no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the view is returned
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object dataBindingComponent) {
        // inflateInternal returns the binding created for the inflated layout, and the cast
        // narrows it to this type. A binding of another class would fail here with
        // ClassCastException.
        return (IncludeCarOnlineTakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_online_take,
                root,
                attachToRoot, dataBindingComponent);
    }
    @NonNull
    @Deprecated
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object dataBindingComponent) {
        // Passes a null parent and false for attaching. With no parent, the layout_ attributes on
        // the XML root can't be turned into layout params.
        return (IncludeCarOnlineTakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_car_online_take,
                null,
                false, dataBindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static IncludeCarOnlineTakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeCarOnlineTakeBinding bind(@NonNull View view,
                                                   @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind looks up the binding for this layout id. The view passed in must be
        // the root of include_car_online_take, or the lookup and cast won't yield this type.
        return (IncludeCarOnlineTakeBinding)bind(dataBindingComponent, view, R.layout.include_car_online_take);
    }
}
