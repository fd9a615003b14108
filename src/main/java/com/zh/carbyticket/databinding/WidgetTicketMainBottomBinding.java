/*
 * Holds a typed reference to the single MostRecyclerView in the widget_ticket_main_bottom layout,
 * and offers static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. When no component is given, it
 * is taken from DataBindingUtil.getDefaultComponent. The bind overloads wrap a view that is
 * already inflated, looked up by the same layout id. A subclass finds the recycler and passes it
 * to the constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WidgetTicketMainBottomBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView mainBottomRecycler;

  /**
   * Stores the recycler supplied by a subclass; _localFieldCount is passed on to ViewDataBinding
   * as is.
   */
  public WidgetTicketMainBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MostRecyclerView mainBottomRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottomRecycler = mainBottomRecycler;
  }

  @NonNull
  public static WidgetTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.widget_ticket_main_bottom and casts the binding; it is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<WidgetTicketMainBottomBinding>inflateInternal(inflater, R.layout.widget_ticket_main_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters declared on the layout's root are not resolved against
    // any container.
    return ViewDataBinding.<WidgetTicketMainBottomBinding>inflateInternal(inflater, R.layout.widget_ticket_main_bottom, null, false, component);
  }

  public static WidgetTicketMainBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTicketMainBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from widget_ticket_main_bottom, because the layout id
    // determines which binding type is created.
    return (WidgetTicketMainBottomBinding)bind(component, view, R.layout.widget_ticket_main_bottom);
  }
}
