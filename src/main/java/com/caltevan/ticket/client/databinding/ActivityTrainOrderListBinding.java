/*
 * Binds the train order list layout and exposes its title, tab widget and contact-service image
 * view as final fields. Static factories either inflate the layout or wrap a root that is already
 * inflated. Overloads without a component fetch DataBindingUtil's default component. They then
 * forward to the overloads that pass R.layout.activity_train_order_list to ViewDataBinding, which
 * creates the concrete subclass.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainOrderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView trainOrderContactService;

  @NonNull
  public final TitleView trainOrderListTitle;

  @NonNull
  public final TabFullWidget trainTabWidget;

  /**
   * The concrete subclass supplies the three views in this parameter order after finding them in
   * the tree. _localFieldCount is forwarded unchanged.
   */
  public ActivityTrainOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView trainOrderContactService,
      TitleView trainOrderListTitle, TabFullWidget trainTabWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOrderContactService = trainOrderContactService;
    this.trainOrderListTitle = trainOrderListTitle;
    this.trainTabWidget = trainTabWidget;
  }

  @NonNull
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the deprecated (LayoutInflater, Object) overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component. With attachToRoot false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on this layout id producing this binding type. Any other id would throw
    // ClassCastException.
    return (ActivityTrainOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return (ActivityTrainOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_order_list, null, false, component);
  }

  public static ActivityTrainOrderListBinding bind(@NonNull View view) {
    // This resolves to the (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_train_order_list layout for the lookup by
    // layout id to yield this type.
    return (ActivityTrainOrderListBinding)bind(component, view, R.layout.activity_train_order_list);
  }
}
