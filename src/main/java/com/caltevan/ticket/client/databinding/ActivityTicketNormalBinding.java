/*
 * Typed view holder for activity_ticket_normal that exposes an ImageView, a TextView and a
 * TitleView as final fields. Instances come from the static inflate and bind factories. These
 * default the binding component through DataBindingUtil and hand the layout id to inflateInternal
 * or to the library's bind.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTicketNormalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView normalTicketIcon;

  @NonNull
  public final TextView normalTicketText;

  @NonNull
  public final TitleView normalTicketTitle;

  /**
   * Parameters are in the alphabetical order of the fields: normalTicketIcon, normalTicketText,
   * then normalTicketTitle. The subclass supplies the mapped views in that order.
   */
  public ActivityTicketNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView normalTicketIcon, TextView normalTicketText,
      TitleView normalTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalTicketIcon = normalTicketIcon;
    this.normalTicketText = normalTicketText;
    this.normalTicketTitle = normalTicketTitle;
  }

  @NonNull
  public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the two-argument overload, so the tree comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params. With attachToRoot true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id decides which binding class inflateInternal builds.
    return ViewDataBinding.<ActivityTicketNormalBinding>inflateInternal(inflater, R.layout.activity_ticket_normal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the detached root returned here.
    return ViewDataBinding.<ActivityTicketNormalBinding>inflateInternal(inflater, R.layout.activity_ticket_normal, null, false, component);
  }

  public static ActivityTicketNormalBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_ticket_normal.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view came from a different layout.
    return (ActivityTicketNormalBinding)bind(component, view, R.layout.activity_ticket_normal);
  }
}
