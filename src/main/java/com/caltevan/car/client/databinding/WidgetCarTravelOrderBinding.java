/*
 * Gives typed access to the views of the widget_car_travel_order layout through public final
 * fields. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout's id,
 * and the bind overloads reach ViewDataBinding.bind; each casts the result to this type. The
 * constructor forwards its first three arguments to ViewDataBinding and stores the remaining
 * twenty-five views unchanged.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * Abstract, so instances come from inflate or bind, which let the data binding runtime build the
 * concrete subclass.
 */
public abstract class WidgetCarTravelOrderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivTravelCode;

  @NonNull
  public final ImageView ivTravelEndAddress;

  @NonNull
  public final ImageView ivTravelIcon;

  @NonNull
  public final ImageView ivTravelLocation;

  @NonNull
  public final ImageView ivTravelStartAddress;

  @NonNull
  public final TextView tvTravelCode;

  @NonNull
  public final TextView tvTravelDate;

  @NonNull
  public final TextView tvTravelDepartureTime;

  @NonNull
  public final TextView tvTravelDrvTime;

  @NonNull
  public final TextView tvTravelEndAddress;

  @NonNull
  public final TextView tvTravelLocation;

  @NonNull
  public final TextView tvTravelPlace;

  @NonNull
  public final TextView tvTravelSeat;

  @NonNull
  public final TextView tvTravelStartAddress;

  @NonNull
  public final TextView tvTravelState;

  @NonNull
  public final TextView tvTravelTimeTake;

  /**
   * vTimeLine and vTravelAddressLine are TextViews, while vTitleLine, with the same prefix, is a
   * plain View.
   */
  @NonNull
  public final TextView vTimeLine;

  @NonNull
  public final View vTitleLine;

  @NonNull
  public final TextView vTravelAddressLine;

  @NonNull
  public final ConstraintLayout vTravelClick;

  @NonNull
  public final LinearLayout vTravelCode;

  @NonNull
  public final LinearLayout vTravelLayout;

  @NonNull
  public final LinearLayout vTravelLocation;

  /**
   * Holds the layout's root view; the concrete subclass fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout vTravelRoot;

  @NonNull
  public final LinearLayout vTravelTime;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass its views in
   * that exact order, since two same-typed views passed in swapped positions would still compile.
   * _localFieldCount is the number of observable fields ViewDataBinding should track.
   */
  public WidgetCarTravelOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTravelCode, ImageView ivTravelEndAddress,
      ImageView ivTravelIcon, ImageView ivTravelLocation, ImageView ivTravelStartAddress,
      TextView tvTravelCode, TextView tvTravelDate, TextView tvTravelDepartureTime,
      TextView tvTravelDrvTime, TextView tvTravelEndAddress, TextView tvTravelLocation,
      TextView tvTravelPlace, TextView tvTravelSeat, TextView tvTravelStartAddress,
      TextView tvTravelState, TextView tvTravelTimeTake, TextView vTimeLine, View vTitleLine,
      TextView vTravelAddressLine, ConstraintLayout vTravelClick, LinearLayout vTravelCode,
      LinearLayout vTravelLayout, LinearLayout vTravelLocation, ConstraintLayout vTravelRoot,
      LinearLayout vTravelTime) {
    // Stores the component, root and field count in ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTravelCode = ivTravelCode;
    this.ivTravelEndAddress = ivTravelEndAddress;
    this.ivTravelIcon = ivTravelIcon;
    this.ivTravelLocation = ivTravelLocation;
    this.ivTravelStartAddress = ivTravelStartAddress;
    this.tvTravelCode = tvTravelCode;
    this.tvTravelDate = tvTravelDate;
    this.tvTravelDepartureTime = tvTravelDepartureTime;
    this.tvTravelDrvTime = tvTravelDrvTime;
    this.tvTravelEndAddress = tvTravelEndAddress;
    this.tvTravelLocation = tvTravelLocation;
    this.tvTravelPlace = tvTravelPlace;
    this.tvTravelSeat = tvTravelSeat;
    this.tvTravelStartAddress = tvTravelStartAddress;
    this.tvTravelState = tvTravelState;
    this.tvTravelTimeTake = tvTravelTimeTake;
    this.vTimeLine = vTimeLine;
    this.vTitleLine = vTitleLine;
    this.vTravelAddressLine = vTravelAddressLine;
    this.vTravelClick = vTravelClick;
    this.vTravelCode = vTravelCode;
    this.vTravelLayout = vTravelLayout;
    this.vTravelLocation = vTravelLocation;
    this.vTravelRoot = vTravelRoot;
    this.vTravelTime = vTravelTime;
  }

  /**
   * Uses a null component and no parent, so the returned root has no parent layout params until it
   * is added to a container.
   */
  @NonNull
  public static WidgetCarTravelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarTravelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal chooses the binding class from the layout id, here
    // widget_car_travel_order.
    return (WidgetCarTravelOrderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.widget_car_travel_order, null, false, component);
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static WidgetCarTravelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarTravelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetCarTravelOrderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.widget_car_travel_order, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; forwards with a null component.
   */
  public static WidgetCarTravelOrderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarTravelOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class by the same layout id, so the view must be the root of this
    // layout.
    return (WidgetCarTravelOrderBinding) ViewDataBinding.bind(component, view, R.layout.widget_car_travel_order);
  }
}
