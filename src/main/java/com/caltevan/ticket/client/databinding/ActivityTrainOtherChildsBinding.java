/*
 * Binds the layout for entering a child's details and exposes eight views as final fields: a
 * birthday label, a description and a save text view, a name edit field, a name-rule image, a
 * phone field, the title, and the name row container. Static factories either inflate
 * R.layout.activity_train_other_childs or wrap a root that is already inflated. Overloads without
 * a component fetch DataBindingUtil's default component and forward to the ones that take it, and
 * those ask ViewDataBinding to create the concrete subclass.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainOtherChildsBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel trainOtherChildBirthday;

  @NonNull
  public final TextView trainOtherChildDesc;

  @NonNull
  public final ClearEditText trainOtherChildNameEdit;

  @NonNull
  public final ImageView trainOtherChildNameRule;

  @NonNull
  public final TextEdit trainOtherChildPhone;

  @NonNull
  public final TextView trainOtherChildSave;

  @NonNull
  public final TitleView trainOtherChildTitle;

  @NonNull
  public final LinearLayout trainOtherName;

  /**
   * The subclass passes the views in this parameter order. trainOtherChildDesc and
   * trainOtherChildSave are both TextView, so swapping them would pass the casts and leave each
   * field pointing at the other view.
   */
  public ActivityTrainOtherChildsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel trainOtherChildBirthday, TextView trainOtherChildDesc,
      ClearEditText trainOtherChildNameEdit, ImageView trainOtherChildNameRule,
      TextEdit trainOtherChildPhone, TextView trainOtherChildSave, TitleView trainOtherChildTitle,
      LinearLayout trainOtherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOtherChildBirthday = trainOtherChildBirthday;
    this.trainOtherChildDesc = trainOtherChildDesc;
    this.trainOtherChildNameEdit = trainOtherChildNameEdit;
    this.trainOtherChildNameRule = trainOtherChildNameRule;
    this.trainOtherChildPhone = trainOtherChildPhone;
    this.trainOtherChildSave = trainOtherChildSave;
    this.trainOtherChildTitle = trainOtherChildTitle;
    this.trainOtherName = trainOtherName;
  }

  @NonNull
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the deprecated (LayoutInflater, Object) overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on this layout id producing this binding type.
    return (ActivityTrainOtherChildsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_other_childs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a hierarchy.
    return (ActivityTrainOtherChildsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_other_childs, null, false, component);
  }

  public static ActivityTrainOtherChildsBinding bind(@NonNull View view) {
    // This resolves to the (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOtherChildsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_train_other_childs layout, or the lookup by
    // layout id will not yield this type.
    return (ActivityTrainOtherChildsBinding)bind(component, view, R.layout.activity_train_other_childs);
  }
}
