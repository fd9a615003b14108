/*
 * Exposes the seven views of the activity_car_order layout, among them a refresh container, a list
 * and a no-data page, as public final fields, and provides the ways to obtain a binding for that
 * layout. Callers either inflate the layout through one of the inflate overloads or call bind on a
 * view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component before forwarding. All paths end in ViewDataBinding with
 * R.layout.activity_car_order and cast the result to this type.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOrderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView orderContactService;

    @NonNull
    public final TextView orderInvoice;
    @NonNull
    public final DefaultPage orderNoData;
    @NonNull
    public final RecyclerView orderRecycler;
    @NonNull
    public final SwipeRefreshLayout orderRefresh;
    @NonNull
    public final TextView orderRefreshHint;
    @NonNull
    public final TitleView orderTitle;

    /**
     * Takes the views in the fixed parameter order below and stores each once; the first three
     * arguments go straight to ViewDataBinding.
     */
    public ActivityCarOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView orderContactService,
                                      TextView orderInvoice,
                                      DefaultPage orderNoData,
                                      RecyclerView orderRecycler,
                                      SwipeRefreshLayout orderRefresh,
                                      TextView orderRefreshHint, TitleView orderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderContactService = orderContactService;
        this.orderInvoice = orderInvoice;
        this.orderNoData = orderNoData;
        this.orderRecycler = orderRecycler;
        this.orderRefresh = orderRefresh;
        this.orderRefreshHint = orderRefreshHint;
        this.orderTitle = orderTitle;
    }

    @NonNull
    public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are forwarded unchanged; with attachToRoot false the parent
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the returned root itself.
        return (ActivityCarOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_order, null, false, component);
    }

    public static ActivityCarOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already built from activity_car_order rather than inflating; the cast
        // assumes that layout.
        return (ActivityCarOrderBinding) ViewDataBinding.bind(component, view, R.layout.activity_car_order);
    }
}
