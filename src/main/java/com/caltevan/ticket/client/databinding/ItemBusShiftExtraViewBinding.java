/*
 * Holds typed references to the views of the shift extra layout, including a MostRecyclerView, and
 * offers the usual inflate and bind factories for item_bus_shift_extra_view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when the caller supplies none. The constructor only copies its nineteen view arguments
 * into final fields, so which view reaches which field depends on the order in which a subclass
 * passes them.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public abstract class ItemBusShiftExtraViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView shiftExtraChange;

  @NonNull
  public final FrameLayout shiftExtraChangeClick;

  @NonNull
  public final LinearLayout shiftExtraLayout;

  @NonNull
  public final TextView shiftExtraName;

  @NonNull
  public final ConstraintLayout shiftExtraNameLayout;

  @NonNull
  public final TextView shiftExtraNormalName;

  @NonNull
  public final TextView shiftExtraPrice;

  @NonNull
  public final TextView shiftExtraPriceDec;

  /**
   * Declared as MostRecyclerView, so the implementation's cast fails at construction if the view
   * at this id is of another class.
   */
  @NonNull
  public final MostRecyclerView shiftExtraRecycler;

  @NonNull
  public final LinearLayout shiftExtraRecyclerLayout;

  @NonNull
  public final FrameLayout shiftExtraRightClick;

  @NonNull
  public final TextView shiftExtraSubmit;

  @NonNull
  public final LinearLayout shiftExtraSubmitClick;

  @NonNull
  public final LinearLayout shiftExtraTabLayout;

  @NonNull
  public final TextView shiftExtraTicketPrice;

  @NonNull
  public final TextView shiftExtraUnit;

  @NonNull
  public final TextView shiftTab1;

  @NonNull
  public final TextView shiftTab2;

  @NonNull
  public final TextView shiftTab3;

  /**
   * Parameters follow alphabetical field order, with shiftTab1 to shiftTab3 last to match their
   * declarations. A caller passing views by layout position would cross same-typed references
   * without a compile error, since several TextView and LinearLayout parameters sit side by side.
   */
  public ItemBusShiftExtraViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shiftExtraChange, FrameLayout shiftExtraChangeClick,
      LinearLayout shiftExtraLayout, TextView shiftExtraName, ConstraintLayout shiftExtraNameLayout,
      TextView shiftExtraNormalName, TextView shiftExtraPrice, TextView shiftExtraPriceDec,
      MostRecyclerView shiftExtraRecycler, LinearLayout shiftExtraRecyclerLayout,
      FrameLayout shiftExtraRightClick, TextView shiftExtraSubmit,
      LinearLayout shiftExtraSubmitClick, LinearLayout shiftExtraTabLayout,
      TextView shiftExtraTicketPrice, TextView shiftExtraUnit, TextView shiftTab1,
      TextView shiftTab2, TextView shiftTab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shiftExtraChange = shiftExtraChange;
    this.shiftExtraChangeClick = shiftExtraChangeClick;
    this.shiftExtraLayout = shiftExtraLayout;
    this.shiftExtraName = shiftExtraName;
    this.shiftExtraNameLayout = shiftExtraNameLayout;
    this.shiftExtraNormalName = shiftExtraNormalName;
    this.shiftExtraPrice = shiftExtraPrice;
    this.shiftExtraPriceDec = shiftExtraPriceDec;
    this.shiftExtraRecycler = shiftExtraRecycler;
    this.shiftExtraRecyclerLayout = shiftExtraRecyclerLayout;
    this.shiftExtraRightClick = shiftExtraRightClick;
    this.shiftExtraSubmit = shiftExtraSubmit;
    this.shiftExtraSubmitClick = shiftExtraSubmitClick;
    this.shiftExtraTabLayout = shiftExtraTabLayout;
    this.shiftExtraTicketPrice = shiftExtraTicketPrice;
    this.shiftExtraUnit = shiftExtraUnit;
    this.shiftTab1 = shiftTab1;
    this.shiftTab2 = shiftTab2;
    this.shiftTab3 = shiftTab3;
  }

  @NonNull
  public static ItemBusShiftExtraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusShiftExtraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated four-argument overload with the current default component, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusShiftExtraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusShiftExtraViewBinding>inflateInternal(inflater, R.layout.item_bus_shift_extra_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusShiftExtraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the inflater
    // gives the returned root no layout params from a parent.
    return ViewDataBinding.<ItemBusShiftExtraViewBinding>inflateInternal(inflater, R.layout.item_bus_shift_extra_view, null, false, component);
  }

  public static ItemBusShiftExtraViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusShiftExtraViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind check the view against this layout before the result
    // is narrowed to this type.
    return (ItemBusShiftExtraViewBinding)bind(component, view, R.layout.item_bus_shift_extra_view);
  }
}
