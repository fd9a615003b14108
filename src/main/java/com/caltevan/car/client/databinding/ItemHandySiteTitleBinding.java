/*
 * Exposes four views of the R.layout.item_handy_site_title layout as typed, final fields: the
 * select icon, the area title and site name texts, and a ConstraintLayout. The static inflate and
 * bind overloads each pass this layout id to ViewDataBinding. The non-deprecated overloads supply
 * DataBindingUtil's default component, while the deprecated ones take it from the caller.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * Abstract so the subclass, which knows each view's slot, is the one that constructs it. Fields
 * never change after construction.
 */
public abstract class ItemHandySiteTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivHandySiteSelect;
    @NonNull
    public final TextView tvHandyAreaTitle;
    @NonNull
    public final TextView tvHandySiteName;
    @NonNull
    public final ConstraintLayout vHandySiteLayout;
    /**
     * The arguments go in field order: icon, area title, site name, layout. The subclass must
     * match this order when casting its slots.
     */
    public ItemHandySiteTitleBinding(Object dataBindingComponent, View root, int localFieldCount
            , AppCompatImageView ivHandySiteSelect
            , TextView tvHandyAreaTitle
            , TextView tvHandySiteName
            , ConstraintLayout vHandySiteLayout
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.ivHandySiteSelect = ivHandySiteSelect;
        this.tvHandyAreaTitle = tvHandyAreaTitle;
        this.tvHandySiteName = tvHandySiteName;
        this.vHandySiteLayout = vHandySiteLayout;
    }

    @NonNull
    public static ItemHandySiteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the two-argument form with the default component, so the result has no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHandySiteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHandySiteTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object dataBindingComponent) {
        // The cast narrows the binding found for item_handy_site_title. Passing true for
        // attachToRoot adds the view to root.
        return (ItemHandySiteTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_handy_site_title,
                root,
                attachToRoot, dataBindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemHandySiteTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object dataBindingComponent) {
        // A null parent means the result is detached, and the XML root's layout_ attributes aren't
        // applied.
        return (ItemHandySiteTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_handy_site_title,
                null,
                false, dataBindingComponent);
    }
    /**
     * Binds to an existing hierarchy instead of inflating a new one.
     */
    public static ItemHandySiteTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHandySiteTitleBinding bind(@NonNull View view,
                                                 @Nullable Object dataBindingComponent) {
        // The view passed in must be the root of item_handy_site_title for this cast to succeed.
        return (ItemHandySiteTitleBinding)bind(dataBindingComponent, view, R.layout.item_handy_site_title);
    }
}
