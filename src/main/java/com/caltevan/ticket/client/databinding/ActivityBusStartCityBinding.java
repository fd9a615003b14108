/*
 * Holds typed references to the views of the bus start city layout. These are a title, a search
 * view, two framed areas each with a recycler and a no-data page, a side bar and its text view.
 * Instances come from inflating R.layout.activity_bus_start_city or from binding a view tree
 * already built from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which call into
 * ViewDataBinding.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusStartCityBinding extends ViewDataBinding {
  /**
   * Frame holding busCityRecycler and busCityNoData; the subclass fills it from slot 3.
   */
  @NonNull
  public final FrameLayout busCityLayout;

  @NonNull
  public final DefaultPage busCityNoData;

  @NonNull
  public final EpoxyRecyclerView busCityRecycler;

  @NonNull
  public final SearchView busCitySearch;

  /**
   * Second frame, holding busCitySearchRecycler and busCitySearchNoData; it comes from slot 7.
   */
  @NonNull
  public final FrameLayout busCitySearchLayout;

  @NonNull
  public final DefaultPage busCitySearchNoData;

  @NonNull
  public final EpoxyRecyclerView busCitySearchRecycler;

  @NonNull
  public final SideBar busCitySide;

  @NonNull
  public final TextView busCitySideText;

  @NonNull
  public final TitleView busCityTitle;

  /**
   * The two FrameLayout and the two DefaultPage parameters share a type, so swapping them would
   * still compile but put the wrong view in each field. Their order must match the subclass casts:
   * slot 3 before slot 7, and slot 6 before slot 9.
   */
  public ActivityBusStartCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout busCityLayout, DefaultPage busCityNoData, EpoxyRecyclerView busCityRecycler,
      SearchView busCitySearch, FrameLayout busCitySearchLayout, DefaultPage busCitySearchNoData,
      EpoxyRecyclerView busCitySearchRecycler, SideBar busCitySide, TextView busCitySideText,
      TitleView busCityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busCityLayout = busCityLayout;
    this.busCityNoData = busCityNoData;
    this.busCityRecycler = busCityRecycler;
    this.busCitySearch = busCitySearch;
    this.busCitySearchLayout = busCitySearchLayout;
    this.busCitySearchNoData = busCitySearchNoData;
    this.busCitySearchRecycler = busCitySearchRecycler;
    this.busCitySide = busCitySide;
    this.busCitySideText = busCitySideText;
    this.busCityTitle = busCityTitle;
  }

  /**
   * When attachToRoot is true, the views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusStartCityBinding>inflateInternal(inflater, R.layout.activity_bus_start_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result unattached.
    return ViewDataBinding.<ActivityBusStartCityBinding>inflateInternal(inflater, R.layout.activity_bus_start_city, null, false, component);
  }

  public static ActivityBusStartCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusStartCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the mapper build this layout's subclass, so the cast holds.
    return (ActivityBusStartCityBinding)bind(component, view, R.layout.activity_bus_start_city);
  }
}
