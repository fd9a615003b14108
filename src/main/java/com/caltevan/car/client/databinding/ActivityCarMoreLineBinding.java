/*
 * Exposes the two views of the more-line layout, a RecyclerView and a TitleView, as final fields.
 * Static entry points either inflate R.layout.activity_car_more_line or wrap a view already
 * inflated from it. All inflate overloads funnel into ViewDataBinding.inflateInternal, and the
 * bind overloads go through the base bind. Either way, a subclass fills both fields through the
 * constructor.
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarMoreLineBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView intercityMoreRecycler;

  @NonNull
  public final TitleView intercityMoreTitle;

  /**
   * The parameter order is what the subclass relies on when it passes array slots: the recycler
   * comes first, then the title, which is the reverse of their slot numbers.
   */
  public ActivityCarMoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView intercityMoreRecycler, TitleView intercityMoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityMoreRecycler = intercityMoreRecycler;
    this.intercityMoreTitle = intercityMoreTitle;
  }

  /**
   * Uses the default component and no parent, through the two-argument overload.
   */
  @NonNull
  public static ActivityCarMoreLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarMoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload lands here; the layout resource is fixed, so only the parent,
   * attach flag and component vary.
   */
  @NonNull
  @Deprecated
  public static ActivityCarMoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarMoreLineBinding>inflateInternal(inflater, R.layout.activity_car_more_line, root, attachToRoot, component);
  }

  /**
   * Same as above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityCarMoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarMoreLineBinding>inflateInternal(inflater, R.layout.activity_car_more_line, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityCarMoreLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarMoreLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_car_more_line; the base bind chooses the
    // binding class from that layout id.
    return (ActivityCarMoreLineBinding)bind(component, view, R.layout.activity_car_more_line);
  }
}
