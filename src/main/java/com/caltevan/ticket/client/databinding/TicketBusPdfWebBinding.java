/*
 * Declares the typed handle for the ticket_bus_pdf_web layout, which exposes a title view and a
 * WebView as final fields and adds static factories. Every inflate overload ends in
 * inflateInternal with that layout id. The bind overloads wrap a root that is already inflated.
 * Overloads without a component argument supply the library's default component.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class TicketBusPdfWebBinding extends ViewDataBinding {
  @NonNull
  public final TitleView busPdfTitle;

  @NonNull
  public final WebView busPdfWebView;

  /**
   * The concrete subclass calls this with views it has already pulled from the inflated tree, and
   * the fields cannot be reassigned afterward.
   */
  public TicketBusPdfWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView busPdfTitle, WebView busPdfWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busPdfTitle = busPdfTitle;
    this.busPdfWebView = busPdfWebView;
  }

  @NonNull
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument selects the deprecated two-argument overload, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketBusPdfWebBinding>inflateInternal(inflater, R.layout.ticket_bus_pdf_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so layout params declared on the layout's root element take effect only
    // once the caller adds the view to a container.
    return ViewDataBinding.<TicketBusPdfWebBinding>inflateInternal(inflater, R.layout.ticket_bus_pdf_web, null, false, component);
  }

  public static TicketBusPdfWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketBusPdfWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for this view and layout id. The cast assumes the
    // view is the root of ticket_bus_pdf_web.
    return (TicketBusPdfWebBinding)bind(component, view, R.layout.ticket_bus_pdf_web);
  }
}
