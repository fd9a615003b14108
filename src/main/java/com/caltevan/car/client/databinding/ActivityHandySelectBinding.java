/*
 * Defines a typed holder for the station selection screen. It exposes eighteen non-null views:
 * layout containers, two station lists with their titles and "more" labels, dividers, a map, two
 * map-selection views, a title, a button and a constraint barrier. A subclass fills these fields
 * once. The static factories inflate R.layout.activity_handy_select or bind to a view inflated
 * from it. Each overload reaches the library's ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind through the deprecated variants, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.handy.widget.HandyMapSelectView;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityHandySelectBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MostRecyclerView rvHandySelectDownStation;
    @NonNull
    public final MostRecyclerView rvHandySelectUpStation;
    @NonNull
    public final NestedScrollView slContent;
    @NonNull
    public final TextView tvHandySelectBtn;
    @NonNull
    public final TextView tvHandySelectDownMore;
    @NonNull
    public final TextView tvHandySelectDownTitle;
    @NonNull
    public final TextView tvHandySelectUpMore;
    @NonNull
    public final TextView tvHandySelectUpTitle;
    @NonNull
    public final LinearLayout vHandySelectBottomSheet;
    /**
     * The field is typed as plain View, so callers get no widget-specific API from it.
     */
    @NonNull
    public final View vHandySelectDownDivider;
    @NonNull
    public final HandyMapSelectView vHandySelectFirst;
    @NonNull
    public final TxIntercityMap vHandySelectMap;
    @NonNull
    public final HandyMapSelectView vHandySelectSecond;
    @NonNull
    public final TitleView vHandySelectTitle;
    @NonNull
    public final View vHandySelectUpDivider;
    /**
     * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier vUpAnchor;

    /**
     * The parameters are in alphabetical order of field name, not in layout order. The subclass's
     * super call must pass views in exactly this order, and because several parameters share a
     * type (four TextViews, two MostRecyclerViews, two HandyMapSelectViews, two Views), a swap
     * still compiles.
     */
    public ActivityHandySelectBinding(Object component, View root, int fields,
            ConstraintLayout clContent, CoordinatorLayout coordinatorLayout,
            MostRecyclerView rvHandySelectDownStation, MostRecyclerView rvHandySelectUpStation,
            NestedScrollView slContent, TextView tvHandySelectBtn, TextView tvHandySelectDownMore,
            TextView tvHandySelectDownTitle, TextView tvHandySelectUpMore,
            TextView tvHandySelectUpTitle, LinearLayout vHandySelectBottomSheet,
            View vHandySelectDownDivider, HandyMapSelectView vHandySelectFirst,
            TxIntercityMap vHandySelectMap, HandyMapSelectView vHandySelectSecond,
            TitleView vHandySelectTitle, View vHandySelectUpDivider, Barrier vUpAnchor) {
        super(component, root, fields);
        this.clContent = clContent;
        this.coordinatorLayout = coordinatorLayout;
        this.rvHandySelectDownStation = rvHandySelectDownStation;
        this.rvHandySelectUpStation = rvHandySelectUpStation;
        this.slContent = slContent;
        this.tvHandySelectBtn = tvHandySelectBtn;
        this.tvHandySelectDownMore = tvHandySelectDownMore;
        this.tvHandySelectDownTitle = tvHandySelectDownTitle;
        this.tvHandySelectUpMore = tvHandySelectUpMore;
        this.tvHandySelectUpTitle = tvHandySelectUpTitle;
        this.vHandySelectBottomSheet = vHandySelectBottomSheet;
        this.vHandySelectDownDivider = vHandySelectDownDivider;
        this.vHandySelectFirst = vHandySelectFirst;
        this.vHandySelectMap = vHandySelectMap;
        this.vHandySelectSecond = vHandySelectSecond;
        this.vHandySelectTitle = vHandySelectTitle;
        this.vHandySelectUpDivider = vHandySelectUpDivider;
        this.vUpAnchor = vUpAnchor;
    }

    @NonNull
    public static ActivityHandySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root has no container layout params until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHandySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root; attachToParent controls whether the root
        // is also added to that parent immediately.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHandySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast to this type holds because the layout id passed is the one tied to this
        // binding.
        return (ActivityHandySelectBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_handy_select, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHandySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHandySelectBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_handy_select, null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from R.layout.activity_handy_select,
     * because the lookup uses that layout id.
     */
    public static ActivityHandySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHandySelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHandySelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_handy_select);
    }
}
