/*
 * Exposes the two views of the model_car_select_time layout, an ImageView and a TextView, as final
 * fields. Static factories either inflate that layout or attach to an existing view. The inflate
 * overloads chain into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, all keyed by R.layout.model_car_select_time. The concrete subclass fills
 * the fields.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class ModelCarSelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemSelectDelete;

  @NonNull
  public final TextView itemSelectText;

  public ModelCarSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemSelectDelete, TextView itemSelectText) {
    // Views arrive in alphabetical field order, the delete icon before the text, and a subclass
    // must keep that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSelectDelete = itemSelectDelete;
    this.itemSelectText = itemSelectText;
  }

  @NonNull
  public static ModelCarSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload with a null component, so the root comes back
    // without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ModelCarSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null component is passed on. The parent gets the root only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ModelCarSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ModelCarSelectTimeBinding>inflateInternal(inflater, R.layout.model_car_select_time, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ModelCarSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelCarSelectTimeBinding>inflateInternal(inflater, R.layout.model_car_select_time, null, false, component);
  }

  public static ModelCarSelectTimeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ModelCarSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a view inflated from this layout, whose id the library
    // maps to the concrete class.
    return (ModelCarSelectTimeBinding)bind(component, view, R.layout.model_car_select_time);
  }
}
