/*
 * Holds typed references to the five views of the popup_ticket_feedback_service layout: a
 * FrameLayout root, an inner LinearLayout, a close ImageView, and two LinearLayout rows named
 * online and tel. Static inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout's id. When no component is given, they use DataBindingUtil.getDefaultComponent. The bind
 * overloads attach a binding to a view that is already inflated. A subclass locates the views and
 * passes them into the constructor, whose parameters follow the field names alphabetically rather
 * than the layout tree.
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

import com.caltevan.gz.ticket.R;

public abstract class PopupTicketFeedbackServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popupFeedbackServiceClose;

  @NonNull
  public final LinearLayout popupFeedbackServiceLayout;

  @NonNull
  public final LinearLayout popupFeedbackServiceOnline;

  /**
   * The popup's root view; callers that need the whole popup content use this field.
   */
  @NonNull
  public final FrameLayout popupFeedbackServiceRoot;

  @NonNull
  public final LinearLayout popupFeedbackServiceTel;

  /**
   * Assigns each view from the matching parameter; argument order here must match the order the
   * subclass passes them in, or views would land in the wrong fields.
   */
  public PopupTicketFeedbackServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView popupFeedbackServiceClose,
      LinearLayout popupFeedbackServiceLayout, LinearLayout popupFeedbackServiceOnline,
      FrameLayout popupFeedbackServiceRoot, LinearLayout popupFeedbackServiceTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupFeedbackServiceClose = popupFeedbackServiceClose;
    this.popupFeedbackServiceLayout = popupFeedbackServiceLayout;
    this.popupFeedbackServiceOnline = popupFeedbackServiceOnline;
    this.popupFeedbackServiceRoot = popupFeedbackServiceRoot;
    this.popupFeedbackServiceTel = popupFeedbackServiceTel;
  }

  @NonNull
  public static PopupTicketFeedbackServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which inflates with a null parent and attachToRoot false, so
    // the popup content is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTicketFeedbackServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTicketFeedbackServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_ticket_feedback_service via inflateInternal and casts the binding;
    // it is added to root only when attachToRoot is true.
    return ViewDataBinding.<PopupTicketFeedbackServiceBinding>inflateInternal(inflater, R.layout.popup_ticket_feedback_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupTicketFeedbackServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTicketFeedbackServiceBinding>inflateInternal(inflater, R.layout.popup_ticket_feedback_service, null, false, component);
  }

  public static PopupTicketFeedbackServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTicketFeedbackServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on views inflated from popup_ticket_feedback_service, since the layout id chooses
    // the binding type the cast expects.
    return (PopupTicketFeedbackServiceBinding)bind(component, view, R.layout.popup_ticket_feedback_service);
  }
}
