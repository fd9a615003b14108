/*
 * Holds typed references to the five id-bearing views of the activity_car_intercity_notes layout,
 * set once in the constructor. The inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their component-taking forms. Those forms reach
 * ViewDataBinding with R.layout.activity_car_intercity_notes.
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
import com.caltevan.lib.widget.TabAlter;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityNotesBinding extends ViewDataBinding {
  @NonNull
  public final TextView intercityNotesCount;

  @NonNull
  public final EditText intercityNotesEdit;

  @NonNull
  public final TextView intercityNotesSubmit;

  @NonNull
  public final TabAlter intercityNotesTabAlter;

  @NonNull
  public final TitleView intercityNotesTitle;

  /**
   * Parameters follow the alphabetical field order. A subclass must pass the two TextViews in the
   * order count, then submit, because swapping them would still compile.
   */
  public ActivityCarIntercityNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView intercityNotesCount, EditText intercityNotesEdit,
      TextView intercityNotesSubmit, TabAlter intercityNotesTabAlter,
      TitleView intercityNotesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityNotesCount = intercityNotesCount;
    this.intercityNotesEdit = intercityNotesEdit;
    this.intercityNotesSubmit = intercityNotesSubmit;
    this.intercityNotesTabAlter = intercityNotesTabAlter;
    this.intercityNotesTitle = intercityNotesTitle;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters stay unresolved until it is
   * added to a container.
   */
  @NonNull
  public static ActivityCarIntercityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root, and the binding still refers to the inflated
   * layout's views.
   */
  @NonNull
  public static ActivityCarIntercityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarIntercityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted and supplies no custom binding adapters.
    return ViewDataBinding.<ActivityCarIntercityNotesBinding>inflateInternal(inflater, R.layout.activity_car_intercity_notes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarIntercityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityNotesBinding>inflateInternal(inflater, R.layout.activity_car_intercity_notes, null, false, component);
  }

  /**
   * The view must come from this layout. Its tag is checked against the layout id, and views from
   * other layouts are rejected.
   */
  public static ActivityCarIntercityNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarIntercityNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarIntercityNotesBinding)bind(component, view, R.layout.activity_car_intercity_notes);
  }
}
