/*
 * Abstract view binding for activity_lib_add_passenger, exposing seven views by id: a title, a
 * LinearLayout root, a type label, an OCR entry and its tip, a FrameLayout and a submit text.
 * Binding an existing view and inflating new views both go through ViewDataBinding with this
 * layout's id and cast the result. Overloads without a component argument fill in
 * DataBindingUtil's default.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibAddPassengerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout addPassengerLayout;
    @NonNull
    public final LinearLayout addPassengerOcr;
    @NonNull
    public final LinearLayout addPassengerOcrTip;
    /**
     * A LinearLayout with its own id, distinct from the layout's outer LinearLayout that the
     * concrete subclass keeps.
     */
    @NonNull
    public final LinearLayout addPassengerRoot;
    @NonNull
    public final TextView addPassengerSubmit;
    @NonNull
    public final TitleView addPassengerTitle;
    @NonNull
    public final TextLabel addPassengerType;

    /**
     * Stores the views in the order the subclass pulls them from its slot array; the local field
     * count tells the base class how many observed fields the subclass tracks.
     */
    public ActivityLibAddPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout addPassengerLayout, LinearLayout addPassengerOcr, LinearLayout addPassengerOcrTip, LinearLayout addPassengerRoot, TextView addPassengerSubmit, TitleView addPassengerTitle, TextLabel addPassengerType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPassengerLayout = addPassengerLayout;
        this.addPassengerOcr = addPassengerOcr;
        this.addPassengerOcrTip = addPassengerOcrTip;
        this.addPassengerRoot = addPassengerRoot;
        this.addPassengerSubmit = addPassengerSubmit;
        this.addPassengerTitle = addPassengerTitle;
        this.addPassengerType = addPassengerType;
    }

    /**
     * The view must be the root of a tree inflated from this layout.
     */
    public static ActivityLibAddPassengerBinding bind(@NonNull View view) {
        return ActivityLibAddPassengerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibAddPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibAddPassengerBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_add_passenger);
    }

    @NonNull
    public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLibAddPassengerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null group, the root takes its layout parameters from it; attachToParent true
     * also adds it as a child.
     */
    @NonNull
    public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return ActivityLibAddPassengerBinding.inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
        // The public overloads without a component pass the default one.
        return (ActivityLibAddPassengerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_add_passenger, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing a null group and attachToParent false.
        return (ActivityLibAddPassengerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_add_passenger, null, false, component);
    }

}
