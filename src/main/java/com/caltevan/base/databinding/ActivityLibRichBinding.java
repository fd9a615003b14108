/*
 * Holds typed references to the title bar and BstWebWidget of the activity_lib_rich layout and
 * supplies factories for it. inflate(inflater) and bind(view) take DataBindingUtil's default
 * component and forward to the component-taking overloads. Those inflate or bind this layout
 * through ViewDataBinding, so the runtime can build the concrete subclass.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibRichBinding extends ViewDataBinding {
  @NonNull
  public final TitleView noticeTicketTitle;

  @NonNull
  public final BstWebWidget noticeTicketWebView;

  /**
   * The count passed to super tells the base class how many observable fields it must track; the
   * concrete subclass passes 0.
   */
  public ActivityLibRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView noticeTicketTitle, BstWebWidget noticeTicketWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeTicketTitle = noticeTicketTitle;
    this.noticeTicketWebView = noticeTicketWebView;
  }

  @NonNull
  public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated tree; with attachToRoot true, that tree is
    // already a child of root.
    return ViewDataBinding.<ActivityLibRichBinding>inflateInternal(inflater, R.layout.activity_lib_rich, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibRichBinding>inflateInternal(inflater, R.layout.activity_lib_rich, null, false, component);
  }

  /**
   * Builds a binding around a tree already inflated from this layout.
   */
  public static ActivityLibRichBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibRichBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibRichBinding)bind(component, view, R.layout.activity_lib_rich);
  }
}
