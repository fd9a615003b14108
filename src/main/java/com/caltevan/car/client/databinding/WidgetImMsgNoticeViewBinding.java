/*
 * Binding type for the widget_im_msg_notice_view layout that holds its one content text view. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads supply the layout id to ViewDataBinding, which builds
 * WidgetImMsgNoticeViewBindingImpl; that subclass finds tvContent by id and passes it to this
 * constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetImMsgNoticeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * tvContent is final and set only here, from the view the subclass found in the inflated tree.
   */
  public WidgetImMsgNoticeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static WidgetImMsgNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetImMsgNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetImMsgNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and no parent layout params are applied.
    return ViewDataBinding.<WidgetImMsgNoticeViewBinding>inflateInternal(inflater, R.layout.widget_im_msg_notice_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetImMsgNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<WidgetImMsgNoticeViewBinding>inflateInternal(inflater, R.layout.widget_im_msg_notice_view, null, false, component);
  }

  public static WidgetImMsgNoticeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetImMsgNoticeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view; the result is then cast to this base
    // type.
    return (WidgetImMsgNoticeViewBinding)bind(component, view, R.layout.widget_im_msg_notice_view);
  }
}
