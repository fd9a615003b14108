/*
 * Declares typed, non-null handles to the four views of the cancel-reason layout, together with
 * static ways to get a binding. The inflate overloads that take no component fill in the library's
 * default component and end in inflateInternal with this layout's resource id. The bind overloads
 * do the same for a view that is already inflated. A subclass assigns the fields exactly once,
 * through the constructor, after it has looked the views up.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.MostExpandableListView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final EditText cancelReasonEdit;

  @NonNull
  public final MostExpandableListView cancelReasonList;

  @NonNull
  public final TextView cancelReasonSubmit;

  @NonNull
  public final TitleView cancelReasonTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * exactly as passed, so a subclass must give them in this parameter order.
   */
  public ActivityCarOnlineCancelReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText cancelReasonEdit, MostExpandableListView cancelReasonList,
      TextView cancelReasonSubmit, TitleView cancelReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReasonEdit = cancelReasonEdit;
    this.cancelReasonList = cancelReasonList;
    this.cancelReasonSubmit = cancelReasonSubmit;
    this.cancelReasonTitle = cancelReasonTitle;
  }

  @NonNull
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given but attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below pass the same layout id, so every inflate path produces the
    // same view tree.
    return ViewDataBinding.<ActivityCarOnlineCancelReasonBinding>inflateInternal(inflater, R.layout.activity_car_online_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarOnlineCancelReasonBinding>inflateInternal(inflater, R.layout.activity_car_online_cancel_reason, null, false, component);
  }

  public static ActivityCarOnlineCancelReasonBinding bind(@NonNull View view) {
    // Use this for a view inflated elsewhere, for example when setContentView already loaded the
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineCancelReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_car_online_cancel_reason, because the layout id
    // passed here picks the binding class.
    return (ActivityCarOnlineCancelReasonBinding)bind(component, view, R.layout.activity_car_online_cancel_reason);
  }
}
