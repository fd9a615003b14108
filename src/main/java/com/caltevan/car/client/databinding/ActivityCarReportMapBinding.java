/*
 * Gives typed access to the activity_car_report_map layout's MapWidget, address text, location
 * image and submit text through final fields set in the constructor. inflate creates the tree from
 * the layout, and bind wraps one created earlier. The short overloads supply DataBindingUtil's
 * default component and forward to deprecated ones that call the library with the fixed layout id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.MapWidget;

public abstract class ActivityCarReportMapBinding extends ViewDataBinding {
  @NonNull
  public final MapWidget carReportMap;

  @NonNull
  public final TextView carReportMapAddress;

  @NonNull
  public final ImageView carReportMapLocation;

  @NonNull
  public final TextView carReportMapSubmit;

  /**
   * Views are passed in field order: map, address, location, submit.
   */
  public ActivityCarReportMapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapWidget carReportMap, TextView carReportMapAddress, ImageView carReportMapLocation, TextView carReportMapSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carReportMap = carReportMap;
    this.carReportMapAddress = carReportMapAddress;
    this.carReportMapLocation = carReportMapLocation;
    this.carReportMapSubmit = carReportMapSubmit;
  }

  @NonNull
  public static ActivityCarReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the parentless, non-attaching overload, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarReportMapBinding>inflateInternal(inflater, R.layout.activity_car_report_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarReportMapBinding>inflateInternal(inflater, R.layout.activity_car_report_map, null, false, component);
  }

  public static ActivityCarReportMapBinding bind(@NonNull View view) {
    // For a view already inflated from activity_car_report_map.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarReportMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds this layout's binding around view, then narrows
    // the result to this type.
    return (ActivityCarReportMapBinding)bind(component, view, R.layout.activity_car_report_map);
  }
}
