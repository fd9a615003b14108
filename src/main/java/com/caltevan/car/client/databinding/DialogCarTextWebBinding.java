/*
 * Typed handle for the text-and-web dialog layout. It exposes ten views as final fields, set once
 * in the constructor, among them a root layout, a title, a close icon, a notice area, the web
 * widget and a bottom options row with a check control. Instances come from the inflate overloads,
 * which all reach inflateInternal with dialog_car_text_web, or from bind on an already inflated
 * view, which reaches the base class bind with the same resource.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.CheckLeft;

public abstract class DialogCarTextWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dialogTextWebBottomOptions;

  @NonNull
  public final CheckLeft dialogTextWebCheck;

  @NonNull
  public final ImageView dialogTextWebClose;

  @NonNull
  public final LinearLayout dialogTextWebNotice;

  @NonNull
  public final TextView dialogTextWebProtocol;

  @NonNull
  public final TextView dialogTextWebRight;

  /**
   * Holds the layout's root view itself, taken from slot 0 by DialogCarTextWebBindingImpl, rather
   * than a child of it.
   */
  @NonNull
  public final LinearLayout dialogTextWebRoot;

  @NonNull
  public final TextView dialogTextWebTitle;

  @NonNull
  public final FrameLayout dialogTextWebTop;

  @NonNull
  public final BstWebWidget dialogTextWebView;

  /**
   * Parameters follow field name order, which is why the root layout sits seventh.
   * DialogCarTextWebBindingImpl passes its slots in this same order, so any change here must be
   * matched there.
   */
  public DialogCarTextWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialogTextWebBottomOptions, CheckLeft dialogTextWebCheck,
      ImageView dialogTextWebClose, LinearLayout dialogTextWebNotice, TextView dialogTextWebProtocol,
      TextView dialogTextWebRight, LinearLayout dialogTextWebRoot, TextView dialogTextWebTitle,
      FrameLayout dialogTextWebTop, BstWebWidget dialogTextWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTextWebBottomOptions = dialogTextWebBottomOptions;
    this.dialogTextWebCheck = dialogTextWebCheck;
    this.dialogTextWebClose = dialogTextWebClose;
    this.dialogTextWebNotice = dialogTextWebNotice;
    this.dialogTextWebProtocol = dialogTextWebProtocol;
    this.dialogTextWebRight = dialogTextWebRight;
    this.dialogTextWebRoot = dialogTextWebRoot;
    this.dialogTextWebTitle = dialogTextWebTitle;
    this.dialogTextWebTop = dialogTextWebTop;
    this.dialogTextWebView = dialogTextWebView;
  }

  @NonNull
  public static DialogCarTextWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object component overload, the only two-argument one, giving an inflate with
    // no parent that does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogCarTextWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in a null component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogCarTextWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_car_text_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCarTextWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCarTextWebBinding>inflateInternal(inflater, R.layout.dialog_car_text_web, null, false, component);
  }

  public static DialogCarTextWebBinding bind(@NonNull View view) {
    // Delegates with a null component to the overload that looks up the binding by this layout's
    // resource id.
    return bind(view, null);
  }

  @Deprecated
  public static DialogCarTextWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCarTextWebBinding)bind(component, view, R.layout.dialog_car_text_web);
  }
}
