/*
 * Declares the holder for the province-choice layout: four non-null public views, each set once in
 * the constructor. It also offers static factories that either inflate that layout or bind a view
 * that is already inflated. Each overload ends in a ViewDataBinding call keyed on
 * R.layout.activity_lib_choice_provoince. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChoiceProvoinceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choiceProvinceRecycler;

  @NonNull
  public final SearchView choiceProvinceSearch;

  @NonNull
  public final RecyclerView choiceProvinceSearchRecycler;

  @NonNull
  public final TitleView choiceProvinceTitle;

  /**
   * Subclasses pass in views already found in the inflated tree. The fields are final, so a view
   * cannot be swapped after construction.
   */
  public ActivityLibChoiceProvoinceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView choiceProvinceRecycler, SearchView choiceProvinceSearch,
      RecyclerView choiceProvinceSearchRecycler, TitleView choiceProvinceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceProvinceRecycler = choiceProvinceRecycler;
    this.choiceProvinceSearch = choiceProvinceSearch;
    this.choiceProvinceSearchRecycler = choiceProvinceSearchRecycler;
    this.choiceProvinceTitle = choiceProvinceTitle;
  }

  @NonNull
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and not attached. The root element's layout params take
    // effect only once a parent adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged. With a non-null root and attachToRoot false,
   * root still supplies the layout params, but the view is not added to it.
   */
  @NonNull
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibChoiceProvoinceBinding>inflateInternal(inflater, R.layout.activity_lib_choice_provoince, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibChoiceProvoinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLibChoiceProvoinceBinding>inflateInternal(inflater, R.layout.activity_lib_choice_provoince, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityLibChoiceProvoinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChoiceProvoinceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (ActivityLibChoiceProvoinceBinding)bind(component, view, R.layout.activity_lib_choice_provoince);
  }
}
