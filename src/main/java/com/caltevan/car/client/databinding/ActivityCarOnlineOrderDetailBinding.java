/*
 * Exposes the two id-bearing views of activity_car_online_order_detail, a business view and a map
 * container, as final fields. It creates the binding through inflate or bind overloads that all
 * pass this layout id to androidx data binding helpers. Overloads without a component fetch the
 * default one from DataBindingUtil and delegate to the deprecated overloads that take it.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderBusinessView;

public abstract class ActivityCarOnlineOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final OrderBusinessView onlineOrderBusiness;

  @NonNull
  public final FrameLayout onlineOrderMap;

  /**
   * Fields are set exactly once here, from views the subclass has already found.
   */
  public ActivityCarOnlineOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderBusinessView onlineOrderBusiness, FrameLayout onlineOrderMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineOrderBusiness = onlineOrderBusiness;
    this.onlineOrderMap = onlineOrderMap;
  }

  @NonNull
  public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument resolves to the Object-component overload, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is true, the result is added to root. Otherwise root
    // only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout and creates the binding that belongs to this layout id.
    return ViewDataBinding.<ActivityCarOnlineOrderDetailBinding>inflateInternal(inflater, R.layout.activity_car_online_order_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarOnlineOrderDetailBinding>inflateInternal(inflater, R.layout.activity_car_online_order_detail, null, false, component);
  }

  public static ActivityCarOnlineOrderDetailBinding bind(@NonNull View view) {
    // The overload below casts, so view is expected to come from activity_car_online_order_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick which binding to build for view.
    return (ActivityCarOnlineOrderDetailBinding)bind(component, view, R.layout.activity_car_online_order_detail);
  }
}
