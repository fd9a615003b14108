/*
 * Declares the typed view handle for widget_car_order_evaluate_view, with four final views: two
 * TextViews, a MostRecyclerView and a ShadowLayout. The static factories either inflate that
 * layout through inflateInternal or wrap an existing view through bind. Both fill in
 * DataBindingUtil's default component when the caller gives none.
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

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;

public abstract class WidgetCarOrderEvaluateViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineEvaluateDetail;

  @NonNull
  public final MostRecyclerView onlineEvaluateRecycler;

  @NonNull
  public final TextView onlineEvaluateTitle;

  @NonNull
  public final ShadowLayout onlineOrderPriceLayout;

  /**
   * Arguments are stored by position. onlineEvaluateDetail and onlineEvaluateTitle are both
   * TextView, so swapping them would compile and quietly cross the two fields.
   */
  public WidgetCarOrderEvaluateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView onlineEvaluateDetail, MostRecyclerView onlineEvaluateRecycler,
      TextView onlineEvaluateTitle, ShadowLayout onlineOrderPriceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineEvaluateDetail = onlineEvaluateDetail;
    this.onlineEvaluateRecycler = onlineEvaluateRecycler;
    this.onlineEvaluateTitle = onlineEvaluateTitle;
    this.onlineOrderPriceLayout = onlineOrderPriceLayout;
  }

  @NonNull
  public static WidgetCarOrderEvaluateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The second argument is the binding component, not a parent, so the two-argument overload
    // runs and the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarOrderEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and the attach flag, and the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_car_order_evaluate_view under root and returns its binding as this type.
    return ViewDataBinding.<WidgetCarOrderEvaluateViewBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_order_evaluate_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<WidgetCarOrderEvaluateViewBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_order_evaluate_view, null, false, component);
  }

  public static WidgetCarOrderEvaluateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarOrderEvaluateViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view of this layout, keyed by the same layout id.
    return (WidgetCarOrderEvaluateViewBinding)bind(component, view, com.caltevan.car.client.R.layout.widget_car_order_evaluate_view);
  }
}
