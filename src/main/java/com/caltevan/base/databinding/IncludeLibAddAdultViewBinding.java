/*
 * Exposes the views of the include_lib_add_adult_view layout as final fields: two TextEdit inputs,
 * a MostRecyclerView and three TextViews. Callers get an instance through the static inflate and
 * bind methods. The non-deprecated overloads add DataBindingUtil's default component and delegate
 * to the deprecated ones, which pass the layout id to the library. The library returns the
 * concrete subclass, whose constructor supplies the views in the parameter order below.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TextEdit;

public abstract class IncludeLibAddAdultViewBinding extends ViewDataBinding {
  @NonNull
  public final TextEdit addAdultName;

  @NonNull
  public final TextEdit addAdultPhone;

  @NonNull
  public final MostRecyclerView addAdultRecycler;

  @NonNull
  public final TextView addAdultTrainTip;

  @NonNull
  public final TextView addDisableTip;

  @NonNull
  public final TextView addIdType;

  /**
   * Parameters follow alphabetical field order, not the slot order the subclass uses, so the
   * subclass reorders its array to match.
   */
  public IncludeLibAddAdultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit addAdultName, TextEdit addAdultPhone,
      MostRecyclerView addAdultRecycler, TextView addAdultTrainTip, TextView addDisableTip,
      TextView addIdType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAdultName = addAdultName;
    this.addAdultPhone = addAdultPhone;
    this.addAdultRecycler = addAdultRecycler;
    this.addAdultTrainTip = addAdultTrainTip;
    this.addDisableTip = addDisableTip;
    this.addIdType = addIdType;
  }

  @NonNull
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from one and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to construct for the newly inflated
    // tree.
    return ViewDataBinding.<IncludeLibAddAdultViewBinding>inflateInternal(inflater, R.layout.include_lib_add_adult_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLibAddAdultViewBinding>inflateInternal(inflater, R.layout.include_lib_add_adult_view, null, false, component);
  }

  public static IncludeLibAddAdultViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLibAddAdultViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_lib_add_adult_view for the cast to hold.
    return (IncludeLibAddAdultViewBinding)bind(component, view, R.layout.include_lib_add_adult_view);
  }
}
