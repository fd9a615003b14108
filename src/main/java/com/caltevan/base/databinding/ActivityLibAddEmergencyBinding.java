/*
 * Abstract view binding for the activity_lib_add_emergency layout, holding final references to
 * eight views with ids. These are a title, phone and name inputs, a share switch and its title, a
 * line, a time label and an ensure text. Every static bind and inflate overload reaches
 * ViewDataBinding with that layout id and casts the result to this type. Overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibAddEmergencyBinding extends ViewDataBinding {

    @NonNull
    public final TextView libAddEmergencyEnsure;

    @NonNull
    public final View libAddEmergencyLine;

    @NonNull
    public final TextImageEdit libAddEmergencyName;

    @NonNull
    public final TextImageEdit libAddEmergencyPhone;

    @NonNull
    public final SwitchView libAddEmergencyShare;

    @NonNull
    public final TextView libAddEmergencyShareTitle;

    @NonNull
    public final TextLabel libAddEmergencyTime;

    @NonNull
    public final TitleView libAddEmergencyTitle;

    /**
     * Receives views already located by the concrete subclass. _localFieldCount is the number of
     * observed fields, which the subclass passes as zero.
     */
    public ActivityLibAddEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView libAddEmergencyEnsure, View libAddEmergencyLine, TextImageEdit libAddEmergencyName, TextImageEdit libAddEmergencyPhone, SwitchView libAddEmergencyShare, TextView libAddEmergencyShareTitle, TextLabel libAddEmergencyTime, TitleView libAddEmergencyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libAddEmergencyEnsure = libAddEmergencyEnsure;
        this.libAddEmergencyLine = libAddEmergencyLine;
        this.libAddEmergencyName = libAddEmergencyName;
        this.libAddEmergencyPhone = libAddEmergencyPhone;
        this.libAddEmergencyShare = libAddEmergencyShare;
        this.libAddEmergencyShareTitle = libAddEmergencyShareTitle;
        this.libAddEmergencyTime = libAddEmergencyTime;
        this.libAddEmergencyTitle = libAddEmergencyTitle;
    }

    /**
     * Meant for a view tree already inflated from this layout; the view given must be that tree's
     * root.
     */
    public static ActivityLibAddEmergencyBinding bind(@NonNull View view) {
        return ActivityLibAddEmergencyBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibAddEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding produced for R.layout.activity_lib_add_emergency being of
        // this type.
        return (ActivityLibAddEmergencyBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_add_emergency);
    }

    /**
     * Inflates with no parent, so no parent applies the root's layout parameters.
     */
    @NonNull
    public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLibAddEmergencyBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // A non-null group supplies layout parameters for the root; attachToParent true also adds
        // the root to group.
        return ActivityLibAddEmergencyBinding.inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
        // The non-deprecated overloads pass the default component.
        return (ActivityLibAddEmergencyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_add_emergency, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument inflate with a null group and attachToParent false.
        return (ActivityLibAddEmergencyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_add_emergency, null, false, component);
    }

}
