/*
 * Holds typed references to the seven views of the hailing-search layout: the address, choice and
 * default search widgets, two FrameLayouts for the map and its surrounding layout, a SearchMapView
 * and the title. A concrete subclass collects the views and passes them to the constructor, which
 * stores each one in a final field. Callers obtain an instance through the inflate or bind
 * factories, all of which hand R.layout.activity_car_hailing_search to ViewDataBinding with either
 * an explicit component or DataBindingUtil's default.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.search.widget.SearchAddressView;
import com.caltevan.client.car.online.search.widget.SearchChoiceView;
import com.caltevan.client.car.online.search.widget.SearchDefaultView;
import com.caltevan.client.car.online.search.widget.SearchMapView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarHailingSearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchAddressView hailingSearchAddress;

  @NonNull
  public final SearchChoiceView hailingSearchChoice;

  @NonNull
  public final SearchDefaultView hailingSearchDefault;

  /**
   * hailingSearchMap and hailingSearchMapLayout share the FrameLayout type, so swapping them in
   * the constructor call would still compile; the parameter order is the only guard.
   */
  @NonNull
  public final FrameLayout hailingSearchMap;

  @NonNull
  public final FrameLayout hailingSearchMapLayout;

  @NonNull
  public final SearchMapView hailingSearchPoint;

  @NonNull
  public final TitleView hailingSearchTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding before any field is set, so the superclass
   * constructor cannot see these views.
   */
  public ActivityCarHailingSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchAddressView hailingSearchAddress,
      SearchChoiceView hailingSearchChoice, SearchDefaultView hailingSearchDefault,
      FrameLayout hailingSearchMap, FrameLayout hailingSearchMapLayout,
      SearchMapView hailingSearchPoint, TitleView hailingSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hailingSearchAddress = hailingSearchAddress;
    this.hailingSearchChoice = hailingSearchChoice;
    this.hailingSearchDefault = hailingSearchDefault;
    this.hailingSearchMap = hailingSearchMap;
    this.hailingSearchMapLayout = hailingSearchMapLayout;
    this.hailingSearchPoint = hailingSearchPoint;
    this.hailingSearchTitle = hailingSearchTitle;
  }

  @NonNull
  public static ActivityCarHailingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarHailingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarHailingSearchBinding>inflateInternal(inflater, R.layout.activity_car_hailing_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarHailingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarHailingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the binding of the unattached root, which must be
    // attached separately where needed.
    return ViewDataBinding.<ActivityCarHailingSearchBinding>inflateInternal(inflater, R.layout.activity_car_hailing_search, null, false, component);
  }

  public static ActivityCarHailingSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarHailingSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the hailing-search layout.
    return (ActivityCarHailingSearchBinding)bind(component, view, R.layout.activity_car_hailing_search);
  }
}
