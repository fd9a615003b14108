/*
 * Holds typed references to the common ticket layout's title bar and its two TextLabel rows,
 * passenger and address, and offers static inflate and bind entry points for
 * R.layout.activity_ticket_common. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an Object component.
 * Those overloads do the work through the ViewDataBinding helpers.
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
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityTicketCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel commonTicketAddress;

  @NonNull
  public final TextLabel commonTicketPassenger;

  @NonNull
  public final TitleView commonTicketTitle;

  /**
   * Both TextLabel arguments have the same type, so only their position decides which field each
   * lands in; address comes before passenger because the order is alphabetical.
   */
  public ActivityTicketCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel commonTicketAddress, TextLabel commonTicketPassenger,
      TitleView commonTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTicketAddress = commonTicketAddress;
    this.commonTicketPassenger = commonTicketPassenger;
    this.commonTicketTitle = commonTicketTitle;
  }

  @NonNull
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root for layout parameters and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTicketCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach are fixed, so the root view comes back unattached and without
    // layout parameters from a parent.
    return (ActivityTicketCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_common, null, false, component);
  }

  public static ActivityTicketCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the shared bind helper choose the binding for this layout before the
    // cast.
    return (ActivityTicketCommonBinding)bind(component, view, R.layout.activity_ticket_common);
  }
}
