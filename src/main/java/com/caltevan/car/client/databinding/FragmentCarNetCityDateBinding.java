/*
 * Gives typed access to the RecyclerView at the root of the fragment_car_net_city_date layout. The
 * inflate overloads converge on ViewDataBinding.inflateInternal with that layout id. bind wraps a
 * view that is already inflated. Where no component is given, the overloads use DataBindingUtil's
 * default component. The subclass constructor supplies the recycler reference once, and the final
 * field keeps it for the binding's lifetime.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class FragmentCarNetCityDateBinding extends ViewDataBinding {
  /**
   * Points at the inflated recycler itself, so adapters or layout managers set on it act on the
   * visible list.
   */
  @NonNull
  public final RecyclerView netCityDateRecycle;

  /**
   * The super call must come first; the recycler is then stored exactly as the subclass cast it.
   */
  public FragmentCarNetCityDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView netCityDateRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netCityDateRecycle = netCityDateRecycle;
  }

  @NonNull
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument selects the two-argument deprecated overload, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root and attachToRoot go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here or in the overload below, both tied to fragment_car_net_city_date.
    return ViewDataBinding.<FragmentCarNetCityDateBinding>inflateInternal(inflater, R.layout.fragment_car_net_city_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentCarNetCityDateBinding>inflateInternal(inflater, R.layout.fragment_car_net_city_date, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating one.
   */
  public static FragmentCarNetCityDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarNetCityDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_car_net_city_date.
    return (FragmentCarNetCityDateBinding)bind(component, view, R.layout.fragment_car_net_city_date);
  }
}
