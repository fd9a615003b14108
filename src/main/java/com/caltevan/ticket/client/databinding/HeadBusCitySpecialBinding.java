/*
 * Binding holder for the head_bus_city_special layout. It keeps typed references to the layout's
 * title and clear TextViews, and its static factories either inflate the layout or wrap an already
 * inflated view. The short inflate and bind overloads add DataBindingUtil's default component and
 * pass the call on to the deprecated overloads that take a component explicitly. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.head_bus_city_special, and that call picks the concrete binding class for the layout.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class HeadBusCitySpecialBinding extends ViewDataBinding {
  @NonNull
  public final TextView headCitySpecialTitle;

  @NonNull
  public final TextView headCitySpecialClear;

  /**
   * The clear view comes before the title view here, the reverse of the field order. A subclass
   * that passes them the other way round binds each field to the wrong view.
   */
  public HeadBusCitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headCitySpecialClear, TextView headCitySpecialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headCitySpecialTitle = headCitySpecialTitle;
    this.headCitySpecialClear = headCitySpecialClear;
  }

  @NonNull
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadBusCitySpecialBinding>inflateInternal(inflater, R.layout.head_bus_city_special, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // container.
    return ViewDataBinding.<HeadBusCitySpecialBinding>inflateInternal(inflater, R.layout.head_bus_city_special, null, false, component);
  }

  public static HeadBusCitySpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadBusCitySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from head_bus_city_special, because the
    // layout id decides which binding class comes back.
    return (HeadBusCitySpecialBinding)bind(component, view, R.layout.head_bus_city_special);
  }
}
