/*
 * Gives typed access to the eight views of the widget_car_intercity_main layout. Static factories
 * either inflate that layout or bind a view tree that already exists. The short inflate and bind
 * overloads fill in DataBindingUtil's default component. They then pass through to the overloads
 * that take a component, which hand the layout id to ViewDataBinding's inflateInternal or bind.
 * The object that comes back fills these final fields once through the constructor, so callers
 * reach each view directly instead of looking it up by id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CarHistoryView;
import com.caltevan.lib.widget.SearchButton;

public abstract class WidgetCarIntercityMainBinding extends ViewDataBinding {
  @NonNull
  public final CarHistoryView intercityHistory;

  @NonNull
  public final ImageView intercityMainChange;

  @NonNull
  public final TextView intercityMainDate;

  @NonNull
  public final TextView intercityMainEnd;

  @NonNull
  public final SearchButton intercityMainSearch;

  @NonNull
  public final TextView intercityMainStart;

  @NonNull
  public final TextView intercityMainTip;

  @NonNull
  public final TextView intercityNotify;

  /**
   * Called with views that have already been found. _localFieldCount tells the base class how many
   * observable fields it watches. Each view is stored as given, with no checks.
   */
  public WidgetCarIntercityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, CarHistoryView intercityHistory, ImageView intercityMainChange, TextView intercityMainDate, TextView intercityMainEnd, SearchButton intercityMainSearch, TextView intercityMainStart, TextView intercityMainTip, TextView intercityNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityHistory = intercityHistory;
    this.intercityMainChange = intercityMainChange;
    this.intercityMainDate = intercityMainDate;
    this.intercityMainEnd = intercityMainEnd;
    this.intercityMainSearch = intercityMainSearch;
    this.intercityMainStart = intercityMainStart;
    this.intercityMainTip = intercityMainTip;
    this.intercityNotify = intercityNotify;
  }

  @NonNull
  public static WidgetCarIntercityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent. The returned root is therefore not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarIntercityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarIntercityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCarIntercityMainBinding>inflateInternal(inflater, R.layout.widget_car_intercity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarIntercityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root with no layout parameters from a
    // parent.
    return ViewDataBinding.<WidgetCarIntercityMainBinding>inflateInternal(inflater, R.layout.widget_car_intercity_main, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from widget_car_intercity_main, because the lookup
   * goes by that layout id.
   */
  public static WidgetCarIntercityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarIntercityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for layout widget_car_intercity_main being of this
    // type. A binding for any other layout would throw ClassCastException.
    return (WidgetCarIntercityMainBinding)bind(component, view, R.layout.widget_car_intercity_main);
  }
}
