/*
 * Provides the four id-bearing views of activity_car_online_police as final fields: a shadow
 * container, a title and two text views. It builds the binding either from a fresh inflation or
 * from an existing view. All paths reach the data binding helpers with
 * R.layout.activity_car_online_police, which create the concrete binding for that layout id.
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
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePoliceBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout onlineDetailLayout;

  @NonNull
  public final TextView onlinePoliceButton;

  @NonNull
  public final TextView onlinePoliceLocation;

  @NonNull
  public final TitleView onlinePoliceTitle;

  /**
   * Each field is assigned once from views located by the subclass. _localFieldCount sets how many
   * observable fields the base class can track.
   */
  public ActivityCarOnlinePoliceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout onlineDetailLayout, TextView onlinePoliceButton,
      TextView onlinePoliceLocation, TitleView onlinePoliceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineDetailLayout = onlineDetailLayout;
    this.onlinePoliceButton = onlinePoliceButton;
    this.onlinePoliceLocation = onlinePoliceLocation;
    this.onlinePoliceTitle = onlinePoliceTitle;
  }

  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument resolves to the Object-component overload, so no parent is given and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through. When attachToRoot is false, the view is returned
    // detached even if root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout and returns the binding registered for this id.
    return ViewDataBinding.<ActivityCarOnlinePoliceBinding>inflateInternal(inflater, R.layout.activity_car_online_police, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, using the caller's component.
    return ViewDataBinding.<ActivityCarOnlinePoliceBinding>inflateInternal(inflater, R.layout.activity_car_online_police, null, false, component);
  }

  public static ActivityCarOnlinePoliceBinding bind(@NonNull View view) {
    // The cast in the next overload assumes the view was inflated from activity_car_online_police.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePoliceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library creates for view. The component is forwarded
    // as given.
    return (ActivityCarOnlinePoliceBinding)bind(component, view, R.layout.activity_car_online_police);
  }
}
