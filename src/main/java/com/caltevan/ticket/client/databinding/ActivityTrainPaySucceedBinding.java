/*
 * Exposes the views of the train payment-success layout as public final fields: a TitleView, back
 * and order-detail TextViews, and an InfiniteBanner. Static factories either inflate
 * R.layout.activity_train_pay_succeed or bind an existing view. The plain overloads add
 * DataBindingUtil's default component and call the @Deprecated ones, which hand the layout id to
 * ViewDataBinding.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainPaySucceedBinding extends ViewDataBinding {

    @NonNull
    public final InfiniteBanner trainPayFinishBanner;
    @NonNull
    public final TextView trainPayOrderDetail;
    @NonNull
    public final TextView trainPaySucceedBack;
    @NonNull
    public final TitleView trainPaySucceedTitle;

    /**
     * Views arrive in alphabetical order of field name, so ActivityTrainPaySucceedBindingImpl
     * passes slot 4 (the banner) first and slot 1 (the title) last. None is null-checked here.
     */
    public ActivityTrainPaySucceedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InfiniteBanner trainPayFinishBanner
        , TextView trainPayOrderDetail
        , TextView trainPaySucceedBack
        , TitleView trainPaySucceedTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainPayFinishBanner = trainPayFinishBanner;
        this.trainPayOrderDetail = trainPayOrderDetail;
        this.trainPaySucceedBack = trainPaySucceedBack;
        this.trainPaySucceedTitle = trainPaySucceedTitle;
    }

    @NonNull
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This goes through the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component
    ) {
        // When attachToRoot is false but root is non-null, root serves only to supply layout
        // params for the inflated view.
        return ViewDataBinding.<ActivityTrainPaySucceedBinding>inflateInternal(
            inflater, R.layout.activity_train_pay_succeed, root, attachToRoot, component
        );
    }

    @NonNull
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainPaySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrainPaySucceedBinding>inflateInternal(
            inflater, R.layout.activity_train_pay_succeed, null, false, component
        );
    }

    public static ActivityTrainPaySucceedBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainPaySucceedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for this layout; the cast expects
        // it to be this type.
        return (ActivityTrainPaySucceedBinding)bind(component, view, R.layout.activity_train_pay_succeed);
    }
}
