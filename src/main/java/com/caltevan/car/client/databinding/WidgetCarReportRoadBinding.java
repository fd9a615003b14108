/*
 * Declares the typed view handle for widget_car_report_road. Fifteen final fields cover ContentBar
 * rows, text and image views, a MapWidget, a RoundFragment and a FrameLayout, and the constructor
 * sets each of them once. The static inflate overloads pass that layout id to inflateInternal and
 * supply DataBindingUtil's default component. The bind methods wrap an already inflated view. A
 * subclass must pass the views in the constructor's exact parameter order.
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

import com.caltevan.client.car.online.report.widget.ContentBar;
import com.caltevan.client.widget.tmap.MapWidget;
import com.caltevan.lib.layout.RoundFragment;

public abstract class WidgetCarReportRoadBinding extends ViewDataBinding {
  @NonNull
  public final ContentBar cbOrderNo;

  @NonNull
  public final ContentBar cbReportAddress;

  @NonNull
  public final ContentBar cbReportLocation;

  @NonNull
  public final ContentBar cbReportMapTitle;

  /**
   * Despite the cb prefix this is a plain AppCompatTextView, not a ContentBar, so ContentBar
   * methods cannot be called on it.
   */
  @NonNull
  public final AppCompatTextView cbReportPickupTime;

  @NonNull
  public final ContentBar cbReportTime;

  @NonNull
  public final ContentBar cbReportTimeType;

  /**
   * This is also an AppCompatTextView, not a ContentBar.
   */
  @NonNull
  public final AppCompatTextView cbReportTripTime;

  @NonNull
  public final ContentBar cbReportType;

  @NonNull
  public final AppCompatImageView ivMapDefaultLogo;

  @NonNull
  public final MapWidget mapView;

  @NonNull
  public final AppCompatTextView tvMapTips;

  /**
   * Typed as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vMapTop;

  @NonNull
  public final RoundFragment vReportMap;

  @NonNull
  public final FrameLayout vReportTime;

  /**
   * Seven parameters share the ContentBar type, so the compiler cannot catch a swap among them.
   * Their order must match the slots the subclass passes.
   */
  public WidgetCarReportRoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentBar cbOrderNo, ContentBar cbReportAddress, ContentBar cbReportLocation,
      ContentBar cbReportMapTitle, AppCompatTextView cbReportPickupTime,
      ContentBar cbReportTime, ContentBar cbReportTimeType, AppCompatTextView cbReportTripTime,
      ContentBar cbReportType, AppCompatImageView ivMapDefaultLogo, MapWidget mapView,
      AppCompatTextView tvMapTips, View vMapTop, RoundFragment vReportMap,
      FrameLayout vReportTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOrderNo = cbOrderNo;
    this.cbReportAddress = cbReportAddress;
    this.cbReportLocation = cbReportLocation;
    this.cbReportMapTitle = cbReportMapTitle;
    this.cbReportPickupTime = cbReportPickupTime;
    this.cbReportTime = cbReportTime;
    this.cbReportTimeType = cbReportTimeType;
    this.cbReportTripTime = cbReportTripTime;
    this.cbReportType = cbReportType;
    this.ivMapDefaultLogo = ivMapDefaultLogo;
    this.mapView = mapView;
    this.tvMapTips = tvMapTips;
    this.vMapTop = vMapTop;
    this.vReportMap = vReportMap;
    this.vReportTime = vReportTime;
  }

  @NonNull
  public static WidgetCarReportRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // The second argument is the binding component, not a parent. The two-argument overload runs,
    // and the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarReportRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the caller's parent with the default component. attachToRoot decides whether
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarReportRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout id and casts the result to this type.
    return ViewDataBinding.<WidgetCarReportRoadBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_report_road, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarReportRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<WidgetCarReportRoadBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_report_road, null, false, component);
  }

  public static WidgetCarReportRoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarReportRoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout's binding to create for view.
    return (WidgetCarReportRoadBinding)bind(component, view, com.caltevan.car.client.R.layout.widget_car_report_road);
  }
}
