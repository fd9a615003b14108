/*
 * Holds typed references to the DefaultPage, RecyclerView and title bar of the
 * activity_lib_protocol layout, with static factories to create it. The overloads without a
 * component pass DataBindingUtil's default one to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the runtime
 * then builds the concrete subclass that assigns the fields.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibProtocolBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPage protocolTicketNo;

  @NonNull
  public final RecyclerView protocolTicketRecycler;

  @NonNull
  public final TitleView protocolTicketTitle;

  /**
   * Subclasses must pass the three views in this parameter order, since each one is assigned to
   * the field in the same position.
   */
  public ActivityLibProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage protocolTicketNo, RecyclerView protocolTicketRecycler,
      TitleView protocolTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolTicketNo = protocolTicketNo;
    this.protocolTicketRecycler = protocolTicketRecycler;
    this.protocolTicketTitle = protocolTicketTitle;
  }

  @NonNull
  public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibProtocolBinding>inflateInternal(inflater, R.layout.activity_lib_protocol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, giving a detached tree that the caller adds
    // to a container.
    return ViewDataBinding.<ActivityLibProtocolBinding>inflateInternal(inflater, R.layout.activity_lib_protocol, null, false, component);
  }

  public static ActivityLibProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree; view must be the root inflated from activity_lib_protocol.
   */
  @Deprecated
  public static ActivityLibProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibProtocolBinding)bind(component, view, R.layout.activity_lib_protocol);
  }
}
