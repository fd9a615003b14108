/*
 * Wraps the activity_car_report_image layout, whose only named view is one ImageView, and offers
 * static inflate and bind entry points. The short overloads add DataBindingUtil's default
 * component and forward to deprecated ones that pass the fixed layout id to the library.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class ActivityCarReportImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carReportImage;

  /**
   * Only stores the ImageView; the subclass supplies it and the root.
   */
  public ActivityCarReportImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carReportImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carReportImage = carReportImage;
  }

  @NonNull
  public static ActivityCarReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds its binding; with attachToRoot true, the tree is
    // also added to root.
    return ViewDataBinding.<ActivityCarReportImageBinding>inflateInternal(inflater, R.layout.activity_car_report_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is unattached.
    return ViewDataBinding.<ActivityCarReportImageBinding>inflateInternal(inflater, R.layout.activity_car_report_image, null, false, component);
  }

  public static ActivityCarReportImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarReportImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id with the existing view so the library wraps it instead of
    // inflating.
    return (ActivityCarReportImageBinding)bind(component, view, R.layout.activity_car_report_image);
  }
}
