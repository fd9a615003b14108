/*
 * Gives typed access to sixteen views of the activity_car_charter_day_create layout: seven text
 * views, two image views, three linear layouts, two TextLabel widgets, a PriceView and a
 * TitleView. Each field is final and set once by the constructor from views the implementation
 * class has already located. The static inflate and bind overloads create a new tree from
 * R.layout.activity_car_charter_day_create or attach to an existing root. Those without a
 * component add DataBindingUtil's default component and forward to the deprecated overloads, where
 * inflateInternal or the base bind does the work.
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
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCharterDayCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView charterDayCreateCancelProtocol;

  @NonNull
  public final TextView charterDayCreateInfoDec;

  @NonNull
  public final ImageView charterDayCreateInfoIcon;

  @NonNull
  public final TextView charterDayCreateInfoLabel;

  @NonNull
  public final TextLabel charterDayCreateInfoName;

  @NonNull
  public final TextView charterDayCreateInfoTime;

  @NonNull
  public final LinearLayout charterDayCreatePassengerButton;

  @NonNull
  public final ImageView charterDayCreatePassengerDelete;

  @NonNull
  public final LinearLayout charterDayCreatePassengerInfo;

  @NonNull
  public final TextView charterDayCreatePassengerName;

  @NonNull
  public final TextView charterDayCreatePassengerPhone;

  @NonNull
  public final TextView charterDayCreatePassengerText;

  @NonNull
  public final PriceView charterDayCreatePrice;

  @NonNull
  public final TextLabel charterDayCreateSeat;

  @NonNull
  public final LinearLayout charterDayCreateTipLayout;

  @NonNull
  public final TitleView charterDayCreateTitle;

  /**
   * Parameters follow alphabetical field names rather than layout order.
   * ActivityCarCharterDayCreateBindingImpl passes slot 15 first for the cancel protocol text and
   * slot 1 last for the title, so adding, removing or renaming a field shifts positions and must
   * be mirrored there.
   */
  public ActivityCarCharterDayCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView charterDayCreateCancelProtocol, TextView charterDayCreateInfoDec, ImageView charterDayCreateInfoIcon, TextView charterDayCreateInfoLabel, TextLabel charterDayCreateInfoName, TextView charterDayCreateInfoTime, LinearLayout charterDayCreatePassengerButton, ImageView charterDayCreatePassengerDelete, LinearLayout charterDayCreatePassengerInfo, TextView charterDayCreatePassengerName, TextView charterDayCreatePassengerPhone, TextView charterDayCreatePassengerText, PriceView charterDayCreatePrice, TextLabel charterDayCreateSeat, LinearLayout charterDayCreateTipLayout, TitleView charterDayCreateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterDayCreateCancelProtocol = charterDayCreateCancelProtocol;
    this.charterDayCreateInfoDec = charterDayCreateInfoDec;
    this.charterDayCreateInfoIcon = charterDayCreateInfoIcon;
    this.charterDayCreateInfoLabel = charterDayCreateInfoLabel;
    this.charterDayCreateInfoName = charterDayCreateInfoName;
    this.charterDayCreateInfoTime = charterDayCreateInfoTime;
    this.charterDayCreatePassengerButton = charterDayCreatePassengerButton;
    this.charterDayCreatePassengerDelete = charterDayCreatePassengerDelete;
    this.charterDayCreatePassengerInfo = charterDayCreatePassengerInfo;
    this.charterDayCreatePassengerName = charterDayCreatePassengerName;
    this.charterDayCreatePassengerPhone = charterDayCreatePassengerPhone;
    this.charterDayCreatePassengerText = charterDayCreatePassengerText;
    this.charterDayCreatePrice = charterDayCreatePrice;
    this.charterDayCreateSeat = charterDayCreateSeat;
    this.charterDayCreateTipLayout = charterDayCreateTipLayout;
    this.charterDayCreateTitle = charterDayCreateTitle;
  }

  @NonNull
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout parameters and the returned root
    // view is not added to it; when true, the new tree is added to root.
    return ViewDataBinding.<ActivityCarCharterDayCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_day_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterDayCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_day_create, null, false, component);
  }

  public static ActivityCarCharterDayCreateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_car_charter_day_create layout, because the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterDayCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCharterDayCreateBinding)bind(component, view, R.layout.activity_car_charter_day_create);
  }
}
