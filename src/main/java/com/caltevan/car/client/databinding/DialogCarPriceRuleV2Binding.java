/*
 * Typed handle for the car price rule dialog layout. It exposes the close icon, content layout,
 * title text and title tab widget as final fields, set once in the constructor. Instances come
 * from the inflate overloads, which all end in inflateInternal with dialog_car_price_rule_v2, or
 * from bind on an existing view, which ends in the base class bind for the same resource.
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
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabWidget;

public abstract class DialogCarPriceRuleV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView onlineRuleClose;

  @NonNull
  public final LinearLayout onlineRuleLayout;

  @NonNull
  public final TextView onlineRuleTitle;

  @NonNull
  public final TabWidget onlineRuleTitleTab;

  /**
   * Parameters are in alphabetical field order, and DialogCarPriceRuleV2BindingImpl passes its
   * slots in exactly this order. Reordering parameters here means reordering its casts too.
   */
  public DialogCarPriceRuleV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView onlineRuleClose, LinearLayout onlineRuleLayout, TextView onlineRuleTitle,
      TabWidget onlineRuleTitleTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRuleClose = onlineRuleClose;
    this.onlineRuleLayout = onlineRuleLayout;
    this.onlineRuleTitle = onlineRuleTitle;
    this.onlineRuleTitleTab = onlineRuleTitleTab;
  }

  @NonNull
  public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go straight to inflateInternal; a null root with false yields a view
    // tree that is not attached to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_car_price_rule_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCarPriceRuleV2Binding>inflateInternal(inflater, R.layout.dialog_car_price_rule_v2, null, false, component);
  }

  public static DialogCarPriceRuleV2Binding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogCarPriceRuleV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base class result is cast to this type, so the view passed in must come from this dialog
    // layout.
    return (DialogCarPriceRuleV2Binding)bind(component, view, R.layout.dialog_car_price_rule_v2);
  }
}
