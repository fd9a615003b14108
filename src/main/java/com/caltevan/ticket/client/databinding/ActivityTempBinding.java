/*
 * Exposes three views of the activity_temp layout as typed final fields: a TabFullWidget and two
 * TextViews. Static factories inflate R.layout.activity_temp or bind to a root that is already
 * inflated. The default component is used when the caller supplies none.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.ticket.client.R;

public abstract class ActivityTempBinding extends ViewDataBinding {
  @NonNull
  public final TabFullWidget tempCarTab;

  @NonNull
  public final TextView tempTest;

  @NonNull
  public final TextView tempTest1;

  /**
   * Parameters are in field-name order, with the tab first. tempTest and tempTest1 are both
   * TextViews, so the compiler cannot catch the two being swapped.
   */
  public ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabFullWidget tempCarTab, TextView tempTest, TextView tempTest1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tempCarTab = tempCarTab;
    this.tempTest = tempTest;
    this.tempTest1 = tempTest1;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached. The caller adds its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params, unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a generic type, so no cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_temp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_temp, null, false, component);
  }

  public static ActivityTempBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns ViewDataBinding. The component may be null.
    return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
  }
}
