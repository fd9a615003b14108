/*
 * Holds typed references to the four views of the popup_ticket_feedback_tel layout: a FrameLayout
 * root, an inner LinearLayout, a close ImageView and a RecyclerView for the list. Static inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout's id. They use
 * DataBindingUtil.getDefaultComponent when no component is given. The bind overloads attach a
 * binding to a view that is already inflated. A subclass finds the views and supplies them through
 * the constructor, in the order of the field names.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;

public abstract class PopupTicketFeedbackTelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popupFeedbackTelClose;

  @NonNull
  public final LinearLayout popupFeedbackTelLayout;

  /**
   * The list inside the popup; it needs an adapter and a layout manager set before it can show
   * rows.
   */
  @NonNull
  public final RecyclerView popupFeedbackTelRecycler;

  /**
   * Root view of the popup content.
   */
  @NonNull
  public final FrameLayout popupFeedbackTelRoot;

  /**
   * Copies each supplied view into its field; _localFieldCount passes through to ViewDataBinding
   * unchanged.
   */
  public PopupTicketFeedbackTelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView popupFeedbackTelClose, LinearLayout popupFeedbackTelLayout,
      RecyclerView popupFeedbackTelRecycler, FrameLayout popupFeedbackTelRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupFeedbackTelClose = popupFeedbackTelClose;
    this.popupFeedbackTelLayout = popupFeedbackTelLayout;
    this.popupFeedbackTelRecycler = popupFeedbackTelRecycler;
    this.popupFeedbackTelRoot = popupFeedbackTelRoot;
  }

  @NonNull
  public static PopupTicketFeedbackTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTicketFeedbackTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTicketFeedbackTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.popup_ticket_feedback_tel and casts the binding; the view
    // is attached to root only when attachToRoot is true.
    return ViewDataBinding.<PopupTicketFeedbackTelBinding>inflateInternal(inflater, R.layout.popup_ticket_feedback_tel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupTicketFeedbackTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTicketFeedbackTelBinding>inflateInternal(inflater, R.layout.popup_ticket_feedback_tel, null, false, component);
  }

  public static PopupTicketFeedbackTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTicketFeedbackTelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_ticket_feedback_tel, since that id decides the binding type
    // and the cast fails for any other layout.
    return (PopupTicketFeedbackTelBinding)bind(component, view, R.layout.popup_ticket_feedback_tel);
  }
}
