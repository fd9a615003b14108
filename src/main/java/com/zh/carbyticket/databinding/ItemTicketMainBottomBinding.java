/*
 * Holds typed references to the image view and text view of the item_ticket_main_bottom layout,
 * and offers static ways to get a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. Overloads called without a
 * component fill it in from DataBindingUtil.getDefaultComponent. The bind overloads wrap a view
 * that is already inflated, looked up by the same layout id. A subclass finds the views and passes
 * them into the constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public abstract class ItemTicketMainBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ticketBottomImage;

  @NonNull
  public final TextView ticketBottomText;

  /**
   * Keeps the two views handed in by a subclass; _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  public ItemTicketMainBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ticketBottomImage, TextView ticketBottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketBottomImage = ticketBottomImage;
    this.ticketBottomText = ticketBottomText;
  }

  @NonNull
  public static ItemTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_ticket_main_bottom and returns its binding cast to
    // this type; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTicketMainBottomBinding>inflateInternal(inflater, R.layout.item_ticket_main_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTicketMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTicketMainBottomBinding>inflateInternal(inflater, R.layout.item_ticket_main_bottom, null, false, component);
  }

  public static ItemTicketMainBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketMainBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_ticket_main_bottom, because the binding is
    // picked by that layout id.
    return (ItemTicketMainBottomBinding)bind(component, view, R.layout.item_ticket_main_bottom);
  }
}
