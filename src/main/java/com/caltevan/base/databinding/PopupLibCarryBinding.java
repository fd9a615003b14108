/*
 * Declares typed handles for the popup_lib_carry layout (five TextViews, two ImageViews, a
 * ConstraintLayout and a LinearLayout) plus static factories. The inflate overloads that omit a
 * component look up DataBindingUtil's default one and forward to the deprecated overloads, which
 * call inflateInternal with the layout id. bind attaches to a view inflated earlier. Either path
 * returns an instance of the concrete binding for this layout, which fills the final fields once
 * through the constructor below.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public abstract class PopupLibCarryBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupBaseCarryBlock;

  @NonNull
  public final ImageView popupBaseCarryClose;

  @NonNull
  public final ConstraintLayout popupBaseCarryContact;

  @NonNull
  public final TextView popupBaseCarryCount;

  @NonNull
  public final TextView popupBaseCarryEnsure;

  @NonNull
  public final ImageView popupBaseCarryIcon;

  @NonNull
  public final TextView popupBaseCarryName;

  @NonNull
  public final LinearLayout popupBaseCarryRoot;

  @NonNull
  public final TextView popupBaseCarryTitle;

  /**
   * Nine views in alphabetical field order; each is stored once, so a binding never switches to
   * other views.
   */
  public PopupLibCarryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupBaseCarryBlock, ImageView popupBaseCarryClose,
      ConstraintLayout popupBaseCarryContact, TextView popupBaseCarryCount,
      TextView popupBaseCarryEnsure, ImageView popupBaseCarryIcon, TextView popupBaseCarryName,
      LinearLayout popupBaseCarryRoot, TextView popupBaseCarryTitle) {
    // The base constructor records the root view and the local field count before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.popupBaseCarryBlock = popupBaseCarryBlock;
    this.popupBaseCarryClose = popupBaseCarryClose;
    this.popupBaseCarryContact = popupBaseCarryContact;
    this.popupBaseCarryCount = popupBaseCarryCount;
    this.popupBaseCarryEnsure = popupBaseCarryEnsure;
    this.popupBaseCarryIcon = popupBaseCarryIcon;
    this.popupBaseCarryName = popupBaseCarryName;
    this.popupBaseCarryRoot = popupBaseCarryRoot;
    this.popupBaseCarryTitle = popupBaseCarryTitle;
  }

  @NonNull
  public static PopupLibCarryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLibCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLibCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both use popup_lib_carry.
    return ViewDataBinding.<PopupLibCarryBinding>inflateInternal(inflater, R.layout.popup_lib_carry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupLibCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<PopupLibCarryBinding>inflateInternal(inflater, R.layout.popup_lib_carry, null, false, component);
  }

  public static PopupLibCarryBinding bind(@NonNull View view) {
    // Used when the view tree already exists; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLibCarryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from popup_lib_carry.
    return (PopupLibCarryBinding)bind(component, view, R.layout.popup_lib_carry);
  }
}
