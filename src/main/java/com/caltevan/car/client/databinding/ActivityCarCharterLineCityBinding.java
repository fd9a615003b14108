/*
 * Gives typed access to seven views of the activity_car_charter_line_city layout: a FrameLayout,
 * two RecyclerViews, a SearchView, a LinearLayout, a TextView and a SideBar. Each field is final
 * and set once by the constructor from views already found in the tree. The static inflate and
 * bind overloads create a tree from R.layout.activity_car_charter_line_city or attach to an
 * existing root. The overloads without a component add DataBindingUtil's default component and
 * forward to the deprecated ones that take it.
 */
package com.caltevan.car.client.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;

public abstract class ActivityCarCharterLineCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout charterLineCityLayout;

  @NonNull
  public final RecyclerView charterLineCityRecycler;

  @NonNull
  public final SearchView charterLineCitySearch;

  @NonNull
  public final LinearLayout charterLineCitySearchLayout;

  @NonNull
  public final TextView charterLineCitySearchNo;

  @NonNull
  public final RecyclerView charterLineCitySearchRecycler;

  @NonNull
  public final SideBar charterLineCitySide;

  /**
   * Parameters are in alphabetical field order, so a caller must pass views in that order rather
   * than layout order. The two RecyclerViews come second (the main list) and sixth (the search
   * list), so swapping them would not be caught by a cast.
   */
  public ActivityCarCharterLineCityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout charterLineCityLayout, RecyclerView charterLineCityRecycler, SearchView charterLineCitySearch, LinearLayout charterLineCitySearchLayout, TextView charterLineCitySearchNo, RecyclerView charterLineCitySearchRecycler, SideBar charterLineCitySide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineCityLayout = charterLineCityLayout;
    this.charterLineCityRecycler = charterLineCityRecycler;
    this.charterLineCitySearch = charterLineCitySearch;
    this.charterLineCitySearchLayout = charterLineCitySearchLayout;
    this.charterLineCitySearchNo = charterLineCitySearchNo;
    this.charterLineCitySearchRecycler = charterLineCitySearchRecycler;
    this.charterLineCitySide = charterLineCitySide;
  }

  @NonNull
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_car_charter_line_city and returns its binding;
    // with attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityCarCharterLineCityBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineCityBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_city, null, false, component);
  }

  public static ActivityCarCharterLineCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterLineCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the lookup is keyed by the
    // layout id.
    return (ActivityCarCharterLineCityBinding)bind(component, view, R.layout.activity_car_charter_line_city);
  }
}
