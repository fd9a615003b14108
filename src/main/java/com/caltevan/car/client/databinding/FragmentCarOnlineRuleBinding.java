/*
 * Holds typed references to fourteen views of the fragment_car_online_rule layout: nine
 * MostRecyclerView lists, four TextViews and one LinearLayout. Callers create it with inflate,
 * which builds the layout, or with bind, which wraps an existing tree from that layout. Both paths
 * end in ViewDataBinding and pass the default component when none is given. The references are
 * final and set once in the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class FragmentCarOnlineRuleBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView onlineRuleBaseRecycler;

  @NonNull
  public final TextView onlineRuleBaseTitle;

  @NonNull
  public final LinearLayout onlineRuleCancelLayout;

  @NonNull
  public final TextView onlineRuleCancelOnline;

  @NonNull
  public final MostRecyclerView onlineRuleCancelRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleExtraRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleLongRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleMileRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleOtherRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleOutsideRecycler;

  @NonNull
  public final TextView onlineRuleRemark;

  @NonNull
  public final MostRecyclerView onlineRuleTimeRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleWaitRecycler;

  @NonNull
  public final TextView onlineRuleWaitTime;

  /**
   * Parameters follow the field names in alphabetical order, not the layout's order. The
   * implementation relies on this order when it passes in the views it found.
   */
  public FragmentCarOnlineRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MostRecyclerView onlineRuleBaseRecycler, TextView onlineRuleBaseTitle,
      LinearLayout onlineRuleCancelLayout, TextView onlineRuleCancelOnline,
      MostRecyclerView onlineRuleCancelRecycler, MostRecyclerView onlineRuleExtraRecycler,
      MostRecyclerView onlineRuleLongRecycler, MostRecyclerView onlineRuleMileRecycler,
      MostRecyclerView onlineRuleOtherRecycler, MostRecyclerView onlineRuleOutsideRecycler,
      TextView onlineRuleRemark, MostRecyclerView onlineRuleTimeRecycler,
      MostRecyclerView onlineRuleWaitRecycler, TextView onlineRuleWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRuleBaseRecycler = onlineRuleBaseRecycler;
    this.onlineRuleBaseTitle = onlineRuleBaseTitle;
    this.onlineRuleCancelLayout = onlineRuleCancelLayout;
    this.onlineRuleCancelOnline = onlineRuleCancelOnline;
    this.onlineRuleCancelRecycler = onlineRuleCancelRecycler;
    this.onlineRuleExtraRecycler = onlineRuleExtraRecycler;
    this.onlineRuleLongRecycler = onlineRuleLongRecycler;
    this.onlineRuleMileRecycler = onlineRuleMileRecycler;
    this.onlineRuleOtherRecycler = onlineRuleOtherRecycler;
    this.onlineRuleOutsideRecycler = onlineRuleOutsideRecycler;
    this.onlineRuleRemark = onlineRuleRemark;
    this.onlineRuleTimeRecycler = onlineRuleTimeRecycler;
    this.onlineRuleWaitRecycler = onlineRuleWaitRecycler;
    this.onlineRuleWaitTime = onlineRuleWaitTime;
  }

  /**
   * Use the three-argument form instead when a container should supply layout parameters.
   */
  @NonNull
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_car_online_rule through the given component, and
    // the binding it returns for that layout is cast to this type.
    return (FragmentCarOnlineRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_online_rule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentCarOnlineRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_online_rule, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_car_online_rule, for instance one inflated
   * elsewhere.
   */
  public static FragmentCarOnlineRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarOnlineRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view.
    return (FragmentCarOnlineRuleBinding)bind(component, view, R.layout.fragment_car_online_rule);
  }
}
