/*
 * Holds typed references to the views of the item_bus_car_quick_shift layout and offers static
 * entry points that either inflate that layout or attach to a view that was already inflated from
 * it. Each inflate or bind overload without a component fetches the library default component and
 * forwards to the overload that takes one. All paths therefore reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. This class only
 * stores the views given to its constructor; a subclass looks them up and passes them in.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.google.android.material.internal.FlowLayout;

/**
 * Abstract because the view lookup belongs to a subclass; callers get this type from inflate or
 * bind and read the public fields directly.
 */
public abstract class ItemBusCarQuickShiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout intercityShiftDriverLayout;

  @NonNull
  public final TextView itemBusQuickAmount;

  @NonNull
  public final LinearLayout itemBusQuickAmountLayout;

  @NonNull
  public final TextView itemBusQuickAmountUnit;

  @NonNull
  public final TextView itemBusQuickCount;

  /**
   * Declared as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View itemBusQuickDotted;

  @NonNull
  public final TextImage itemBusQuickEnd;

  @NonNull
  public final TextView itemBusQuickExtra;

  @NonNull
  public final ConstraintLayout itemBusQuickLayout;

  @NonNull
  public final ImageView itemBusQuickLine;

  @NonNull
  public final TextView itemBusQuickMark;

  @NonNull
  public final TextView itemBusQuickMarkingAmount;

  @NonNull
  public final TextImage itemBusQuickStart;

  @NonNull
  public final TextView itemBusQuickStartTip;

  @NonNull
  public final LinearLayout itemBusQuickTakeLayout;

  @NonNull
  public final TextView itemBusQuickTimeDriver;

  @NonNull
  public final LinearLayout itemBusQuickTimeLayout;

  @NonNull
  public final TextView itemBusQuickTimeTake;

  @NonNull
  public final LinearLayout itemBusQuickTip;

  @NonNull
  public final TextView itemBusQuickTripTime;

  @NonNull
  public final ConstraintLayout itemQuickRollLayout;

  @NonNull
  public final ImageView itemRollEndIcon;

  @NonNull
  public final TextView itemRollEndText;

  @NonNull
  public final ImageView itemRollStartIcon;

  @NonNull
  public final TextView itemRollStartText;

  @NonNull
  public final AppCompatImageView ivShiftTip;

  @NonNull
  public final TextView tvShiftDec;

  @NonNull
  public final TextView tvShiftSeat;

  @NonNull
  public final FlowLayout vShiftDec;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. A subclass must put
   * each view in its matching slot, because swapping two arguments of the same type, such as two
   * of the many TextViews, still compiles but shows data in the wrong view.
   */
  public ItemBusCarQuickShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout intercityShiftDriverLayout, TextView itemBusQuickAmount,
      LinearLayout itemBusQuickAmountLayout, TextView itemBusQuickAmountUnit,
      TextView itemBusQuickCount, View itemBusQuickDotted, TextImage itemBusQuickEnd,
      TextView itemBusQuickExtra, ConstraintLayout itemBusQuickLayout, ImageView itemBusQuickLine,
      TextView itemBusQuickMark, TextView itemBusQuickMarkingAmount, TextImage itemBusQuickStart,
      TextView itemBusQuickStartTip, LinearLayout itemBusQuickTakeLayout,
      TextView itemBusQuickTimeDriver, LinearLayout itemBusQuickTimeLayout,
      TextView itemBusQuickTimeTake, LinearLayout itemBusQuickTip, TextView itemBusQuickTripTime,
      ConstraintLayout itemQuickRollLayout, ImageView itemRollEndIcon, TextView itemRollEndText,
      ImageView itemRollStartIcon, TextView itemRollStartText, AppCompatImageView ivShiftTip,
      TextView tvShiftDec, TextView tvShiftSeat, FlowLayout vShiftDec) {
    // The base constructor must run before any field is set; _localFieldCount is the number of
    // observable fields the binding tracks, and the subclass shown passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only copy references; no view is created or looked up here.
    this.intercityShiftDriverLayout = intercityShiftDriverLayout;
    this.itemBusQuickAmount = itemBusQuickAmount;
    this.itemBusQuickAmountLayout = itemBusQuickAmountLayout;
    this.itemBusQuickAmountUnit = itemBusQuickAmountUnit;
    this.itemBusQuickCount = itemBusQuickCount;
    this.itemBusQuickDotted = itemBusQuickDotted;
    this.itemBusQuickEnd = itemBusQuickEnd;
    this.itemBusQuickExtra = itemBusQuickExtra;
    this.itemBusQuickLayout = itemBusQuickLayout;
    this.itemBusQuickLine = itemBusQuickLine;
    this.itemBusQuickMark = itemBusQuickMark;
    this.itemBusQuickMarkingAmount = itemBusQuickMarkingAmount;
    this.itemBusQuickStart = itemBusQuickStart;
    this.itemBusQuickStartTip = itemBusQuickStartTip;
    this.itemBusQuickTakeLayout = itemBusQuickTakeLayout;
    this.itemBusQuickTimeDriver = itemBusQuickTimeDriver;
    this.itemBusQuickTimeLayout = itemBusQuickTimeLayout;
    this.itemBusQuickTimeTake = itemBusQuickTimeTake;
    this.itemBusQuickTip = itemBusQuickTip;
    this.itemBusQuickTripTime = itemBusQuickTripTime;
    this.itemQuickRollLayout = itemQuickRollLayout;
    this.itemRollEndIcon = itemRollEndIcon;
    this.itemRollEndText = itemRollEndText;
    this.itemRollStartIcon = itemRollStartIcon;
    this.itemRollStartText = itemRollStartText;
    this.ivShiftTip = ivShiftTip;
    this.tvShiftDec = tvShiftDec;
    this.tvShiftSeat = tvShiftSeat;
    this.vShiftDec = vShiftDec;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemBusCarQuickShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the root's layout params resolve against that parent but
   * the view is not added to it; passing true also adds it.
   */
  @NonNull
  public static ItemBusCarQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and may be null; the cast of the inflateInternal result
   * relies on the fixed layout id producing this binding type.
   */
  @Deprecated
  @NonNull
  public static ItemBusCarQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBusCarQuickShiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_car_quick_shift, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static ItemBusCarQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBusCarQuickShiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_car_quick_shift, null, false, component);
  }

  /**
   * Works on a view that already exists instead of inflating a new one.
   */
  public static ItemBusCarQuickShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusCarQuickShiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind looks up or creates the binding for the view from the layout id; the cast
    // requires the view to come from item_bus_car_quick_shift.
    return (ItemBusCarQuickShiftBinding)bind(component, view, R.layout.item_bus_car_quick_shift);
  }
}
