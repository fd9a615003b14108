/*
 * Gives typed access to eleven views of the activity_car_charter_line_choice layout: a
 * CalendarHorizontal, a TabFix, a PriceView, five text views, an image view and two linear
 * layouts. Each field is final and set once by the constructor from views already located in the
 * inflated tree. The static inflate and bind overloads create a tree from
 * R.layout.activity_car_charter_line_choice or attach to an existing root. The overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated ones that take
 * it.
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
import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TabFix;

public abstract class ActivityCarCharterLineChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CalendarHorizontal charterLineChoiceCalendar;

  @NonNull
  public final TextView charterLineChoiceCarBrand;

  @NonNull
  public final TextView charterLineChoiceCarDec;

  @NonNull
  public final ImageView charterLineChoiceCarIcon;

  @NonNull
  public final TextView charterLineChoiceCarPrice;

  @NonNull
  public final TextView charterLineChoiceCarTip;

  @NonNull
  public final TextView charterLineChoiceCarType;

  @NonNull
  public final LinearLayout charterLineChoiceLayout;

  @NonNull
  public final LinearLayout charterLineChoiceNoData;

  @NonNull
  public final PriceView charterLineChoicePriceView;

  @NonNull
  public final TabFix charterLineChoiceTabAlter;

  /**
   * Parameters follow alphabetical field names, not layout order. The implementation passes slot 2
   * first for the calendar and slot 3 last for the tab widget, while slot 1, the outer layout,
   * arrives in the eighth position as charterLineChoiceLayout.
   */
  public ActivityCarCharterLineChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarHorizontal charterLineChoiceCalendar, TextView charterLineChoiceCarBrand, TextView charterLineChoiceCarDec, ImageView charterLineChoiceCarIcon, TextView charterLineChoiceCarPrice, TextView charterLineChoiceCarTip, TextView charterLineChoiceCarType, LinearLayout charterLineChoiceLayout, LinearLayout charterLineChoiceNoData, PriceView charterLineChoicePriceView, TabFix charterLineChoiceTabAlter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineChoiceCalendar = charterLineChoiceCalendar;
    this.charterLineChoiceCarBrand = charterLineChoiceCarBrand;
    this.charterLineChoiceCarDec = charterLineChoiceCarDec;
    this.charterLineChoiceCarIcon = charterLineChoiceCarIcon;
    this.charterLineChoiceCarPrice = charterLineChoiceCarPrice;
    this.charterLineChoiceCarTip = charterLineChoiceCarTip;
    this.charterLineChoiceCarType = charterLineChoiceCarType;
    this.charterLineChoiceLayout = charterLineChoiceLayout;
    this.charterLineChoiceNoData = charterLineChoiceNoData;
    this.charterLineChoicePriceView = charterLineChoicePriceView;
    this.charterLineChoiceTabAlter = charterLineChoiceTabAlter;
  }

  @NonNull
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityCarCharterLineChoiceBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineChoiceBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_choice, null, false, component);
  }

  public static ActivityCarCharterLineChoiceBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_car_charter_line_choice layout, since the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterLineChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCharterLineChoiceBinding)bind(component, view, R.layout.activity_car_charter_line_choice);
  }
}
