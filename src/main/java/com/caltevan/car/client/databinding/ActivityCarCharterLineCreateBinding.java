/*
 * Describes the typed view handles of the activity_car_charter_line_create layout and the static
 * entry points that produce them. The inflate overloads build a new view tree from that layout,
 * while bind wraps a tree inflated earlier. The non-deprecated overloads only add
 * DataBindingUtil's default component and forward to the deprecated ones, which hand the fixed
 * layout id to the library's inflateInternal or bind. The constructor only stores the twelve views
 * a concrete subclass pulls out of the tree, each in a final field set once.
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
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;

public abstract class ActivityCarCharterLineCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel charterLineCreateAddress;

  @NonNull
  public final TextImage charterLineCreateInfoName;

  @NonNull
  public final TextView charterLineCreateInfoTime;

  @NonNull
  public final TextView charterLineCreateInfoType;

  @NonNull
  public final LinearLayout charterLineCreatePassengerButton;

  @NonNull
  public final LinearLayout charterLineCreatePassengerInfo;

  @NonNull
  public final TextView charterLineCreatePassengerName;

  @NonNull
  public final TextView charterLineCreatePassengerPhone;

  @NonNull
  public final TextView charterLineCreatePassengerText;

  @NonNull
  public final PriceView charterLineCreatePriceView;

  @NonNull
  public final TextView charterLineCreateProtocol;

  @NonNull
  public final TextLabel charterLineCreateTime;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout, so
   * a subclass must line up its casts with this list.
   */
  public ActivityCarCharterLineCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextLabel charterLineCreateAddress, TextImage charterLineCreateInfoName, TextView charterLineCreateInfoTime, TextView charterLineCreateInfoType, LinearLayout charterLineCreatePassengerButton, LinearLayout charterLineCreatePassengerInfo, TextView charterLineCreatePassengerName, TextView charterLineCreatePassengerPhone, TextView charterLineCreatePassengerText, PriceView charterLineCreatePriceView, TextView charterLineCreateProtocol, TextLabel charterLineCreateTime) {
    // _localFieldCount is the number of observed fields the superclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineCreateAddress = charterLineCreateAddress;
    this.charterLineCreateInfoName = charterLineCreateInfoName;
    this.charterLineCreateInfoTime = charterLineCreateInfoTime;
    this.charterLineCreateInfoType = charterLineCreateInfoType;
    this.charterLineCreatePassengerButton = charterLineCreatePassengerButton;
    this.charterLineCreatePassengerInfo = charterLineCreatePassengerInfo;
    this.charterLineCreatePassengerName = charterLineCreatePassengerName;
    this.charterLineCreatePassengerPhone = charterLineCreatePassengerPhone;
    this.charterLineCreatePassengerText = charterLineCreatePassengerText;
    this.charterLineCreatePriceView = charterLineCreatePriceView;
    this.charterLineCreateProtocol = charterLineCreateProtocol;
    this.charterLineCreateTime = charterLineCreateTime;
  }

  @NonNull
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes no parent and false for attach, so the returned root is
    // detached and the caller must add it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflater can apply layout params from the layout's root element;
    // attachToRoot decides whether the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_create, null, false, component);
  }

  public static ActivityCarCharterLineCreateBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_car_charter_line_create; the cast in the
    // other overload assumes that origin.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterLineCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCharterLineCreateBinding)bind(component, view, R.layout.activity_car_charter_line_create);
  }
}
