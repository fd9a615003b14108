/*
 * Gives typed access to four views of the widget_car_common_address_view layout: two text views,
 * an icon and a plain View. Creation goes through inflate, which builds a new view tree from the
 * layout, or through bind, which wraps an existing one. Both defer to the data binding library,
 * which constructs the concrete subclass that fills these fields.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetCarCommonAddressViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonAddressDec;

  @NonNull
  public final AppCompatImageView commonAddressIcon;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View commonAddressLine;

  @NonNull
  public final TextView commonAddressName;

  public WidgetCarCommonAddressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commonAddressDec, AppCompatImageView commonAddressIcon,
      View commonAddressLine, TextView commonAddressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAddressDec = commonAddressDec;
    this.commonAddressIcon = commonAddressIcon;
    this.commonAddressLine = commonAddressLine;
    this.commonAddressName = commonAddressName;
  }

  @NonNull
  public static WidgetCarCommonAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the (inflater, component) overload, so the layout is inflated with no
    // parent, is not attached, and has no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarCommonAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCommonAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal receives the layout id, so every overload here produces a binding for the
    // same layout.
    return ViewDataBinding.<WidgetCarCommonAddressViewBinding>inflateInternal(inflater, R.layout.widget_car_common_address_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCommonAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarCommonAddressViewBinding>inflateInternal(inflater, R.layout.widget_car_common_address_view, null, false, component);
  }

  public static WidgetCarCommonAddressViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarCommonAddressViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched to a binding through the same layout id that inflate uses, and the
    // result is cast back to this type.
    return (WidgetCarCommonAddressViewBinding)bind(component, view, R.layout.widget_car_common_address_view);
  }
}
