/*
 * Declares the road report screen's view references and the static entry points that produce a
 * binding for layout activity_car_report_road. The inflate overloads that take no component fill
 * in DataBindingUtil's default component and delegate to the versions that take one, which call
 * inflateInternal. The bind overloads do the same for a view that already exists. The constructor
 * only stores the five views a subclass hands in, and each is marked non-null for callers.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportRoadView;

public abstract class ActivityCarReportRoadBinding extends ViewDataBinding {
  @NonNull
  public final CarReportEdit carReportAddDescribe;

  @NonNull
  public final CarReportImage carReportAddImage;

  @NonNull
  public final CarReportEdit carReportAddPhone;

  @NonNull
  public final TextView carReportAddSubmit;

  @NonNull
  public final CarReportRoadView roadView;

  /**
   * Receives views that the subclass has already found and cast. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public ActivityCarReportRoadBinding(Object _bindingComponent, View _root, int _localFieldCount, CarReportEdit carReportAddDescribe, CarReportImage carReportAddImage, CarReportEdit carReportAddPhone, TextView carReportAddSubmit, CarReportRoadView roadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carReportAddDescribe = carReportAddDescribe;
    this.carReportAddImage = carReportAddImage;
    this.carReportAddPhone = carReportAddPhone;
    this.carReportAddSubmit = carReportAddSubmit;
    this.roadView = roadView;
  }

  @NonNull
  public static ActivityCarReportRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, component), so no parent is given and the new view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarReportRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is false, root only
    // supplies layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarReportRoadBinding>inflateInternal(inflater, R.layout.activity_car_report_road, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<ActivityCarReportRoadBinding>inflateInternal(inflater, R.layout.activity_car_report_road, null, false, component);
  }

  public static ActivityCarReportRoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarReportRoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_car_report_road; the cast
    // relies on the binding looked up for that layout id.
    return (ActivityCarReportRoadBinding)bind(component, view, R.layout.activity_car_report_road);
  }
}
