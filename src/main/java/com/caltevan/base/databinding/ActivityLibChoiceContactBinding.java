/*
 * Describes the contact-choice screen: a title bar, a contact RecyclerView, a LinearLayout
 * container, an add-customer text and a confirm text. As in the other screens, every inflate and
 * bind overload hands R.layout.activity_lib_choice_contact to the data binding library. The
 * library makes the concrete subclass and supplies these views. Component-free overloads use the
 * default component.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChoiceContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAddCustomer;

  /**
   * A LinearLayout rather than a TextView. It is still a bound view reference, so it is non-null
   * like the rest.
   */
  @NonNull
  public final LinearLayout activityContactBg;

  /**
   * No code in this binding installs an adapter on this list.
   */
  @NonNull
  public final RecyclerView activityContactRecycler;

  @NonNull
  public final TitleView activityContactTitle;

  @NonNull
  public final TextView popupContactEnsure;

  /**
   * Parameters run addCustomer, contactBg, recycler, title, ensure, matching the field order. The
   * two TextView arguments can be swapped without any compile error.
   */
  public ActivityLibChoiceContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityAddCustomer, LinearLayout activityContactBg,
      RecyclerView activityContactRecycler, TitleView activityContactTitle,
      TextView popupContactEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddCustomer = activityAddCustomer;
    this.activityContactBg = activityContactBg;
    this.activityContactRecycler = activityContactRecycler;
    this.activityContactTitle = activityContactTitle;
    this.popupContactEnsure = popupContactEnsure;
  }

  @NonNull
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Attachment happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_choice_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_choice_contact, null, false, component);
  }

  public static ActivityLibChoiceContactBinding bind(@NonNull View view) {
    // Binds to an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChoiceContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_lib_choice_contact, otherwise the
    // cast does not hold.
    return (ActivityLibChoiceContactBinding)bind(component, view, R.layout.activity_lib_choice_contact);
  }
}
