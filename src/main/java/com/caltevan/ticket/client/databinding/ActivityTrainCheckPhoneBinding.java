/*
 * Gives typed access to the eight id-bearing views of R.layout.activity_train_check_phone: seven
 * TextViews and one TitleView. Instances are made either by inflating that layout or by attaching
 * to a view already inflated from it. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the longer ones. Those end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id. A subclass finds
 * the views and passes them to the constructor in the parameter order shown there.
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

public abstract class ActivityTrainCheckPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView trainCheckPhoneCaptcha;
    @NonNull
    public final TextView trainCheckPhoneCopy;
    @NonNull
    public final TextView trainCheckPhoneState;
    @NonNull
    public final TextView trainCheckPhoneTipBottom;
    @NonNull
    public final TextView trainCheckPhoneTipTop;
    @NonNull
    public final TitleView trainCheckPhoneTitle;
    @NonNull
    public final TextView trainCheckStateRefresh;
    @NonNull
    public final TextView trainCheckStateTitle;

    /**
     * Each view is stored in the field of the same name, and the argument order must match the one
     * the subclass passes in. If two TextView arguments are swapped, the code still compiles but
     * the fields point at the wrong views.
     */
    public ActivityTrainCheckPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView trainCheckPhoneCaptcha, TextView trainCheckPhoneCopy, TextView trainCheckPhoneState, TextView trainCheckPhoneTipBottom, TextView trainCheckPhoneTipTop, TitleView trainCheckPhoneTitle, TextView trainCheckStateRefresh, TextView trainCheckStateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainCheckPhoneCaptcha = trainCheckPhoneCaptcha;
        this.trainCheckPhoneCopy = trainCheckPhoneCopy;
        this.trainCheckPhoneState = trainCheckPhoneState;
        this.trainCheckPhoneTipBottom = trainCheckPhoneTipBottom;
        this.trainCheckPhoneTipTop = trainCheckPhoneTipTop;
        this.trainCheckPhoneTitle = trainCheckPhoneTitle;
        this.trainCheckStateRefresh = trainCheckStateRefresh;
        this.trainCheckStateTitle = trainCheckStateTitle;
    }

    public static ActivityTrainCheckPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainCheckPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding the library builds for this layout id is of a
        // different class.
        return (ActivityTrainCheckPhoneBinding) bind(component, view, R.layout.activity_train_check_phone);
    }

    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through inflate(inflater, component), which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root, while false only takes layout parameters from
        // root, following LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTrainCheckPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_check_phone, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the returned root view is detached and gets no layout parameters from
        // a container.
        return (ActivityTrainCheckPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_check_phone, null, false, component);
    }
}
