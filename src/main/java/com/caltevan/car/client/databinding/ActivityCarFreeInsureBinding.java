/*
 * Exposes the free-insurance layout as three typed handles (the protocol text, the title bar and
 * the web widget) plus static factories. Both inflate paths and both bind paths pass
 * R.layout.activity_car_free_insure to ViewDataBinding, which creates the concrete binding and
 * fills the fields through the constructor. The overloads without a component fall back to
 * DataBindingUtil's default. Fields are final and set once, so a caller keeps the returned binding
 * instead of looking the views up again.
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

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarFreeInsureBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineFreeInsureProtocol;

  @NonNull
  public final TitleView onlineFreeInsureTitle;

  @NonNull
  public final BstWebWidget onlineFreeInsureWeb;

  public ActivityCarFreeInsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlineFreeInsureProtocol, TitleView onlineFreeInsureTitle,
      BstWebWidget onlineFreeInsureWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineFreeInsureProtocol = onlineFreeInsureProtocol;
    this.onlineFreeInsureTitle = onlineFreeInsureTitle;
    this.onlineFreeInsureWeb = onlineFreeInsureWeb;
  }

  @NonNull
  public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation and attachment follow the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarFreeInsureBinding>inflateInternal(inflater, R.layout.activity_car_free_insure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarFreeInsureBinding>inflateInternal(inflater, R.layout.activity_car_free_insure, null, false, component);
  }

  public static ActivityCarFreeInsureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarFreeInsureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the free-insurance layout; a binding for another
    // layout would not be of this type.
    return (ActivityCarFreeInsureBinding)bind(component, view, R.layout.activity_car_free_insure);
  }
}
