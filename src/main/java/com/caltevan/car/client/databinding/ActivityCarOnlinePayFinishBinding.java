/*
 * Holds the five id-bearing views of activity_car_online_pay_finish: an icon, two text views, a
 * row layout and a title. The binding is produced either by inflating that layout or by wrapping
 * an existing view. Each short overload adds DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload calls the data binding helper with
 * R.layout.activity_car_online_pay_finish, which decides the concrete binding class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePayFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView intercityPayIcon;

  @NonNull
  public final TextView onlineBackToMain;

  @NonNull
  public final LinearLayout onlinePayServicePhone;

  @NonNull
  public final TextView onlinePayTime;

  @NonNull
  public final TitleView onlinePayTitle;

  /**
   * The subclass passes views in from its mapped array. The base class receives _localFieldCount
   * for its observable-field tracking.
   */
  public ActivityCarOnlinePayFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView intercityPayIcon, TextView onlineBackToMain,
      LinearLayout onlinePayServicePhone, TextView onlinePayTime, TitleView onlinePayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityPayIcon = intercityPayIcon;
    this.onlineBackToMain = onlineBackToMain;
    this.onlinePayServicePhone = onlinePayServicePhone;
    this.onlinePayTime = onlinePayTime;
    this.onlinePayTitle = onlinePayTitle;
  }

  @NonNull
  public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the Object-component overload with the default component. The layout is
    // inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. Only when both are set is the inflated view added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The helper inflates this layout id and returns the binding tied to it, typed here by the
    // explicit type argument.
    return ViewDataBinding.<ActivityCarOnlinePayFinishBinding>inflateInternal(inflater, R.layout.activity_car_online_pay_finish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityCarOnlinePayFinishBinding>inflateInternal(inflater, R.layout.activity_car_online_pay_finish, null, false, component);
  }

  public static ActivityCarOnlinePayFinishBinding bind(@NonNull View view) {
    // The overload below casts the result, so view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePayFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to decide which binding to build around view.
    return (ActivityCarOnlinePayFinishBinding)bind(component, view, R.layout.activity_car_online_pay_finish);
  }
}
