/*
 * Gives typed access to the map view of the fragment_car_map layout. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with that layout id and fill in the default binding
 * component when none is given. bind wraps a view that was already inflated from the same layout.
 * The subclass constructor hands in the MapView reference, which stays fixed for the binding's
 * lifetime.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class FragmentCarMapBinding extends ViewDataBinding {
  /**
   * A direct reference into the inflated hierarchy, so calls on it act on the displayed map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The super call runs first as Java requires; the map view is then stored as the subclass cast
   * it.
   */
  public FragmentCarMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static FragmentCarMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, so the map view is inflated detached and
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static FragmentCarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below, each passing the fragment_car_map
    // layout id.
    return ViewDataBinding.<FragmentCarMapBinding>inflateInternal(inflater, R.layout.fragment_car_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarMapBinding>inflateInternal(inflater, R.layout.fragment_car_map, null, false, component);
  }

  /**
   * Uses the default component to wrap an existing view; it does not inflate.
   */
  public static FragmentCarMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_car_map.
    return (FragmentCarMapBinding)bind(component, view, R.layout.fragment_car_map);
  }
}
