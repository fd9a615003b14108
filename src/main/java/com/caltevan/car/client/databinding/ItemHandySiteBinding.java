/*
 * Exposes the six views of the R.layout.item_handy_site layout as non-null final fields, typed to
 * their widget classes. This includes the RoundImageView photo, the select icon, two text views,
 * and the photo frame and outer ConstraintLayout that hold them. The static factories resolve this
 * layout id through ViewDataBinding. Inflating creates a new hierarchy, while bind reuses a
 * hierarchy that is already inflated. Either way the concrete subclass fills the fields.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.RoundImageView;

/**
 * Fields are final and assigned only in the constructor, so a binding's views never change after
 * it is built.
 */
public abstract class ItemHandySiteBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivHandySitePhoto;
    @NonNull
    public final AppCompatImageView ivHandySiteSelect;
    @NonNull
    public final TextView tvHandySiteActual;
    @NonNull
    public final TextView tvHandySiteName;
    @NonNull
    public final ConstraintLayout vHandySiteLayout;
    @NonNull
    public final FrameLayout vHandySitePhoto;
    /**
     * The subclass must pass each view into its matching parameter. A view cast to the wrong slot
     * would compile but point a field at the wrong widget. localFieldCount sets how many
     * observable fields the base class watches.
     */
    public ItemHandySiteBinding(Object dataBindingComponent, View root, int localFieldCount
            , RoundImageView ivHandySitePhoto
            , AppCompatImageView ivHandySiteSelect
            , TextView tvHandySiteActual
            , TextView tvHandySiteName
            , ConstraintLayout vHandySiteLayout
            , FrameLayout vHandySitePhoto
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.ivHandySitePhoto = ivHandySitePhoto;
        this.ivHandySiteSelect = ivHandySiteSelect;
        this.tvHandySiteActual = tvHandySiteActual;
        this.tvHandySiteName = tvHandySiteName;
        this.vHandySiteLayout = vHandySiteLayout;
        this.vHandySitePhoto = vHandySitePhoto;
    }

    @NonNull
    public static ItemHandySiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the two-argument form with the default component, so the result has no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHandySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHandySiteBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object dataBindingComponent) {
        // Returns the new hierarchy's binding narrowed by a cast. If attachToRoot is true, the
        // view is also added to root.
        return (ItemHandySiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_handy_site,
                root,
                attachToRoot, dataBindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemHandySiteBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object dataBindingComponent) {
        // Uses a null parent with no attaching, matching the one-argument form's detached result.
        return (ItemHandySiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_handy_site,
                null,
                false, dataBindingComponent);
    }
    /**
     * Reuses an existing view, so no new hierarchy is inflated.
     */
    public static ItemHandySiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHandySiteBinding bind(@NonNull View view,
                                            @Nullable Object dataBindingComponent) {
        // The view must be the root of an item_handy_site hierarchy for the lookup to produce this
        // binding class.
        return (ItemHandySiteBinding)bind(dataBindingComponent, view, R.layout.item_handy_site);
    }
}
