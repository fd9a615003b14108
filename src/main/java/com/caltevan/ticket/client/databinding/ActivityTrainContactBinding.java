/*
 * Gives typed access to five views of R.layout.activity_train_contact: two TextViews, a TitleView,
 * a TrainMobile and a RecyclerView. Instances are made either by inflating that layout or by
 * attaching to an existing view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the full forms. The full forms call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id. A subclass locates
 * the views and passes them to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainMobile;

public abstract class ActivityTrainContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView trainContactNext;
    @NonNull
    public final TitleView trainContactTitle;
    @NonNull
    public final TrainMobile trainOtherAccount;
    @NonNull
    public final TextView trainOtherAdd;
    @NonNull
    public final RecyclerView trainOtherRecycleView;

    /**
     * The five views are kept in final fields. The subclass must pass them in exactly this order,
     * since the types alone do not tell the two TextViews apart.
     */
    public ActivityTrainContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView trainContactNext, TitleView trainContactTitle, TrainMobile trainOtherAccount, TextView trainOtherAdd, RecyclerView trainOtherRecycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainContactNext = trainContactNext;
        this.trainContactTitle = trainContactTitle;
        this.trainOtherAccount = trainOtherAccount;
        this.trainOtherAdd = trainOtherAdd;
        this.trainOtherRecycleView = trainOtherRecycleView;
    }

    public static ActivityTrainContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the library returns a binding of another class for this
        // layout id.
        return (ActivityTrainContactBinding) bind(component, view, R.layout.activity_train_contact);
    }

    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflate(inflater, component), which passes a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As in LayoutInflater, true attaches the new layout to root, while false only borrows
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The trailing component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the layout id and the component go straight to inflateInternal, and the cast relies
        // on this layout producing an ActivityTrainContactBinding.
        return (ActivityTrainContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_contact, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root view has no parent and no parent-supplied layout parameters.
        return (ActivityTrainContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_contact, null, false, component);
    }
}
