/*
 * Declares the typed view references of the point-shift item layout and the factories that create
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_bus_point_shift layout. Where the caller gives none, the overloads fill in the default
 * DataBindingComponent or a null parent. bind attaches to a view that is already inflated. The
 * constructor only stores the views it is handed, so which view goes to which field is decided by
 * the subclass that builds the argument list.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

/**
 * Fields are final and assigned once in the constructor, so a binding keeps the same view objects
 * for its whole life.
 */
public abstract class ItemBusPointShiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPointChild;

  @NonNull
  public final ConstraintLayout itemPointShiftAddress;

  @NonNull
  public final TextView itemPointShiftAmount;

  @NonNull
  public final TextView itemPointShiftCount;

  @NonNull
  public final LinearLayout itemPointShiftDec;

  @NonNull
  public final TextView itemPointShiftEnd;

  @NonNull
  public final ImageView itemPointShiftEndIcon;

  @NonNull
  public final TextView itemPointShiftEndTime;

  @NonNull
  public final TextView itemPointShiftGuide;

  @NonNull
  public final AppCompatImageView itemPointShiftIcon;

  @NonNull
  public final ConstraintLayout itemPointShiftLayout;

  @NonNull
  public final View itemPointShiftLine;

  @NonNull
  public final TextView itemPointShiftPass;

  @NonNull
  public final TextView itemPointShiftPoints;

  @NonNull
  public final LinearLayout itemPointShiftPriceLayout;

  @NonNull
  public final TextView itemPointShiftStart;

  @NonNull
  public final AppCompatImageView itemPointShiftStartIcon;

  @NonNull
  public final TextView itemPointShiftStartTime;

  @NonNull
  public final LinearLayout itemPointShiftTimeLayout;

  @NonNull
  public final TextView itemPointShiftTop;

  @NonNull
  public final TextView itemPointShiftType;

  @NonNull
  public final TextView itemPointShiftUseTime;

  /**
   * Held as a View subclass like the others, even though a ConstraintLayout Barrier only positions
   * the views it references and draws nothing itself.
   */
  @NonNull
  public final Barrier itemPointTagBarrier;

  @NonNull
  public final TextView itemPointTagLeft;

  @NonNull
  public final TextView itemPointTagRight;

  /**
   * Arguments follow the alphabetical field order, not the order views appear in the layout. A
   * subclass must pass each view in exactly this position, because swapping two adjacent TextView
   * parameters would still compile and silently cross the references. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  public ItemBusPointShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPointChild, ConstraintLayout itemPointShiftAddress,
      TextView itemPointShiftAmount, TextView itemPointShiftCount,
      LinearLayout itemPointShiftDec, TextView itemPointShiftEnd,
      ImageView itemPointShiftEndIcon, TextView itemPointShiftEndTime,
      TextView itemPointShiftGuide, AppCompatImageView itemPointShiftIcon,
      ConstraintLayout itemPointShiftLayout, View itemPointShiftLine,
      TextView itemPointShiftPass, TextView itemPointShiftPoints,
      LinearLayout itemPointShiftPriceLayout, TextView itemPointShiftStart,
      AppCompatImageView itemPointShiftStartIcon, TextView itemPointShiftStartTime,
      LinearLayout itemPointShiftTimeLayout, TextView itemPointShiftTop,
      TextView itemPointShiftType, TextView itemPointShiftUseTime, Barrier itemPointTagBarrier,
      TextView itemPointTagLeft, TextView itemPointTagRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPointChild = itemPointChild;
    this.itemPointShiftAddress = itemPointShiftAddress;
    this.itemPointShiftAmount = itemPointShiftAmount;
    this.itemPointShiftCount = itemPointShiftCount;
    this.itemPointShiftDec = itemPointShiftDec;
    this.itemPointShiftEnd = itemPointShiftEnd;
    this.itemPointShiftEndIcon = itemPointShiftEndIcon;
    this.itemPointShiftEndTime = itemPointShiftEndTime;
    this.itemPointShiftGuide = itemPointShiftGuide;
    this.itemPointShiftIcon = itemPointShiftIcon;
    this.itemPointShiftLayout = itemPointShiftLayout;
    this.itemPointShiftLine = itemPointShiftLine;
    this.itemPointShiftPass = itemPointShiftPass;
    this.itemPointShiftPoints = itemPointShiftPoints;
    this.itemPointShiftPriceLayout = itemPointShiftPriceLayout;
    this.itemPointShiftStart = itemPointShiftStart;
    this.itemPointShiftStartIcon = itemPointShiftStartIcon;
    this.itemPointShiftStartTime = itemPointShiftStartTime;
    this.itemPointShiftTimeLayout = itemPointShiftTimeLayout;
    this.itemPointShiftTop = itemPointShiftTop;
    this.itemPointShiftType = itemPointShiftType;
    this.itemPointShiftUseTime = itemPointShiftUseTime;
    this.itemPointTagBarrier = itemPointTagBarrier;
    this.itemPointTagLeft = itemPointTagLeft;
    this.itemPointTagRight = itemPointTagRight;
  }

  @NonNull
  public static ItemBusPointShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusPointShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as the default component, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusPointShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, but the returned binding wraps
    // the newly inflated views, not the parent.
    return ViewDataBinding.<ItemBusPointShiftBinding>inflateInternal(inflater, R.layout.item_bus_point_shift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusPointShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusPointShiftBinding>inflateInternal(inflater, R.layout.item_bus_point_shift, null, false, component);
  }

  public static ItemBusPointShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusPointShiftBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id against the view's tag; the
    // cast only narrows the result to this type.
    return (ItemBusPointShiftBinding)bind(component, view, R.layout.item_bus_point_shift);
  }
}
