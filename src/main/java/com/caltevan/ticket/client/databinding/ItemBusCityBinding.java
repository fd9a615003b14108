/*
 * Holds typed references to the five named views of the item_bus_city layout and offers inflate
 * and bind entry points for it. Each overload without a component fetches the library default and
 * forwards, ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. A subclass finds the views and passes them to the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class ItemBusCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCityExtra;

  @NonNull
  public final LinearLayout itemCityLayout;

  /**
   * Declared as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View itemCityLine;

  @NonNull
  public final TextView itemCityMark;

  @NonNull
  public final TextView itemCityName;

  /**
   * Parameters follow the alphabetical order of the field names, not their layout position. Three
   * of them are TextViews, so a swapped argument compiles but fills the wrong view.
   */
  public ItemBusCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCityExtra, LinearLayout itemCityLayout, View itemCityLine,
      TextView itemCityMark, TextView itemCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCityExtra = itemCityExtra;
    this.itemCityLayout = itemCityLayout;
    this.itemCityLine = itemCityLine;
    this.itemCityMark = itemCityMark;
    this.itemCityName = itemCityName;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemBusCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the view takes the parent's layout params but is not added to it.
   */
  @NonNull
  public static ItemBusCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBusCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return (ItemBusCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_city, null, false, component);
  }

  public static ItemBusCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from item_bus_city.
    return (ItemBusCityBinding)bind(component, view, R.layout.item_bus_city);
  }
}
