/*
 * Gives typed access to five views of the fragment_car_intercity_shift_info layout: a loading
 * FrameLayout, a DefaultPage, a RecyclerView, a SwipeRefreshLayout and a hint TextView. Callers
 * create the binding through the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout id, or wrap an inflated view through bind. The
 * subclass constructor hands over each view reference once. The fields are final, so they stay the
 * same for the life of the binding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;

public abstract class FragmentCarIntercityShiftInfoBinding extends ViewDataBinding {
  /**
   * This and the four fields below point into the inflated hierarchy itself, so changes made
   * through them show on screen.
   */
  @NonNull
  public final FrameLayout intercityShiftLoading;

  @NonNull
  public final DefaultPage intercityShiftNo;

  @NonNull
  public final RecyclerView intercityShiftRecycler;

  @NonNull
  public final SwipeRefreshLayout intercityShiftRefresh;

  @NonNull
  public final TextView intercityShiftRefreshHint;

  /**
   * Each view is stored exactly as passed; the parameter order is the order the subclass fills
   * from its mapped array, not the order of the views in the layout.
   */
  public FragmentCarIntercityShiftInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout intercityShiftLoading, DefaultPage intercityShiftNo,
      RecyclerView intercityShiftRecycler, SwipeRefreshLayout intercityShiftRefresh,
      TextView intercityShiftRefreshHint) {
    // Must precede the assignments, since Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityShiftLoading = intercityShiftLoading;
    this.intercityShiftNo = intercityShiftNo;
    this.intercityShiftRecycler = intercityShiftRecycler;
    this.intercityShiftRefresh = intercityShiftRefresh;
    this.intercityShiftRefreshHint = intercityShiftRefreshHint;
  }

  @NonNull
  public static FragmentCarIntercityShiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component this reaches the overload that inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component; root and attachToRoot pass through untouched.
   */
  @NonNull
  public static FragmentCarIntercityShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload ends here, while the one-argument overload reaches inflateInternal
   * through the two-argument form below; both use the same layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentCarIntercityShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarIntercityShiftInfoBinding>inflateInternal(inflater, R.layout.fragment_car_intercity_shift_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarIntercityShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentCarIntercityShiftInfoBinding>inflateInternal(inflater, R.layout.fragment_car_intercity_shift_info, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating one, using the default component.
   */
  public static FragmentCarIntercityShiftInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarIntercityShiftInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_car_intercity_shift_info.
    return (FragmentCarIntercityShiftInfoBinding)bind(component, view, R.layout.fragment_car_intercity_shift_info);
  }
}
