/*
 * Declares the day-charter layout's twelve views as public final fields and offers static
 * factories that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_car_charter_day. Both bind overloads end in ViewDataBinding.bind with the same
 * layout id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). Only a
 * subclass supplies the views, through the constructor, and the fields cannot change afterwards.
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

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.SearchButton;

public abstract class FragmentCarCharterDayBinding extends ViewDataBinding {
  @NonNull
  public final InfiniteBanner charterBottomBanner;

  @NonNull
  public final TextView charterDayAddress;

  @NonNull
  public final LinearLayout charterDayAddressLayout;

  @NonNull
  public final SearchButton charterDayButton;

  @NonNull
  public final TextView charterDayStep;

  @NonNull
  public final LinearLayout charterDayStepLayout;

  @NonNull
  public final TextView charterDayStepTip;

  @NonNull
  public final TextView charterDayTime;

  @NonNull
  public final LinearLayout charterDayTimeLayout;

  @NonNull
  public final GirdAdvertWidget charterGridAdvertView;

  @NonNull
  public final GridMenuView charterGridMenuView;

  @NonNull
  public final InfiniteBanner charterTopBanner;

  /**
   * The view arguments come in the fields' alphabetical order, and a subclass must pass them in
   * that order. _localFieldCount tells the base class how many observable fields it tracks.
   */
  public FragmentCarCharterDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBanner charterBottomBanner, TextView charterDayAddress,
      LinearLayout charterDayAddressLayout, SearchButton charterDayButton,
      TextView charterDayStep, LinearLayout charterDayStepLayout, TextView charterDayStepTip,
      TextView charterDayTime, LinearLayout charterDayTimeLayout,
      GirdAdvertWidget charterGridAdvertView, GridMenuView charterGridMenuView,
      InfiniteBanner charterTopBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterBottomBanner = charterBottomBanner;
    this.charterDayAddress = charterDayAddress;
    this.charterDayAddressLayout = charterDayAddressLayout;
    this.charterDayButton = charterDayButton;
    this.charterDayStep = charterDayStep;
    this.charterDayStepLayout = charterDayStepLayout;
    this.charterDayStepTip = charterDayStepTip;
    this.charterDayTime = charterDayTime;
    this.charterDayTimeLayout = charterDayTimeLayout;
    this.charterGridAdvertView = charterGridAdvertView;
    this.charterGridMenuView = charterGridMenuView;
    this.charterTopBanner = charterTopBanner;
  }

  @NonNull
  public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the deprecated overload with the default component, which leaves the
    // view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is non-null and attachToRoot is false, root only supplies layout parameters. If
   * attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil and returns the binding for the new root, typed as this
    // abstract class.
    return ViewDataBinding.<FragmentCarCharterDayBinding>inflateInternal(inflater, R.layout.fragment_car_charter_day, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarCharterDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentCarCharterDayBinding>inflateInternal(inflater, R.layout.fragment_car_charter_day, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentCarCharterDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarCharterDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on the given view,
    // and the cast narrows its general return type.
    return (FragmentCarCharterDayBinding)bind(component, view, R.layout.fragment_car_charter_day);
  }
}
