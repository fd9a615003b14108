/*
 * Gives code typed access to the fourteen views of the widget_car_order_additional layout through
 * public final fields that the constructor sets once. Static factories create an instance. The
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads attach to a view tree that already exists through the inherited bind. Overloads
 * without a component pass null for it, and the shortest inflate also uses no parent and does not
 * attach.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter;

public abstract class WidgetCarOrderAdditionalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carOrderAdditionalDown;
    @NonNull
    public final FrameLayout carOrderAdditionalLayout;
    @NonNull
    public final LinearLayout carOrderAdditionalRoot;
    @NonNull
    public final TextView carOrderAdditionalTitle;
    @NonNull
    public final ConstraintLayout carOrderMemberLayout;
    @NonNull
    public final TextView carOrderMemberName;
    @NonNull
    public final FrameLayout carOrderMemberNameLayout;
    @NonNull
    public final CarExtraRightAlter carOrderMemberRight;
    @NonNull
    public final TextView carOrderPackageDetail;
    @NonNull
    public final LinearLayout carOrderPackageDetailLayout;
    @NonNull
    public final ConstraintLayout carOrderPackageLayout;
    @NonNull
    public final TextView carOrderPackageName;
    @NonNull
    public final FrameLayout carOrderPackageNameLayout;
    @NonNull
    public final CarExtraRightAlter carOrderPackageRight;
    /**
     * Parameters are in field order and matched by position. There are four TextViews, three
     * FrameLayouts, and two each of LinearLayout, ConstraintLayout and CarExtraRightAlter, so
     * swapped arguments of one type compile but bind the wrong view.
     */
    public WidgetCarOrderAdditionalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carOrderAdditionalDown,
                                              FrameLayout carOrderAdditionalLayout, LinearLayout carOrderAdditionalRoot, TextView carOrderAdditionalTitle,
                                              ConstraintLayout carOrderMemberLayout, TextView carOrderMemberName, FrameLayout carOrderMemberNameLayout,
                                              CarExtraRightAlter carOrderMemberRight, TextView carOrderPackageDetail, LinearLayout carOrderPackageDetailLayout,
                                              ConstraintLayout carOrderPackageLayout, TextView carOrderPackageName, FrameLayout carOrderPackageNameLayout,
                                              CarExtraRightAlter carOrderPackageRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carOrderAdditionalDown = carOrderAdditionalDown;
        this.carOrderAdditionalLayout = carOrderAdditionalLayout;
        this.carOrderAdditionalRoot = carOrderAdditionalRoot;
        this.carOrderAdditionalTitle = carOrderAdditionalTitle;
        this.carOrderMemberLayout = carOrderMemberLayout;
        this.carOrderMemberName = carOrderMemberName;
        this.carOrderMemberNameLayout = carOrderMemberNameLayout;
        this.carOrderMemberRight = carOrderMemberRight;
        this.carOrderPackageDetail = carOrderPackageDetail;
        this.carOrderPackageDetailLayout = carOrderPackageDetailLayout;
        this.carOrderPackageLayout = carOrderPackageLayout;
        this.carOrderPackageName = carOrderPackageName;
        this.carOrderPackageNameLayout = carOrderPackageNameLayout;
        this.carOrderPackageRight = carOrderPackageRight;
    }

    @NonNull
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate(inflater, null) picks the (LayoutInflater, Object) overload, the only one with
        // two parameters, so the component, not the parent, is null here.
        return inflate(inflater, null);
    }

    @NonNull
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in a null component; per LayoutInflater, attachToRoot has effect only when root is
        // non-null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // The cast fails with ClassCastException if inflateInternal gives back a binding of
        // another type for this layout id.
        return (WidgetCarOrderAdditionalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_order_additional, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WidgetCarOrderAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a fixed null parent and false attach, the view is created detached, and the caller
        // adds getRoot() where it is needed.
        return (WidgetCarOrderAdditionalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_order_additional, null, false, component);
    }

    public static WidgetCarOrderAdditionalBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout, with no component.
        return bind(view, null);
    }

    @Deprecated
    public static WidgetCarOrderAdditionalBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited three-argument bind takes the component first and the layout id last,
        // unlike this method's parameter order.
        return (WidgetCarOrderAdditionalBinding)bind(component, view, R.layout.widget_car_order_additional);
    }
}
