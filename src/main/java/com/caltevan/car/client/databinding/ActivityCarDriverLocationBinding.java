/*
 * Declares the typed view handles for the driver-location layout and the static entry points that
 * produce them. Every inflate overload ends in inflateInternal with
 * R.layout.activity_car_driver_location. The bind overloads attach to an already inflated view
 * with the same layout id, and the short forms only supply DataBindingUtil's default component.
 * The four public final fields are set once in the constructor, which a concrete subclass calls
 * after locating the views, so callers read the map, the title and the two text views directly
 * from the returned binding.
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

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarDriverLocationBinding extends ViewDataBinding {
  @NonNull
  public final TxIntercityMap intercityDriverAMap;

  @NonNull
  public final TextView intercityDriverDown;

  @NonNull
  public final TitleView intercityDriverTitle;

  @NonNull
  public final TextView intercityDriverUp;

  /**
   * The local field count goes to ViewDataBinding unchanged. The view arguments arrive in
   * alphabetical field order and are stored as given, so the subclass must pass them already cast
   * to the declared types.
   */
  public ActivityCarDriverLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxIntercityMap intercityDriverAMap, TextView intercityDriverDown, TitleView intercityDriverTitle,
      TextView intercityDriverUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityDriverAMap = intercityDriverAMap;
    this.intercityDriverDown = intercityDriverDown;
    this.intercityDriverTitle = intercityDriverTitle;
    this.intercityDriverUp = intercityDriverUp;
  }

  @NonNull
  public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarDriverLocationBinding>inflateInternal(inflater, R.layout.activity_car_driver_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and its
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityCarDriverLocationBinding>inflateInternal(inflater, R.layout.activity_car_driver_location, null, false, component);
  }

  public static ActivityCarDriverLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarDriverLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarDriverLocationBinding)bind(component, view, R.layout.activity_car_driver_location);
  }
}
