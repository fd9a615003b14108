/*
 * Holds the views of the activity_car_report_correct layout as final fields and offers static ways
 * to get them. The views include two CarReportEdit views, a CarReportImage, a CarReportMap and a
 * CarReportScene. inflate builds a fresh tree from the layout, and bind wraps one already
 * inflated. Each short overload adds DataBindingUtil's default component and forwards to a
 * deprecated one that calls the library with the fixed layout id. Nothing here reads or writes the
 * views beyond storing them.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportMap;
import com.caltevan.client.car.online.report.widget.CarReportScene;

public abstract class ActivityCarReportCorrectBinding extends ViewDataBinding {
  @NonNull
  public final CarReportEdit carReportCorrectDescribe;

  @NonNull
  public final CarReportImage carReportCorrectImage;

  @NonNull
  public final CarReportMap carReportCorrectMap;

  @NonNull
  public final LinearLayout carReportCorrectMore;

  @NonNull
  public final TextView carReportCorrectOriginAddress;

  @NonNull
  public final CarReportEdit carReportCorrectPhone;

  @NonNull
  public final CarReportScene carReportCorrectScene;

  @NonNull
  public final TextView carReportCorrectSubmit;

  @NonNull
  public final TextView carReportCorrectsOriginName;

  /**
   * Parameter order is the field order above, which a subclass must match. Both CarReportEdit
   * arguments share a type, so swapping describe and phone would still compile.
   */
  public ActivityCarReportCorrectBinding(Object _bindingComponent, View _root, int _localFieldCount, CarReportEdit carReportCorrectDescribe, CarReportImage carReportCorrectImage, CarReportMap carReportCorrectMap, LinearLayout carReportCorrectMore, TextView carReportCorrectOriginAddress, CarReportEdit carReportCorrectPhone, CarReportScene carReportCorrectScene, TextView carReportCorrectSubmit, TextView carReportCorrectsOriginName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carReportCorrectDescribe = carReportCorrectDescribe;
    this.carReportCorrectImage = carReportCorrectImage;
    this.carReportCorrectMap = carReportCorrectMap;
    this.carReportCorrectMore = carReportCorrectMore;
    this.carReportCorrectOriginAddress = carReportCorrectOriginAddress;
    this.carReportCorrectPhone = carReportCorrectPhone;
    this.carReportCorrectScene = carReportCorrectScene;
    this.carReportCorrectSubmit = carReportCorrectSubmit;
    this.carReportCorrectsOriginName = carReportCorrectsOriginName;
  }

  @NonNull
  public static ActivityCarReportCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarReportCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when given, it shapes the inflated layout params, and with attachToRoot
    // true it also receives the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and returns the binding for this layout id, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityCarReportCorrectBinding>inflateInternal(inflater, R.layout.activity_car_report_correct, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarReportCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarReportCorrectBinding>inflateInternal(inflater, R.layout.activity_car_report_correct, null, false, component);
  }

  public static ActivityCarReportCorrectBinding bind(@NonNull View view) {
    // Use this for a tree inflated from activity_car_report_correct by other means, such as
    // setContentView with the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarReportCorrectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarReportCorrectBinding)bind(component, view, R.layout.activity_car_report_correct);
  }
}
