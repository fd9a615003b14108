/*
 * Holds typed references to the six views of the dialog_text layout and offers static factories
 * that create or attach such a holder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_text, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id, so the data binding library picks the concrete
 * subclass, not this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and fall through to the deprecated component-taking forms,
 * which are the only place inflation or binding is started.
 */
package com.caltevan.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.R;

@SuppressWarnings("unchecked")
public abstract class DialogTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ImageView dialogTextClose;

  @NonNull
  public final TextView dialogTextLeft;

  @NonNull
  public final View dialogTextLine;

  @NonNull
  public final TextView dialogTextRight;

  @NonNull
  public final TextView dialogTextTitle;

  /**
   * Stores the views the subclass has already found and cast; _localFieldCount goes to the base
   * class, which sizes its tracking of observed fields by it.
   */
  public DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogText, ImageView dialogTextClose, TextView dialogTextLeft,
      View dialogTextLine, TextView dialogTextRight, TextView dialogTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogText = dialogText;
    this.dialogTextClose = dialogTextClose;
    this.dialogTextLeft = dialogTextLeft;
    this.dialogTextLine = dialogTextLine;
    this.dialogTextRight = dialogTextRight;
    this.dialogTextTitle = dialogTextTitle;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters to the
    // inflated view, as with LayoutInflater.inflate.
    return ViewDataBinding.<DialogTextBinding>inflateInternal(inflater, R.layout.dialog_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTextBinding>inflateInternal(inflater, R.layout.dialog_text, null, false, component);
  }

  public static DialogTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dialog_text layout, since that layout id selects
    // the binding class; the cast narrows the base-class result.
    return (DialogTextBinding)bind(component, view, R.layout.dialog_text);
  }
}
