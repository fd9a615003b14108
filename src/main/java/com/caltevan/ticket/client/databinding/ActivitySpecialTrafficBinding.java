/*
 * Exposes the views of the activity_special_traffic layout as typed final fields. These are two
 * MostRecyclerView lists, a price view inside a pay frame, a tip text and a title. Static
 * factories either inflate the layout or bind to a root that is already inflated. Every path ends
 * in the library's inflateInternal or bind, using R.layout.activity_special_traffic and the
 * default component when none is given.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivitySpecialTrafficBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView specialTrafficEndRecycler;

  @NonNull
  public final PriceView specialTrafficPay;

  @NonNull
  public final FrameLayout specialTrafficPayLayout;

  @NonNull
  public final MostRecyclerView specialTrafficStartRecycler;

  @NonNull
  public final TextView specialTrafficTip;

  @NonNull
  public final TitleView specialTrafficTitle;

  /**
   * The parameters follow the fields' alphabetical order, not their order in the layout. End
   * recycler and start recycler share one type, so if a caller swaps them it still compiles, and
   * each list is then driven through the other's field.
   */
  public ActivitySpecialTrafficBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostRecyclerView specialTrafficEndRecycler, PriceView specialTrafficPay,
      FrameLayout specialTrafficPayLayout, MostRecyclerView specialTrafficStartRecycler,
      TextView specialTrafficTip, TitleView specialTrafficTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialTrafficEndRecycler = specialTrafficEndRecycler;
    this.specialTrafficPay = specialTrafficPay;
    this.specialTrafficPayLayout = specialTrafficPayLayout;
    this.specialTrafficStartRecycler = specialTrafficStartRecycler;
    this.specialTrafficTip = specialTrafficTip;
    this.specialTrafficTitle = specialTrafficTitle;
  }

  @NonNull
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and not attached. The caller places binding.getRoot() where it
    // is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the top element's layout params be resolved against that parent. If
    // attachToRoot is false, the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's generic return type makes a cast unnecessary, whereas bind below needs
    // one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_traffic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_traffic, null, false, component);
  }

  public static ActivitySpecialTrafficBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout, for example one set through
    // setContentView. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialTrafficBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so it is cast to this type. The component may be
    // null.
    return (ActivitySpecialTrafficBinding)bind(component, view, R.layout.activity_special_traffic);
  }
}
