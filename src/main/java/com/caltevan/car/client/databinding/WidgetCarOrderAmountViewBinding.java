/*
 * Holds final, typed references to the nine views of the widget_car_order_amount_view layout, set
 * once by the constructor that a concrete subclass calls. Static inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a tree
 * that already exists through the inherited bind, and the shorter overloads forward with null for
 * the missing root or component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WidgetCarOrderAmountViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout onlineOrderAmountLayout;
    @NonNull
    public final TextView onlineOrderDiscount;
    @NonNull
    public final TextView onlineOrderPayAmount;
    @NonNull
    public final TextView onlineOrderPriceUnit;
    @NonNull
    public final MostRecyclerView onlineOrderRecycler;
    @NonNull
    public final TextView onlineOrderRefundAmount;
    @NonNull
    public final LinearLayout onlineOrderShow;
    @NonNull
    public final ImageView onlineOrderShowIcon;
    @NonNull
    public final TextView onlineOrderShowText;
    /**
     * Views are matched by position, and five of them are TextViews, so swapped TextView arguments
     * compile but connect the wrong views to the fields.
     */
    public WidgetCarOrderAmountViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout onlineOrderAmountLayout,
                                              TextView onlineOrderDiscount, TextView onlineOrderPayAmount, TextView onlineOrderPriceUnit,
                                              MostRecyclerView onlineOrderRecycler, TextView onlineOrderRefundAmount, LinearLayout onlineOrderShow,
                                              ImageView onlineOrderShowIcon, TextView onlineOrderShowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineOrderAmountLayout = onlineOrderAmountLayout;
        this.onlineOrderDiscount = onlineOrderDiscount;
        this.onlineOrderPayAmount = onlineOrderPayAmount;
        this.onlineOrderPriceUnit = onlineOrderPriceUnit;
        this.onlineOrderRecycler = onlineOrderRecycler;
        this.onlineOrderRefundAmount = onlineOrderRefundAmount;
        this.onlineOrderShow = onlineOrderShow;
        this.onlineOrderShowIcon = onlineOrderShowIcon;
        this.onlineOrderShowText = onlineOrderShowText;
    }

    @NonNull
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the (inflater, component) overload with a null component, giving a detached
        // view with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds a null component; attachToRoot takes effect only with a non-null root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // The returned binding is cast to this type, which throws ClassCastException if
        // inflateInternal yields another class for this layout id.
        return (WidgetCarOrderAmountViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_order_amount_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WidgetCarOrderAmountViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_order_amount_view, null, false, component);
    }

    public static WidgetCarOrderAmountViewBinding bind(@NonNull View view) {
        // Forwards with a null component to read the views from an existing inflated tree.
        return bind(view, null);
    }

    @Deprecated
    public static WidgetCarOrderAmountViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind takes component, view and layout id in that order, and its result is
        // cast like the inflate result.
        return (WidgetCarOrderAmountViewBinding)bind(component, view, R.layout.widget_car_order_amount_view);
    }
}
