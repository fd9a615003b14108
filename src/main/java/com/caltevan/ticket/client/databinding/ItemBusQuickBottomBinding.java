/*
 * Exposes the three views of the quick-bottom item layout and the factory methods that inflate or
 * bind item_bus_quick_bottom. Each convenience overload forwards to a deprecated one that takes
 * the component as Object, filling in DataBindingUtil's default component. Those deprecated
 * overloads end in ViewDataBinding.inflateInternal or bind. The constructor stores whatever views
 * the implementation passes, in alphabetical parameter order.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class ItemBusQuickBottomBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers can change visibility or background directly but need a cast
   * for anything type-specific.
   */
  @NonNull
  public final View busQuickBottomHaveShift;

  @NonNull
  public final TextView busQuickBottomHaveText;

  @NonNull
  public final FrameLayout busQuickBottomLayout;

  /**
   * The parameter order is what the implementation's casts must match, and the first slot accepts
   * any View, so a misplaced TextView would still compile.
   */
  public ItemBusQuickBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View busQuickBottomHaveShift, TextView busQuickBottomHaveText,
      FrameLayout busQuickBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busQuickBottomHaveShift = busQuickBottomHaveShift;
    this.busQuickBottomHaveText = busQuickBottomHaveText;
    this.busQuickBottomLayout = busQuickBottomLayout;
  }

  @NonNull
  public static ItemBusQuickBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusQuickBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusQuickBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusQuickBottomBinding>inflateInternal(inflater, R.layout.item_bus_quick_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusQuickBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemBusQuickBottomBinding>inflateInternal(inflater, R.layout.item_bus_quick_bottom, null, false, component);
  }

  public static ItemBusQuickBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusQuickBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusQuickBottomBinding)bind(component, view, R.layout.item_bus_quick_bottom);
  }
}
