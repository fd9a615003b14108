/*
 * Exposes the charter-line layout's five views as public final fields and provides static ways to
 * inflate or bind that layout. Inflate overloads funnel into inflateInternal with
 * R.layout.fragment_car_charter_line. Bind overloads funnel into ViewDataBinding.bind with the
 * same id. Overloads without a component use DataBindingUtil.getDefaultComponent(). Only a
 * subclass can supply the views, once, through the constructor.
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
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class FragmentCarCharterLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carCharterNoLineIcon;

  @NonNull
  public final LinearLayout carCharterNoLineLayout;

  @NonNull
  public final TextView carCharterNoLineTip;

  @NonNull
  public final LinearLayout charterLineLayout;

  @NonNull
  public final MostRecyclerView charterLineRecycler;

  /**
   * View arguments follow the fields' alphabetical order, and a subclass passes them in that order
   * along with its observed-field count.
   */
  public FragmentCarCharterLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView carCharterNoLineIcon, LinearLayout carCharterNoLineLayout,
      TextView carCharterNoLineTip, LinearLayout charterLineLayout,
      MostRecyclerView charterLineRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carCharterNoLineIcon = carCharterNoLineIcon;
    this.carCharterNoLineLayout = carCharterNoLineLayout;
    this.carCharterNoLineTip = carCharterNoLineTip;
    this.charterLineLayout = charterLineLayout;
    this.charterLineRecycler = charterLineRecycler;
  }

  @NonNull
  public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards root and attachToRoot unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil and returns the binding created for the new root, typed as
    // this class.
    return ViewDataBinding.<FragmentCarCharterLineBinding>inflateInternal(inflater, R.layout.fragment_car_charter_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarCharterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentCarCharterLineBinding>inflateInternal(inflater, R.layout.fragment_car_charter_line, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentCarCharterLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarCharterLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that is returned for this layout id.
    return (FragmentCarCharterLineBinding)bind(component, view, R.layout.fragment_car_charter_line);
  }
}
