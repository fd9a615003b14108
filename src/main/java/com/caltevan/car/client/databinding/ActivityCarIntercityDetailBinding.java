/*
 * Holds typed references to the intercity detail layout: a title, a swipe-refresh container with
 * its hint text, an ArcGradualView, a content LinearLayout, four more TextViews, an OrderPay
 * panel, a DraggableButton and a TxAdventWidget. The constructor stores each reference once. The
 * static inflate overloads create the tree from the layout resource, and bind wraps a tree that
 * already exists; every path reaches ViewDataBinding with the same layout id, and the result is
 * cast back to this type.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.client.widget.ArcGradualView;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

/**
 * The fields are final and annotated non-null, so callers reach each view directly without looking
 * it up by id.
 */
public abstract class ActivityCarIntercityDetailBinding extends ViewDataBinding {
    @NonNull
    public final TxAdventWidget intercityDetailAdvent;
    @NonNull
    public final DraggableButton intercityDetailDragging;
    @NonNull
    public final LinearLayout intercityDetailLayout;
    @NonNull
    public final OrderPay intercityDetailPay;
    @NonNull
    public final TitleView intercityDetailTitle;
    @NonNull
    public final ArcGradualView intercityGradualView;
    @NonNull
    public final TextView intercityOrderChange;
    @NonNull
    public final SwipeRefreshLayout intercityOrderDetailRefresh;
    @NonNull
    public final TextView intercityOrderDetailRefreshHint;
    @NonNull
    public final TextView intercityOrderEdit;
    @NonNull
    public final TextView intercityOrderEvaluate;
    @NonNull
    public final TextView intercityOrderRefund;

    /**
     * Of the twelve view parameters, five are TextViews, so only the argument order keeps each
     * TextView field on its own view; the compiler cannot catch a swap between them.
     */
    public ActivityCarIntercityDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TxAdventWidget intercityDetailAdvent,
            DraggableButton intercityDetailDragging, LinearLayout intercityDetailLayout,
            OrderPay intercityDetailPay, TitleView intercityDetailTitle,
            ArcGradualView intercityGradualView, TextView intercityOrderChange,
            SwipeRefreshLayout intercityOrderDetailRefresh,
            TextView intercityOrderDetailRefreshHint, TextView intercityOrderEdit,
            TextView intercityOrderEvaluate, TextView intercityOrderRefund) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityDetailAdvent = intercityDetailAdvent;
        this.intercityDetailDragging = intercityDetailDragging;
        this.intercityDetailLayout = intercityDetailLayout;
        this.intercityDetailPay = intercityDetailPay;
        this.intercityDetailTitle = intercityDetailTitle;
        this.intercityGradualView = intercityGradualView;
        this.intercityOrderChange = intercityOrderChange;
        this.intercityOrderDetailRefresh = intercityOrderDetailRefresh;
        this.intercityOrderDetailRefreshHint = intercityOrderDetailRefreshHint;
        this.intercityOrderEdit = intercityOrderEdit;
        this.intercityOrderEvaluate = intercityOrderEvaluate;
        this.intercityOrderRefund = intercityOrderRefund;
    }

    @NonNull
    public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component to the deprecated two-argument inflate, which inflates
        // the layout without a parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout parameters; when attachToRoot is true, the new tree is also
        // added to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component overloads reach inflateInternal with this layout id, which is what ties
        // the returned object to this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_detail, null, false, component);
    }

    public static ActivityCarIntercityDetailBinding bind(@NonNull View view) {
        // For a view tree that is already inflated; no inflation happens here.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCarIntercityDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast requires the view to come from activity_car_intercity_detail; a view from
        // another layout yields a different binding type.
        return (ActivityCarIntercityDetailBinding)bind(component, view, R.layout.activity_car_intercity_detail);
    }
}
