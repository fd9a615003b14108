/*
 * Gives typed access to the three views of the activity_change_succeed layout: one TitleView and
 * two TextViews. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload ends in ViewDataBinding.bind with the same id. The data binding
 * library therefore creates the concrete binding, and this class only casts the result to its own
 * type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * before delegating. The view fields are final and are set once, by a subclass that has already
 * located the views.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityChangeSucceedBinding extends ViewDataBinding {
    @NonNull
    public final TitleView trainChangeTitle;
    @NonNull
    public final TextView trainChangeToDetail;
    @NonNull
    public final TextView trainChangeToMain;

    /**
     * Takes views that were already found in the inflated tree and passes _localFieldCount to
     * ViewDataBinding unchanged.
     */
    public ActivityChangeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleView trainChangeTitle, TextView trainChangeToDetail, TextView trainChangeToMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainChangeTitle = trainChangeTitle;
        this.trainChangeToDetail = trainChangeToDetail;
        this.trainChangeToMain = trainChangeToMain;
    }

    /**
     * Inflates with no parent. The root comes back detached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params for
        // the inflated root. With attachToRoot true, the view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id is what selects the concrete binding class, so the cast relies on that
        // layout resolving to a subclass of this type.
        return (ActivityChangeSucceedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_succeed, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChangeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityChangeSucceedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_succeed, null, false, component);
    }

    public static ActivityChangeSucceedBinding bind(@NonNull View view) {
        // Used for a view that was inflated elsewhere. The default component is filled in here so
        // callers never pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_change_succeed; another layout
        // would give a binding of a different type.
        return (ActivityChangeSucceedBinding)ViewDataBinding.bind(component, view, R.layout.activity_change_succeed);
    }
}
