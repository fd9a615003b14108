/*
 * Holds the typed views for the dialog_advent_push layout (a ViewPager, two LinearLayouts and an
 * ImageView) and offers the static inflate and bind entry points. Each convenience overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * the layout id to inflateInternal or bind. Every creation path therefore ends in the same library
 * calls and yields the subclass built for this layout.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.base.R;

public abstract class DialogAdventPushBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupImageDot;

  @NonNull
  public final LinearLayout popupImageLayout;

  @NonNull
  public final ViewPager popupImagePager;

  @NonNull
  public final ImageView popupPushCancel;

  /**
   * popupImageLayout receives the layout's root view in the subclass, so it is the same object as
   * getRoot().
   */
  public DialogAdventPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupImageDot, LinearLayout popupImageLayout, ViewPager popupImagePager,
      ImageView popupPushCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupImageDot = popupImageDot;
    this.popupImageLayout = popupImageLayout;
    this.popupImagePager = popupImagePager;
    this.popupPushCancel = popupPushCancel;
  }

  @NonNull
  public static DialogAdventPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdventPushBinding>inflateInternal(inflater, R.layout.dialog_advent_push, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAdventPushBinding>inflateInternal(inflater, R.layout.dialog_advent_push, null, false, component);
  }

  public static DialogAdventPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdventPushBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_advent_push; the cast assumes that layout.
    return (DialogAdventPushBinding)bind(component, view, R.layout.dialog_advent_push);
  }
}
