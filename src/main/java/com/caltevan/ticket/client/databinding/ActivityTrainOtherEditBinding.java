/*
 * Declares the views of the contact-edit activity layout as public final fields: two ClearEditText
 * inputs, their TextView labels and a save TextView. Static factories either inflate
 * R.layout.activity_train_other_edit or bind an already-inflated view. Each plain factory passes
 * DataBindingUtil's default component to its @Deprecated twin, and the twin does the work through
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

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainOtherEditBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText trainOtherEditCard;
    @NonNull
    public final TextView trainOtherEditCardName;
    @NonNull
    public final ClearEditText trainOtherEditPhone;
    @NonNull
    public final TextView trainOtherEditPhoneName;
    @NonNull
    public final TextView trainOtherEditSave;

    public ActivityTrainOtherEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText trainOtherEditCard
        , TextView trainOtherEditCardName
        , ClearEditText trainOtherEditPhone
        , TextView trainOtherEditPhoneName
        , TextView trainOtherEditSave
    ) {
        // _localFieldCount is the number of observable fields the binding watches;
        // ActivityTrainOtherEditBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.trainOtherEditCard = trainOtherEditCard;
        this.trainOtherEditCardName = trainOtherEditCardName;
        this.trainOtherEditPhone = trainOtherEditPhone;
        this.trainOtherEditPhoneName = trainOtherEditPhoneName;
        this.trainOtherEditSave = trainOtherEditSave;
    }

    @NonNull
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This takes the same inflation path as the deprecated overload, with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component
    ) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for it. With attachToRoot false, a non-null root
        // only supplies layout params.
        return ViewDataBinding.<ActivityTrainOtherEditBinding>inflateInternal(
            inflater, R.layout.activity_train_other_edit, root, attachToRoot, component
        );
    }

    @NonNull
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainOtherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the view comes back detached, with no parent layout
        // params applied.
        return ViewDataBinding.<ActivityTrainOtherEditBinding>inflateInternal(
            inflater, R.layout.activity_train_other_edit, null, false, component
        );
    }

    public static ActivityTrainOtherEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainOtherEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library build the binding class registered for this
        // layout over the given view. The cast assumes that class is this type.
        return (ActivityTrainOtherEditBinding)bind(component, view, R.layout.activity_train_other_edit);
    }
}
