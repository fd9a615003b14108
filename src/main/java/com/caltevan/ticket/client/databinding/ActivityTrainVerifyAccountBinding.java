/*
 * Declares typed fields for the account verification layout's input box, name, tip and submit text
 * views, title and root LinearLayout, and provides static ways to inflate
 * activity_train_verify_account or bind a view already built from it. Overloads without a
 * component forward with DataBindingUtil's default component, then call inflateInternal or the
 * base bind with this layout id. Unlike the other bindings here, the root container is one of the
 * stored fields, so callers can reach it directly.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * All six fields are final and set only in the constructor.
 */
public abstract class ActivityTrainVerifyAccountBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText trainVerifyAccountEdit;
    @NonNull
    public final TextView trainVerifyAccountName;
    /**
     * This is the layout's root view, passed from slot 0 by the concrete subclass.
     */
    @NonNull
    public final LinearLayout trainVerifyAccountRoot;
    @NonNull
    public final TextView trainVerifyAccountSubmit;
    @NonNull
    public final TextView trainVerifyAccountTip;
    @NonNull
    public final TitleView trainVerifyAccountTitle;

    /**
     * Parameter order here sets how the subclass must order its casts; the local field count is
     * forwarded unchanged.
     */
    public ActivityTrainVerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText trainVerifyAccountEdit, TextView trainVerifyAccountName, LinearLayout trainVerifyAccountRoot, TextView trainVerifyAccountSubmit, TextView trainVerifyAccountTip, TitleView trainVerifyAccountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainVerifyAccountEdit = trainVerifyAccountEdit;
        this.trainVerifyAccountName = trainVerifyAccountName;
        this.trainVerifyAccountRoot = trainVerifyAccountRoot;
        this.trainVerifyAccountSubmit = trainVerifyAccountSubmit;
        this.trainVerifyAccountTip = trainVerifyAccountTip;
        this.trainVerifyAccountTitle = trainVerifyAccountTitle;
    }

    @NonNull
    public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether root receives the
        // inflated view or only supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type makes inflateInternal return this binding type for the layout.
        return ViewDataBinding.<ActivityTrainVerifyAccountBinding>inflateInternal(inflater, R.layout.activity_train_verify_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is detached.
        return ViewDataBinding.<ActivityTrainVerifyAccountBinding>inflateInternal(inflater, R.layout.activity_train_verify_account, null, false, component);
    }

    public static ActivityTrainVerifyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainVerifyAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from activity_train_verify_account.
        return (ActivityTrainVerifyAccountBinding)bind(component, view, R.layout.activity_train_verify_account);
    }
}
