/*
 * Gives typed access to five views of the activity_car_charter_day_choice layout: a TitleView,
 * three RecyclerViews and a LinearLayout. The public fields are final and set only in the
 * constructor, which receives views already found in the inflated tree. The static inflate and
 * bind overloads either create the tree from R.layout.activity_car_charter_day_choice or attach to
 * an existing one. Overloads without a component argument add DataBindingUtil's default component
 * and forward to the deprecated overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCharterDayChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView charterDayCapacitiesRecycler;

  @NonNull
  public final TitleView charterDayChoiceTitle;

  @NonNull
  public final LinearLayout charterDayNoVehiclesLayout;

  @NonNull
  public final RecyclerView charterDayProductRecycler;

  @NonNull
  public final RecyclerView charterDayVehiclesRecycler;

  /**
   * Parameters run in alphabetical order of the field names, not layout order.
   * ActivityCarCharterDayChoiceBindingImpl passes slot 4 first as the capacities list and slot 1
   * second as the title, so any change to this order must be matched there.
   */
  public ActivityCarCharterDayChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView charterDayCapacitiesRecycler, TitleView charterDayChoiceTitle, LinearLayout charterDayNoVehiclesLayout, RecyclerView charterDayProductRecycler, RecyclerView charterDayVehiclesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterDayCapacitiesRecycler = charterDayCapacitiesRecycler;
    this.charterDayChoiceTitle = charterDayChoiceTitle;
    this.charterDayNoVehiclesLayout = charterDayNoVehiclesLayout;
    this.charterDayProductRecycler = charterDayProductRecycler;
    this.charterDayVehiclesRecycler = charterDayVehiclesRecycler;
  }

  @NonNull
  public static ActivityCarCharterDayChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterDayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterDayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterDayChoiceBinding>inflateInternal(inflater, R.layout.activity_car_charter_day_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterDayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is built without a parent's layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityCarCharterDayChoiceBinding>inflateInternal(inflater, R.layout.activity_car_charter_day_choice, null, false, component);
  }

  public static ActivityCarCharterDayChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterDayChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCharterDayChoiceBinding)bind(component, view, R.layout.activity_car_charter_day_choice);
  }
}
