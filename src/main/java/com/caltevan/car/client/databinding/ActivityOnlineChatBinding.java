/*
 * Exposes the eight views of the activity_online_chat layout as final public fields, among them a
 * SwipeRefreshLayout, a RecyclerView, a PickerValueView and a TitleView. The inflate and bind
 * overloads without a component delegate with a null component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_online_chat.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.picker.PickerValueView;

public abstract class ActivityOnlineChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderRefreshHint;

  @NonNull
  public final PickerValueView pvContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContainer;

  @NonNull
  public final TitleView tbTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ConstraintLayout vBottomBox;

  /**
   * Fields are assigned in parameter order. orderRefreshHint and tvSend are both TextView, so
   * passing them swapped would compile yet wire the wrong views.
   */
  public ActivityOnlineChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderRefreshHint, PickerValueView pvContent, RecyclerView rvContent,
      SwipeRefreshLayout srlContainer, TitleView tbTitle, TextView tvSend, AppCompatTextView tvTips,
      ConstraintLayout vBottomBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRefreshHint = orderRefreshHint;
    this.pvContent = pvContent;
    this.rvContent = rvContent;
    this.srlContainer = srlContainer;
    this.tbTitle = tbTitle;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
    this.vBottomBox = vBottomBox;
  }

  @NonNull
  public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (LayoutInflater, Object) overload with a null component, so the result has
    // no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout's root view is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityOnlineChatBinding>inflateInternal(inflater, R.layout.activity_online_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineChatBinding>inflateInternal(inflater, R.layout.activity_online_chat, null, false, component);
  }

  public static ActivityOnlineChatBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOnlineChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_online_chat.
    return (ActivityOnlineChatBinding)bind(component, view, R.layout.activity_online_chat);
  }
}
