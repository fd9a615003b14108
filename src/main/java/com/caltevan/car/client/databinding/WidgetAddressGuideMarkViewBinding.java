/*
 * Exposes the six views of the widget_address_guide_mark_view layout as public final fields and
 * gives static inflate and bind methods for that layout. The overloads that lack a component fill
 * in DataBindingUtil.getDefaultComponent() and forward. Each one ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.widget_address_guide_mark_view. The root FrameLayout is not among the fields; vGuideBox
 * is a separate FrameLayout inside the tree.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetAddressGuideMarkViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivActionTag;
    @NonNull
    public final AppCompatImageView ivGuideImage;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvGuideText;
    @NonNull
    public final AppCompatTextView tvTopTag;
    @NonNull
    public final FrameLayout vGuideBox;
    /**
     * Parameters come in alphabetical field order. Each view is stored once, so the fields stay
     * tied to the tree the binding was made from. _localFieldCount goes to the base class as its
     * count of observed fields.
     */
    public WidgetAddressGuideMarkViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivActionTag, AppCompatImageView ivGuideImage, AppCompatTextView tvAddress
        , AppCompatTextView tvGuideText, AppCompatTextView tvTopTag, FrameLayout vGuideBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActionTag = ivActionTag;
        this.ivGuideImage = ivGuideImage;
        this.tvAddress = tvAddress;
        this.tvGuideText = tvGuideText;
        this.tvTopTag = tvTopTag;
        this.vGuideBox = vGuideBox;
    }


    /**
     * Inflates without a parent and with attachToRoot false. The component argument picks the
     * (LayoutInflater, Object) overload.
     */
    @NonNull
    public static WidgetAddressGuideMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters, and with attachToRoot true the inflated tree is also added
     * to it.
     */
    @NonNull
    public static WidgetAddressGuideMarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetAddressGuideMarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_address_guide_mark_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static WidgetAddressGuideMarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so LayoutInflater drops the root's layout_ attributes from the
        // layout file.
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_address_guide_mark_view, null, false, component);
    }
    public static WidgetAddressGuideMarkViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the binding that the library returns for
     * R.layout.widget_address_guide_mark_view.
     */
    @Deprecated
    public static WidgetAddressGuideMarkViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetAddressGuideMarkViewBinding)bind(component, view, R.layout.widget_address_guide_mark_view);
    }

}
