/*
 * Exposes the intercity city layout's views as eight final fields, among them two separate
 * RecyclerViews, a SearchView, a SideBar and a DefaultPage. Instances come either from the inflate
 * overloads, which build the view tree from the layout resource, or from bind, which wraps a tree
 * that already exists. Every path funnels into a ViewDataBinding helper keyed by the same layout
 * id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityCityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout intercityCityLayout;
    @NonNull
    public final RecyclerView intercityCityRecycler;
    @NonNull
    public final SearchView intercityCitySearch;
    @NonNull
    public final FrameLayout intercityCitySearchLayout;
    @NonNull
    public final DefaultPage intercityCitySearchNo;
    @NonNull
    public final RecyclerView intercityCitySearchRecycler;
    @NonNull
    public final SideBar intercityCitySide;
    @NonNull
    public final TitleView intercityCityTitle;

    /**
     * The field assignments mirror the parameter list. Two pairs of parameters share a type
     * (FrameLayout and RecyclerView), so swapping arguments would still compile but would bind the
     * wrong view.
     */
    public ActivityCarIntercityCityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout intercityCityLayout,
            RecyclerView intercityCityRecycler, SearchView intercityCitySearch,
            FrameLayout intercityCitySearchLayout, DefaultPage intercityCitySearchNo,
            RecyclerView intercityCitySearchRecycler, SideBar intercityCitySide,
            TitleView intercityCityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityCityLayout = intercityCityLayout;
        this.intercityCityRecycler = intercityCityRecycler;
        this.intercityCitySearch = intercityCitySearch;
        this.intercityCitySearchLayout = intercityCitySearchLayout;
        this.intercityCitySearchNo = intercityCitySearchNo;
        this.intercityCitySearchRecycler = intercityCitySearchRecycler;
        this.intercityCitySide = intercityCitySide;
        this.intercityCityTitle = intercityCityTitle;
    }

    @NonNull
    public static ActivityCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated component overload with null, which gives a tree that has no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root may be null; LayoutInflater then ignores attachToRoot, and the view gets no
        // parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_city, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_city, null, false, component);
    }

    public static ActivityCarIntercityCityBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one, using a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCarIntercityCityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of the city layout.
        return (ActivityCarIntercityCityBinding)bind(component, view, R.layout.activity_car_intercity_city);
    }
}
