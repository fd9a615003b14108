/*
 * Exposes three CommonAddressView instances from the widget_car_common_search_view layout as the
 * home, map and work fields. inflate builds the layout, and bind wraps a view already inflated
 * from it. Either way, the data binding library creates the concrete subclass, which sets the
 * three fields once in its constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.search.widget.CommonAddressView;

public abstract class WidgetCarCommonSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonAddressView searchDefaultHome;

  @NonNull
  public final CommonAddressView searchDefaultMap;

  @NonNull
  public final CommonAddressView searchDefaultWork;

  public WidgetCarCommonSearchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonAddressView searchDefaultHome, CommonAddressView searchDefaultMap,
      CommonAddressView searchDefaultWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchDefaultHome = searchDefaultHome;
    this.searchDefaultMap = searchDefaultMap;
    this.searchDefaultWork = searchDefaultWork;
  }

  @NonNull
  public static WidgetCarCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the (inflater, component) overload, so the layout is inflated with no
    // parent, is not attached, and has no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and attachToParent decides whether
    // the root is added to that parent.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both component overloads inflate the same layout id; only the parent, the attach flag and
    // the component differ.
    return ViewDataBinding.<WidgetCarCommonSearchViewBinding>inflateInternal(inflater, R.layout.widget_car_common_search_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarCommonSearchViewBinding>inflateInternal(inflater, R.layout.widget_car_common_search_view, null, false, component);
  }

  public static WidgetCarCommonSearchViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarCommonSearchViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view before the cast.
    return (WidgetCarCommonSearchViewBinding)bind(component, view, R.layout.widget_car_common_search_view);
  }
}
