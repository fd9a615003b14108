/*
 * Holds the eleven views of the include_car_intercity_travel layout as typed public fields. These
 * include two TextImage views, a CarNaviView and a plain View line. An instance comes either from
 * inflating that layout or from wrapping a view tree already built from it. The inflate overloads
 * end in two deprecated forms that call ViewDataBinding.inflateInternal with the layout id, and
 * both bind overloads end in ViewDataBinding.bind with the same id. The constructor receives the
 * views from a subclass, and the final fields keep them for the binding's lifetime.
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
import com.caltevan.client.car.intercity.widget.CarNaviView;
import com.caltevan.lib.widget.TextImage;

public abstract class IncludeCarIntercityTravelBinding extends ViewDataBinding {
  /**
   * Each of the eleven fields is set once in the constructor. The layout's root view is not among
   * them.
   */
  @NonNull
  public final TextView intercityTravelChange;

  @NonNull
  public final TextImage intercityTravelEnd;

  @NonNull
  public final TextImage intercityTravelStart;

  @NonNull
  public final CarNaviView intercityTravelStartNavi;

  @NonNull
  public final TextView intercityTravelTime;

  @NonNull
  public final ImageView intercityTravelTimeIcon;

  @NonNull
  public final LinearLayout intercityTravelTimeLayout;

  @NonNull
  public final View intercityTravelTimeLine;

  @NonNull
  public final TextView intercityTravelTimeText;

  @NonNull
  public final TextView intercityTravelTimeTip;

  @NonNull
  public final TextView intercityTravelTitle;

  /**
   * Arguments are matched to fields purely by position. With five TextView parameters and two
   * TextImage parameters, a swapped argument would still compile and would bind the wrong view.
   */
  public IncludeCarIntercityTravelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView intercityTravelChange, TextImage intercityTravelEnd,
      TextImage intercityTravelStart, CarNaviView intercityTravelStartNavi,
      TextView intercityTravelTime, ImageView intercityTravelTimeIcon,
      LinearLayout intercityTravelTimeLayout, View intercityTravelTimeLine,
      TextView intercityTravelTimeText, TextView intercityTravelTimeTip,
      TextView intercityTravelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityTravelChange = intercityTravelChange;
    this.intercityTravelEnd = intercityTravelEnd;
    this.intercityTravelStart = intercityTravelStart;
    this.intercityTravelStartNavi = intercityTravelStartNavi;
    this.intercityTravelTime = intercityTravelTime;
    this.intercityTravelTimeIcon = intercityTravelTimeIcon;
    this.intercityTravelTimeLayout = intercityTravelTimeLayout;
    this.intercityTravelTimeLine = intercityTravelTimeLine;
    this.intercityTravelTimeText = intercityTravelTimeText;
    this.intercityTravelTimeTip = intercityTravelTimeTip;
    this.intercityTravelTitle = intercityTravelTitle;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the result is detached and has no container layout parameters.
   */
  @NonNull
  public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type.
    return ViewDataBinding.<IncludeCarIntercityTravelBinding>inflateInternal(inflater, R.layout.include_car_intercity_travel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeCarIntercityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<IncludeCarIntercityTravelBinding>inflateInternal(inflater, R.layout.include_car_intercity_travel, null, false, component);
  }

  /**
   * For a tree already inflated from include_car_intercity_travel; uses the default component.
   */
  public static IncludeCarIntercityTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarIntercityTravelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (IncludeCarIntercityTravelBinding)bind(component, view, R.layout.include_car_intercity_travel);
  }
}
