/*
 * Declares typed handles for seven views of the help-old-home layout and the static methods that
 * produce them. inflate with a parent, or with the inflater alone, adds the default component and
 * reaches inflateInternal with R.layout.activity_car_help_old_home. bind(view) reaches the
 * ViewDataBinding bind helper the same way. Each field is final and assigned once by the
 * constructor, so a subclass must supply every view when it is built.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarHelpOldHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout helpOldHomeAddress;

  @NonNull
  public final ImageView helpOldHomeBg;

  @NonNull
  public final TextView helpOldHomeClick;

  @NonNull
  public final TextImage helpOldHomeEnd;

  @NonNull
  public final ShadowLayout helpOldHomeShadow;

  @NonNull
  public final TextImage helpOldHomeStart;

  @NonNull
  public final TitleView helpOldHomeTitle;

  /**
   * Two parameters share the ShadowLayout type and two share the TextImage type. A subclass that
   * swaps them would still compile and cast without error, yet wire the wrong view.
   */
  public ActivityCarHelpOldHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout helpOldHomeAddress, ImageView helpOldHomeBg, TextView helpOldHomeClick,
      TextImage helpOldHomeEnd, ShadowLayout helpOldHomeShadow, TextImage helpOldHomeStart,
      TitleView helpOldHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpOldHomeAddress = helpOldHomeAddress;
    this.helpOldHomeBg = helpOldHomeBg;
    this.helpOldHomeClick = helpOldHomeClick;
    this.helpOldHomeEnd = helpOldHomeEnd;
    this.helpOldHomeShadow = helpOldHomeShadow;
    this.helpOldHomeStart = helpOldHomeStart;
    this.helpOldHomeTitle = helpOldHomeTitle;
  }

  @NonNull
  public static ActivityCarHelpOldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot then has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarHelpOldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarHelpOldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater,
        R.layout.activity_car_help_old_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarHelpOldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater,
        R.layout.activity_car_help_old_home, null, false, component);
  }

  public static ActivityCarHelpOldHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarHelpOldHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper is keyed by layout id, and its result is cast to this type before it is returned.
    return (ActivityCarHelpOldHomeBinding)bind(component, view, R.layout.activity_car_help_old_home);
  }
}
