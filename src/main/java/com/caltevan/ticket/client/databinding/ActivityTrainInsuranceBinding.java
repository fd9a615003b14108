/*
 * Gives typed access to the RecyclerView and TitleView of R.layout.activity_train_insurance, made
 * either by inflating that layout or by attaching to an existing view. Short overloads pass
 * DataBindingUtil.getDefaultComponent() on to the full forms. The full forms finish in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id. A subclass finds
 * the two views and passes them to the constructor.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView trainInsuranceList;
    @NonNull
    public final TitleView trainInsuranceTitle;

    /**
     * The list comes first and the title second. A subclass must follow this order, even where its
     * own slots run the other way.
     */
    public ActivityTrainInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView trainInsuranceList, TitleView trainInsuranceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainInsuranceList = trainInsuranceList;
        this.trainInsuranceTitle = trainInsuranceTitle;
    }

    public static ActivityTrainInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the library builds a different binding class for this
        // layout id.
        return (ActivityTrainInsuranceBinding) bind(component, view, R.layout.activity_train_insurance);
    }

    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through inflate(inflater, component), with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With true, the layout is added to root; with false, root only supplies layout
        // parameters, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is an optional binding component. Passing null leaves the default in effect.
     */
    @Deprecated
    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTrainInsuranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_insurance, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root view is detached and has no layout parameters from a container.
        return (ActivityTrainInsuranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_insurance, null, false, component);
    }
}
