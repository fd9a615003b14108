/*
 * Holds the intercity layout's eight views as public final fields and offers static factories that
 * inflate or bind that layout. Every inflate overload reaches inflateInternal with
 * R.layout.fragment_car_intercity. Both bind overloads reach ViewDataBinding.bind with that id.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). A subclass sets the
 * fields once through the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.client.car.intercity.widget.TravelScrollableView;
import com.caltevan.lib.widget.TitleView;

public abstract class FragmentCarIntercityBinding extends ViewDataBinding {
  @NonNull
  public final InfiniteBanner intercityBottomBanner;

  @NonNull
  public final GirdAdvertWidget intercityGridAdvertView;

  @NonNull
  public final GridMenuView intercityGridMenuView;

  @NonNull
  public final IntercityMainWidget intercityMainWidget;

  @NonNull
  public final LinearLayout intercityMoreLayout;

  @NonNull
  public final TitleView intercityTitle;

  @NonNull
  public final InfiniteBanner intercityTopBanner;

  @NonNull
  public final TravelScrollableView intercityTravelView;

  /**
   * The view parameters follow the fields' alphabetical order. The count is passed to the base
   * class as the number of observed fields.
   */
  public FragmentCarIntercityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBanner intercityBottomBanner, GirdAdvertWidget intercityGridAdvertView,
      GridMenuView intercityGridMenuView, IntercityMainWidget intercityMainWidget,
      LinearLayout intercityMoreLayout, TitleView intercityTitle,
      InfiniteBanner intercityTopBanner, TravelScrollableView intercityTravelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityBottomBanner = intercityBottomBanner;
    this.intercityGridAdvertView = intercityGridAdvertView;
    this.intercityGridMenuView = intercityGridMenuView;
    this.intercityMainWidget = intercityMainWidget;
    this.intercityMoreLayout = intercityMoreLayout;
    this.intercityTitle = intercityTitle;
    this.intercityTopBanner = intercityTopBanner;
    this.intercityTravelView = intercityTravelView;
  }

  @NonNull
  public static FragmentCarIntercityBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters; with true, the inflated
   * view is added to it.
   */
  @NonNull
  public static FragmentCarIntercityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarIntercityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates via DataBindingUtil and returns the binding built for the new root, typed as this
    // class.
    return ViewDataBinding.<FragmentCarIntercityBinding>inflateInternal(inflater, R.layout.fragment_car_intercity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarIntercityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<FragmentCarIntercityBinding>inflateInternal(inflater, R.layout.fragment_car_intercity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentCarIntercityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarIntercityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that is looked up for this layout id.
    return (FragmentCarIntercityBinding)bind(component, view, R.layout.fragment_car_intercity);
  }
}
