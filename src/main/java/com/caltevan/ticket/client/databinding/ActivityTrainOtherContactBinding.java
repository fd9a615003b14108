/*
 * Binds the layout for entering a contact's details and exposes eight views as final fields: the
 * name row container, a name edit field, a name-rule image, number and phone fields, a save text
 * view, the title, and a type label. Static factories either inflate
 * R.layout.activity_train_other_contact or wrap a root that is already inflated. Each overload
 * without a component fetches DataBindingUtil's default component and forwards to one that takes
 * it, and those ask ViewDataBinding for the concrete subclass.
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

public abstract class ActivityTrainOtherContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout trainOtherName;

  @NonNull
  public final ClearEditText trainOtherNameEdit;

  @NonNull
  public final ImageView trainOtherNameRule;

  @NonNull
  public final TextEdit trainOtherNo;

  @NonNull
  public final TextEdit trainOtherPhone;

  @NonNull
  public final TextView trainOtherSave;

  @NonNull
  public final TitleView trainOtherTitle;

  @NonNull
  public final TextLabel trainOtherType;

  /**
   * A subclass must pass the views in this order. trainOtherNo and trainOtherPhone are both
   * TextEdit, so swapping them would pass the casts and silently exchange the two fields.
   */
  public ActivityTrainOtherContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout trainOtherName, ClearEditText trainOtherNameEdit,
      ImageView trainOtherNameRule, TextEdit trainOtherNo, TextEdit trainOtherPhone,
      TextView trainOtherSave, TitleView trainOtherTitle, TextLabel trainOtherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOtherName = trainOtherName;
    this.trainOtherNameEdit = trainOtherNameEdit;
    this.trainOtherNameRule = trainOtherNameRule;
    this.trainOtherNo = trainOtherNo;
    this.trainOtherPhone = trainOtherPhone;
    this.trainOtherSave = trainOtherSave;
    this.trainOtherTitle = trainOtherTitle;
    this.trainOtherType = trainOtherType;
  }

  @NonNull
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the deprecated (LayoutInflater, Object) overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id yields this binding type. Any other id would
    // throw ClassCastException.
    return (ActivityTrainOtherContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_other_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return (ActivityTrainOtherContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_other_contact, null, false, component);
  }

  public static ActivityTrainOtherContactBinding bind(@NonNull View view) {
    // This resolves to the (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOtherContactBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_train_other_contact layout for the lookup by
    // layout id to yield this type.
    return (ActivityTrainOtherContactBinding)bind(component, view, R.layout.activity_train_other_contact);
  }
}
