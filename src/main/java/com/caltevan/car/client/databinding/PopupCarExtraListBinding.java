/*
 * Gives typed access to the five views of the popup_car_extra_list layout (two FrameLayouts, an
 * ImageView, a RecyclerView and a TextView) and builds the binding through static factories. The
 * one- and three-argument inflate calls narrow to the overloads that take a component, which pass
 * R.layout.popup_car_extra_list to ViewDataBinding.inflateInternal. bind(view) narrows to
 * ViewDataBinding.bind with the same id. A concrete subclass supplies the views to the
 * constructor, after which the final fields stay fixed.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class PopupCarExtraListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popupCarExtraDelete;

  @NonNull
  public final FrameLayout popupCarExtraLayout;

  /**
   * Nothing here sets an adapter or layout manager, so callers must do it.
   */
  @NonNull
  public final RecyclerView popupCarExtraRecycler;

  @NonNull
  public final FrameLayout popupCarExtraRoot;

  @NonNull
  public final TextView popupCarExtraTitle;

  /**
   * Arguments are in alphabetical field order. The two FrameLayout parameters could be swapped
   * without a compile error, so subclasses must keep this order.
   */
  public PopupCarExtraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView popupCarExtraDelete, FrameLayout popupCarExtraLayout,
      RecyclerView popupCarExtraRecycler, FrameLayout popupCarExtraRoot,
      TextView popupCarExtraTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupCarExtraDelete = popupCarExtraDelete;
    this.popupCarExtraLayout = popupCarExtraLayout;
    this.popupCarExtraRecycler = popupCarExtraRecycler;
    this.popupCarExtraRoot = popupCarExtraRoot;
    this.popupCarExtraTitle = popupCarExtraTitle;
  }

  @NonNull
  public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to (inflater, Object) with a null component and returns the root unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with a null component. The root joins parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopupCarExtraListBinding>inflateInternal(inflater, R.layout.popup_car_extra_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<PopupCarExtraListBinding>inflateInternal(inflater, R.layout.popup_car_extra_list, null, false, component);
  }

  public static PopupCarExtraListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static PopupCarExtraListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (PopupCarExtraListBinding)bind(component, view, R.layout.popup_car_extra_list);
  }
}
